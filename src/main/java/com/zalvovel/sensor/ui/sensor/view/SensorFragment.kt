/*
 * Shows the sensors supplied by SensorViewModel in a RecyclerView and lets the user open one,
 * delete one or ask for a software update. onViewCreated injects dependencies, builds the view
 * model and adapter, and subscribes to the sensorInfoState and sensorDeleteState streams. onResume
 * asks the view model for the list, and the result comes back through sensorInfoState. Adapter
 * clicks open a details screen or raise confirmation dialogs that call the view model, and a
 * successful delete or update triggers another reload. An "Unauthenticated." error on either state
 * stream opens a dialog whose OK clears the cached login.
 */
package com.zalvovel.sensor.ui.sensor.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.sensor.model.SensorInfo
import com.zalvovel.sensor.api.sensor.model.WIFIRequest
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.extenstions.showToast
import com.zalvovel.sensor.base.extenstions.startActivityWithFadeInAnimation
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import com.zalvovel.sensor.databinding.FragmentSensorBinding
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDeleteState
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewState
import com.zalvovel.sensor.util.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class SensorFragment : BaseFragment() {

    /**
     * Filled by SensorApplication.component.inject in initView, so it is unset before
     * onViewCreated runs.
     */
    @Inject
    lateinit var viewModelFactorySensor: ViewModelFactory<SensorViewModel>

    private lateinit var sensorViewModel: SensorViewModel

    /**
     * Replaced as a whole by each SensorInfoList state, never edited item by item.
     */
    private var listOfSensor: List<SensorInfo> = emptyList()
    /**
     * Created in setupData. The sensorInfoState callback calls updateListInfo on it, so setupData
     * must run before listenObserver.
     */
    private lateinit var sensorAdapter: SensorAdapter

    /**
     * Set in onCreateView. Every observer and dialog here reaches the layout through it.
     */
    private lateinit var binding: FragmentSensorBinding

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSensorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Injection happens here rather than at attach time, so the injected fields can only be
        // used from onViewCreated onward.
        SensorApplication.component.inject(this)

        // Scoped to this fragment, so the provider returns the same SensorViewModel for as long as
        // the fragment's ViewModelStore lives.
        sensorViewModel =
            ViewModelProvider(this, viewModelFactorySensor)[SensorViewModel::class.java]

        sensorViewModel.apply {
            val req = WIFIRequest().apply {
                code = "22222222"
                device_name = "Test device 5"
                ip_dhcp = "192.168.3.4"
                mac_address = "aa:cc:ff:11:22:55"
                user_id = 3
                type = "sensor"
            }

            // Order matters: the adapter must exist before any state can reach it.
            setupData()
            listenObserver()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment comes back to the foreground, for example after
        // returning from SensorDetailsActivity.
        sensorViewModel.getSensorListData()

    }

    private fun listenObserver() {
        sensorViewModel.sensorInfoState.subscribeAndObserveOnMainThread {
            if (it is SensorViewState.SensorInfoList) {
                Timber.i("SensorInfoList: ${it.sensorInfoResponse}")
                listOfSensor = it.sensorInfoResponse

                // On an empty list the adapter is left holding its previous items and only hidden
                // behind the empty-list text.
                if (listOfSensor.isNotEmpty()) {
                    //sensorInfo sets with updated dat
                    sensorAdapter.updateListInfo(listOfSensor)
                    binding.emptyListTextView.visibility = View.GONE
                    binding.rvSensor.visibility = View.VISIBLE
                } else {
                    binding.emptyListTextView.visibility = View.VISIBLE
                    binding.rvSensor.visibility = View.GONE
                }
            } else if (it is SensorViewState.ErrorMessage) {
                Utility.toastLong(requireContext(), it.errorMessage)
                // Exact string match. Any other error text only shows the toast.
                if (it.errorMessage == "Unauthenticated.") {
                    dialogUnauthenticated()
                }
            } else if (it is SensorViewState.Loading) {
                // Drives only the progress bar. The list and empty views keep their last
                // visibility while loading.
                if (it.isLoading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            } else if (it is SensorViewState.SuccessMessage) {

            }
        }.apply {
            autoDispose(this)
        }

        sensorViewModel.sensorDeleteState.subscribeAndObserveOnMainThread {
            when (it) {
                is SensorViewDeleteState.Loading -> {

                }


                is SensorViewDeleteState.SuccessMessage -> {
                    // After a delete succeeds, the whole list is fetched again instead of the row
                    // being removed locally.
                    sensorViewModel.getSensorListData()
                }
                is SensorViewDeleteState.ErrorMessage -> {
                    Utility.toastLong(requireContext(), it.errorMessage)
                    if (it.errorMessage == "Unauthenticated.") {
                        dialogUnauthenticated()
                    }
                }
            }
        }.apply {
            autoDispose(this)
        }
    }

    private fun setupData() {
        //rvSensor
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvSensor.layoutManager = linearLayoutManager

        sensorAdapter = SensorAdapter()
        // The tapped item's id is the only data passed to SensorDetailsActivity.
        sensorAdapter.itemClick.subscribe { info ->
            val intent = SensorDetailsActivity.getIntent(requireActivity(), info.id)
            startActivityWithFadeInAnimation(intent)
        }.autoDispose()


        // Delete and update clicks only open a confirmation dialog. No request is sent until OK is
        // pressed.
        sensorAdapter.itemClickDelete.subscribe {

            dialogDelete(it.id)
        }.autoDispose()

        sensorAdapter.itemClickUpdate.subscribe {

            dialogUpdate(it.id)
        }.autoDispose()

        binding.rvSensor.adapter = sensorAdapter
    }


    /**
     * The transparent window background lets the layout draw its own shape. Gravity is set on the
     * attributes and written back after setContentView so the dialog sits vertically centred.
     */
    private fun dialogUpdate(deviceId: Int?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_update_version)
        dialog.window!!.attributes = wmlp
        val okButton = dialog.findViewById<TextView>(R.id.dialog_ok)
        val cancelBtn = dialog.findViewById<TextView>(R.id.dialog_cancel)

        okButton.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the request starts, so a second tap on OK cannot send
            // a second request.
            updateSoftwareVersion(deviceId)
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    private fun updateSoftwareVersion(deviceId: Int?) {
        // The id must be non-null. The !! turns a null id into a NullPointerException before any
        // request is made.
        val singleResponse = sensorViewModel.updateDeviceSoftwareVersion(deviceId!!) //current  deviceID
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { sensorViewModel.loadingState.postValue(true) }
            .doAfterTerminate { sensorViewModel.loadingState.postValue(false) }

        // On success the server message is toasted (an empty string when it is null) and the list
        // is reloaded. ErrorMessage results are toasted, throwables are only logged, and neither
        // opens the unauthenticated dialog.
        singleResponse.subscribeWithErrorPars(
            success = {
                activity?.let { ctx ->
                    ctx.showToast(it.message ?: "")
                }
                sensorViewModel.getSensorListData()

            }, error = {
                when (it) {
                    is ErrorResult.ErrorMessage -> {
                        // show error message
                        activity?.let { ctx -> ctx.showToast(it.errorMessage) }
                    }
                    is ErrorResult.ErrorThrowable -> {
                        // Error results that are throwables are only logged here, so the user sees
                        // no message for them.
                        Timber.e(it.throwable)
                    }
                }
            }
        ).autoDispose()

    }

    /**
     * Same window setup as dialogUpdate, but with the delete layout.
     */
    private fun dialogDelete(id: Int?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_delete)
        dialog.window!!.attributes = wmlp

        val okButton = dialog.findViewById<TextView>(R.id.dialog_ok)
        val cancelBtn = dialog.findViewById<TextView>(R.id.dialog_cancel)

        okButton.setOnClickListener {
            dialog.dismiss()
            // The outcome comes back through sensorDeleteState in listenObserver, not here.
            sensorViewModel.deleteSensorDetails(id!!)
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Has only an OK button, so the user has no way to stay on this screen once the dialog is
     * shown.
     */
    private fun dialogUnauthenticated() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wmlp = dialog.window!!.attributes
        wmlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_unauthenticate)
        dialog.window!!.attributes = wmlp
        val okButton = dialog.findViewById<TextView>(R.id.dialog_ok)
        okButton.setOnClickListener {
            dialog.dismiss()
            onLoggedOutCalled()
        }
        dialog.show()
    }

    /**
     * The cached login preferences are cleared before control passes to onCalledLoggedActivity.
     */
    private fun onLoggedOutCalled() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
        onCalledLoggedActivity()

    }
}
