/*
 * Shows the details of one external peripheral, identified by the "peripheral_id" intent extra,
 * and lets the user edit or delete it. Setup injects the view model factory, then subscribes to
 * the toolbar clicks and to the details and delete state streams of PeripheralsViewModel. Each
 * resume asks the view model for the details, and each result is stored in
 * peripheralsDetailsResponse and drawn by setupData. That stored response is also what the edit
 * and delete actions read, so both act on whatever details arrived last. A successful delete
 * closes the screen.
 */
package com.zalvovel.sensor.ui.sensor.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.sensor.model.OutputsDetail
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityExternalDeviceBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeriPheralsDeleteViewState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.EditPeripheralActivity
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

class ExternalDeviceActivity : BaseActivity() {
    private lateinit var binding: ActivityExternalDeviceBinding
    private lateinit var sensorAdapter: SensorAdapter
    private lateinit var peripheralsViewModel: PeripheralsViewModel

    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>

    private var outputsDetail = OutputsDetail()
    /**
     * Overwritten in initView from the intent extra, which gives 0 when the extra is absent.
     */
    private var peripheralId: Int = -1
    /**
     * Starts empty, so its sensorDetails fields read as null until the first details response
     * replaces it.
     */
    private var peripheralsDetailsResponse = PeripheralsDetailsResponse()
    /**
     * One object reused for every edit launch, with its id and name overwritten each time.
     */
    private var peripheralsInfo = PeripheralsInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before initView because initView reads the lateinit
        // viewModelFactoryPeripheral, which would throw if it were still unset.
        SensorApplication.component.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityExternalDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.tvToolbarTitle.text = getString(R.string.external_device)

        peripheralId = intent.getIntExtra("peripheral_id", 0)

        peripheralsViewModel = ViewModelProvider(this, viewModelFactoryPeripheral)
            .get(PeripheralsViewModel::class.java)

        autoDispose(binding.backImageView.throttleClicks().subscribe {
            onBackPressed()
        })

        autoDispose(binding.editDevice.throttleClicks().subscribe {
            editExternalDevice()
        })

        autoDispose(binding.deleteImageView.throttleClicks().subscribe {
            // Deletion uses the id from the last loaded details, not peripheralId, so it has no
            // value until details have arrived, and confirming before then sends nothing.
            dialogDelete(peripheralsDetailsResponse.sensorDetails?.id)
        })

        // Each details result replaces the stored response and redraws the views. An error whose
        // text is exactly "Unauthenticated." also starts the logout flow, while any other error
        // only shows a toast.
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

                }
                is PeripheralsViewDetailsState.SuccessMessage -> TODO()
            }

        })
        // The delete stream drives the screen's loading state. Success leaves through
        // onBackPressed, which finishes the activity.
        autoDispose(peripheralsViewModel.peripheralsDeleteState.subscribeAndObserveOnMainThread {

            when (it) {
                is PeriPheralsDeleteViewState.SuccessMessage -> {
                    onBackPressed()
                }
                is PeriPheralsDeleteViewState.ErrorMessage -> {
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }

                is PeriPheralsDeleteViewState.Loading -> {
                    // With isLoading true the progress bar shows and the details container is
                    // removed from layout, and with false the reverse happens.
                    if (it.isLoading) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.constrainDetails.visibility = View.GONE
                    } else {
                        binding.constrainDetails.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

        })
    }


    /**
     * Runs on the first start right after onCreate and again on every return to this screen, so
     * the details are refetched each time.
     */
    override fun onResume() {
        super.onResume()
        getPeripheralDetails()
    }

    // Reloads the details when the edit screen returns RESULT_OK
    private val resultLauncherUpdate = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getPeripheralDetails()
        }
    }

    private fun dialogDelete(id: Int?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A fully transparent color, so only the layout's own background shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window
        val wlp = window!!.attributes

        // The gravity is set on the attributes copy and written back after setContentView.
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_delete)
        window.attributes = wlp
        val dialog_ok: TextView = dialog.findViewById(R.id.dialog_ok)
        val dialog_cancel: TextView = dialog.findViewById(R.id.dialog_cancel)
        // The dialog closes first. When no id has loaded yet, the early return skips the delete
        // request.
        dialog_ok.setOnClickListener {
            dialog.dismiss()
            peripheralsViewModel.deleteDeviceDetails(id ?: return@setOnClickListener)
        }
        dialog_cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun getPeripheralDetails() {
        // No value is returned here, because the result arrives later on peripheralsDetailsState
        // and is handled in initView.
        peripheralsViewModel.peripheralDetailsDevice(peripheralId)
    }


    private fun setupData() {
        binding.smartSensorRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.userNameEditTextView.text = peripheralsDetailsResponse.sensorDetails?.name
        // A missing description shows as empty text rather than "null".
        binding.deviceIdEditTextView.text = peripheralsDetailsResponse.sensorDetails?.description.orEmpty()

        // Underscores become spaces and the first letter is upper-cased, so a key "soil_moisture"
        // shows as "Soil moisture".
        binding.deviceParamNameTextView.text =
            peripheralsDetailsResponse.sensorDetails?.paramInfo?.key?.replace("_", " ")
                ?.capitalize()
        // When min is null, only the label string is shown, because the elvis operator appends an
        // empty string.
        binding.minValueTextView.text =
            getString(R.string.min_dot) + (peripheralsDetailsResponse.sensorDetails?.configurationData?.min ?: "")
        binding.maxValueTextView.text =
            getString(R.string.max_dot) + (peripheralsDetailsResponse.sensorDetails?.configurationData?.max ?: "")
        // The check box is disabled, so it only displays state.
        binding.chkState.isEnabled = false
        // Each call creates a fresh adapter and a fresh click subscription, so this happens again
        // on every details update.
        sensorAdapter = SensorAdapter()
        autoDispose(sensorAdapter.itemClick.subscribe {
            setSelectedItem(it)
        })
        binding.smartSensorRecyclerView.adapter = sensorAdapter


    }

    private fun editExternalDevice() {
        // These values are copied from the last loaded details, so before the first response both
        // are null.
        peripheralsInfo.id = peripheralsDetailsResponse.sensorDetails?.id
        peripheralsInfo.device_name = peripheralsDetailsResponse.sensorDetails?.name
        val intent = Intent(this, EditPeripheralActivity::class.java)
            .putExtra("peripheral_object", peripheralsInfo)
        resultLauncherUpdate.launch(intent)
        // Slides in from the right, while the back navigation below uses the opposite pair of
        // animations.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun onLoggedOutCalled() {
        onCalledLoggedActivity()
    }

    private fun setSelectedItem(sensorInfo: SensorInfo) {
        // Only the sensor's id is passed, so the details screen works from that id alone.
        var intent = SensorDetailsActivity.getIntent(this, sensorInfo.id)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // The animation override comes after finish so that it applies to this screen's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
