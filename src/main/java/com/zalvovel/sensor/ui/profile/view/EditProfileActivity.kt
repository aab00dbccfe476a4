/*
 * Lets the logged-in user edit their profile name and picture. The cached user fills the form; a
 * picked image is previewed at once, compressed in the background and kept as a multipart part.
 * Save sends the typed name, the cached email and that part, if any, through
 * AuthenticationViewModel. The view model's state stream then toggles the save button and progress
 * view, closes the screen on success or logs out on an unauthenticated failure. Cache updates
 * refill the form.
 */
package com.zalvovel.sensor.ui.profile.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.api.authentication.model.UpdateProfileRequest
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityEditProfileBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.ProfilePageViewState
import com.zalvovel.sensor.util.Utility

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding
    private lateinit var authenticationViewModel: AuthenticationViewModel
    /**
     * Set in onCreate and reassigned by updateProfileData on each refresh; reading it before the
     * first assignment throws, so the save click relies on onCreate having found a user.
     */
    private lateinit var sensorUser: SensorUser

    /**
     * Stays null until a picked image has been compressed, so a save without a new picture passes
     * null as the image part.
     */
    private var imageBody: MultipartBody.Part? = null
    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache
    @Inject
    lateinit var viewModelFactoryAuthentication: ViewModelFactory<AuthenticationViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the injected cache and view model factory are read below.
        SensorApplication.component.inject(this)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        // The toolbar binding is bound against the activity root, so its views are looked up
        // inside the inflated layout.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        authenticationViewModel = ViewModelProvider(this, viewModelFactoryAuthentication).get(AuthenticationViewModel::class.java)

        // With no cached user, onCreate returns here and none of the listeners or the toolbar are
        // set up.
        sensorUser = loggedInUserCache.getLoggedInUser()?.loggedInUser ?: return

        // Placeholder image shown first; updateProfileData immediately replaces it with the user's
        // picture or another placeholder.
        Utility.glideLoadImage(this, R.drawable.ic_camera, R.drawable.ic_camera, binding.userProfileImageView)

        updateProfileData()
        listenToViewEvents()
        listenToViewModel()
        initView()
    }

    private fun initView()
    {
        bindingToolbarBinding.tvToolbarTitle.text =  getString(R.string.edit_profile)
        bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        }.autoDispose()
    }

    private fun listenToViewEvents() {

        binding.userProfileImageView.throttleClicks().subscribeAndObserveOnMainThread {
            // Single-image picker; request code 100 must match the check in onActivityResult, or
            // the result is ignored.
            ImagePicker.with(this)                         //  Initialize ImagePicker with this activity
                    .setToolbarColor("#2196F3")         //  Toolbar color
                    .setStatusBarColor("#2196F3")       //  StatusBar color
                    .setToolbarTextColor("#FFFFFF")     //  Toolbar text color
                    .setToolbarIconColor("#FFFFFF")     //  Toolbar icon color
                    .setProgressBarColor("#F1C4A3")     //  ProgressBar color
                    .setBackgroundColor("#212121")      //  Background color
                    .setCameraOnly(false)               //  Camera mode
                    .setMultipleMode(false)              //  Select multiple images or single image
                    .setFolderMode(true)                //  Folder mode
                    .setShowCamera(true)                //  Show camera button
                    .setFolderTitle("Albums")           //  Folder title
                    .setImageTitle("Galleries")         //  Image title
                    .setDoneTitle("Done")               //  Done button title
                    .setSavePath("nfcTag")         //  Image capture folder name
                    .setAlwaysShowDoneButton(true)      //  Always show done button
                    .setRequestCode(100)                //  Request code checked in onActivityResult
                    .setKeepScreenOn(true)              //  Keep screen on when selecting images
                    .start()
        }

        // The name comes from the edit field, but the email comes from the cached user, not from
        // emailIdEditTextView, so edits to the shown email are not sent.
        binding.saveButton.throttleClicks().subscribeAndObserveOnMainThread {
            val userName =  binding.userNameEditTextView.text.toString()
            val email =  sensorUser.email
            val updateProfileRequest = UpdateProfileRequest(name = userName, email = email)
            authenticationViewModel.updateProfile(updateProfileRequest = updateProfileRequest, requestBodyUpdateProfileRequest = imageBody)
        }

    }

    private fun listenToViewModel() {
        // Each cache update re-reads the user and refills the picture and fields.
        authenticationViewModel.loggedInUserCacheUpdates.subscribeAndObserveOnMainThread {
            updateProfileData()
        }.autoDispose()

        // Loading and Finish bracket a request, swapping the save button for the progress view and
        // back.
        authenticationViewModel.profilePageViewStates.subscribeAndObserveOnMainThread {profilePageViewState ->
            when (profilePageViewState) {
                is ProfilePageViewState.Success -> {
                    Utility.toastLong(this, profilePageViewState.successMessage)
                    onBackPressed()
                }
                is ProfilePageViewState.Fail -> {
                    Utility.toastLong(this, profilePageViewState.failMessage)
                    // Only an exact match on this message text is treated as a logged-out session;
                    // other failures just show the toast.
                    if (profilePageViewState.failMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }
                is ProfilePageViewState.Loading -> {
                    saveProfileButtonVisibility(false)
                }
                is ProfilePageViewState.Finish -> {
                    saveProfileButtonVisibility(true)
                }
            }

        }.autoDispose()

        authenticationViewModel.loggedInUserLogout.subscribeAndObserveOnMainThread {
            onLoggedOutCalled()
        }.autoDispose()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Accepts only the picker's request code with a successful result and non-null data; all
        // other results fall through to super.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            val images = data.getParcelableArrayListExtra<Image>("ImagePickerImages")
            if (images?.isNotEmpty() == true) {
                // Single mode is set on the picker, so only the first returned image is used.
                val imagePath = images[0].path
                // The preview loads from the raw file path right away, before compression has
                // finished.
                loadImageFilePath(imagePath)

                // Compress the picked image in the background and keep it as the upload part
                GlobalScope.launch {
                    // Compression runs in a coroutine off the click path; imageBody is assigned
                    // only after it completes, so a save pressed earlier uses the previous value.
                    val compressImage = Utility.imageCompressor(
                            applicationContext,
                            imagePath,
                        100,
                        50,
                        Bitmap.CompressFormat.PNG
                    )

                    val requestBody = compressImage.asRequestBody("image/png".toMediaType())
                    // Sent under the form field name "image", with the compressed file's own name
                    // and a PNG media type.
                    imageBody = MultipartBody.Part.createFormData("image",  compressImage.name, requestBody)


                }


                    
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
}

    private fun loadImageFilePath(imagePath: String) {


        Utility.glideLoadRoundImage(applicationContext, imagePath , R.drawable.ic_device_scan, binding.userProfileImageView)
    }

    /**
     * Used by the toolbar back button and after a successful save as well as by the system back
     * key; it finishes the activity and plays the slide-out animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

    }

    /**
     * The stored picture is Base64 text: it is decoded to bytes and then to a Bitmap, which
     * BitmapFactory returns as null if the bytes are not a decodable image.
     */
    private fun loadImageFromAPI(encodedImage: String) {
        val decodeImage = Utility.base64ToByteArray(encodedImage)
        val byteImage = BitmapFactory.decodeByteArray(decodeImage, 0, decodeImage.size)
        Utility.glideLoadRoundImage(applicationContext, byteImage, R.drawable.ic_device_scan, binding.userProfileImageView)
    }


    private fun updateProfileData() {
        // With no cached user, the form keeps whatever it currently shows.
        sensorUser = loggedInUserCache.getLoggedInUser()?.loggedInUser ?: return

        if (sensorUser.image!= null) {
            loadImageFromAPI(sensorUser.image!!)
        } else {
            Utility.glideLoadRoundImage(applicationContext, R.drawable.ic_device_scan, R.drawable.ic_device_scan, binding.userProfileImageView)
        }

        binding.emailIdEditTextView.setText(sensorUser.email)
        // A null name shows as an empty field, so saving then sends an empty name unless the user
        // types one.
        binding.userNameEditTextView.setText(if (sensorUser.name != null) sensorUser.name!! else "")
    }

    /**
     * The save button and the progress view are always in opposite states, so exactly one of them
     * is shown.
     */
    private fun saveProfileButtonVisibility(isVisible: Boolean) {
        binding.saveButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.saveProfileProgressView.visibility = if (isVisible) View.GONE else View.VISIBLE
    }


    /**
     * Both the unauthenticated failure and the view model's logout event come here, and it hands
     * off to onCalledLoggedActivity.
     */
    private fun onLoggedOutCalled() {
        onCalledLoggedActivity()
    }

}
