/*
 * Holds a profile menu row's label, icon resource, selection state and badge count.
 */
package com.zalvovel.sensor.ui.profile.viewmodel

data class ProfileItemOption(
    var optionName: String = "",
    var optionDrawable: Int = 0,
    var optionSelected: Boolean = false,
    var selectedPosition: Int = 0,
    var notificationBadge: Int = 0
)
