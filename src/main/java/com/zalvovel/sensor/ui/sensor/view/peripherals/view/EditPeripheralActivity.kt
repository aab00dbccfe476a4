/*
 * Shows an edit form for one existing peripheral and sends the user's changes back through
 * PeripheralsViewModel. The peripheral object comes in the launching intent. Its id is used first
 * to load the stored details, which fill the form through setupData, and then to submit the
 * update. A parameter can be replaced by picking one in SingleParamSelectionActivity, whose result
 * overwrites settingInfo. The update button checks that the name and description are not blank,
 * then sends a PeriPheralsRequest built from the text fields, settingInfo and deviceState. A
 * success message returns RESULT_OK to the caller and closes the screen.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.peripherals.model.PeriPheralsRequest
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.endActivityWithFadeOutAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityEditPeripheralBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeriPheralsUpdateViewState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.SensorAdapter
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity
import com.zalvovel.sensor.util.Utility
import java.util.Locale
import javax.inject.Inject

class EditPeripheralActivity : BaseActivity() {

    private lateinit var binding: ActivityEditPeripheralBinding
    private lateinit var bindingToolbarBinding: CustomToolbarBinding

    /**
     * Set by SensorApplication.component.inject in onCreate, which must run before initView reads
     * it to build the view model.
     */
    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>
    private lateinit var peripheralsViewModel: PeripheralsViewModel


    private lateinit var sensorUser: SensorUser
    private lateinit var sensorAdapter: SensorAdapter

    /**
     * Holds the parameter id, min and max that saveExternalDevice sends. It starts as a default
     * SettingInfo and is filled by setupData or replaced by the picker result.
     */
    private var settingInfo: SettingInfo = SettingInfo()
    /**
     * Taken from the intent's peripheral in initView and reused for both the details request and
     * the update request.
     */
    private var peripheralId: Int = 0
    private var peripheralsDetailsResponse: PeripheralsDetailsResponse = PeripheralsDetailsResponse()
    private var peripheralsInfo: PeripheralsInfo = PeripheralsInfo()

    /**
     * The on/off flag sent as the last request field. It is loaded from configurationData.is_on
     * and flipped by chkState, and changeState keeps the switch icon in step with it.
     */
    private var deviceState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initView, otherwise the lateinit factory is read
        // uninitialized and throws.
        SensorApplication.component.inject(this)
        binding = ActivityEditPeripheralBinding.inflate(layoutInflater)
        bindingToolbarBinding = CustomToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        initView()
        listenToViewModel()
        // The details request starts once listenToViewModel subscribes, so its result is not missed.
        peripheralsDetails()
    }

    private fun initView() {

        peripheralsViewModel = ViewModelProvider(this, viewModelFactoryPeripheral).get(PeripheralsViewModel::class.java)

        // The intent must carry a "peripheral_object" with a non-null id, or the !! operators
        // throw and the screen crashes on open.
        peripheralsInfo = intent.getParcelableExtra("peripheral_object")!!
        peripheralId = peripheralsInfo.id!!

        bindingToolbarBinding.apply {
            tvToolbarTitle.text = getString(R.string.update_external_device)
            autoDispose(backImageView.throttleClicks().subscribe {
                onBackPressed()
            })
        }

        with(binding) {

            autoDispose(addSensorView.throttleClicks().subscribe {
                addSensorParam()
            })

            autoDispose(updateButton.throttleClicks().subscribe {
                // The trimmed values are used only for validation, so a name made only of spaces
                // trims to empty and is rejected.
                val deviceName = peripheralEditTextView.text.toString().trim()
                val deviceDescription = deviceDescriptionEditTextView.text.toString().trim()
                if (isValidForm(deviceName, deviceDescription)) {
                    saveExternalDevice()
                }
            })

            // The toggle only changes local state and the icon; nothing is sent until the update
            // button passes validation.
            chkState.setOnClickListener {
                deviceState = !deviceState
                changeState()
            }
        }
    }

    private fun peripheralsDetails() {
        peripheralsViewModel.peripheralDetailsDevice(peripheralId)
    }

    /**
     * Reads the edit fields again rather than using the trimmed values, and takes id, min and max
     * from whichever settingInfo is current. If no parameter was loaded or picked, those are the
     * defaults of a new SettingInfo.
     */
    private fun saveExternalDevice() {

        peripheralsViewModel.updatePeripheralDevice(
            peripheralId,
            PeriPheralsRequest(
                binding.peripheralEditTextView.text.toString(),
                binding.deviceDescriptionEditTextView.text.toString(),
                settingInfo.id,
                settingInfo.min,
                settingInfo.max,
                deviceState,
            )
        )
    }

    // Receives the parameter picked in SingleParamSelectionActivity
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Replaces the whole settingInfo, so the picked parameter's id, min and max win over
            // those loaded in setupData; with nothing picked the loaded ones stay.
            settingInfo = result.data?.getParcelableExtra("List") ?: return@registerForActivityResult
            binding.deviceTempSensorTextView.visibility = View.VISIBLE
            binding.deviceTempSensorTextView.text = settingInfo.name
        }
    }

    /**
     * Launches through resultLauncher so that the chosen parameter comes back to its callback
     * instead of being lost.
     */
    private fun addSensorParam() {
        val intent = Intent(this, SingleParamSelectionActivity::class.java)
        intent.putExtra("screen_name", "AddParamList")
        resultLauncher.launch(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun listenToViewModel() {
        // On success the caller gets RESULT_OK with an empty intent and the screen finishes. On
        // error a toast is shown, and only the exact text "Unauthenticated." leads to the
        // logged-out flow.
        autoDispose(peripheralsViewModel.peripheralsUpdateState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeriPheralsUpdateViewState.SuccessMessage -> {
                    Utility.toastShort(this, it.message)
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
                is PeriPheralsUpdateViewState.ErrorMessage -> {
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }
                is PeriPheralsUpdateViewState.Loading -> {
                    // Both state streams toggle the same spinner and form views, so whichever
                    // Loading state arrives last decides what is visible.
                    if (it.isLoading) {
                        binding.progressBarDetails.visibility = View.VISIBLE
                        binding.nestedDetails.visibility = View.GONE
                    } else {
                        binding.progressBarDetails.visibility = View.GONE
                        binding.nestedDetails.visibility = View.VISIBLE
                    }
                }
            }
        })

        autoDispose(peripheralsViewModel.peripheralsDetailsState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeripheralsViewDetailsState.PeripheralsDetails -> {
                    peripheralsDetailsResponse = it.peripheralsDetailsResponse
                    setupData()
                }
                is PeripheralsViewDetailsState.ErrorMessage -> {
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }
                is PeripheralsViewDetailsState.Loading -> {
                    if (it.isLoading) {
                        binding.progressBarDetails.visibility = View.VISIBLE
                        binding.nestedDetails.visibility = View.GONE
                    } else {
                        binding.progressBarDetails.visibility = View.GONE
                        binding.nestedDetails.visibility = View.VISIBLE
                    }
                }
                is PeripheralsViewDetailsState.SuccessMessage -> {}
            }
        })
    }

    private fun onLoggedOutCalled() {
        onCalledLoggedActivity()
    }

    /**
     * Fills the form from the loaded details. When paramInfo is null, only the name and
     * description are set, and settingInfo, the min/max labels and deviceState keep their
     * defaults.
     */
    private fun setupData() {
        binding.peripheralEditTextView.setText(peripheralsDetailsResponse.sensorDetails?.name)
        binding.deviceDescriptionEditTextView.setText(peripheralsDetailsResponse.sensorDetails?.description)

        if (peripheralsDetailsResponse.sensorDetails?.paramInfo != null) {

            binding.deviceTempSensorTextView.visibility = View.VISIBLE
            // Copies the stored parameter into settingInfo, so an update sent without a new pick
            // keeps the current parameter.
            settingInfo.id = peripheralsDetailsResponse.sensorDetails?.paramInfo!!.id
            settingInfo.min = peripheralsDetailsResponse.sensorDetails?.configurationData?.min
            settingInfo.max = peripheralsDetailsResponse.sensorDetails?.configurationData?.max

            binding.minValueTextView.text = "Min : " + peripheralsDetailsResponse.sensorDetails?.configurationData?.min.toString()
            binding.maxValueTextView.text = "Max : " + peripheralsDetailsResponse.sensorDetails?.configurationData?.max.toString()
            // When paramInfo exists, configurationData.is_on must be non-null or this !! throws.
            deviceState = peripheralsDetailsResponse.sensorDetails?.configurationData?.is_on!!
            changeState()

            // Turns the parameter key into a label by replacing underscores with spaces and
            // capitalizing the first letter; for example "room_temp" becomes "Room temp".
            val key = peripheralsDetailsResponse.sensorDetails?.paramInfo!!.key?.replace("_", " ")
                ?.capitalize(Locale.getDefault())
            binding.deviceTempSensorTextView.text = key

        }

        // The seek bar is always disabled, so it only displays a value and cannot be changed here.
        binding.seekBarParam.isEnabled = false

        binding.smartSensorRecyclerView.layoutManager = LinearLayoutManager(this)
        // A new adapter is created on each details response and replaces the previous one. Each
        // item click opens SensorDetailsActivity.
        sensorAdapter = SensorAdapter().apply {
            autoDispose(itemClick.subscribe {
                setSelectedItem(it)
            })
        }
        binding.smartSensorRecyclerView.adapter = sensorAdapter
    }

    private fun changeState() {
        if (deviceState) {
            binding.chkState.setImageResource(R.drawable.ic_switch_green)
        } else {
            binding.chkState.setImageResource(R.drawable.ic_switch_red)
        }
    }


    /**
     * Both fields are checked before returning, so both errors can show at once. For example, an
     * empty name with a filled description sets the name error, clears the description error and
     * returns false.
     */
    private fun isValidForm(deviceName: String, deviceDescription: String): Boolean {
        var isValidDeviceName = true
        if (deviceName.isEmpty()) {
            binding.peripheralEditTextView.error = getString(R.string.enter_name)
            isValidDeviceName = false
        }
        var isValidDeviceDescription = true
        if (deviceDescription.isEmpty()) {
            binding.deviceDescriptionEditTextView.error = getString(R.string.enter_device_description)
            isValidDeviceDescription = false
        }

        if (isValidDeviceName) {
            binding.peripheralEditTextView.error = null
        }

        if (isValidDeviceDescription) {
            binding.deviceDescriptionEditTextView.error = null
        }

        return isValidDeviceName &&
                isValidDeviceDescription
    }

    /**
     * Starts SensorDetailsActivity with a plain intent that carries no extras.
     */
    private fun setSelectedItem(sensorInfo: SensorInfo) {
        val intent = Intent(this, SensorDetailsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * After the default back handling and finish, the fade-out extension runs to close the screen
     * with its exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        endActivityWithFadeOutAnimation()
    }
}
