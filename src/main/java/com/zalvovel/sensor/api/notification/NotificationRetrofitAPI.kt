/*
 * Declares the three notification endpoints that Retrofit turns into calls: list, mark read and
 * unread count. Each returns a Single and names SensorErrorResponse in its ErrorType annotation.
 */
package com.zalvovel.sensor.api.notification

import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.notification.model.NotificationListResponse
import com.zalvovel.sensor.api.notification.model.NotificationUnreadCount
import com.zalvovel.sensor.base.network.ErrorType
import com.zalvovel.sensor.base.network.model.SensorErrorResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationRetrofitAPI {

    /**
     * Takes no page argument; the repository maps a null list to an empty one.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/notifications")
    fun getNotificationList(): Single<NotificationListResponse>

    /**
     * Marks one notification as read. No body is sent; Retrofit sends an empty one.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @PUT("admin/notifications/{notification}/read")
    fun readNotification(@Path("notification") notificationId: String): Single<ZalvoVelCommonResponse>

    /**
     * Relative path, so Retrofit resolves it against its base URL.
     */
    @ErrorType(type = SensorErrorResponse::class)
    @GET("admin/notifications/unread-count")
    fun getUnreadCount(): Single<NotificationUnreadCount>
}
