/*
 * Lets the user pick a sensor parameter and a time period, then requests measurement reports for
 * the sensor and lists them newest first. The sensor id arrives as the first fragment argument.
 * onViewCreated builds the view model, subscribes to its four state streams, and asks for the
 * parameter and period lists. The parameter and period pickers are dialogs filled from the lists
 * those streams stored, and they write paramID and periodsID, which the OK button checks before
 * sending a MeasurementRequest. Measurement results go to OtherReportsAdapter, and any stream
 * reporting the text "Unauthenticated." opens a dialog whose OK logs the user out.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.reports.model.ConfortRangeResponse
import com.zalvovel.sensor.api.reports.model.MeasurementRequest
import com.zalvovel.sensor.api.reports.model.PediodInfo
import com.zalvovel.sensor.api.reports.model.ReportsInfo
import com.zalvovel.sensor.api.sensor.model.SettingInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.FragmentOtherReportsBinding
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity
import com.zalvovel.sensor.ui.reports.view.viewmodel.PeriodPointInfoState
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsComfortRangeInfoState
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsInfoState
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel
import com.zalvovel.sensor.util.Utility
import timber.log.Timber
import javax.inject.Inject

/**
 * Bundle keys for the two factory arguments; param1 carries the sensor id that initView reads.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A [BaseFragment] subclass.
 * Use the [OtherReportsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OtherReportsFragment : BaseFragment() {

    /**
     * Created in initView from the injected factory and scoped to this fragment by
     * ViewModelProvider.
     */
    private lateinit var reportViewModel: ReportsViewModel

    @Inject
    lateinit var viewModelFactoryReport: ViewModelFactory<ReportsViewModel>
    /**
     * Sensor id as text; it must parse as an Int, because the OK handler calls toInt on it.
     */
    private var sensorId: String = ""

    private var comfortRangeResponse = ConfortRangeResponse()
    /**
     * Latest period list from the view model; the periods dialog shows whatever this holds when it
     * opens, so it is empty until the periods response arrives.
     */
    private var periodResponse = emptyList<PediodInfo>()
    private var reportsResponse = emptyList<ReportsInfo>()
    /**
     * Parameter choices from paramInfoState, shown by the parameter dialog.
     */
    private var listOfParam: List<SettingInfo> = ArrayList()

    /**
     * Selected period and parameter ids; -1 means none chosen, and the OK handler treats any value
     * of 0 or below as not chosen.
     */
    private var periodsID: Int = -1
    private var paramID: Int = -1

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView; the binding getter throws if read while this is null.
     */
    private var _binding: FragmentOtherReportsBinding? = null

    private val binding: FragmentOtherReportsBinding
        get() = _binding!!

    private lateinit var otherReportsAdapter: OtherReportsAdapter
    @Inject lateinit var loggedInUserCache: LoggedInUserCache

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OtherReportsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OtherReportsFragment().apply {
                // The arguments are kept in a Bundle so they are restored when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        SensorApplication.component.inject(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOtherReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the view model, listenObserver subscribes to it, and
        // only then are the parameter and period lists requested.
        initView()
        listenObserver()
        reportViewModel.getSensorParamListData()
        // Requests the period list the periods dialog displays.
        getPeriodsData()
    }

    private fun initView() {
        // Throws if the fragment was created without the first argument, since param1 is then
        // null.
        sensorId = param1!!

        reportViewModel = ViewModelProvider(this, viewModelFactoryReport).get(ReportsViewModel::class.java)
        binding.periodsTextView.throttleClicks()
            .subscribe {
                dialogPeriodsList()
            }.autoDispose()

        binding.paramTextView.throttleClicks()
            .subscribe {
                dialogParamList()
            }.autoDispose()

        binding.okTextView.throttleClicks()
            .subscribe {
                // The parameter is checked before the period. With paramID -1 the parameter toast
                // shows even if no period was picked either; with paramID 3 and periodsID -1 the
                // period toast shows.
                if(paramID > 0){
                    if (periodsID > 0){
                        // Builds the request from the current selections; the result arrives later
                        // on measumentInfoState.
                        val measurementRequest = MeasurementRequest().apply {
                            param_id = paramID
                            period = periodsID
                        }
                        visibleProgress(true)
                        // toInt throws NumberFormatException if sensorId is not numeric text.
                        reportViewModel.loadMeasurementReports(sensorId.toInt(), measurementRequest)
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.pedriods_value),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }  else {
                    Toast.makeText(
                        context,
                        getString(R.string.parameter_value),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }.autoDispose()
    }

    /**
     * The periods result arrives on pariodsInfoState and is handled in listenObserver.
     */
    private fun getPeriodsData(){
        visibleProgress(true)
        reportViewModel.loadPeriods()
    }

    /**
     * Creates a new adapter and attaches it, replacing any earlier one and its rows. It runs on
     * comfort-range and period responses, and on the first measurement result if no adapter exists
     * yet.
     */
    private fun setupData() {
        binding.otherRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        otherReportsAdapter = OtherReportsAdapter()
        otherReportsAdapter.itemClick.subscribe {
        }.autoDispose()
        binding.otherRecyclerView.adapter = otherReportsAdapter
    }

    /**
     * Subscribes to the view model's four state streams. Each handler stores its data or toasts
     * the error, and opens the logout dialog when the error text is exactly "Unauthenticated.".
     */
    private fun listenObserver() {
        reportViewModel.comfortRangeInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is ReportsComfortRangeInfoState.ReportComfortRangeResponse -> {
                    visibleProgress(false)
                    comfortRangeResponse = it.reportResponseInfo
                    Timber.e("comfortRangeInfoState param1: ${comfortRangeResponse}")
                    setupData()
                }
                is ReportsComfortRangeInfoState.ErrorMessage -> {
                    visibleProgress(false)
                    Utility.toastLong(requireContext(), it.errorMessage)
                    // Exact text match: any other wording or letter case of the message only shows
                    // the toast.
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }

                is ReportsComfortRangeInfoState.LoadingSate -> {
                }

                is ReportsComfortRangeInfoState.SuccessMessage -> {
                    visibleProgress(false)
                }
                is ReportsComfortRangeInfoState.MeasurementsDataResponse -> {}
            }
        }.autoDispose()

        reportViewModel.pariodsInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is PeriodPointInfoState.PeriodsResponse -> {
                    visibleProgress(false)
                    periodResponse = it.periodInfo
                    Timber.e("pariodsInfoState periodResponse: ${periodResponse}")
                    // Recreating the adapter here empties the report list below if one was already
                    // shown.
                    setupData()
                }
                is PeriodPointInfoState.ErrorMessage -> {
                    visibleProgress(false)
                    Utility.toastLong(requireContext(), it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }

                is PeriodPointInfoState.LoadingSate -> {
                }

                is PeriodPointInfoState.SuccessMessage -> {
                    visibleProgress(false)
                }
            }
        }.autoDispose()

        // Measurement results share the ReportsComfortRangeInfoState type with the comfort stream,
        // so each when lists the other stream's case as a no-op.
        reportViewModel.measumentInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is ReportsComfortRangeInfoState.MeasurementsDataResponse -> {
                    visibleProgress(false)
                    // Only a non-empty result replaces the shown list; an empty one keeps the old
                    // rows and shows a toast.
                    if (it.measurementResponseInfo.isNotEmpty()){
                        // Sorted descending by created_at compared as strings, so the order
                        // follows time only when the text format sorts that way.
                        reportsResponse = it.measurementResponseInfo.sortedByDescending { it.created_at }
                        // The adapter may not exist yet if neither a comfort nor a period response
                        // has arrived; without this check updateListInfo would throw
                        // UninitializedPropertyAccessException.
                        if (!::otherReportsAdapter.isInitialized) setupData()
                        otherReportsAdapter.updateListInfo(reportsResponse)
                    } else {
                        // the list is empty
                        Toast.makeText(
                            activity,
                            getString(R.string.report_list_empty),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
                is ReportsComfortRangeInfoState.ErrorMessage -> {
                    visibleProgress(false)
                    Utility.toastLong(requireContext(), it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }

                is ReportsComfortRangeInfoState.LoadingSate -> {
                }

                is ReportsComfortRangeInfoState.SuccessMessage -> {
                    visibleProgress(false)
                }
                is ReportsComfortRangeInfoState.ReportComfortRangeResponse -> {}
            }
        }.autoDispose()

        // Stores the parameter list without touching the UI; the parameter dialog reads it when
        // opened, so the dialog is empty if opened before the list arrives.
        reportViewModel.paramInfoState.subscribeAndObserveOnMainThread {
            when (it) {
                is ReportsInfoState.SensorParamInfoList -> {
                    listOfParam = it.sensorParamInfoResponse
                }
                is ReportsInfoState.ErrorMessage -> {
                    Utility.toastLong(requireContext(), it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }

                is ReportsInfoState.LoadingSate -> {
                }

                is ReportsInfoState.SuccessMessage -> {
                }
                is ReportsInfoState.ReportResponse -> {}
            }
        }.autoDispose()
    }

    private fun setSelectedItem(selectedPosition: Int) {
        val mIntent = Intent(activity, ReportDetailsActivity::class.java)
        startActivity(mIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private fun visibleProgress(visible: Boolean) {
    }

    /**
     * Shows a centred dialog whose OK clears the cached login and then calls
     * onCalledLoggedActivity.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp: WindowManager.LayoutParams =
            dialog.window!!.attributes
        // Assigning the attributes back to the window below applies this gravity change.
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wmlp
        val okView: TextView = dialog.findViewById(R.id.dialog_ok)


        okView.setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }


        dialog.show()

    }

    /**
     * Builds a new dialog and adapter on each open, filled from the periodResponse held at that
     * moment.
     */
    private fun dialogPeriodsList() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp: WindowManager.LayoutParams =
            dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_choose)
        dialog.window!!.attributes = wmlp
        val okView: TextView = dialog.findViewById(R.id.dialog_ok)
        val cancelView: TextView = dialog.findViewById(R.id.dialog_cancel)
        val perilodsRecyclerView: RecyclerView = dialog.findViewById(R.id.peridosRecyclerView)

        perilodsRecyclerView.layoutManager = LinearLayoutManager(
            context
        )
        val periodsAdapter = PeriodsAdapter()
        // Tapping a period closes the dialog at once and records it. For example, an entry with
        // value "30" sets periodsID to 30 and shows its key in the field.
        periodsAdapter.itemClick.subscribe {
            dialog.dismiss()
            periodsID = it.value!!.toInt()
            binding.periodsTextView.text = it.key.toString()
        }.autoDispose()
        perilodsRecyclerView.adapter = periodsAdapter
        periodsAdapter.updateListInfo(periodResponse)

        // Both buttons only dismiss; the choice is saved when an item is tapped, not on OK.
        okView.setOnClickListener { dialog.dismiss() }
        cancelView.setOnClickListener { dialog.dismiss() }

        dialog.show()

    }

    /**
     * Same dialog setup as the period picker, but tapping a parameter does not close the dialog,
     * so the user can change the radio choice before pressing OK or Cancel.
     */
    private fun dialogParamList() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp: WindowManager.LayoutParams =
            dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_param_choose)
        dialog.window!!.attributes = wmlp
        val okView: TextView = dialog.findViewById(R.id.dialog_ok)
        val cancelView: TextView = dialog.findViewById(R.id.dialog_cancel)
        val perilodsRecyclerView: RecyclerView = dialog.findViewById(R.id.peridosRecyclerView)

        perilodsRecyclerView.layoutManager = LinearLayoutManager(
            context
        )
        val reportsParamsAdapter = ReportsParamsAdapter()
        reportsParamsAdapter.itemClick.subscribe {
            // Every tap overwrites the selection, so the last parameter tapped wins; Cancel does
            // not undo it.
            paramID = it.id!!.toInt()
            binding.paramTextView.text = it.name
        }.autoDispose()
        perilodsRecyclerView.adapter = reportsParamsAdapter
        // Passes the fragment's own list, so the optionSelected flags the adapter sets land on
        // these SettingInfo objects.
        reportsParamsAdapter.updateListInfo(listOfParam)

        okView.setOnClickListener { dialog.dismiss() }
        cancelView.setOnClickListener { dialog.dismiss() }

        dialog.show()

    }

    /**
     * Clears the cached login first, then calls onCalledLoggedActivity.
     */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

}
