/*
 * Shows a list of sensors from SensorViewModel in a RecyclerView and opens ReportsActivity for the
 * sensor the user taps. When the view is created, the fragment builds the view model, wires up the
 * adapter and subscribes to sensorInfoState before it asks for the list. Each SensorInfoList state
 * hides the progress bar and replaces the adapter's items. A tap launches ReportsActivity through
 * resultLauncher, and a RESULT_OK return asks for the list again. An error whose message is
 * exactly "Unauthenticated." also opens a dialog, and its button clears the cached login.
 */
package com.zalvovel.sensor.ui.reports.view.sensorreport

import android.app.Activity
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
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentSensorReportBinding
import com.zalvovel.sensor.ui.reports.view.ReportsActivity
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewState
import com.zalvovel.sensor.util.Utility
import javax.inject.Inject

/**
 * Bundle keys that newInstance writes and onCreate reads back, so both sides must use these same
 * constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SensorReportFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SensorReportFragment : BaseFragment() {
    /**
     * Filled from arguments in onCreate; it stays null when the fragment has no arguments or the
     * key is absent.
     */
    private var param1: String? = null
    private var param2: String? = null

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>
    /**
     * Set only in initView, so listenObserver and the resultLauncher callback both depend on
     * initView having run first.
     */
    private lateinit var sensorViewModel: SensorViewModel
    private lateinit var sensorAdapter: SensorReportAdapter
    private var _binding: FragmentSensorReportBinding? = null
    /**
     * Throws NullPointerException if it is read while _binding is still null, which is the case
     * before onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last list received from a SensorInfoList state and starts out empty.
     */
    private var listOfSensor: List<SensorInfo> = listOf()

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
        // Fills loggedInUserCache and viewModelFactorySensor here rather than in onCreate;
        // initView reads the factory later, in onViewCreated.
        SensorApplication.component.inject(this)
        // Inflate the layout for this fragment
        _binding = FragmentSensorReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates sensorViewModel, setupData creates sensorAdapter, and
        // only then does listenObserver subscribe, since a SensorInfoList state writes into
        // sensorAdapter; the list is asked for last, so its answer is not missed.
        initView()
        setupData()
        listenObserver()
        sensorViewModel.getSensorListData()
    }

    // Reloads the sensor list when the reports screen returns with RESULT_OK.
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Handle the result from the other activity when back to current activity.
        if (result.resultCode == Activity.RESULT_OK) {
            // Runs only on RESULT_OK; any other result, such as the RESULT_CANCELED from a back
            // press, leaves the shown list as it is.
            sensorViewModel.getSensorListData()
        }
    }

    private fun initView() {
        // Scoped to this fragment, so the factory builds SensorViewModel once and the same
        // instance is returned on later requests from this fragment's store.
        sensorViewModel = ViewModelProvider(
            this, viewModelFactorySensor
        )[SensorViewModel::class.java]
        // Stays visible until the first SensorInfoList or ErrorMessage state hides it; a Loading
        // state does not touch it.
        visibleProgressbar(true)
    }

    private fun visibleProgressbar(status: Boolean) {
        if (status) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    private fun listenObserver() {
        autoDispose(
            sensorViewModel.sensorInfoState.subscribeAndObserveOnMainThread {
                when (it) {
                    is SensorViewState.SensorInfoList -> {
                        visibleProgressbar(false)
                        Log.d("SensorViewState", "data: ${it.sensorInfoResponse}")
                        // The whole list is replaced rather than merged, so the adapter shows only
                        // the latest response.
                        listOfSensor = it.sensorInfoResponse
                        sensorAdapter.updateListInfo(listOfSensor)
                    }

                    is SensorViewState.ErrorMessage -> {
                        visibleProgressbar(false)
                        Utility.toastLong(requireContext(), it.errorMessage)
                        // The match is on the exact string, so a message that differs in case or
                        // punctuation produces only the toast.
                        if (it.errorMessage == "Unauthenticated.") dialogUnauthenticated()
                    }

                    is SensorViewState.Loading -> {}
                    is SensorViewState.SuccessMessage -> {}
                }
            })
    }

    private fun setupData() {
        binding.rvSensor.layoutManager = LinearLayoutManager(requireContext())
        sensorAdapter = SensorReportAdapter()
        // Observe item click events emitted by this adapter.
        autoDispose(
            sensorAdapter.itemClick.subscribe {
                setSelectedItem(it)
            }
        )
        binding.rvSensor.adapter = sensorAdapter
    }

    private fun setSelectedItem(sensorInfo: SensorInfo) {
        // Sends the sensor's id under the extra key "sensor_id", and the receiving screen must
        // read that same key.
        val intent = Intent(
            activity,
            ReportsActivity::class.java
        ).putExtra("sensor_id", sensorInfo.id)
        resultLauncher.launch(intent)
        // Called after launch so the slide animation applies to the transition just started; the
        // ?. skips it when the fragment has no activity.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


    private fun dialogUnauthenticated() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background removes the dialog's default window backdrop, leaving only the
        // inflated layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window: Window = dialog.window!!
        // The layout params are read here, changed, and written back at the window.attributes
        // assignment; the change to wlp only takes effect through that write.
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        window.attributes = wlp
        // The cast throws ClassCastException if dialog_ok is not a TextView.
        val btnOk = dialog.findViewById(R.id.dialog_ok) as TextView
        btnOk.setOnClickListener {
            // The dialog is dismissed before onLoggedOutCalled clears the stored login.
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    private fun onLoggedOutCalled() {
        // The local login prefs are cleared first, and only then is onCalledLoggedActivity called.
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
         * @return A new instance of fragment SensorReportFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SensorReportFragment().apply {
                // Kept in arguments because Android saves and restores them with the fragment, so
                // onCreate reads the params again after recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
