/*
 * Forgot-password page states as a sealed class, letting a `when` cover Success, Fail, Loading and
 * Finish exhaustively.
 */
package com.zalvovel.sensor.ui.authentication.viewmodel

sealed class ForgotPasswordPageViewState {

    class Success(
        val successMessage: String
    ) : ForgotPasswordPageViewState()

    class Fail(
        val failMessage:  String
    ) : ForgotPasswordPageViewState()

    object Loading : ForgotPasswordPageViewState()

    object Finish : ForgotPasswordPageViewState()
}
