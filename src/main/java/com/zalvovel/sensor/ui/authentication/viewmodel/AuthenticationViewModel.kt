package com.zalvovel.sensor.ui.authentication.viewmodel

import com.zalvovel.sensor.api.authentication.AuthenticationRepository
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.authentication.model.LoginRequest
import com.zalvovel.sensor.api.authentication.model.RegisterRequest
import com.zalvovel.sensor.api.authentication.model.SensorUser
import com.zalvovel.sensor.api.authentication.model.UpdateDeviceToken
import com.zalvovel.sensor.api.authentication.model.UpdateProfileRequest
import com.zalvovel.sensor.api.notification.NotificationRepository
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Shared by the login, register, forgot-password, profile, edit-profile and change-password
 * screens and the profile tab. Every operation has its own stream, so a screen only sees the
 * states of the calls it cares about. All streams are PublishSubjects: states emitted while
 * nobody is subscribed are lost, so screens subscribe before they start a call.
 *
 * Call streams follow the order Loading, then Success or Fail, then Finish.
 */
class AuthenticationViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val loggedInUserCache: LoggedInUserCache,
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    companion object {
        private const val DEFAULT_ERROR_MESSAGE = "Something went wrong, please try again."
    }

    private val loginPageViewStatesSubject: PublishSubject<LoginPageViewState> = PublishSubject.create()
    val loginPageViewStates: Observable<LoginPageViewState> = loginPageViewStatesSubject.hide()

    private val registerPageViewStatesSubject: PublishSubject<RegisterPageViewState> = PublishSubject.create()
    val registerPageViewStates: Observable<RegisterPageViewState> = registerPageViewStatesSubject.hide()

    private val forgotPasswordPageViewStatesSubject: PublishSubject<ForgotPasswordPageViewState> =
        PublishSubject.create()
    val forgotPasswordPageViewStates: Observable<ForgotPasswordPageViewState> =
        forgotPasswordPageViewStatesSubject.hide()

    private val profilePageViewStatesSubject: PublishSubject<ProfilePageViewState> = PublishSubject.create()
    val profilePageViewStates: Observable<ProfilePageViewState> = profilePageViewStatesSubject.hide()

    /**
     * Change password reuses the profile states (the call is a profile update) but on a stream of
     * its own.
     */
    private val changePasswordPageViewStatesSubject: PublishSubject<ProfilePageViewState> = PublishSubject.create()
    val changePasswordPageViewStates: Observable<ProfilePageViewState> =
        changePasswordPageViewStatesSubject.hide()

    /**
     * Logout states. The repository clears the cached user on success and on failure alike.
     */
    private val logoutViewStatesSubject: PublishSubject<ProfilePageViewState> = PublishSubject.create()
    val logoutViewStates: Observable<ProfilePageViewState> = logoutViewStatesSubject.hide()

    private val notificationViewStatesSubject: PublishSubject<TransmitterNotificationViewState> =
        PublishSubject.create()
    /**
     * Unread notification count (NotificationUnreadCount) or an ErrorMessage.
     */
    val notificationViewStates: Observable<TransmitterNotificationViewState> =
        notificationViewStatesSubject.hide()

    /** Fires after the cached user has been rewritten (login, profile update). */
    val loggedInUserCacheUpdates: Observable<Unit> = loggedInUserCache.loggedInUserCacheUpdates

    /** Fires when the server rejected the session (LoggedInUserCache.userUnauthorized). */
    val loggedInUserLogout: Observable<Unit> = loggedInUserCache.loggedInUserLogout

    /**
     * The device token goes to the server between the token refresh and the profile fetch (see
     * AuthenticationRepository.login).
     */
    fun login(loginRequest: LoginRequest, deviceTokenId: String) {
        autoDispose(
            authenticationRepository.login(loginRequest, UpdateDeviceToken(deviceTokenId))
                .doOnSubscribe { loginPageViewStatesSubject.onNext(LoginPageViewState.Loading) }
                .doAfterTerminate { loginPageViewStatesSubject.onNext(LoginPageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        // The repository caches the profile only after this callback has run
                        // (doAfterSuccess), so it is stored here first: the next screen reads it.
                        loggedInUserCache.setLoggedInUser(it.data)
                        loginPageViewStatesSubject.onNext(LoginPageViewState.Success)
                    },
                    error = {
                        loginPageViewStatesSubject.onNext(LoginPageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    fun registerUser(registerUser: RegisterRequest) {
        autoDispose(
            authenticationRepository.registerUser(registerUser)
                .doOnSubscribe { registerPageViewStatesSubject.onNext(RegisterPageViewState.Loading) }
                .doAfterTerminate { registerPageViewStatesSubject.onNext(RegisterPageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        registerPageViewStatesSubject.onNext(RegisterPageViewState.Success(it.message ?: ""))
                    },
                    error = {
                        registerPageViewStatesSubject.onNext(RegisterPageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    fun forgotPassword(email: String) {
        autoDispose(
            authenticationRepository.forgotPassword(email)
                .doOnSubscribe { forgotPasswordPageViewStatesSubject.onNext(ForgotPasswordPageViewState.Loading) }
                .doAfterTerminate { forgotPasswordPageViewStatesSubject.onNext(ForgotPasswordPageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        forgotPasswordPageViewStatesSubject.onNext(
                            ForgotPasswordPageViewState.Success(it.message ?: "")
                        )
                    },
                    error = {
                        forgotPasswordPageViewStatesSubject.onNext(ForgotPasswordPageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    fun updateProfile(
        updateProfileRequest: UpdateProfileRequest,
        requestBodyUpdateProfileRequest: MultipartBody.Part?
    ) {
        autoDispose(
            authenticationRepository.updateProfile(updateProfileRequest, requestBodyUpdateProfileRequest)
                // The repository refreshes the cached user in doAfterSuccess, i.e. after its
                // downstream has run; handing the result over to the main thread lets that write
                // happen before the update signal below makes the screens re-read the cache.
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { profilePageViewStatesSubject.onNext(ProfilePageViewState.Loading) }
                .doAfterTerminate { profilePageViewStatesSubject.onNext(ProfilePageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        profilePageViewStatesSubject.onNext(ProfilePageViewState.Success(it.message ?: ""))
                    },
                    error = {
                        profilePageViewStatesSubject.onNext(ProfilePageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    /**
     * PUT admin/profile with the new password and its confirmation (plus name and email, which the
     * endpoint requires).
     */
    fun changePassword(updateProfileRequest: UpdateProfileRequest) {
        autoDispose(
            authenticationRepository.changePassword(updateProfileRequest)
                .doOnSubscribe { changePasswordPageViewStatesSubject.onNext(ProfilePageViewState.Loading) }
                .doAfterTerminate { changePasswordPageViewStatesSubject.onNext(ProfilePageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        changePasswordPageViewStatesSubject.onNext(ProfilePageViewState.Success(it.message ?: ""))
                    },
                    error = {
                        changePasswordPageViewStatesSubject.onNext(ProfilePageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    /**
     * POST logout. The repository clears the cached user whatever the outcome, so a Fail still
     * leaves the app logged out locally.
     */
    fun logout() {
        autoDispose(
            authenticationRepository.logout()
                .doOnSubscribe { logoutViewStatesSubject.onNext(ProfilePageViewState.Loading) }
                .doAfterTerminate { logoutViewStatesSubject.onNext(ProfilePageViewState.Finish) }
                .subscribeWithErrorPars(
                    success = {
                        // The repository clears the cache only after this callback has run, so it
                        // is cleared here too before the screen navigates away.
                        loggedInUserCache.clearLoggedInUserLocalPrefs()
                        logoutViewStatesSubject.onNext(ProfilePageViewState.Success(it.message ?: ""))
                    },
                    error = {
                        loggedInUserCache.clearLoggedInUserLocalPrefs()
                        logoutViewStatesSubject.onNext(ProfilePageViewState.Fail(errorText(it)))
                    }
                )
        )
    }

    fun getUnreadNotificationCount() {
        autoDispose(
            notificationRepository.getUnreadCount()
                .subscribeWithErrorPars(
                    success = {
                        notificationViewStatesSubject.onNext(
                            TransmitterNotificationViewState.NotificationUnreadCount(it.notificationCount)
                        )
                    },
                    error = {
                        when (it) {
                            is ErrorResult.ErrorMessage -> {
                                Timber.e(it.errorMessage)
                                notificationViewStatesSubject.onNext(
                                    TransmitterNotificationViewState.ErrorMessage(it.errorMessage)
                                )
                            }
                            is ErrorResult.ErrorThrowable -> {
                                Timber.e(it.throwable)
                            }
                        }
                    }
                )
        )
    }

    /**
     * The user stored at login (null when logged out).
     */
    fun getLoggedInSensorUser(): SensorUser? = loggedInUserCache.loggedInUser?.loggedInUser

    /**
     * Drops the stored user, e.g. before going back to the login screen after the session ended.
     */
    fun clearLoggedInUser() {
        loggedInUserCache.clearLoggedInUserLocalPrefs()
    }

    /**
     * Server messages pass through unchanged (screens compare them with "Unauthenticated.");
     * other failures are logged and shown with their own message or a generic one.
     */
    private fun errorText(errorResult: ErrorResult): String {
        return when (errorResult) {
            is ErrorResult.ErrorMessage -> {
                Timber.e(errorResult.errorMessage)
                errorResult.errorMessage
            }
            is ErrorResult.ErrorThrowable -> {
                Timber.e(errorResult.throwable)
                errorResult.throwable.localizedMessage ?: DEFAULT_ERROR_MESSAGE
            }
        }
    }
}
