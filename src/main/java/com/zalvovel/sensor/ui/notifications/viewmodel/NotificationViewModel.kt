/*
 * Exposes loading notifications and marking them read as one stream of NotificationInfoState
 * values for a screen to observe. Each repository call is wrapped in loading on and off states,
 * then emits the list or an error message. Each subscription is passed to autoDispose. A
 * successful read triggers a fresh list load.
 */
package com.zalvovel.sensor.ui.notifications.viewmodel

import com.zalvovel.sensor.api.notification.NotificationRepository
import com.zalvovel.sensor.base.BaseViewModel
import com.zalvovel.sensor.base.network.model.ErrorResult
import com.zalvovel.sensor.base.rxjava.subscribeWithErrorPars
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NotificationViewModel(private val notificationRepository: NotificationRepository) : BaseViewModel() {

    /**
     * A PublishSubject keeps no history, so an observer that subscribes after a load has started
     * misses the states already sent.
     */
    private val notificationInfoStateSubject = PublishSubject.create<NotificationInfoState>()
    val notificationInfoState: Observable<NotificationInfoState> = notificationInfoStateSubject.hide()

    fun loadNotificationsList() {
        autoDispose(notificationRepository.getNotificationList()
            .doOnSubscribe {
                notificationInfoStateSubject.onNext(
                    NotificationInfoState.LoadingSate(true)
                )
            }
            .doAfterTerminate {
                // doAfterTerminate runs after the subscriber callbacks, so on success the list
                // state arrives before LoadingSate(false).
                notificationInfoStateSubject.onNext(
                    NotificationInfoState.LoadingSate(false)
                )
            }
            .subscribeWithErrorPars({

                notificationInfoStateSubject.onNext(
                    NotificationInfoState.LoadListOfNotificationState(
                        it
                    )
                )

            }, {

                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    notificationInfoStateSubject.onNext(NotificationInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    // Thrown errors are only logged, so the view sees the loading flag turn on and
                    // off with no error state.
                    Timber.e(it.throwable)
                }
            }))

    }

    fun readNotification(notificationId: String) {
        autoDispose(notificationRepository.readNotification(notificationId)
            .doOnSubscribe {
                notificationInfoStateSubject.onNext(
                    NotificationInfoState.LoadingSate(true)
                )
            }
            .doOnEvent { _, _ ->
                notificationInfoStateSubject.onNext(
                    NotificationInfoState.LoadingSate(false)
                )
            }
            .subscribeWithErrorPars({

                // doOnEvent has already emitted LoadingSate(false) before this runs, so a read
                // emits loading true and false, then true and false again around the reload.
                loadNotificationsList()

            }, {

                if (it is ErrorResult.ErrorMessage) {
                    Timber.e(it.errorMessage)
                    notificationInfoStateSubject.onNext(NotificationInfoState.ErrorMessage(it.errorMessage))
                } else if (it is ErrorResult.ErrorThrowable) {
                    Timber.e(it.throwable)
                }
            }))

    }

}
