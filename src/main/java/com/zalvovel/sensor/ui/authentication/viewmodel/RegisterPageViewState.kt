/*
 * Register page states, shaped like the profile page's: message-carrying Success and Fail, plus
 * singleton Loading and Finish objects.
 */
package com.zalvovel.sensor.ui.authentication.viewmodel

sealed class RegisterPageViewState {

    class Success(
        val successMessage: String
    ) : RegisterPageViewState()

    class Fail(
        val failMessage: String
    ) : RegisterPageViewState()

    object Loading : RegisterPageViewState()

    object Finish : RegisterPageViewState()
}
