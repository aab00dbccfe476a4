package com.zalvovel.sensor.api.notification

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.notification.model.NotificationInfo
import com.zalvovel.sensor.api.notification.model.NotificationUnreadCount
import io.reactivex.Single

/**
 * Each call passes the API's Single through, so errors reach the subscriber unchanged.
 */
class NotificationRepository(private val notificationRetrofitAPI: NotificationRetrofitAPI) {

    fun getNotificationList(): Single<List<NotificationInfo>> {
        // A null list from the server becomes an empty list. Only the first page is fetched.
        return notificationRetrofitAPI.getNotificationList().map { it.listOfNotificationInfo.orEmpty() }
    }

    fun readNotification(notificationId: String): Single<ZalvoVelCommonResponse> {
        return notificationRetrofitAPI.readNotification(notificationId)
    }

    fun getUnreadCount(): Single<NotificationUnreadCount> {
        return notificationRetrofitAPI.getUnreadCount()
    }

}
