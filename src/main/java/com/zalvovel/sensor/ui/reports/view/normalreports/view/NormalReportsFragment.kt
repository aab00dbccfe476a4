/*
 * Shows one sensor's latest readings as a fixed grid of labelled values. Once the view exists it
 * builds the SensorViewModel, takes the sensor id from the first argument, subscribes to
 * reportsInfoState and then asks the view model for reports. A progress bar hides the content
 * until a ReportsData, ErrorMessage or SuccessMessage state arrives. Each ReportsData replaces the
 * held reportsResponse and rewrites every value label, with "-" for a missing reading. An
 * "Unauthenticated." error also opens a dialog whose button clears the cached login and passes
 * control to onCalledLoggedActivity.
 */
@file:JvmName("NormalReportsFragmentKt")

package com.zalvovel.sensor.ui.reports.view.normalreports.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import com.zalvovel.sensor.api.reports.model.ReportsInfo
import com.zalvovel.sensor.api.reports.model.ReportsResponse
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentNormalReportsBinding
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity
import com.zalvovel.sensor.ui.sensor.viewmodel.ReportsViewState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.util.Utility
import java.util.ArrayList
import javax.inject.Inject

/**
 * Bundle keys written by newInstance and read back in onCreate; param1 later becomes the sensor
 * id.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"

class NormalReportsFragment : BaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onCreateView; the binding getter throws a NullPointerException if it is read before
     * that.
     */
    private var _binding: FragmentNormalReportsBinding? = null
    private val binding get() = _binding!!

    private lateinit var sensorViewModel: SensorViewModel

    private var reportsAdapter: ReportsAdapter? = null

    /**
     * Injected fields are filled by SensorApplication.component.inject in onCreateView, so nothing
     * may read them earlier.
     */
    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * Filled from param1 in initView and parsed with toInt in getReportList, so it must hold a
     * decimal integer; a missing argument gives "null", and toInt then throws
     * NumberFormatException.
     */
    private var sensorId: String = ""

    private var listOfReports: ArrayList<ReportsInfo> = arrayListOf()

    /**
     * Starts as an empty response, so setupData would show "-" everywhere, until the first
     * ReportsData state replaces it.
     */
    private var reportsResponse: ReportsResponse = ReportsResponse()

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
    ): View? {

        // Must run before onViewCreated, because initView reads viewModelFactorySensor.
        SensorApplication.component.inject(this)

        _binding = FragmentNormalReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initView sets sensorViewModel and sensorId, which both later calls use,
        // and the subscription is set up before the request is made.
        initView()
        listenObserver()
        getReportList()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NormalReportsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun setupData() {
        // Each block follows one pattern: if listOfReportsData or the reading is null the label
        // shows "-"; otherwise it shows the reading's value, and a null value leaves the TextView
        // empty.
        if (reportsResponse.listOfReportsData?.carbon_dioxide != null) {
            binding.carbonDioxideValue.text = reportsResponse.listOfReportsData?.carbon_dioxide?.value
        } else {
            binding.carbonDioxideValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.alcohol != null) {
            binding.alcoholValue.text = reportsResponse.listOfReportsData?.alcohol?.value
        } else {
            binding.alcoholValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.carbon_monoxide != null) {
            binding.carbonMonoxideValue.text =
                reportsResponse.listOfReportsData?.carbon_monoxide?.value
        } else {
            binding.carbonMonoxideValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.flammable_gases_smoke != null) {
            binding.flammableGasesSmokeValue.text =
                reportsResponse.listOfReportsData?.flammable_gases_smoke?.value
        } else {
            binding.flammableGasesSmokeValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.humidity != null) {
            binding.humidityValue.text = reportsResponse.listOfReportsData?.humidity?.value
        } else {
            binding.humidityValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.inner_temperature != null) {
            binding.innerTemperatureValue.text =
                reportsResponse.listOfReportsData?.inner_temperature?.value
        } else {
            binding.innerTemperatureValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.outer_temperature != null) {
            binding.outerTemperatureValue.text =
                reportsResponse.listOfReportsData?.outer_temperature?.value
        } else {
            binding.outerTemperatureValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.particles_pm_1 != null) {
            binding.particlesPm1Value.text =
                reportsResponse.listOfReportsData?.particles_pm_1?.value
        } else {
            binding.particlesPm1Value.text = "-"
        }

        if (reportsResponse.listOfReportsData?.particles_pm_10 != null) {
            binding.particlesPm10Value.text =
                reportsResponse.listOfReportsData?.particles_pm_10?.value
        } else {
            binding.particlesPm10Value.text = "-"
        }

        if (reportsResponse.listOfReportsData?.particles_pm_2_5 != null) {
            binding.particlesPm25Value.text =
                reportsResponse.listOfReportsData?.particles_pm_2_5?.value
        } else {
            binding.particlesPm25Value.text = "-"
        }

        if (reportsResponse.listOfReportsData?.pressure != null) {
            binding.pressureValue.text = reportsResponse.listOfReportsData?.pressure?.value
        } else {
            binding.pressureValue.text = "-"
        }

        if (reportsResponse.listOfReportsData?.volatile_organic_compounds != null) {
            binding.volatileOrganicCompoundsValue.text =
                reportsResponse.listOfReportsData?.volatile_organic_compounds?.value
        } else {
            binding.volatileOrganicCompoundsValue.text = "-"
        }

    }

    /**
     * true swaps the content for the spinner and false swaps back; getReportList passes true and
     * every state except Loading passes false.
     */
    private fun visibleProgress(isVisible: Boolean) {
        if (isVisible) {
            binding.constrainReports.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.constrainReports.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Opens ReportDetailsActivity with a slide transition; the cast to Context throws if the
     * fragment is not attached.
     */
    private fun setSelectedItem() {
        startActivity(Intent(activity as Context, ReportDetailsActivity::class.java))
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun initView() {
        sensorViewModel =
            ViewModelProvider(this, viewModelFactorySensor).get(SensorViewModel::class.java)

        // Kotlin's toString on a null String returns "null", not an empty string.
        sensorId = param1.toString()
        Log.d("NormalReportsFragment", "initView: " + sensorId)

    }

    /**
     * Public, so it can be called again to refresh; the spinner stays up until a state other than
     * Loading arrives.
     */
    fun getReportList() {
        visibleProgress(true)
        sensorViewModel.getReportsData(sensorId.toInt())
    }

    @SuppressLint("SetTextI18n")
    private fun listenObserver() {
        // The subscription is handed to autoDispose, and the handler is the only place that moves
        // the screen out of its loading state.
        autoDispose(
            sensorViewModel.reportsInfoState.subscribeAndObserveOnMainThread {
                when (it) {
                    is ReportsViewState.ReportsData -> {
                        visibleProgress(false)
                        // Replaces the whole held response, so a later update never mixes with
                        // values from the previous one.
                        reportsResponse = it.reportsResponse
                        Log.e("reportsInfoState ", "ReportData " + reportsResponse)
                        setupData()
                    }

                    is ReportsViewState.ErrorMessage -> {
                        visibleProgress(false)
                        Utility.toastLong(requireContext(), it.errorMessage)
                        // Exact string comparison: any other error text only shows the toast.
                        if (it.errorMessage == "Unauthenticated."){
                            dialogUnauthenticated()
                        }
                    }

                    is ReportsViewState.Loading -> {
                    }

                    is ReportsViewState.SuccessMessage -> {
                        visibleProgress(false)
                    }
                }
            }
        )
    }

    private fun dialogUnauthenticated() {
        // A new dialog is built on each call, so repeated errors can stack dialogs.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the dialog_unauthenticate layout set its own shape
        // and colour.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes
        // The window attributes are edited and then assigned back after setContentView, so the
        // dialog sits centred vertically.
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wmlp
        val dialog_ok : TextView = dialog.findViewById(R.id.dialog_ok)
        dialog_ok.setOnClickListener {
            // The dialog is dismissed before logging out, so it does not outlive the screen
            // change.
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    private fun onLoggedOutCalled() {
        // Clears the stored login before switching screens, so the next screen starts logged out.
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()
    }

}
