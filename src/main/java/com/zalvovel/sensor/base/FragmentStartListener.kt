/*
 * Receives fragments that BaseFragment.startFragment passes to the foreground activity.
 */
package com.zalvovel.sensor.base

import androidx.fragment.app.Fragment

interface FragmentStartListener {
    fun onStartFragment(fragment: Fragment)
}
