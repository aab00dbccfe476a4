/*
 * Lets the user pick sensor parameters from a list and hands the chosen ones back to the calling
 * screen as an activity result. onCreate injects dependencies and inflates the layout, then runs
 * initView, listenObserver and setupData in that order. setupData either shows a list passed in by
 * the caller or asks SensorViewModel to fetch one, and that fetched list arrives through the
 * paramInfoState stream that listenObserver subscribes to. The save button reads the adapter's
 * current selection, packs it into the result Intent and closes the screen.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityAddSensorParamBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorParamViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

class AddSensorParamActivity : BaseActivity() {

    private lateinit var binding: ActivityAddSensorParamBinding
    /**
     * Bound against the activity's root view, so the toolbar views must be part of
     * ActivityAddSensorParamBinding's layout.
     */
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    private lateinit var sensorViewModel: SensorViewModel

    private var sensorUser: SensorUser? = null

    /**
     * Assigned in setupData; the save handler registered in initView only reads it when clicked,
     * after setupData has run.
     */
    private lateinit var paramaAdapters: ParamsAdapter

    /**
     * Holds whichever list is on screen: the caller's list on the "ChangeParamList" path, or the
     * view model's response otherwise.
     */
    private var listOfParam: List<SettingInfo> = arrayListOf()

    private var selectedParam: List<SettingInfo> = listOf()

    private var screenName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorApplication.component.inject(this)
        binding = ActivityAddSensorParamBinding.inflate(layoutInflater)
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        // initView must come first because it assigns sensorViewModel, which listenObserver
        // subscribes to; the observer is attached before setupData can start a fetch.
        initView()
        listenObserver()
        setupData()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.parameters)

        // sensor view model
        sensorViewModel = ViewModelProvider(
            this,
            viewModelFactorySensor
        )[SensorViewModel::class.java]

        // A missing extra becomes an empty string, so it falls through to the fetch branch in
        // setupData.
        screenName = intent.getStringExtra("screen_name").orEmpty()

        autoDispose(bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        })

        // The caller receives the selection under the key "List" as a parcelable ArrayList with
        // RESULT_OK; closing by the back button sets no result here.
        autoDispose(binding.saveButton.throttleClicks().subscribe {
            Log.e("setSelectedItem", "Array : ${paramaAdapters.getSelectedList()}")
            selectedParam = paramaAdapters.getSelectedList()
            val returnIntent = Intent()
            returnIntent.putParcelableArrayListExtra(
                "List",
                ArrayList(paramaAdapters.getSelectedList())
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        })

    }

    private fun getParamList() {
        // Switches to the loading state (progress shown, save hidden) until a list or an error
        // arrives in listenObserver.
        visibilityGroup(true)
        sensorViewModel.getSensorParamListData()
    }

    private fun setupData() {
        binding.paramRecyclerView.layoutManager = LinearLayoutManager(this)
        paramaAdapters = ParamsAdapter().apply {
            autoDispose(
                itemClick.subscribe {
                    setSelectedItem(it)
                }
            )
        }
        binding.paramRecyclerView.adapter = paramaAdapters
        // When the caller passes "ChangeParamList", the parameters come from the "param_object"
        // extra and no network request is made; any other value, including the empty default,
        // fetches from the view model.
        if (screenName == "ChangeParamList") {
            listOfParam =
                intent.getParcelableArrayListExtra<SettingInfo>("param_object")!!.toList()
            paramaAdapters.updateListInfo(listOfParam.toMutableList())
        } else {
            getParamList()
        }
    }

    private fun listenObserver() {
        autoDispose(
            sensorViewModel.paramInfoState.subscribeAndObserveOnMainThread {

                // Loading and SuccessMessage change nothing, so the progress bar stays up until a
                // list or an error arrives.
                when (it) {
                    is SensorParamViewState.Loading -> {}
                    is SensorParamViewState.SuccessMessage -> {}
                    is SensorParamViewState.SensorParamInfoList -> {
                        listOfParam = it.sensorParamInfoResponse
                        paramaAdapters.updateListInfo(listOfParam.toMutableList())
                        visibilityGroup(false)
                    }
                    is SensorParamViewState.ErrorMessage -> {
                        Utility.toastLong(this, it.errorMessage)
                        // Only this exact message text triggers logout; any other error just shows
                        // a toast and returns the screen to its idle state.
                        if (it.errorMessage == "Unauthenticated.") {
                            onLoggedOutCalled()
                        }
                        visibilityGroup(false)
                    }
                    else -> {
                        //Do Nothing
                    }
                }
            }
        )
    }

    /**
     * true means loading: visibilityGroup(true) hides save and shows the progress bar, and
     * visibilityGroup(false) reverses both.
     */
    private fun visibilityGroup(visibility: Boolean) {
        if (visibility) {
            binding.saveButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.saveButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Applied after finish so the closing animation slides this screen out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    /**
     * Shows a vertically centred dialog with a transparent window background; tapping its OK
     * button dismisses it and logs the user out.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes

        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wmlp

        val dialogOkButton = dialog.findViewById<TextView>(R.id.dialog_ok)

        dialogOkButton!!.setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    /**
     * Clears the cached login data before handing navigation to the base activity, so the next
     * screen sees no logged-in user.
     */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

   private fun setSelectedItem(selectedOption: SettingInfo) {

   }
}
