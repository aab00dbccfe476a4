/*
 * Shows one sensor's details: its name, code, parameter settings and linked outputs, with current
 * readings from reports, peripheral data for each linked output, and an alert count badge.
 * initView wires the view models, click handlers, adapters and stream observers. onResume then
 * requests the details again each time the screen is shown. A details response fills listOfParam
 * and listOfLinked; later report and peripheral responses change those entries in place before the
 * adapters refresh. Parameter edits return through an activity result and are written into
 * sensorDetailsResponse.settings, while a successful delete or update closes the screen.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.peripherals.model.PeripheralsDetailsResponse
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
import com.zalvovel.sensor.base.extenstions.startActivityWithFadeInAnimation
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivitySensorDetailsBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.alert.view.AlertAdapter
import com.zalvovel.sensor.ui.sensor.view.linkdevice.LinkDeviceAdapter
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.PeripheralsListActivity
import com.zalvovel.sensor.ui.sensor.view.selectedparam.SelectedParamAdapter
import com.zalvovel.sensor.ui.sensor.viewmodel.AlertParamViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.ReportsViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDeleteState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDetailsState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewUpdateState
import com.zalvovel.sensor.util.Utility
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class SensorDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivitySensorDetailsBinding

    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>

    private lateinit var sensorViewModel: SensorViewModel

    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>

    private lateinit var peripheralsViewModel: PeripheralsViewModel

    /**
     * Assigned the same list as sensorDetailsResponse.settings in the details observer, so
     * current_value writes from reports and min/max writes from the parameter result reach the
     * same objects.
     */
    private var listOfParam: List<SettingInfo?> = listOf()
    private lateinit var selectedParamAdapter: SelectedParamAdapter
    private lateinit var linkDeviceAdapter: LinkDeviceAdapter
    /**
     * Outputs sorted by id. The list is new, but its elements are the same objects as in
     * sensorDetailsResponse.outputs, so changes made through either one show in both.
     */
    private var listOfLinked: List<OutputsDetail?> = listOf()
    private var listOfAlerts: List<AlertInfo?> = listOf()
    private var selectedPosition = -1
    /**
     * Peripheral id passed to the next screen; 0 when the chosen output has no peripheral linked.
     */
    private var periPheralId = 0

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * When true, the back button asks for discard confirmation instead of leaving at once.
     */
    private var isUpdate = false

    /**
     * Reused for every update call; updateDetailsAPI overwrites its name, outputs and settings
     * before each send.
     */
    private var sensorUpdateRequest = SensorUpdateRequest()
    /**
     * Empty default until the first details state arrives; the update request and unlink handler
     * read its outputs and settings.
     */
    private var sensorDetailsResponse = SensorDetailsResponse()
    private var reportsResponse = ReportsResponse()
    private var settingInfo: SettingInfo? = null
    private var peripheralsDetailsResponse = PeripheralsDetailsResponse()
    /**
     * Read from the intent in initView; 0 when the extra is absent.
     */
    private var sensorId = 0

    companion object {
        private const val SENSOR_ID = "sensor_id"

        /**
         * A null sensorId leaves no number under the key, so getIntExtra in initView falls back to
         * 0.
         */
        fun getIntent(context: Context, sensorId: Int?): Intent {
            val intent = Intent(context, SensorDetailsActivity::class.java)
            intent.putExtra(SENSOR_ID, sensorId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads the injected factories; the lateinit fields would
        // throw if they were used before injection.
        SensorApplication.component.inject(this)
        binding = ActivitySensorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    /**
     * The result arrives through alertInfoState, which listenObserver subscribes to.
     */
    private fun getAlertList() {
        sensorViewModel.getAlertListData(sensorId)
    }

    /**
     * The result arrives through sensorDetailsState; the first call comes from onResume, after
     * listenObserver has subscribed.
     */
    private fun getDeviceDetails() {
        sensorViewModel.getSensorDetailsData(sensorId)
    }

    /**
     * Called only after a details response with at least one setting; the result arrives through
     * reportsInfoState.
     */
    private fun getReportsList() {
        sensorViewModel.getReportsData(sensorId)
    }

    /**
     * Order matters here. setupData creates the adapters that the observers in listenObserver
     * call, so it must run first, and the alert request goes out only after its observer is
     * subscribed.
     */
    private fun initView() {
        sensorViewModel =
            ViewModelProvider(this, viewModelFactorySensor)[SensorViewModel::class.java]
        peripheralsViewModel =
            ViewModelProvider(this, viewModelFactoryPeripheral)[PeripheralsViewModel::class.java]

        sensorId = intent.getIntExtra(SENSOR_ID, 0)

        binding.tvToolbarTitle.text = getString(R.string.sensor_details)

        // With unsaved changes flagged, back first shows the discard dialog; otherwise it closes
        // the screen with the fade-out.
        binding.backImageView.throttleClicks().subscribe {
            if (isUpdate) {
                dialogDiscard()
            } else {
                onBackPressed()
            }
        }.autoDispose()

        // listOfAlerts is empty until the first alert response, so a tap before then shows the
        // empty-list toast.
        binding.alertDevice.throttleClicks().subscribe {
            if (listOfAlerts.isNotEmpty()) {
                dialogAlertList()
            } else {
                showToast(getString(R.string.alert_list_empty))
            }
        }.autoDispose()

        // Opens the edit screen for this sensor; when it closes, onResume requests fresh details.
        binding.updateVersionButton.throttleClicks().subscribe {
            val intent = EditSensorDetailsActivity.getIntent(this, sensorId)
            startActivityWithFadeInAnimation(intent)
        }.autoDispose()

        // Whether this adds or changes parameters depends on the button label set by the details
        // observer.
        binding.addSensorView.throttleClicks().subscribe {
            startAddSensorParamActivity()
        }.autoDispose()

        // Deletion waits for confirmation in dialogDelete.
        binding.deleteImageView.throttleClicks().subscribe {
            dialogDelete(sensorId)
        }.autoDispose()

        setupData()
        listenObserver()
        getAlertList()
    }

    /**
     * Runs after onCreate and on every return from another screen. Each response replaces
     * sensorDetailsResponse, listOfParam and listOfLinked.
     */
    override fun onResume() {
        super.onResume()
        getDeviceDetails()
    }

    /**
     * Builds the request from the current in-memory sensorDetailsResponse, including unlinks and
     * parameter edits made on this screen.
     */
    private fun updateDetailsAPI() {
        val listOfOutputRequest = sensorDetailsResponse.outputs.map {
            SendOutputRequest(
                it.id,
                it.peripheral_id.toString()
            )

        }

        // A missing min is sent as 1. For example, a setting with min null and max 40 becomes
        // SendSettingRequest(param_id, 1, 40).
        val listOfSettingsRequest = sensorDetailsResponse.settings.map {
            SendSettingRequest(
                it.param_id,
                it.min ?: 1,
                it.max
            )

        }


        // The name is trimmed, so surrounding spaces in the field are not sent.
        sensorUpdateRequest.name = binding.sensorName.text.toString().trim()
        sensorUpdateRequest.outputs = listOfOutputRequest
        sensorUpdateRequest.settings = listOfSettingsRequest
        // Swaps the button for its spinner until sensorUpdateState reports an error or the screen
        // closes on success.
        visibleButton(true)
        sensorViewModel.updateSensorDetails(sensorId, sensorUpdateRequest)

    }

    /**
     * Every subscription is passed to autoDispose. The handlers set views directly, so they rely
     * on subscribeAndObserveOnMainThread delivering them on the main thread.
     */
    private fun listenObserver() {

        sensorViewModel.reportsInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is ReportsViewState.ReportsData -> {
                    // Each setting is matched to a reading by its key. For example, a setting
                    // keyed "humidity" gets listOfReportsData.humidity?.value, or null when the
                    // report has no humidity. Keys not listed keep their old current_value.
                    if (it.reportsResponse != null) {
                        reportsResponse = it.reportsResponse
                        for (i in listOfParam.indices) {
                            when (listOfParam[i]?.key) {
                                "inner_temperature" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.inner_temperature?.value
                                "alcohol" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.alcohol?.value
                                "carbon_dioxide" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.carbon_dioxide?.value
                                "flammable_gases_smoke" -> listOfParam[i]?.current_value =
                                    reportsResponse.listOfReportsData.flammable_gases_smoke?.value
                                "humidity" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.humidity?.value
                                "carbon_monoxide" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.carbon_monoxide?.value
                                "outer_temperature" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.outer_temperature?.value
                                "particles_pm_1" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.particles_pm_1?.value
                                "particles_pm_10" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.particles_pm_10?.value
                                "particles_pm_2_5" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.particles_pm_2_5?.value
                                "pressure" -> listOfParam[i]?.current_value = reportsResponse.listOfReportsData.pressure?.value
                                "volatile_organic_compounds" -> listOfParam[i]?.current_value =
                                    reportsResponse.listOfReportsData.volatile_organic_compounds?.value
                            }
                        }
                    }
                    // Runs even when the response is null; the adapter then shows the old values,
                    // and the labels use the previous reportsResponse, which starts as the empty
                    // default.
                    selectedParamAdapter.updateListInfo(listOfParam.filterNotNull())
                    setupReportsData()
                }
                is ReportsViewState.ErrorMessage -> {
                    Utility.toastLong(this, it.errorMessage)
                    // Only an exact "Unauthenticated." message opens the session dialog; any other
                    // error only shows a toast.
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
                is ReportsViewState.Loading -> {

                }
                is ReportsViewState.SuccessMessage -> {

                }
            }
        }.autoDispose()

        sensorViewModel.sensorUpdateState.subscribeAndObserveOnMainThread {
            when (it) {
                is SensorViewUpdateState.ErrorMessage -> {
                    // Puts the update button back so the user can retry.
                    visibleButton(false)
                    Utility.toastLong(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
                is SensorViewUpdateState.Loading -> {

                }
                is SensorViewUpdateState.SuccessMessage -> {
                    // A successful update closes the screen.
                    onBackPressed()
                }
            }
        }.autoDispose()

        sensorViewModel.sensorDeleteState.subscribeAndObserveOnMainThread {
            when (it) {
                is SensorViewDeleteState.ErrorMessage -> {
                    Utility.toastLong(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
                is SensorViewDeleteState.Loading -> {

                }
                is SensorViewDeleteState.SuccessMessage -> {
                    // The sensor is gone after a successful delete, so the screen closes.
                    onBackPressed()
                }
            }
        }.autoDispose()

        sensorViewModel.alertInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is AlertParamViewState.AlertParamInfoList -> {
                    // Kept for dialogAlertList. The badge shows the count, for example "3" for
                    // three alerts, and is hidden when there are none.
                    listOfAlerts = it.alertInfoResponse
                    if (listOfAlerts.isNotEmpty()) {
                        binding.alertCount.visibility = View.VISIBLE
                        binding.alertCount.text = listOfAlerts.size.toString()
                    } else {
                        binding.alertCount.visibility = View.GONE
                    }
                }
                is AlertParamViewState.ErrorMessage -> {
                    Utility.toastLong(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
                is AlertParamViewState.Loading -> {

                }
                is AlertParamViewState.SuccessMessage -> {

                }
            }
        }.autoDispose()

        peripheralsViewModel.peripheralsDetailsState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeripheralsViewDetailsState.ErrorMessage -> {
                    // Unlike the other streams, an unauthenticated error here clears the session
                    // at once, without the dialog.
                    visiableLinkDevice(false)
                    Utility.toastShort(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        onLoggedOutCalled()
                    }
                }
                is PeripheralsViewDetailsState.Loading -> {
                }
                is PeripheralsViewDetailsState.PeripheralsDetails -> {
                    // One spinner serves every peripheral request, so the first response hides it
                    // even while others are still pending.
                    visiableLinkDevice(false)
                    peripheralsDetailsResponse = it.peripheralsDetailsResponse
                    Timber.e("peripheralsDetailsResponse : $peripheralsDetailsResponse")

                    for (i in listOfLinked.indices) {
                        // Each output whose peripheral_id matches this response is filled in. The
                        // key becomes a label, for example "carbon_dioxide" becomes "Carbon
                        // dioxide", because capitalize changes only the first letter.
                        if (listOfLinked[i]?.peripheral_id == peripheralsDetailsResponse.sensorDetails?.id) {
                            listOfLinked[i]?.parameter_name =
                                peripheralsDetailsResponse.sensorDetails?.paramInfo?.key?.replace("_", " ")
                                    ?.capitalize(Locale.ROOT)
                            listOfLinked[i]?.min = peripheralsDetailsResponse.sensorDetails?.configurationData?.min?.toString()
                            listOfLinked[i]?.max = peripheralsDetailsResponse.sensorDetails?.configurationData?.max?.toString()
                        }
                    }

                    // A full refresh is needed because the rows were changed in place, not
                    // replaced.
                    linkDeviceAdapter.notifyDataSetChanged()

                }
                is PeripheralsViewDetailsState.SuccessMessage -> {}
            }
        }.autoDispose()

        sensorViewModel.sensorDetailsState.subscribeAndObserveOnMainThread {
            when (it) {
                is SensorViewDetailsState.SensorDetails -> {
                    sensorDetailsResponse = it.deviceDetailsResponse
                    // Same list object as settings, not a copy.
                    listOfParam = sensorDetailsResponse.settings
                    listOfLinked = sensorDetailsResponse.outputs.sortedWith(compareBy { output -> output.id })
                    Timber.e("listOfLinked : $listOfLinked")
                    // When there are no outputs, the adapter keeps whatever list it had before.
                    if (listOfLinked.isNotEmpty()) {
                        linkDeviceAdapter.updateListInfo(listOfLinked.filterNotNull())
                        // One peripheral request goes out for each output that has a peripheral;
                        // each response fills only the rows that match it.
                        for (i in listOfLinked.indices) {
                            if (listOfLinked[i]?.peripheral_id != null) {
                                visiableLinkDevice(true)
                                getPeripheralDetails(listOfLinked[i]?.peripheral_id!!)
                            }
                        }
                    }
                    // The label set here decides the mode in startAddSensorParamActivity. Reports
                    // are requested only when there are settings to show readings for.
                    if (listOfParam.isNotEmpty()) {
                        selectedParamAdapter.updateListInfo(listOfParam.filterNotNull())
                        binding.addSensorView.text = getString(R.string.change)
                        getReportsList()
                    } else {
                        binding.addSensorView.text = getString(R.string.add)
                    }
                    binding.sensorName.setText(sensorDetailsResponse.name)
                    binding.deviceCodeTextView.text = sensorDetailsResponse.code
                }
                is SensorViewDetailsState.ErrorMessage -> {
                    Utility.toastLong(this, it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                    visibleButton(false)
                }
                is SensorViewDetailsState.Loading -> {
                    // While loading, the whole details layout is swapped for the progress bar.
                    if (it.isLoading) {
                        binding.layoutDetails.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.layoutDetails.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                }
                is SensorViewDetailsState.SuccessMessage -> {
                    // Restores the update button after a details-related success message.
                    visibleButton(false)
                }
            }
        }.autoDispose()

    }

    /**
     * The spinner stays up until some peripheralsDetailsState arrives.
     */
    private fun getPeripheralDetails(peripheralId: Int) {
        visiableLinkDevice(true)
        peripheralsViewModel.peripheralDetailsDevice(peripheralId)
    }

    private fun visiableLinkDevice(visible: Boolean) {
        if (visible) {
            binding.progressBarDevice.visibility = View.VISIBLE
        } else {
            binding.progressBarDevice.visibility = View.GONE
        }
    }

    /**
     * The flag means busy: true hides the button and shows its progress bar, and false does the
     * reverse.
     */
    private fun visibleButton(visible: Boolean) {
        if (visible) {
            binding.updateVersionButton.visibility = View.GONE
            binding.updateProgressBar.visibility = View.VISIBLE
        } else {
            binding.updateVersionButton.visibility = View.VISIBLE
            binding.updateProgressBar.visibility = View.GONE
        }
    }

    /**
     * Called from initView before listenObserver, so both adapters exist before any response can
     * reach them.
     */
    private fun setupData() {
        binding.linkedDeviceRecyclerView.layoutManager = LinearLayoutManager(this)
        linkDeviceAdapter = LinkDeviceAdapter(false)
        // Tapping a row opens the external device screen, or shows a toast when the output has no
        // peripheral.
        linkDeviceAdapter.itemClick.subscribe {
            setSelectedItem(it)
        }.autoDispose()
        // The position comes from the adapter and indexes listOfLinked, the same sorted list the
        // adapter was given.
        linkDeviceAdapter.itemClickLink.subscribe {
            selectedPosition = it
            periPheralId = listOfLinked[it]?.peripheral_id ?: 0
            addExternalDeviceActivity()
        }.autoDispose()
        // Unlinking is local only, and no request is sent here. Every output with that peripheral
        // id loses its peripheral, limits and selection. Because listOfLinked holds the same
        // objects, pushing it again shows the cleared rows.
        linkDeviceAdapter.removeLinkClick.subscribe { peripheralId ->
            sensorDetailsResponse.outputs.filter { it.peripheral_id == peripheralId }.forEach {
                it.peripheral_id = null
                it.min = null
                it.max = null
                it.optionSelected = false
            }
            linkDeviceAdapter.updateListInfo(listOfLinked.filterNotNull())
        }.autoDispose()
        binding.linkedDeviceRecyclerView.adapter = linkDeviceAdapter

        binding.selectedparamRecyclerView.layoutManager = LinearLayoutManager(this)
        selectedParamAdapter = SelectedParamAdapter()
        // Taps on parameter rows do nothing.
        selectedParamAdapter.itemClick.subscribe {

        }.autoDispose()
        binding.selectedparamRecyclerView.adapter = selectedParamAdapter
    }

    private fun setSelectedItem(selectedDevice: OutputsDetail?) {
        startExternalDeviceActivity(outputDetails = selectedDevice)
    }

    /**
     * The finish call and the fade-out extension run after the default back handling; all close
     * paths on this screen end here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        endActivityWithFadeOutAnimation()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null when the user cancels without data or the "List" extra is missing; then
                // nothing changes.
                settingInfo = result.data?.getParcelableExtra("List")
                if (settingInfo != null) {
                // Matched by param_id. For example, a result with param_id 5, min 10 and max 30
                // sets those limits on setting 5 and marks it selected, leaving the other settings
                // unchanged.
                for (i in sensorDetailsResponse.settings.indices) {
                        if (sensorDetailsResponse.settings[i].param_id == settingInfo!!.param_id) {
                            sensorDetailsResponse.settings[i].min = settingInfo!!.min
                            sensorDetailsResponse.settings[i].max = settingInfo!!.max
                            sensorDetailsResponse.settings[i].optionSelected = true
                        }
                    }
                    // Because listOfParam is the same list, the change is also visible through it.
                    selectedParamAdapter.updateListInfo(sensorDetailsResponse.settings)
                }
            }
        }

    /**
     * Carries periPheralId, which the link click has just set, or 0 when the row has no
     * peripheral.
     */
    private fun addExternalDeviceActivity() {
        val intent = Intent(this, PeripheralsListActivity::class.java)
        intent.putExtra("peripheral_id", periPheralId)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The mode comes from comparing the button label with R.string.add, so both must come from the
     * same string resource. The result comes back through resultLauncher.
     */
    private fun startAddSensorParamActivity() {
        val intent: Intent
        if (binding.addSensorView.text.toString() == getString(R.string.add)) {
            intent = Intent(this, SingleParamSelectionActivity::class.java)
            intent.putExtra("screen_name", "AddParamList")
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            intent = Intent(this, SingleParamSelectionActivity::class.java)
            intent.putExtra("screen_name", "ChangeParamList")
            // Sends the current settings as a copy; entries that are null are copied as they are.
            intent.putParcelableArrayListExtra("param_object", ArrayList(listOfParam))

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        resultLauncher.launch(intent)
    }

    /**
     * A row without a peripheral shows a toast instead of navigating.
     */
    private fun startExternalDeviceActivity(outputDetails: OutputsDetail?) {
        if (outputDetails?.peripheral_id != null) {
            periPheralId = outputDetails.peripheral_id!!
            val intent = Intent(this, ExternalDeviceActivity::class.java)
            intent.putExtra("peripheral_id", periPheralId)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            val reason = getString(R.string.no_external_device_linked)
            showToast(reason)
        }
    }

    /**
     * Same dialog setup as the other dialogs: the transparent background lets the layout's own
     * shape show, and the edited attributes are applied again after setContentView.
     */
    private fun dialogDelete(sensorId: Int?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_delete)
        dialog.window!!.attributes = wlp
        val textOk = dialog.findViewById<TextView>(R.id.dialog_ok)
        val textCancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        textOk.setOnClickListener {
            dialog.dismiss()
            // The result arrives through sensorDeleteState, which closes the screen on success.
            sensorViewModel.deleteSensorDetails(sensorId!!)
        }
        textCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Offers only OK, so the user cannot stay on the screen once the session is rejected.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wlp
        val textOk = dialog.findViewById<TextView>(R.id.dialog_ok)
        textOk.setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    /**
     * Clears the cached user data before handing off to onCalledLoggedActivity.
     */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

    private fun dialogDiscard() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_discard)
        dialog.window!!.attributes = wlp
        val textOk = dialog.findViewById<TextView>(R.id.dialog_ok)
        val textCancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        textOk.setOnClickListener {
            dialog.dismiss()
            // Confirming the discard leaves without sending any update.
            onBackPressed()
        }
        textCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The adapter gets a snapshot of listOfAlerts taken when the dialog opens, without nulls;
     * alerts that arrive later do not change an open dialog.
     */
    private fun dialogAlertList() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = dialog.window!!.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.attributes = wlp
        val textOk = dialog.findViewById<ImageView>(R.id.dialog_ok)
        val alertRecyclerView = dialog.findViewById<RecyclerView>(R.id.alertRecyclerView)
        alertRecyclerView.layoutManager = LinearLayoutManager(this)
        val alertAdapter = AlertAdapter(listOfAlerts.filterNotNull())
        alertAdapter.itemClick.subscribe {

        }.autoDispose()
        alertRecyclerView.adapter = alertAdapter
        textOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Each label shows the reading's value, or "-" when the report has no entry for it. For
     * example, a report without pressure shows "-" under pressure.
     */
    private fun setupReportsData() {
        val carbonDioxide = reportsResponse.listOfReportsData.carbon_dioxide
        if (carbonDioxide != null) {
            binding.carbonDioxideValue.text = carbonDioxide.value
        } else {
            binding.carbonDioxideValue.text = "-"
        }
        val alcohol = reportsResponse.listOfReportsData.alcohol
        if (alcohol != null) {
            binding.alcoholValue.text = alcohol.value
        } else {
            binding.alcoholValue.text = "-"
        }
        val carbonMonoxide = reportsResponse.listOfReportsData.carbon_monoxide
        if (carbonMonoxide != null) {
            binding.carbonMonoxideValue.text = carbonMonoxide.value
        } else {
            binding.carbonMonoxideValue.text = "-"
        }
        val flammableGasesSmoke = reportsResponse.listOfReportsData.flammable_gases_smoke
        if (flammableGasesSmoke != null) {
            binding.flammableGasesSmokeValue.text = flammableGasesSmoke.value
        } else {
            binding.flammableGasesSmokeValue.text = "-"
        }
        val humidity = reportsResponse.listOfReportsData.humidity
        if (humidity != null) {
            binding.humidityValue.text = humidity.value
        } else {
            binding.humidityValue.text = "-"
        }
        val innerTemperature = reportsResponse.listOfReportsData.inner_temperature
        if (innerTemperature != null) {
            binding.innerTemperatureValue.text = innerTemperature.value
        } else {
            binding.innerTemperatureValue.text = "-"
        }
        val outerTemperature = reportsResponse.listOfReportsData.outer_temperature
        if (outerTemperature != null) {
            binding.outerTemperatureValue.text = outerTemperature.value
        } else {
            binding.outerTemperatureValue.text = "-"
        }
        val particlesPm1 = reportsResponse.listOfReportsData.particles_pm_1
        if (particlesPm1 != null) {
            binding.particlesPm1Value.text = particlesPm1.value
        } else {
            binding.particlesPm1Value.text = "-"
        }
        val particlesPm10 = reportsResponse.listOfReportsData.particles_pm_10
        if (particlesPm10 != null) {
            binding.particlesPm10Value.text = particlesPm10.value
        } else {
            binding.particlesPm10Value.text = "-"
        }
        val particlesPm25 = reportsResponse.listOfReportsData.particles_pm_2_5
        if (particlesPm25 != null) {
            binding.particlesPm25Value.text = particlesPm25.value
        } else {
            binding.particlesPm25Value.text = "-"
        }
        val pressure = reportsResponse.listOfReportsData.pressure
        if (pressure != null) {
            binding.pressureValue.text = pressure.value
        } else {
            binding.pressureValue.text = "-"
        }
        val volatileOrganicCompounds =
            reportsResponse.listOfReportsData.volatile_organic_compounds
        if (volatileOrganicCompounds != null) {
            binding.volatileOrganicCompoundsValue.text = volatileOrganicCompounds.value
        } else {
            binding.volatileOrganicCompoundsValue.text = "-"
        }
    }

}
