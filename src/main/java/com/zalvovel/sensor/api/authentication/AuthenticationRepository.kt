/*
 * Wraps the authentication Retrofit API as RxJava Singles and keeps a logged-in-user cache in step
 * with the server. Login chains several calls in a fixed order and stores the access token before
 * the device-token and profile requests. Each profile fetch writes the returned user data into the
 * cache. Profile updates send multipart form parts, with or without an image, and then fetch the
 * profile again so the cache reflects the change. Logout clears the cached user state once its
 * call ends, and the remaining methods pass straight through to the API.
 */
package com.zalvovel.sensor.api.authentication

import com.zalvovel.sensor.api.authentication.model.LoginRequest
import com.zalvovel.sensor.api.authentication.model.NotificationResponse
import com.zalvovel.sensor.api.authentication.model.ProfileResponse
import com.zalvovel.sensor.api.authentication.model.RefreshResponse
import com.zalvovel.sensor.api.authentication.model.RegisterRequest
import com.zalvovel.sensor.api.authentication.model.ZalvoVelCommonResponse
import com.zalvovel.sensor.api.authentication.model.UpdateDeviceToken
import com.zalvovel.sensor.api.authentication.model.UpdateProfileRequest
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own; the injected cache is the only shared state, written by login,
 * profile fetch and update, and cleared by logout.
 */
class AuthenticationRepository(
    private val authenticationRetrofitAPI: AuthenticationRetrofitAPI,
    private val loggedInUserCache: LoggedInUserCache
) {
    fun login(loginRequest: LoginRequest, deviceToken: UpdateDeviceToken): Single<ProfileResponse> {
        // Each flatMap discards the previous result, except the token step, so the steps run
        // strictly in order: login, refresh with the request's client, cache the access token,
        // send the device token, then fetch the profile. An error at any step ends the chain and
        // skips the steps after it, so the profile is fetched only after the token has been
        // stored.
        return authenticationRetrofitAPI.loginUser(loginRequest)
            .flatMap { refreshToken(loginRequest) }
            .flatMap { loggedInUserCache.setLoggedInUserToken(it.accessToken) }
            .flatMap { deviceToken(deviceToken) }
            .flatMap { getLoggedInUserProfile() }

    }

    /**
     * Sends the client value as a raw body built by OkHttp's toRequestBody, which sets no content
     * type.
     */
    private fun refreshToken(loginRequest: LoginRequest): Single<RefreshResponse> {
        return authenticationRetrofitAPI.refresh(loginRequest.client.toRequestBody())
    }

    fun registerUser(registerRequest: RegisterRequest): Single<ZalvoVelCommonResponse> {
        return authenticationRetrofitAPI.register(registerRequest)
    }

    fun forgotPassword(emailId: String): Single<ZalvoVelCommonResponse> {
        return authenticationRetrofitAPI.forgotPassword(emailId)
    }

    fun changePassword(updateProfileRequest: UpdateProfileRequest): Single<ZalvoVelCommonResponse> {
        return authenticationRetrofitAPI.changePassword(updateProfileRequest)
    }

    fun updateProfile(
        updateProfileRequest: UpdateProfileRequest,
        imageBody: MultipartBody.Part?
    ): Single<ZalvoVelCommonResponse> {
        // Both branches send the same text parts and then fetch the profile again; they differ
        // only in the image part and in which API method they call.
        return if (imageBody != null) {
            // Each field becomes its own text part, and non-string values go through toString. The
            // three address parts are fixed to Default, while their city, country, street and post
            // code come from the request. The update result is kept, but it is emitted only after
            // the profile fetch succeeds, so a failed fetch fails the whole update.
            authenticationRetrofitAPI.updateProfilePic(
                image = imageBody,
                _method = "PUT".toRequestBody(),
                personalInformation = updateProfileRequest.personalInformation.toString().toRequestBody(),
                email = updateProfileRequest.email.toRequestBody(),
                name = updateProfileRequest.name.toRequestBody(),
                termsOfUse = updateProfileRequest.termsOfUse.toString().toRequestBody(),
                phoneNumber = updateProfileRequest.phoneNumber.toRequestBody(),
                contactAddress = "Default".toRequestBody(),
                contactAddressCity = updateProfileRequest.contactAddress.city.toRequestBody(),
                contactAddressCountry = updateProfileRequest.contactAddress.country.toRequestBody(),
                contactAddressStreet = updateProfileRequest.contactAddress.street.toRequestBody(),
                contactAddressPostCode = updateProfileRequest.contactAddress.postCode.toRequestBody(),
                shippingAddress = "Default".toRequestBody(),
                shippingAddressCity = updateProfileRequest.shippingAddress.city.toRequestBody(),
                shippingAddressCountry = updateProfileRequest.shippingAddress.country.toRequestBody(),
                shippingAddressStreet = updateProfileRequest.shippingAddress.street.toRequestBody(),
                shippingAddressPostCode = updateProfileRequest.shippingAddress.postCode.toRequestBody(),
                invoiceAddress = "Default".toRequestBody(),
                invoiceAddressCity = updateProfileRequest.invoiceAddress.city.toRequestBody(),
                invoiceAddressCountry = updateProfileRequest.invoiceAddress.country.toRequestBody(),
                invoiceAddressStreet = updateProfileRequest.invoiceAddress.street.toRequestBody(),
                invoiceAddressPostCode = updateProfileRequest.invoiceAddress.postCode.toRequestBody()
            ).flatMap { updateProfileMessage ->
                getLoggedInUserProfile().map { updateProfileMessage }
            }
        } else {
            // Same parts without the image, followed by the same profile fetch before the update
            // result is emitted.
            authenticationRetrofitAPI.updateProfile(
                _method = "PUT".toRequestBody(),
                personalInformation = updateProfileRequest.personalInformation.toString().toRequestBody(),
                email = updateProfileRequest.email.toRequestBody(),
                name = updateProfileRequest.name.toRequestBody(),
                termsOfUse = updateProfileRequest.termsOfUse.toString().toRequestBody(),
                phoneNumber = updateProfileRequest.phoneNumber.toRequestBody(),
                contactAddress = "Default".toRequestBody(),
                contactAddressCity = updateProfileRequest.contactAddress.city.toRequestBody(),
                contactAddressCountry = updateProfileRequest.contactAddress.country.toRequestBody(),
                contactAddressStreet = updateProfileRequest.contactAddress.street.toRequestBody(),
                contactAddressPostCode = updateProfileRequest.contactAddress.postCode.toRequestBody(),
                shippingAddress = "Default".toRequestBody(),
                shippingAddressCity = updateProfileRequest.shippingAddress.city.toRequestBody(),
                shippingAddressCountry = updateProfileRequest.shippingAddress.country.toRequestBody(),
                shippingAddressStreet = updateProfileRequest.shippingAddress.street.toRequestBody(),
                shippingAddressPostCode = updateProfileRequest.shippingAddress.postCode.toRequestBody(),
                invoiceAddress = "Default".toRequestBody(),
                invoiceAddressCity = updateProfileRequest.invoiceAddress.city.toRequestBody(),
                invoiceAddressCountry = updateProfileRequest.invoiceAddress.country.toRequestBody(),
                invoiceAddressStreet = updateProfileRequest.invoiceAddress.street.toRequestBody(),
                invoiceAddressPostCode = updateProfileRequest.invoiceAddress.postCode.toRequestBody()
            ).flatMap { updateProfileMessage ->
                getLoggedInUserProfile().map { updateProfileMessage }
            }
        }
    }

    fun getLoggedInUserProfile(): Single<ProfileResponse> {
        // doAfterSuccess stores it.data in the cache after the response has gone downstream, so
        // subscribers see the response before the cache changes. On error, nothing is stored.
        return authenticationRetrofitAPI.getLoggedInUserProfile().doAfterSuccess {
            loggedInUserCache.setLoggedInUser(it.data)
        }
    }

    fun logout(): Single<ZalvoVelCommonResponse> {
        // doFinally clears the cache after success, error or disposal, so local user state is
        // wiped even when the server call fails. On success the clear runs twice.
        return authenticationRetrofitAPI.logout()
            .doAfterSuccess {
                loggedInUserCache.clearLoggedInUserLocalPrefs()
            }
            .doFinally {
                loggedInUserCache.clearLoggedInUserLocalPrefs()
            }
    }

    fun getLoggedInUserNotification(): Single<NotificationResponse> {
        return authenticationRetrofitAPI.getLoggedInUserNotifications()
    }

    /**
     * Used only inside login, between storing the token and fetching the profile.
     */
    private fun deviceToken(deviceToken: UpdateDeviceToken)=authenticationRetrofitAPI.updateDeviceToken(deviceToken)

}
