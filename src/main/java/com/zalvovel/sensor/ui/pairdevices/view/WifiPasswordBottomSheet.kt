/*
 * Shows a bottom sheet that displays a Wi-Fi network name and emits the typed password each time
 * save is clicked. create puts the name in the arguments Bundle under WIFI_NAME, onCreateView
 * inflates the layout and keeps its binding, and onViewCreated then reads the name and wires the
 * close and save clicks. Callers subscribe to saveButtonClicks to get each password. Save only
 * emits and does not close the sheet, so the caller decides when to call dismissBottomSheet.
 */
package com.zalvovel.sensor.ui.pairdevices.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.BaseBottomSheetDialogFragment
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.WifiPasswordBottomSheetFragmentBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WifiPasswordBottomSheet : BaseBottomSheetDialogFragment() {
    private var wifiPasswordBottomSheetFragmentBinding: WifiPasswordBottomSheetFragmentBinding? = null
    /**
     * Private subject that receives passwords; outside code sees only the hidden Observable below,
     * so it can subscribe but cannot push values.
     */
    private val saveButtonClicksSubject: PublishSubject<String> = PublishSubject.create()
    val saveButtonClicks: Observable<String> = saveButtonClicksSubject.hide()

    companion object {
        const val WIFI_NAME = "wifi_name"
        // Passing the name through fragment arguments rather than a field lets Android restore it
        // when the fragment is recreated.
        fun create(wifiName: String): WifiPasswordBottomSheet {
            return WifiPasswordBottomSheet().apply {
                arguments = Bundle().apply { putString(WIFI_NAME, wifiName) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.wifi_password_bottom_sheet_fragment, container, false)
        // The binding stays null until this runs, so listenToViewEvents depends on onCreateView
        // having run first.
        wifiPasswordBottomSheetFragmentBinding = WifiPasswordBottomSheetFragmentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenToViewEvents(view = view)
    }

    private fun listenToViewEvents(view: View) {
        // A missing argument becomes an empty string, so the name text view is left blank rather
        // than showing null.
        val wifiName = arguments?.getString(WIFI_NAME).orEmpty()
        wifiPasswordBottomSheetFragmentBinding?.apply {
            closeBottomSheetImageView.throttleClicks().subscribeAndObserveOnMainThread {
                dismissBottomSheet()
            }.autoDispose()
            wifiNameTextView.text = wifiName
            saveButtonView.throttleClicks().subscribeAndObserveOnMainThread {
                // The text is read at click time, so an untouched field emits an empty string.
                saveButtonClicksSubject.onNext(passwordEditTextView.text.toString())
            }.autoDispose()
        }
    }

    fun dismissBottomSheet() {
        dismiss()
    }
}
