/*
 * Shows one sensor's dew point, humidity and temperature readings, fetched through
 * ReportsViewModel. After the view is created, the fragment reads the sensor id from its arguments
 * and subscribes to the view model's dew point state stream. It then asks the view model to load
 * the report, showing a progress bar until a response or error state arrives. A response is stored
 * and rendered into three text views. An error is shown as a toast, and the exact message
 * "Unauthenticated." opens a dialog whose OK button clears the cached login and calls
 * onCalledLoggedActivity.
 */
package com.zalvovel.sensor.ui.reports.view.dewpoint.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.reports.model.DewPointResponse
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentDewPointBinding
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsDewPointInfoState
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

/**
 * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads them
 * back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DewPointFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null
    private  var dewPointAdapter:DewPointAdapter? = null
    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache
    private var _binding: FragmentDewPointBinding? = null
    /**
     * Non-null accessor for _binding; it throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!
    private var sensorId:String = ""
    /**
     * Starts as an empty DewPointResponse and is replaced by each ReportDewPointResponse state
     * before setupData renders it.
     */
    private var reportsResponse:DewPointResponse = DewPointResponse()
    private lateinit var reportViewModel: ReportsViewModel
    @Inject
    lateinit var viewModelFactoryReport: ViewModelFactory<ReportsViewModel>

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
    ):View{
        // Injection runs here, before onViewCreated, because initView needs viewModelFactoryReport
        // and the unauthenticated path needs loggedInUserCache.
        SensorApplication.component.inject(this)
        _binding =  FragmentDewPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates reportViewModel, which listenObserver and
        // getDewPointData both use, and the state stream is subscribed before the load starts so
        // states emitted for that load can reach this observer.
        initView()
        listenObserver()
        getDewPointData()
    }


    /**
     * True shows the spinner and hides the readings group, and false does the reverse. It is
     * called with true when loading starts and with false on both response and error states.
     */
    private fun visibleProgress(visibility: Boolean) {
        if (visibility) {
            binding.groupDewPoint.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.groupDewPoint.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Each reading is written as the value, a space, then the unit, or as "-" when the value is
     * null or there is no dewPointData; for example a dew_point_value of 12.5 with unit "°C" shows
     * "12.5 °C".
     */
    private fun setupData(){
        if (reportsResponse.dewPointData?.dew_point_value !=null) {
            binding.dewPointValueTextView.text ="${reportsResponse.dewPointData?.dew_point_value} " +
            "${reportsResponse.dewPointData?.dew_point_unit}"
        }else{
            binding.dewPointValueTextView.text ="-"
        }
        if (reportsResponse.dewPointData?.humidity_value !=null) {
            binding.humidityValueTextView.text ="${reportsResponse.dewPointData?.humidity_value} " +
            "${reportsResponse.dewPointData?.humidity_unit}"
        }else{
            binding.humidityValueTextView.text ="-"
        }
        if (reportsResponse.dewPointData?.temperaure_value !=null) {
            binding.temperatureValueTextView.text ="${reportsResponse.dewPointData?.temperaure_value} " +
            "${reportsResponse.dewPointData?.temperature_unit}"
        }else{
            binding.temperatureValueTextView.text ="-"
        }


    }

    private fun setSelectedItem() {
        val i = Intent(activity, ReportDetailsActivity::class.java)
        startActivity(i)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun initView(){
        // param1 must be set, since !! throws otherwise, and must hold an integer string because
        // getDewPointList parses it with toInt, which throws NumberFormatException for input such
        // as "abc".
        sensorId = param1!!
        // Passing this fragment as the owner scopes the view model to the fragment's
        // ViewModelStore.
        reportViewModel = ViewModelProvider(this, viewModelFactoryReport)[ReportsViewModel::class.java]
        Log.d("ReportsActivity", "param1: $sensorId")
    }
    private fun getDewPointData(){
        visibleProgress(true)
        getDewPointList(sensorId)
    }
    private fun getDewPointList(sensorId:String) {
        reportViewModel.loadDewPointReports(sensorId.toInt())
    }

    private fun listenObserver(){
        autoDispose(
            reportViewModel.dewPointInfoState.subscribeAndObserveOnMainThread {
                // Both the response and error branches hide the progress bar; loading and
                // success-message states change nothing here.
                when(it) {
                    is ReportsDewPointInfoState.ReportDewPointResponse -> {
                        visibleProgress(false)
                        reportsResponse = it.reportResponseInfo
                        Log.e("dewPointInfoState", "reportsResponse: $reportsResponse")
                        setupData()
                       }
                    is ReportsDewPointInfoState.ErrorMessage -> {
                        visibleProgress(false)
                        Utility.toastLong(requireContext(), it.errorMessage)
                        // Only this exact message string opens the logout dialog; any other error
                        // leaves just the toast.
                        if (it.errorMessage == "Unauthenticated."){
                            dialogUnauthenticated()
                        }
                    }
                    is ReportsDewPointInfoState.LoadingSate -> {
                    }
                    is ReportsDewPointInfoState.SuccessMessage -> {

                    }
                }
            }
        )
    }

    private fun dialogUnauthenticated(){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the dialog_unauthenticate layout's own background
        // show instead of the default dialog window background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes
       
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        // Writes the modified attributes back to the window so the CENTER_VERTICAL gravity takes
        // effect.
        dialog.window!!.attributes = wmlp
        val ok = dialog.findViewById<TextView>(R.id.dialog_ok)
        // Dismisses the dialog first, then clears the stored login preferences and calls
        // onCalledLoggedActivity.
        ok.setOnClickListener{
            dialog.dismiss()
            onLoggedOutCalled()
        }

        dialog.show()
    }

    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DewPointFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DewPointFragment().apply {
                // param1 should be the numeric sensor id that initView later parses; param2 is
                // only stored in the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
