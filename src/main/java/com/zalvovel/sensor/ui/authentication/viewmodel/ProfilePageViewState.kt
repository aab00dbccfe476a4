/*
 * Profile page states: Success and Fail each carry one message string, while Loading and Finish
 * are data-less singletons.
 */
package com.zalvovel.sensor.ui.authentication.viewmodel

sealed class ProfilePageViewState {

    class Success(
        val successMessage: String
    ) : ProfilePageViewState()

    class Fail(
        val failMessage: String
    ) : ProfilePageViewState()

    object Loading : ProfilePageViewState()

    object Finish : ProfilePageViewState()
}
