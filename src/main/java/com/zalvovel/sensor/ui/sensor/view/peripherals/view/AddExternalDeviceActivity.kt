/*
 * Lets the user create an external peripheral device from a name, a description and one parameter
 * chosen on a separate selection screen. The parameter comes back through resultLauncher and is
 * kept in settingInfo. The save button checks that a parameter is chosen and both fields are
 * filled, then hides itself and asks PeripheralsViewModel to save a PeriPheralsRequest.
 * listenToViewModel turns the save result into a toast and then either closes the screen or starts
 * the logged-out flow. Injection must come before initView, and initView before listenToViewModel,
 * because each step uses what the one before it set.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.api.peripherals.model.PeriPheralsRequest
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityAddExternalDeviceBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeriPheralsSaveViewState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.SensorAdapter
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

class AddExternalDeviceActivity : BaseActivity() {
    /**
     * Filled by SensorApplication.component.inject in onCreate; it must be set before initView
     * builds the view model from it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>
    private lateinit var binding: ActivityAddExternalDeviceBinding
    private lateinit var peripheralsViewModel: PeripheralsViewModel
    private lateinit var bindingToolbarBinding: CustomToolbarBinding
    private lateinit var sensorAdapter: SensorAdapter
    private var sensorUser: SensorUser? = null
    /**
     * Parameter picked on the selection screen; it stays null until a RESULT_OK result sets it,
     * and while it is null the save button only shows a toast.
     */
    private var settingInfo: SettingInfo? = null
    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. A result other than RESULT_OK leaves the earlier selection and its shown name as
     * they were.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            settingInfo = result.data?.getParcelableExtra("List")
            if (settingInfo != null) {
                binding.deviceTempSensorTextView.visibility = View.VISIBLE
                binding.deviceTempSensorTextView.text = settingInfo?.name

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SensorApplication.component.inject(this)
        binding = ActivityAddExternalDeviceBinding.inflate(layoutInflater)
        // Bound onto the same root view, so the inflated layout must contain the custom toolbar
        // views.
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        initView()
        // listenToViewModel comes last because it subscribes to peripheralsViewModel, which
        // initView assigns.
        setupData()
        listenToViewModel()
    }


    private fun initView() {
        bindingToolbarBinding.tvToolbarTitle.text = getString(R.string.add_external_device)
        peripheralsViewModel =
            ViewModelProvider(this, viewModelFactoryPeripheral)[PeripheralsViewModel::class.java]

        bindingToolbarBinding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        }.autoDispose()

        binding.addSensorView.throttleClicks().subscribe {
            addSonsorParam()
        }.autoDispose()
        // The parameter check runs first, so field errors only appear once a parameter is chosen;
        // validation uses trimmed text, so a name of only spaces counts as empty.
        binding.saveButton.throttleClicks().subscribe {
            if(settingInfo != null){
                if (isValidForm(
                        binding.userNameEditTextView.text.toString().trim(),
                        binding.deviceDescriptionEditTextView.text.toString().trim()
                    )
                ) {
                    saveExternalDevice()
                }
            }else {
                showToast(getString(R.string.add_parameters))
            }
        }.autoDispose()
    }

    /**
     * Switches between the save button and the progress bar while saving
     */
    private fun saveProfileButtonVisibility(isLoading: Boolean) {
        if (isLoading) {
            binding.saveButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.saveButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Save external device
     */

    private fun saveExternalDevice() {
        saveProfileButtonVisibility(true)
        // The request takes the text as typed, not trimmed; for example "  pump " passes
        // validation and is sent with its spaces.
        val deviceName = binding.userNameEditTextView.text.toString()
        val deviceDescription = binding.deviceDescriptionEditTextView.text.toString()
        val peripheralsRequest = PeriPheralsRequest(
            deviceName, deviceDescription, settingInfo?.id, settingInfo?.min, settingInfo?.max, false)
        // The save button is already gone at this point, so further taps cannot start a second
        // save until a result restores it.
        peripheralsViewModel.savePeripheralDevice(peripheralsRequest)
    }

    private fun addSonsorParam() {
        val intent =
            Intent(this, SingleParamSelectionActivity::class.java).putExtra(
                "screen_name", "AddParamList"
            )
        resultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private fun listenToViewModel() {
        // Success and error both restore the save button. Success shows the message and leaves the
        // screen. An error keeps the screen open, unless the message is exactly
        // "Unauthenticated.", which leads to the logged-out flow. Loading changes nothing.
        peripheralsViewModel.peripheralsSaveState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeriPheralsSaveViewState.SuccessMessage -> {
                    saveProfileButtonVisibility(false)
                    Utility.toastShort(this, it.message)
                    onBackPressed()
                }
                is PeriPheralsSaveViewState.ErrorMessage -> {
                    saveProfileButtonVisibility(false)
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }
                is PeriPheralsSaveViewState.Loading -> {

                }
            }
        }.autoDispose()
    }

    private fun onLoggedOutCalled() {
        onCalledLoggedActivity()
    }

    private fun setupData() {
        binding.smartSensorRecyclerView.layoutManager = LinearLayoutManager(this)
        // Item clicks are disposed with the activity through autoDispose, like the button streams
        // in initView.
        sensorAdapter = SensorAdapter().apply {
            itemClick.subscribe {
                setSelectedItem(it)
            }.autoDispose()
        }
        binding.smartSensorRecyclerView.adapter = sensorAdapter

    }

    /**
     * Both fields are checked before returning, so both errors can show at once, and a field that
     * is now filled has its old error cleared. Example: name "a" and an empty description set only
     * the description error and return false.
     */
    private fun isValidForm(
        deviceName: String,
        description: String
    ): Boolean {
        val noName = deviceName.isEmpty()
        if (noName) {
            binding.userNameEditTextView.error = getString(R.string.enter_name)
        }
        val noDeviceDescription = description.isEmpty()
        if (noDeviceDescription) {
            binding.deviceDescriptionEditTextView.error =
                getString(R.string.enter_device_description)
        }
        if (!noName) {
            binding.userNameEditTextView.error = null
        }
        if (!noDeviceDescription) {
            binding.deviceDescriptionEditTextView.error = null
        }
        return !(noName || noDeviceDescription)
    }

    private fun setSelectedItem(sensorInfo: SensorInfo) {
        // Opens the details screen with the same forward slide used for the parameter picker.
        startActivity(Intent(this, SensorDetailsActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Also reached from the toolbar back icon and after a successful save; the reverse slide
     * mirrors the forward animation used when opening other screens.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
