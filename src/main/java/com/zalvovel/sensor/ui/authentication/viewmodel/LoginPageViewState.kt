/*
 * Closed set of login page states for exhaustive matching.
 */
package com.zalvovel.sensor.ui.authentication.viewmodel

sealed class LoginPageViewState {

    object Success : LoginPageViewState()

    /**
     * Data class, so Fail values with equal messages compare equal.
     */
    data class Fail(
        val failMessage:  String
    ) : LoginPageViewState()

    object Loading : LoginPageViewState()

    object Finish : LoginPageViewState()
}
