/*
 * Shows a list of parameters and hands the adapter's selection back to the calling screen as an
 * activity result. onCreate injects dependencies, inflates the layout, and then calls initView,
 * listenObserver and setupData in that order. setupData gets the list in one of two ways: it takes
 * the list passed in the intent, or it asks the view model to load it. A view-model request is
 * made only after listenObserver has subscribed, so the loaded list reaches the state handler,
 * which fills the adapter. An error that reads exactly "Unauthenticated." opens a dialog, and that
 * dialog clears the cached login.
 */
package com.zalvovel.sensor.ui.sensor.view.parameters

import android.app.Activity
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
import com.zalvovel.sensor.base.extenstions.endActivityWithFadeOutAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivitySingleParamSelectionBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorParamViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

class SingleParamSelectionActivity: BaseActivity() {

    private lateinit var binding: ActivitySingleParamSelectionBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    private lateinit var sensorUser: SensorUser

    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>
    private lateinit var sensorViewModel: SensorViewModel

    private lateinit var paramaAdapters: SingleParamsAdapter
    private var screenName = ""

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    private var listOfParam: List<SettingInfo> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before initView, because initView reads viewModelFactorySensor and
        // the lateinit field would throw if it were still unset.
        SensorApplication.component.inject(this)

        binding = ActivitySingleParamSelectionBinding.inflate(layoutInflater)
        // The toolbar binding looks up its views by id inside the activity's own root, so the
        // activity layout has to contain the toolbar views.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        initView()

        listenObserver()

        setupData()
    }

    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.parameters)
        sensorViewModel = ViewModelProvider(this, viewModelFactorySensor).get(SensorViewModel::class.java)

        // Calling toString on a missing extra gives the text "null", which is not
        // "ChangeParamList", so setupData then loads the list from the view model.
        screenName = intent.getStringExtra("screen_name").toString()

        bindingToolbarBinding.backImageView.throttleClicks().subscribe { onBackPressed() }.autoDispose()


        // The save button returns whatever getSelectedItem reports, under the key "List" with
        // RESULT_OK, and closes without the fade animation that back uses.
        binding.saveButton.throttleClicks().subscribe {

            Log.e("setSelectedItem","Array : ${paramaAdapters.getSelectedItem()}")
            val returnIntent = Intent()
            returnIntent.putExtra("List",paramaAdapters.getSelectedItem())
            setResult(Activity.RESULT_OK,returnIntent)
            finish()
        }.autoDispose()


    }
    private fun getParamList() {

        visibilityGroup(true)
        sensorViewModel.getSensorParamListData()
    }

    private fun setupData() {

        binding.paramRecyclerView.layoutManager = LinearLayoutManager(this)
        paramaAdapters = SingleParamsAdapter()
        paramaAdapters.itemClick.subscribe { selectedOption ->
            setSelectedItem(selectedOption)
        }.autoDispose()
        binding.paramRecyclerView.adapter = paramaAdapters

        // For "ChangeParamList" the list comes from the "param_object" extra, and the !! throws if
        // the caller did not send it. No progress bar is shown on this path.
        if (screenName == "ChangeParamList") {

            // Keeps the current list, taken either from the intent or from the view model's
            // response.
            listOfParam = intent.getParcelableArrayListExtra<SettingInfo>("param_object")!!.toList()
            paramaAdapters.updateListInfo(listOfParam.toMutableList())
        } else {
            getParamList()
        }

    }


    private fun setSelectedItem(selectedOption: SettingInfo) {

    }

    private fun listenObserver() {
        // A list result replaces the adapter's contents and an error shows a toast. Both of these
        // hide the progress bar. Loading and SuccessMessage are ignored, so the progress bar stays
        // visible until a list or an error arrives.
        sensorViewModel.paramInfoState.subscribeAndObserveOnMainThread {

            when (it) {
                is SensorParamViewState.SensorParamInfoList -> {
                    listOfParam = it.sensorParamInfoResponse
                    paramaAdapters.updateListInfo(listOfParam.toMutableList())
                    visibilityGroup(false)
                }
                is SensorParamViewState.ErrorMessage -> {
                    Utility.toastLong(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                    visibilityGroup(false)
                }
                is SensorParamViewState.Loading -> {
                }
                is SensorParamViewState.SuccessMessage -> {
                }
            }
        }.autoDispose()
    }

    /**
     * Shows either the save button or the progress bar, never both, so save cannot be tapped while
     * the list is loading.
     */
    private fun visibilityGroup(isProgress: Boolean) {
        if (isProgress) {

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
        endActivityWithFadeOutAnimation()

    }
    /**
     * Builds a dialog with no title and a transparent background, centred vertically. Tapping OK
     * dismisses it and then logs the user out.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wlp
        dialog.findViewById<TextView>(R.id.dialog_ok).setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    private fun onLoggedOutCalled(){
        // Clears the stored login preferences before BaseActivity's onCalledLoggedActivity runs.
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }


}
