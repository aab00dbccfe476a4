/*
 * Hosts a two-tab report screen that swaps a child fragment into frameContainer. newInstance
 * stores two strings in the arguments bundle, onCreate reads them back, and onCreateView inflates
 * the binding before onViewCreated wires up the tabs. The normal-reports child is shown first.
 * Each tab click replaces the child and restyles both tab labels, and the add-report label is
 * shown only on the normal tab. Only param1 is passed on to the children.
 */
package com.zalvovel.sensor.ui.reports.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.FragmentReportBinding
import com.zalvovel.sensor.ui.reports.view.normalreports.view.NormalReportsFragment
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment

/**
 * These keys are shared by newInstance and onCreate, so both must use the same constant or the
 * value read back is null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [ReportFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ReportFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private val binding get() = _binding
    /**
     * Because this is lateinit, the binding is only usable after onCreateView assigns it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentReportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without newInstance, arguments is null and both params stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // param1.toString() turns a null param1 into the text "null" instead of failing. The
        // second argument given to the child is always empty.
        replaceFragment(NormalReportsFragment.newInstance(param1.toString(), ""), R.id.frameContainer)
        // Selecting the other tab makes its label blue with white text, makes the normal label
        // transparent with grey text, and removes the add-report label from the layout with GONE.
        autoDispose(_binding.otherReprtTextView.throttleClicks().subscribe {
            replaceFragment(OtherReportsFragment.newInstance(param1.toString(), ""),R.id.frameContainer)
            _binding.otherReprtTextView.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_rounded_blue)
            _binding.reportTextView.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_rounded_trasparent)
            _binding.reportTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.black_999999))
            _binding.otherReprtTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            _binding.addReportTextView.visibility = View.GONE
        })

        // This mirrors the handler above. It restores the initial normal-tab styling and makes the
        // add-report label visible again.
        autoDispose(_binding.reportTextView.throttleClicks().subscribe {
            replaceFragment(NormalReportsFragment.newInstance(param1.toString(), ""),R.id.frameContainer)
            _binding.otherReprtTextView.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_rounded_trasparent)
            _binding.reportTextView.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_rounded_blue)
            _binding.reportTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
            _binding.otherReprtTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.black_999999))
            _binding.addReportTextView.visibility = View.VISIBLE
        })
    }

    /**
     * The body is empty and position is ignored, so calling this has no effect.
     */
    fun onPageSelected(position: Int){
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ReportFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReportFragment().apply {
                // Both values go through the arguments Bundle, so they are still there when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
