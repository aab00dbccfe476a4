/*
 * Declares the HTTP endpoints for signing in, signing out, registering, password recovery, token
 * refresh, device token upload and reading or editing the signed-in profile, as a Retrofit
 * interface. Every call returns an RxJava Single, so each subscription runs one request and emits
 * either the parsed body or an error. Every endpoint carries the same ErrorType annotation naming
 * SensorErrorResponse. Paths are relative and resolve against whatever base URL the Retrofit
 * instance is built with.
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
import com.zalvovel.sensor.base.network.ErrorType
import com.zalvovel.sensor.base.network.model.SensorErrorResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface AuthenticationRetrofitAPI {

    /**
     * Sends the email as a URL-encoded form field rather than a JSON body, because the method is
     * marked FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("password/email")
    @ErrorType(type = SensorErrorResponse::class)
    fun forgotPassword(@Field("email") email: String): Single<ZalvoVelCommonResponse>

    /**
     * The LoginRequest is serialized by the Retrofit instance's converter. The result is the
     * shared common response type, not a profile.
     */
    @POST("login")
    @ErrorType(type = SensorErrorResponse::class)
    fun loginUser(@Body loginRequest: LoginRequest): Single<ZalvoVelCommonResponse>

    /**
     * Has no body or parameters, so any session identity must come from headers added outside this
     * interface.
     */
    @POST("logout")
    @ErrorType(type = SensorErrorResponse::class)
    fun logout(): Single<ZalvoVelCommonResponse>

    @POST("register")
    @ErrorType(type = SensorErrorResponse::class)
    fun register(@Body registerRequest: RegisterRequest): Single<ZalvoVelCommonResponse>

    /**
     * Sends a PUT with the whole UpdateDeviceToken object as the JSON body. The parameter name
     * plays no part in the request.
     */
    @PUT("admin/firebase/token")
    @ErrorType(type = SensorErrorResponse::class)
    fun updateDeviceToken(@Body registration_token: UpdateDeviceToken): Single<ZalvoVelCommonResponse>

    /**
     * Uses a multipart body with a single part named client, and parses the reply as
     * RefreshResponse instead of the common response.
     */
    @Multipart
    @POST("refresh")
    @ErrorType(type = SensorErrorResponse::class)
    fun refresh(@Part("client") client: RequestBody): Single<RefreshResponse>

    /**
     * Reads the same admin/profile path that the two multipart updates POST to and that
     * changePassword PUTs to.
     */
    @GET("admin/profile")
    @ErrorType(type = SensorErrorResponse::class)
    fun getLoggedInUserProfile(): Single<ProfileResponse>

    /**
     * Returns the signed-in user's notifications as one NotificationResponse. No paging parameters
     * are sent.
     */
    @GET("admin/notifications")
    @ErrorType(type = SensorErrorResponse::class)
    fun getLoggedInUserNotifications(): Single<NotificationResponse>

    /**
     * Posts every profile field as its own multipart part, with the HTTP method to use carried in
     * the _method part. Bracketed part names such as contact_address[city] name the nested fields
     * of each address. The bare contact_address[], shipping_address[] and invoice_address[] parts
     * are sent alongside those nested fields. Callers must supply all 21 parts, and Retrofit
     * writes them in parameter order.
     */
    @Multipart
    @POST("admin/profile")
    @ErrorType(type = SensorErrorResponse::class)
    fun updateProfile(@Part("_method") _method: RequestBody,
                      @Part("name") name: RequestBody,
                      @Part("personal_information") personalInformation: RequestBody,
                      @Part("email") email: RequestBody,
                      @Part("phone_number") phoneNumber: RequestBody,
                      @Part("terms_of_use") termsOfUse: RequestBody,
                      @Part("contact_address[]") contactAddress: RequestBody,
                      @Part("contact_address[street]") contactAddressStreet: RequestBody,
                      @Part("contact_address[city]") contactAddressCity: RequestBody,
                      @Part("contact_address[post_code]") contactAddressPostCode: RequestBody,
                      @Part("contact_address[country]") contactAddressCountry: RequestBody,
                      @Part("shipping_address[]") shippingAddress: RequestBody,
                      @Part("shipping_address[street]") shippingAddressStreet: RequestBody,
                      @Part("shipping_address[city]") shippingAddressCity: RequestBody,
                      @Part("shipping_address[post_code]") shippingAddressPostCode: RequestBody,
                      @Part("shipping_address[country]") shippingAddressCountry: RequestBody,
                      @Part("invoice_address[]") invoiceAddress: RequestBody,
                      @Part("invoice_address[street]") invoiceAddressStreet: RequestBody,
                      @Part("invoice_address[city]") invoiceAddressCity: RequestBody,
                      @Part("invoice_address[post_code]") invoiceAddressPostCode: RequestBody,
                      @Part("invoice_address[country]") invoiceAddressCountry: RequestBody):
            Single<ZalvoVelCommonResponse>

    /**
     * Sends a JSON PUT to the profile path, unlike the multipart POST used for the other profile
     * edits.
     */
    @PUT("admin/profile")
    @ErrorType(type = SensorErrorResponse::class)
    fun changePassword(@Body updateProfileRequest: UpdateProfileRequest): Single<ZalvoVelCommonResponse>

    /**
     * Carries the same parts as updateProfile plus a leading image part. The image parameter is a
     * MultipartBody.Part and its annotation has no name, so the caller must build it with its own
     * form-data name and filename.
     */
    @Multipart
    @POST("admin/profile")
    @ErrorType(type = SensorErrorResponse::class)
    fun updateProfilePic(@Part image: MultipartBody.Part,
                         @Part("_method") _method: RequestBody,
                         @Part("name") name: RequestBody,
                         @Part("personal_information") personalInformation: RequestBody,
                         @Part("email") email: RequestBody,
                         @Part("phone_number") phoneNumber: RequestBody,
                         @Part("terms_of_use") termsOfUse: RequestBody,
                         @Part("contact_address[]") contactAddress: RequestBody,
                         @Part("contact_address[street]") contactAddressStreet: RequestBody,
                         @Part("contact_address[city]") contactAddressCity: RequestBody,
                         @Part("contact_address[post_code]") contactAddressPostCode: RequestBody,
                         @Part("contact_address[country]") contactAddressCountry: RequestBody,
                         @Part("shipping_address[]") shippingAddress: RequestBody,
                         @Part("shipping_address[street]") shippingAddressStreet: RequestBody,
                         @Part("shipping_address[city]") shippingAddressCity: RequestBody,
                         @Part("shipping_address[post_code]") shippingAddressPostCode: RequestBody,
                         @Part("shipping_address[country]") shippingAddressCountry: RequestBody,
                         @Part("invoice_address[]") invoiceAddress: RequestBody,
                         @Part("invoice_address[street]") invoiceAddressStreet: RequestBody,
                         @Part("invoice_address[city]") invoiceAddressCity: RequestBody,
                         @Part("invoice_address[post_code]") invoiceAddressPostCode: RequestBody,
                         @Part("invoice_address[country]") invoiceAddressCountry: RequestBody):
            Single<ZalvoVelCommonResponse>
}
