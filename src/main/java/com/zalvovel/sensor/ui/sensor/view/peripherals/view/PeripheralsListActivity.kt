/*
 * Shows the peripheral devices returned by PeripheralsViewModel and lets the user add, edit or
 * delete one, open sensor details, or return a selection to the caller. onCreate injects the
 * factory, then initView reads the intent extras and builds the view model, setupData creates the
 * adapter and routes its click streams, and listenToViewModel subscribes to four state streams;
 * each later step relies on lateinit fields set by the one before. The list is requested in
 * onResume, after a delete succeeds and after an edit screen returns RESULT_OK, and every list
 * state rebuilds the adapter from listOfPeripherals.
 */
package com.zalvovel.sensor.ui.sensor.view.peripherals.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.api.peripherals.model.PeripheralsInfo
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseActivity
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.ActivityPeripheralsListBinding
import com.zalvovel.sensor.databinding.CustomToolbarBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeriPheralsDeleteViewState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeriPheralsViewState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewDetailsState
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.PeripheralsAdapter
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewDetailsState
import com.zalvovel.sensor.util.Utility
import timber.log.Timber
import javax.inject.Inject

class PeripheralsListActivity : BaseActivity() {
   private lateinit var binding: ActivityPeripheralsListBinding
   private lateinit var bindingToolbarBinding: CustomToolbarBinding
   private lateinit var peripheralsViewModel: PeripheralsViewModel

   private var sensorUser: SensorUser? = null
   /**
    * Taken from the "sensor_id" extra and set to 0 when the extra is absent; sensor details are
    * only requested when it is above 0.
    */
   private var sensorID = 0
   /**
    * Taken from the "peripheral_id" extra; the list entry with this id is marked as selected each
    * time a list arrives.
    */
   private var periPheralId = 0
   private lateinit var peripheralsAdapter: PeripheralsAdapter
   /**
    * Holds the last list received; the details handler writes is_on into these same objects, so it
    * stays empty until the first PeripheralsInfoList state.
    */
   private var listOfPeripherals = listOf<PeripheralsInfo>()


    /**
     * Filled by SensorApplication.component.inject in onCreate, which must run before initView
     * passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactoryPeripheral: ViewModelFactory<PeripheralsViewModel>

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      SensorApplication.component.inject(this)
      binding = ActivityPeripheralsListBinding.inflate(layoutInflater)
      setContentView(binding.root)

      // Order matters: initView assigns peripheralsViewModel and setupData assigns
      // peripheralsAdapter, and listenToViewModel uses both.
      initView()
      setupData()
      listenToViewModel()
   }


   @SuppressLint("SetTextI18n")
   private fun initView() {

      // toolbar
      binding.tvToolbarTitle.text = getString(R.string.external_device_list)
      periPheralId = intent.getIntExtra("peripheral_id", 0)
      sensorID = intent.getIntExtra("sensor_id", 0)
      peripheralsViewModel = ViewModelProvider(this, viewModelFactoryPeripheral)
         .get(PeripheralsViewModel::class.java)
      // toolbar click event
      binding.backImageView.throttleClicks().subscribe { onBackPressed() }
         .autoDispose()

      // add deviceParam click event
      binding.addDeviceTextView.throttleClicks().subscribe { addDeviceParam() }
         .autoDispose()

      if (sensorID > 0) {
         peripheralsViewModel.getSensorDetailsData(sensorID)
      }

      // Returns the adapter's selected item to the caller under "PeriPheralsList" with RESULT_OK,
      // then closes; the adapter is read at click time, not when the listener is set.
      binding.doneTextView.throttleClicks().subscribe {
         Log.e("doneTextView","Array : " + peripheralsAdapter.getSelectedItem())

         val returnIntent = Intent()
         returnIntent.putExtra("PeriPheralsList", peripheralsAdapter.getSelectedItem())
         setResult(Activity.RESULT_OK, returnIntent)
         finish()
      }.autoDispose()

   }

   /**
    * Runs on first show and on every return to the foreground, so the list is also refreshed after
    * the add screen, whose result callback does nothing.
    */
   override fun onResume() {
      super.onResume()
      getPeripheralDeviceList()
   }


   // open addPeripheralDevice Activity
   private fun addDeviceParam() {
      val intent = Intent(this, AddExternalDeviceActivity::class.java)
         .putExtra("screen_name", "AddParamList")
      resultLauncher.launch(intent)
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
   }


   @SuppressLint("NotifyDataSetChanged")
   private fun listenToViewModel() {
      peripheralsViewModel.peripheralsInfoState.subscribeAndObserveOnMainThread {
         when (it) {
            is PeriPheralsViewState.SuccessMessage -> {
               Utility.toastShort(this, it.message)
               onBackPressed()
            }

            is PeriPheralsViewState.ErrorMessage -> {
               Utility.toastShort(this, it.errorMessage)
               // check token expire or not
               if (it.errorMessage == "Unauthenticated.") {
                  onLoggedOutCalled()
               }
            }

            is PeriPheralsViewState.PeripheralsInfoList -> {
               listOfPeripherals = it.peripheralsInfoResponse
               // Example: ids [4, 7, 9] with periPheralId 7 flag index 1 and give selectedIndex 1;
               // if no id matches, selectedIndex stays -1 and nothing is flagged.
               var selectedIndex = -1
               if (listOfPeripherals.isNotEmpty()){
                  for (index in listOfPeripherals.indices){

                     if (listOfPeripherals[index].id == periPheralId){

                        listOfPeripherals[index].optionSelected = true
                        selectedIndex = index
                        // Stops at the first match, so with duplicate ids only the first entry is
                        // flagged.
                        break

                     }
                  }
               }

               // The adapter gets a mutable copy of the list, but the PeripheralsInfo objects
               // inside it are the same ones stored in listOfPeripherals.
               peripheralsAdapter.updateListInfo(listOfPeripherals.toMutableList(), selectedIndex)

            }

            is PeriPheralsViewState.Loading -> {
               if (it.isLoading) {
                  binding.progressBar.visibility = View.VISIBLE
               } else {
                  binding.progressBar.visibility = View.GONE
               }
            }
            is PeriPheralsViewState.PeripheralsInfoListNew -> {}
         }
      }.autoDispose()
      peripheralsViewModel.peripheralsDetailsState.subscribeAndObserveOnMainThread {
         when(it){
            is PeripheralsViewDetailsState.PeripheralsDetails ->{
               Timber.e("peripheralsViewModel : " + it.peripheralsDetailsResponse)

                 // Copies is_on into the entry whose id matches the returned sensorDetails id,
                 // then redraws the list with selectedIndex -1; configurationData!! throws if a
                 // matching response carries no configuration data.
                 listOfPeripherals.let { listOfPeripherals ->
                  for (index in listOfPeripherals.indices){
                     if (listOfPeripherals[index].id == it.peripheralsDetailsResponse.sensorDetails?.id){
                        listOfPeripherals[index].is_on = it.peripheralsDetailsResponse.sensorDetails?.configurationData!!.is_on
                        break
                     }
                  }
                  peripheralsAdapter.updateListInfo(listOfPeripherals.toMutableList(), -1)
               }
            }
            is PeripheralsViewDetailsState.ErrorMessage ->{
               Utility.toastShort(this, it.errorMessage)
               // check token expire or not
               if (it.errorMessage == "Unauthenticated."){
                  onLoggedOutCalled()
               }
            }

            is PeripheralsViewDetailsState.Loading -> {}
            is PeripheralsViewDetailsState.SuccessMessage -> {}
         }
      }.autoDispose()
      // Sensor details are only logged; no state here changes the screen.
      peripheralsViewModel.sensorDetailsState.subscribeAndObserveOnMainThread {
         when(it){
            is SensorViewDetailsState.SensorDetails ->{
               Timber.e("peripheralsViewModel : " + it.deviceDetailsResponse)

            }
            is SensorViewDetailsState.ErrorMessage ->{

            }
            is SensorViewDetailsState.Loading ->{

            }
            is SensorViewDetailsState.SuccessMessage ->{

            }
            else -> {}
         }
      }.autoDispose()
      peripheralsViewModel.peripheralsDeleteState.subscribeAndObserveOnMainThread {
        when(it){
           is PeriPheralsDeleteViewState.SuccessMessage ->{
              // After a successful delete the full list is fetched again instead of the item being
              // removed locally.
              getPeripheralDeviceList()
           }
           is PeriPheralsDeleteViewState.ErrorMessage ->{
              Utility.toastShort(this, it.errorMessage)
              // check token expire or not
              if (it.errorMessage == "Unauthenticated."){
                 onLoggedOutCalled()
              }
           }


           is PeriPheralsDeleteViewState.Loading -> {
              // Delete loading uses the same progress bar as list loading.
              if (it.isLoading) {
                 binding.progressBar.visibility = View.VISIBLE
              } else {
                 binding.progressBar.visibility = View.GONE
              }
           }
        }
      }.autoDispose()
   }


   /**
    * Used by all three error handlers when the message is "Unauthenticated.".
    */
   private fun onLoggedOutCalled(){
      onCalledLoggedActivity()

   }

   private fun setupData() {
      binding.peripheralsRecyclerView.layoutManager = LinearLayoutManager(this)
      peripheralsAdapter = PeripheralsAdapter(this@PeripheralsListActivity)
      // Item clicks open sensor details, edit clicks open the edit screen, and delete clicks ask
      // for confirmation first.
      peripheralsAdapter.itemClick.subscribe{
         setSelectedItem(it)
      }.autoDispose()
      peripheralsAdapter.itemClickEdit.subscribe {
         editExternalDevice(it)

      }.autoDispose()
      peripheralsAdapter.itemClickDelete.subscribe {
         // id!! throws if the clicked item has no id.
         dialogDelete(it.id!!)
      }.autoDispose()
      binding.peripheralsRecyclerView.adapter = peripheralsAdapter

   }

   /**
    * Builds a centred, untitled dialog from R.layout.dialog_delete; only the OK button starts the
    * delete, whose result comes back on peripheralsDeleteState.
    */
   private fun dialogDelete(id: Int?) {
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      // A transparent window background lets only the layout's own background show.
      dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      val window = dialog.window
      val wlp = window!!.attributes
      wlp.gravity = Gravity.CENTER_VERTICAL
      // The content view is set before findViewById, which looks up the OK and cancel views inside
      // this layout.
      dialog.setContentView(R.layout.dialog_delete)
      window.attributes = wlp
      val tvOk = dialog.findViewById<TextView>(R.id.dialog_ok)
      val cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
      tvOk.setOnClickListener {
         dialog.dismiss()
         peripheralsViewModel.deleteDeviceDetails(id!!)
      }
      cancel.setOnClickListener {
         dialog.dismiss()
      }
      dialog.show()

   }




   // get peripheralList data
   private fun getPeripheralDeviceList() {
      // The result arrives on peripheralsInfoState as PeripheralsInfoList or ErrorMessage, handled
      // in listenToViewModel.
      peripheralsViewModel.getPeripheralsList()
   }

   // open EditPeripheralActivity for the selected device
   private fun editExternalDevice(peripheralsInfo: PeripheralsInfo) {
      // The whole PeripheralsInfo is sent as the "peripheral_object" extra, so it travels in the
      // Intent rather than as an id.
      val intent = Intent(this, EditPeripheralActivity::class.java)
         .putExtra("peripheral_object", peripheralsInfo)
      resultLauncherUpdate.launch(intent)
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
   }

   /**
    * Starts SensorDetailsActivity with a plain intent; no extras are added.
    */
   private fun setSelectedItem(peripheralsInfo: PeripheralsInfo?) {
      // open new Activity details

      startActivity(Intent(this, SensorDetailsActivity::class.java))
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
   }
   /**
    * Registered in a property initializer so registration happens while the activity is created,
    * before it is started, as the androidx result API requires.
    */
   var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
      if (result.resultCode == Activity.RESULT_OK) {
      }
   }
   /**
    * The list is reloaded only when the edit screen finishes with RESULT_OK.
    */
   var resultLauncherUpdate: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
      if (result.resultCode == Activity.RESULT_OK) {
         getPeripheralDeviceList()
      }
   }


   /**
    * Plays the reverse slide after closing, mirroring the forward slide used when screens are
    * opened from here.
    */
   override fun onBackPressed() {
      super.onBackPressed()
      finish()

      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
   }
}
