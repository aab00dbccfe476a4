/*
 * Shows the signed-in user's profile image, email and name from the injected user cache, and opens
 * the edit screen. onCreate injects dependencies and inflates the layout, then initView wires up
 * the clicks and view model streams. The profile is drawn once at start and again on each
 * cache-update event from the view model. A logout event hands control to onCalledLoggedActivity,
 * and every subscription is passed to autoDispose.
 */
package com.zalvovel.sensor.ui.profile.view

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityProfileBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>
    private lateinit var authenticationViewModel: AuthenticationViewModel

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    private lateinit var sensorUser: SensorUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initView, which reads viewModelFactory and loggedInUserCache;
        // both are lateinit and would throw if read before this call.
        SensorApplication.component.inject(this)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        // The toolbar binding is built from the same root view, so the toolbar views must be part
        // of the profile layout.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.setText(getString(R.string.profile))
        autoDispose(bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        })

        autoDispose(binding.viewAdd.throttleClicks().subscribe {
            editProfileScreen()
        })

        authenticationViewModel = ViewModelProvider(this, viewModelFactory)[AuthenticationViewModel::class.java]

        // Draws the current cache contents at once instead of waiting for the first update event.
        updateProfileData()

        autoDispose(authenticationViewModel.loggedInUserCacheUpdates.subscribeAndObserveOnMainThread {
            updateProfileData()
        })


        autoDispose(authenticationViewModel.loggedInUserLogout.subscribeAndObserveOnMainThread {
            onCalledLoggedActivity()
        })
    }


    /** Update user from logged details*/
    private fun updateProfileData() {
        // If the cache holds no user, the views keep their previous contents and sensorUser stays
        // unassigned.
        loggedInUserCache.loggedInUser?.loggedInUser?.let{
            sensorUser = it
            // A stored image is treated as Base64 text; with none, the placeholder drawable is
            // shown in the round image view instead.
            if (sensorUser.image != null){
                loadImageFromAPI(sensorUser.image!!)
            }
            else{
                Utility.glideLoadRoundImage(
                    this,
                    R.drawable.ic_device_scan,
                    R.drawable.ic_device_scan,
                    binding.userProfileImageView
                )
            }
            binding.emailIdEditTextView.setText(sensorUser.email)
            binding.userNameEditTextView.setText(sensorUser.name ?: "")
        }
    }

    /** Edit Profile Data Activity redirect*/
    private fun editProfileScreen() {
        startActivity(
            Intent(
                this,
                EditProfileActivity::class.java
            )
        )
        // The screen slides in from the right when it opens; onBackPressed plays the mirrored pair
        // when leaving.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /** Image get from API pass and display*/
    private fun loadImageFromAPI(encodeImage: String) {
        // The text is decoded to raw bytes and then to a bitmap, which Glide draws as a round
        // image.
        val imageBytes = Utility.base64ToByteArray(encodeImage)
        val decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        decodedBitmap.let {
            Utility.glideLoadRoundImage(this, it, R.drawable.ic_device_scan, binding.userProfileImageView)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // finish runs after the default back handling, and then the reverse of the opening
        // transition is applied.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
