/*
 * Lets the user edit one sensor's name, the value ranges of its measured parameters and the
 * peripherals linked to its outputs, then sends all of it in a single update request. The sensor
 * id comes in the intent. initView builds both view models, wires the buttons and adapters,
 * subscribes to the view-model streams and only then asks for the sensor details. The details
 * handler fills the screen and in turn requests the latest reports and each linked peripheral's
 * details. sensorDetailsResponse is the shared working copy: the parameter picker, the peripheral
 * picker and the unlink click change it in place, through listOfParam and listOfLinked, which are
 * built from its lists and share their element objects. updateDetailsAPI reads that copy back into
 * a SensorUpdateRequest, and isUpdate together with a name compare decides whether leaving first
 * asks to discard changes.
 */
package com.zalvovel.sensor.ui.sensor.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.api.sensor.model.AlertInfo
import com.zalvovel.sensor.api.sensor.model.OutputsDetail
import com.zalvovel.sensor.api.sensor.model.SendOutputRequest
import com.zalvovel.sensor.api.sensor.model.SendSettingRequest
import com.zalvovel.sensor.api.sensor.model.SensorDetailsResponse
import com.zalvovel.sensor.api.sensor.model.SensorUpdateRequest
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.endActivityWithFadeOutAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityEditSensorDetailsBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.alert.view.AlertAdapter
import com.zalvovel.sensor.ui.sensor.view.linkdevice.LinkDeviceAdapter
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.PeripheralsListActivity
import com.zalvovel.sensor.ui.sensor.view.selectedparam.SelectedParamAdapter
import com.zalvovel.sensor.ui.sensor.viewmodel.ReportsViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDeleteState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDetailsState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewUpdateState
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen that edits one sensor; every UI update comes from Rx streams observed on the main thread
 * and disposed through autoDispose.
 */
class EditSensorDetailsActivity : BaseActivity() {

    private lateinit var sensorViewModel: SensorViewModel
    private lateinit var peripheralsViewModel: PeripheralsViewModel
    private lateinit var binding: ActivityEditSensorDetailsBinding
    private lateinit var selectedParamAdapter: SelectedParamAdapter
    private lateinit var linkdeviceAdapter: LinkDeviceAdapter
    private var peripheralsDetailsResponse = PeripheralsDetailsResponse()
    /**
     * Reused for every press of the update button, so fields not overwritten by updateDetailsAPI
     * keep their earlier values.
     */
    private var sensorUpdateRequest = SensorUpdateRequest()
    /**
     * Working copy of the sensor as loaded; pickers and unlink clicks mutate it in place, and it
     * is the only source updateDetailsAPI sends.
     */
    private var sensorDetailsResponse = SensorDetailsResponse()
    private var reportsResponse = ReportsResponse()
    private var settingInfo: SettingInfo? = null
    /**
     * Set to the same list object as sensorDetailsResponse.settings when details arrive; the
     * reports handler writes current values into its elements.
     */
    private var listOfParam: List<SettingInfo> = listOf()
    /**
     * Outputs sorted by id for display. sortedWith returns a new list holding the same element
     * objects, so edits made through it also show up in sensorDetailsResponse.outputs.
     */
    private var listOfLinked = listOf<OutputsDetail>()
    /**
     * Feeds the alert dialog's adapter and starts empty.
     */
    private var listOfAlerts = listOf<AlertInfo>()
    /**
     * Set by any parameter change, peripheral pick or unlink; with a changed name it makes the
     * back button ask before discarding.
     */
    private var isUpdate = false
    /**
     * Row index in listOfLinked chosen for linking; -1 until a link click sets it, and the
     * peripheral-picker result writes to that row.
     */
    private var selectedPosition = -1
    /**
     * Read from the intent in initView, 0 when the extra is absent; every view-model request for
     * this screen uses it.
     */
    private var sensorId = 0
    /**
     * Last peripheral id clicked or picked; passed to the picker and to the external device
     * screen.
     */
    private var periPheralId = 0

    /**
     * Filled by SensorApplication.component.inject in onCreate, which must run before initView
     * reads these factories.
     */
    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>

    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * Handles the parameter picker started by startAddSensorParamActivity.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                // The result key "List" must match what SingleParamSelectionActivity puts. A
                // parameter the sensor lacks is added; the setting with the same param_id takes
                // the range and is marked selected. Nothing is saved until update is pressed.
                settingInfo = res.data?.getParcelableExtra("List")
                settingInfo?.let {
                    isUpdate = true
                    if (sensorDetailsResponse.settings.none { s -> s.param_id == it.param_id })
                        sensorDetailsResponse.settings += it
                    // Every entry with the picked param_id takes the new range, including one just
                    // appended, so duplicates would stay in step.
                    sensorDetailsResponse.settings.forEachIndexed { index, settingInfo ->
                        if (settingInfo.param_id == it.param_id) {
                            sensorDetailsResponse.settings[index].min = it.min
                            sensorDetailsResponse.settings[index].max = it.max
                            sensorDetailsResponse.settings[index].optionSelected = true
                        }
                    }
                    // Refreshes the list from settings, which now holds the edited and any
                    // appended entry.
                    selectedParamAdapter.updateListInfo(sensorDetailsResponse.settings)
                }
            }
        }
    /**
     * Handles PeripheralsListActivity started by addExternalDeviceActivity; selectedPosition must
     * already point at the clicked output row.
     */
    var resultAddDevice: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen PeripheralsInfo under "PeriPheralsList", or none when
                // nothing was picked, which leaves the output as it was.
                val data = res.data?.getParcelableExtra<PeripheralsInfo>("PeriPheralsList")
                    ?: return@registerForActivityResult
                periPheralId = data.id!!
                isUpdate = true
                // Because listOfLinked shares its elements with sensorDetailsResponse.outputs,
                // these writes are what updateDetailsAPI later sends for this output.
                listOfLinked[selectedPosition].peripheral_id = data.id
                listOfLinked[selectedPosition].peripheral_name = data.device_name
                listOfLinked[selectedPosition].optionSelected = true
                // Redraws the rows so the chosen device name and the selected mark appear at once.
                linkdeviceAdapter.updateListInfo(listOfLinked)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because initView hands the injected factories to
        // ViewModelProvider, and an unset lateinit would throw.
        SensorApplication.component.inject(this)
        binding = ActivityEditSensorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun getAlertList() {
        sensorViewModel.getAlertListData(sensorId)
    }

    private fun getDeviceDetails() {
        sensorViewModel.getSensorDetailsData(sensorId)
    }

    private fun getReportsList() {
        sensorViewModel.getReportsData(sensorId)
    }

    /**
     * Order matters: the adapters from setupData and the subscriptions from listenObserver exist
     * before getDeviceDetails asks for data whose handler writes into both adapters.
     */
    private fun initView() {
        sensorViewModel =
            ViewModelProvider(this, viewModelFactorySensor)[SensorViewModel::class.java]
        peripheralsViewModel =
            ViewModelProvider(this, viewModelFactoryPeripheral)[PeripheralsViewModel::class.java]

        sensorId = intent.getIntExtra(SENSOR_ID, 0)

        binding.tvToolbarTitle.text = getString(R.string.edit_sensor_details)
        // Leaves directly only when nothing was picked or unlinked and the typed name still equals
        // the loaded name, where a null name counts as empty.
        autoDispose(binding.backImageView.throttleClicks().subscribe {
            if (isUpdate || binding.sensorName.text.toString() != sensorDetailsResponse.name.orEmpty()) {
                dialogDiscard()
            } else {
                onBackPressed()
            }
        })
        // Throttled so rapid taps do not fire several update requests.
        autoDispose(binding.updateVersionButton.throttleClicks().subscribe {
            updateDetailsAPI()
        })
        autoDispose(binding.addSensorView.throttleClicks().subscribe {
            startAddSensorParamActivity()
        })
        getAlertList()
        setupData()
        listenObserver()
        getDeviceDetails()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Turns the working copy into a SensorUpdateRequest and starts the update; the update observer
     * closes the screen on success.
     */
    private fun updateDetailsAPI() {
        val listOfSend = arrayListOf<SendOutputRequest>()
        // An output with a peripheral sends that id as text, and an unlinked one sends an empty
        // string, so outputs cleared by unlink are still sent, as empty. For example, outputs with
        // ids 1 (peripheral 7) and 2 (none) become (1, "7") and (2, "").
        sensorDetailsResponse.outputs.forEachIndexed { index, outputsDetail ->
            if (outputsDetail.peripheral_id != null)
                listOfSend.add(
                    SendOutputRequest(
                        outputsDetail.id,
                        outputsDetail.peripheral_id.toString()
                    )
                )
            else
                listOfSend.add(SendOutputRequest(outputsDetail.id, ""))
        }
        // a missing minimum is sent as 1
        val listOfSetting = sensorDetailsResponse.settings.map {
            SendSettingRequest(it.param_id, it.min ?: 1, it.max)
        }
        // Whitespace is trimmed from the typed name before sending, but the back-button compare
        // uses the untrimmed text.
        sensorUpdateRequest.name = binding.sensorName.text.toString().trim()
        // With no outputs the request keeps whatever outputs it already held instead of being set
        // to an empty list.
        if (listOfSend.isNotEmpty())
            sensorUpdateRequest.outputs = listOfSend
        sensorUpdateRequest.settings = listOfSetting
        // Hides the button behind a progress bar until the update observer reports back, so it
        // cannot be pressed again meanwhile.
        visibleButton(true)
        sensorViewModel.updateSensorDetails(sensorId, sensorUpdateRequest)
    }

    /**
     * Subscribes to every stream this screen reacts to; each handler runs on the main thread and
     * is disposed through autoDispose.
     */
    private fun listenObserver() {
        autoDispose(sensorViewModel.reportsInfoState.subscribeAndObserveOnMainThread { state ->
            when (state) {
                is ReportsViewState.Loading -> {

                }
                is ReportsViewState.SuccessMessage -> {
                }
                is ReportsViewState.ReportsData -> {
                    state.reportsResponse.let {
                        reportsResponse = it
                        // Copies the latest report value into each parameter by its key. A key not
                        // listed here keeps its old current_value, and a measure missing from the
                        // report sets null.
                        for (index in listOfParam.indices) {
                            when {
                                listOfParam[index].key == "inner_temperature" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.inner_temperature?.value
                                }
                                listOfParam[index].key == "alcohol" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.alcohol?.value
                                }
                                listOfParam[index].key == "carbon_dioxide" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.carbon_dioxide?.value
                                }
                                listOfParam[index].key == "flammable_gases_smoke" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.flammable_gases_smoke?.value
                                }
                                listOfParam[index].key == "humidity" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.humidity?.value
                                }
                                listOfParam[index].key == "carbon_monoxide" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.carbon_monoxide?.value
                                }
                                listOfParam[index].key == "outer_temperature" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.outer_temperature?.value
                                }
                                listOfParam[index].key == "particles_pm_1" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.particles_pm_1?.value
                                }
                                listOfParam[index].key == "particles_pm_10" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.particles_pm_10?.value
                                }
                                listOfParam[index].key == "particles_pm_2_5" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.particles_pm_2_5?.value
                                }
                                listOfParam[index].key == "pressure" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.pressure?.value
                                }
                                listOfParam[index].key == "volatile_organic_compounds" -> {
                                    listOfParam[index].current_value = reportsResponse.listOfReportsData.volatile_organic_compounds?.value
                                }
                            }

                        }
                    }

                    // Redraws the parameter rows with the values just copied in, then fills the
                    // fixed value fields.
                    selectedParamAdapter.updateListInfo(listOfParam)
                    setupReportsData()

                }
                is ReportsViewState.ErrorMessage -> {
                    Utility.toastLong(this, state.errorMessage)
                    // The server's exact error text decides whether the session is treated as
                    // expired and the log-out dialog is shown.
                    if (state.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
            }
        })
        autoDispose(sensorViewModel.sensorUpdateState.subscribeAndObserveOnMainThread { state ->
            when (state) {
                is SensorViewUpdateState.Loading -> {

                }
                is SensorViewUpdateState.SuccessMessage -> {
                    // A successful update closes the screen with the fade animation.
                    onBackPressed()
                }
                is SensorViewUpdateState.ErrorMessage -> {
                    // Brings the update button back so the user can retry after reading the error.
                    visibleButton(false)
                    Utility.toastLong(this, state.errorMessage)
                    if (state.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
            }
        })
        autoDispose(sensorViewModel.sensorDeleteState.subscribeAndObserveOnMainThread { state ->
            when (state) {
                is SensorViewDeleteState.Loading -> {

                }
                is SensorViewDeleteState.SuccessMessage -> {
                    // Closes the screen after the sensor is deleted.
                    onBackPressed()
                }
                is SensorViewDeleteState.ErrorMessage -> {
                    Utility.toastLong(this, state.errorMessage)
                    if (state.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
            }
        })
        // One stream answers every peripheral request made while loading details, so each response
        // is matched to outputs by peripheral id.
        autoDispose(peripheralsViewModel.peripheralsDetailsState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeripheralsViewDetailsState.Loading -> {
                }
                is PeripheralsViewDetailsState.PeripheralsDetails -> {
                    // The device progress bar is hidden on the first response or error, even when
                    // more requests are still pending.
                    visiableLinkDevice(false)
                    peripheralsDetailsResponse = it.peripheralsDetailsResponse
                    // Every output linked to the reported peripheral gets its parameter name and
                    // range. For example, key "carbon_dioxide" becomes "carbon dioxide", then
                    // "Carbon dioxide" after capitalize, and min 5 becomes "5".
                    listOfLinked.forEachIndexed { index, outputsDetail ->
                        if (listOfLinked[index].peripheral_id == peripheralsDetailsResponse.sensorDetails?.id) {
                            listOfLinked[index].parameter_name =
                                peripheralsDetailsResponse.sensorDetails?.paramInfo?.key?.replace(
                                    "_",
                                    " "
                                )?.capitalize()
                            listOfLinked[index].min =
                                peripheralsDetailsResponse.sensorDetails?.configurationData?.min?.toString()
                            listOfLinked[index].max =
                                peripheralsDetailsResponse.sensorDetails?.configurationData?.max?.toString()
                        }
                    }
                    // A full redraw is used because the rows' objects were edited in place rather
                    // than replaced.
                    linkdeviceAdapter.notifyDataSetChanged()
                }
                is PeripheralsViewDetailsState.ErrorMessage -> {
                    visiableLinkDevice(false)
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        // Unlike the other streams, this error logs out at once, without the
                        // dialog.
                        onLoggedOutCalled()
                    }
                }
                is PeripheralsViewDetailsState.SuccessMessage -> {}
            }
        })
        autoDispose(sensorViewModel.sensorDetailsState.subscribeAndObserveOnMainThread { state ->
            when (state) {
                is SensorViewDetailsState.Loading -> {
                    // While loading, the progress bar replaces the whole details layout; when
                    // loading ends the layout comes back.
                    if (state.isLoading) {
                        binding.layoutDetails.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.layoutDetails.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }
                }
                is SensorViewDetailsState.SuccessMessage -> {
                    visibleButton(false)
                }
                is SensorViewDetailsState.SensorDetails -> {
                    // Replaces the working copy; later edits by pickers and unlink clicks all
                    // apply to this object.
                    sensorDetailsResponse = state.deviceDetailsResponse
                    listOfParam = sensorDetailsResponse.settings
                    listOfLinked = sensorDetailsResponse.outputs.sortedWith(compareBy { it.id })
                    Timber.e("Remove Click ${sensorDetailsResponse.outputs}")
                    if (listOfLinked.isNotEmpty()) {
                        linkdeviceAdapter.updateListInfo(listOfLinked)
                        // One peripheral request per linked output; each answer comes back on
                        // peripheralsDetailsState.
                        for (index in listOfLinked.indices) {
                            if (listOfLinked[index].peripheral_id != null) {
                                visiableLinkDevice(true)
                                getPeripheralDetails(listOfLinked[index].peripheral_id!!)
                            }
                        }
                    }
                    // The label set here also chooses the picker mode in
                    // startAddSensorParamActivity, and reports are only fetched when there are
                    // parameters to fill.
                    if (listOfParam.isNotEmpty()) {
                        selectedParamAdapter.updateListInfo(listOfParam)
                        binding.addSensorView.text = getString(R.string.change)
                        getReportsList()
                    } else {
                        binding.addSensorView.text = getString(R.string.add)
                    }
                    binding.sensorName.setText(sensorDetailsResponse.name)
                    binding.deviceCodeTextView.text = sensorDetailsResponse.code
                }
                is SensorViewDetailsState.ErrorMessage -> {
                    Utility.toastLong(this, state.errorMessage)
                    if (state.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                    visibleButton(false)
                }
            }
        })
    }

    /**
     * Shows the device progress bar before each request; the peripherals observer hides it again.
     */
    private fun getPeripheralDetails(peripheralId: Int) {
        visiableLinkDevice(true)
        peripheralsViewModel.peripheralDetailsDevice(peripheralId)
    }

    private fun visiableLinkDevice(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBarDevice.visibility = View.VISIBLE
        } else {
            binding.progressBarDevice.visibility = View.GONE
        }
    }

    /**
     * true hides the update button and shows its progress bar; false does the opposite.
     */
    private fun visibleButton(isVisible: Boolean) {
        if (isVisible) {
            binding.updateVersionButton.visibility = View.GONE
            binding.updateProgressBar.visibility = View.VISIBLE
        } else {
            binding.updateVersionButton.visibility = View.VISIBLE
            binding.updateProgressBar.visibility = View.GONE
        }
    }

    /**
     * Builds both lists; the linked-device adapter has three click streams, one to view, one to
     * link and one to unlink.
     */
    private fun setupData() {
        binding.linkedDeviceRecyclerView.layoutManager = LinearLayoutManager(this)
        linkdeviceAdapter = LinkDeviceAdapter(true).apply {
            autoDispose(itemClick.subscribe {
                setSelectedItem(it)
            })
            autoDispose(itemClickLink.subscribe {
                // Stores the row index and its current peripheral (0 when none) before opening the
                // picker, since the picker result writes to that row.
                selectedPosition = it
                periPheralId = listOfLinked[it].peripheral_id ?: 0
                addExternalDeviceActivity()
            })
            autoDispose(removeLinkClick.subscribe { peripheralId ->
                Timber.e("Remove Click $peripheralId")
                // Unlinking counts as a change, so leaving afterwards asks to discard.
                isUpdate = true
                // Every output with that peripheral id loses its link and range in the working
                // copy; map is only used to visit each element here.
                sensorDetailsResponse.outputs.map {
                    if (it.peripheral_id == peripheralId) {
                        it.peripheral_id = null
                        it.min = null
                        it.max = null
                    }
                }
                linkdeviceAdapter.notifyDataSetChanged()
            })
        }
        binding.linkedDeviceRecyclerView.adapter = linkdeviceAdapter
        binding.selectedparamRecyclerView.layoutManager = LinearLayoutManager(this)
        selectedParamAdapter = SelectedParamAdapter().apply {
            autoDispose(itemClick.subscribe {
            })
        }
        binding.selectedparamRecyclerView.adapter = selectedParamAdapter
    }

    /**
     * A plain row click only opens the linked device's screen.
     */
    private fun setSelectedItem(outputsDetail: OutputsDetail) {
        startExternalDeviceActivity(outputsDetail)
    }

    /**
     * Used by back, by the discard dialog and by successful update or delete; each ends with the
     * fade-out animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        endActivityWithFadeOutAnimation()
    }

    /**
     * Sends the current peripheral and sensor ids to the picker; resultAddDevice handles what
     * comes back.
     */
    private fun addExternalDeviceActivity() {
        val intent = Intent(this, PeripheralsListActivity::class.java)
            .putExtra("peripheral_id", periPheralId)
            .putExtra("sensor_id", sensorId)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        resultAddDevice.launch(intent)
    }

    /**
     * The mode follows the button label. With label "add" the picker opens as AddParamList with no
     * list; otherwise it opens as ChangeParamList with the current parameters. resultLauncher
     * handles the result either way.
     */
    private fun startAddSensorParamActivity() {
        val intent: Intent
        if (binding.addSensorView.text.toString() == getString(R.string.add)) {
            intent = Intent(this, SingleParamSelectionActivity::class.java)
                .putExtra("screen_name", "AddParamList")
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            intent = Intent(this, SingleParamSelectionActivity::class.java)
                .putExtra("screen_name", "ChangeParamList")
                .putParcelableArrayListExtra("param_object", ArrayList(listOfParam))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        resultLauncher.launch(intent)
    }

    /**
     * Opens the device screen only for an output that has a linked peripheral; otherwise a toast
     * tells the user no device is linked.
     */
    private fun startExternalDeviceActivity(outputDetails: OutputsDetail?) {
        if (outputDetails?.peripheral_id != null) {
            periPheralId = outputDetails.peripheral_id!!
            startActivity(
                Intent(this, ExternalDeviceActivity::class.java)
                    .putExtra("peripheral_id", periPheralId)
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            val msg = getString(R.string.no_external_device_linked)
            showToast(msg)
        }
    }

    /**
     * Asks for confirmation, then asks the view model to delete the sensor with this id;
     * sensorDeleteState then closes the screen.
     */
    private fun dialogDelete(id: Int?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_delete)
        dialog.window!!.attributes = wlp
        val ok = dialog.findViewById<TextView>(R.id.dialog_ok)
        val cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        ok.setOnClickListener {
            dialog.dismiss()
            sensorViewModel.deleteSensorDetails(id!!)
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shown when the server reports the session as unauthenticated; its only button logs the user
     * out.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wlp
        val ok = dialog.findViewById<TextView>(R.id.dialog_ok)
        ok.setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    /**
     * Clears the cached logged-in user's local preferences, then hands off to
     * onCalledLoggedActivity from the base activity.
     */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

    /**
     * Confirms leaving with unsaved edits; OK closes the screen without sending anything.
     */
    private fun dialogDiscard() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_discard)
        dialog.window!!.attributes = wlp
        val ok = dialog.findViewById<TextView>(R.id.dialog_ok)
        val cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        ok.setOnClickListener {
            dialog.dismiss()
            onBackPressed()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists listOfAlerts in a dialog; item clicks do nothing and the image button closes it.
     */
    private fun dialogAlertList() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.attributes = wlp
        val ok = dialog.findViewById<ImageView>(R.id.dialog_ok)
        val alertRecyclerView = dialog.findViewById<RecyclerView>(R.id.alertRecyclerView)
        alertRecyclerView.layoutManager = LinearLayoutManager(this)
        val alertAdapter = AlertAdapter(listOfAlerts).apply {
            autoDispose(itemClick.subscribe {
            })
        }
        alertRecyclerView.adapter = alertAdapter
        ok.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Fills each fixed value field from the latest report, showing "-" for any measure the report
     * lacks.
     */
    private fun setupReportsData() {
        if (reportsResponse.listOfReportsData.carbon_dioxide != null)
            binding.carbonDioxideValue.text = reportsResponse.listOfReportsData.carbon_dioxide!!.value
        else
            binding.carbonDioxideValue.text = "-"

        if (reportsResponse.listOfReportsData.alcohol != null)
            binding.alcoholValue.text = reportsResponse.listOfReportsData.alcohol!!.value
        else
            binding.alcoholValue.text = "-"

        if (reportsResponse.listOfReportsData.carbon_monoxide != null)
            binding.carbonMonoxideValue.text = reportsResponse.listOfReportsData.carbon_monoxide!!.value
        else
            binding.carbonMonoxideValue.text = "-"

        if (reportsResponse.listOfReportsData.flammable_gases_smoke != null)
            binding.flammableGasesSmokeValue.text =
                reportsResponse.listOfReportsData.flammable_gases_smoke!!.value
        else
            binding.flammableGasesSmokeValue.text = "-"

        if (reportsResponse.listOfReportsData.humidity != null)
            binding.humidityValue.text = reportsResponse.listOfReportsData.humidity!!.value
        else
            binding.humidityValue.text = "-"

        if (reportsResponse.listOfReportsData.inner_temperature != null)
            binding.innerTemperatureValue.text =
                reportsResponse.listOfReportsData.inner_temperature!!.value
        else
            binding.innerTemperatureValue.text = "-"

        if (reportsResponse.listOfReportsData.outer_temperature != null)
            binding.outerTemperatureValue.text =
                reportsResponse.listOfReportsData.outer_temperature!!.value
        else
            binding.outerTemperatureValue.text = "-"

        if (reportsResponse.listOfReportsData.particles_pm_1 != null)
            binding.particlesPm1Value.text = reportsResponse.listOfReportsData.particles_pm_1!!.value
        else
            binding.particlesPm1Value.text = "-"

        if (reportsResponse.listOfReportsData.particles_pm_10 != null)
            binding.particlesPm10Value.text = reportsResponse.listOfReportsData.particles_pm_10!!.value
        else
            binding.particlesPm10Value.text = "-"

        if (reportsResponse.listOfReportsData.particles_pm_2_5 != null)
            binding.particlesPm25Value.text = reportsResponse.listOfReportsData.particles_pm_2_5!!.value
        else
            binding.particlesPm25Value.text = "-"

        if (reportsResponse.listOfReportsData.pressure != null)
            binding.pressureValue.text = reportsResponse.listOfReportsData.pressure!!.value
        else
            binding.pressureValue.text = "-"

        if (reportsResponse.listOfReportsData.volatile_organic_compounds != null)
            binding.volatileOrganicCompoundsValue.text =
                reportsResponse.listOfReportsData.volatile_organic_compounds!!.value
        else
            binding.volatileOrganicCompoundsValue.text = "-"
    }

    companion object {
        private const val SENSOR_ID = "sensor_id"

        /**
         * Builds the intent that opens this screen; initView reads the id back under the same key,
         * with 0 as the default.
         */
        fun getIntent(context: Context, sensorId: Int?): Intent {
            val intent = Intent(context, EditSensorDetailsActivity::class.java)
            intent.putExtra(SENSOR_ID, sensorId)
            return intent
        }
    }

}
