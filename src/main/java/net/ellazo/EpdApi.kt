/*
 * Declares the HTTP endpoints as a Retrofit interface; each call returns an RxJava Observable that
 * emits the server's DataResponse wrapper around the typed payload and sends nothing until
 * subscribed. Every endpoint carries the same Domain-Name header, and the JSON-body POSTs also set
 * JSON Content-Type and Accept headers. Request bodies are serialized by whatever converter the
 * Retrofit instance is built with.
 */
package net.ellazo

import com.rallabex.epd.entity.DataResponse
import com.rallabex.epd.entity.UpgradeInfo
import com.rallabex.epd.entity.request.DeviceAddReq
import com.rallabex.epd.entity.request.LoginReq
import com.rallabex.epd.entity.request.RegisterReq
import com.rallabex.epd.entity.request.ResourcesPublishReq
import com.rallabex.epd.entity.response.DeviceInfo
import com.rallabex.epd.entity.response.DeviceNewestPublishRecord
import com.rallabex.epd.entity.response.DeviceType
import com.rallabex.epd.entity.response.LoginRes
import com.rallabex.epd.entity.response.ResourceInfo
import com.rallabex.epd.entity.response.ResourcesPublishRecord

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EpdApi {

    @Headers("Domain-Name:xing_tai", "Content-Type: application/json", "Accept: application/json")
    @POST("front/user/register")
    fun register(@Body request: RegisterReq): Observable<DataResponse<String>>

    @Headers("Domain-Name:xing_tai", "Content-Type: application/json", "Accept: application/json")
    @POST("login")
    fun login(@Body request: LoginReq): Observable<DataResponse<LoginRes>>

    @Headers("Domain-Name:xing_tai", "Content-Type: application/json", "Accept: application/json")
    @POST("logout")
    fun logout(): Observable<DataResponse<String>>

    @GET("front/device/list")
    @Headers("Domain-Name:xing_tai")
    fun listDevices(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<DataResponse<List<DeviceInfo>>>

    @GET("front/device/model/list")
    @Headers("Domain-Name:xing_tai")
    fun listDeviceModels(): Observable<DataResponse<DeviceType>>

    @Headers("Domain-Name:xing_tai", "Content-Type: application/json", "Accept: application/json")
    @POST("front/device")
    fun addDevice(@Body request: DeviceAddReq): Observable<DataResponse<String>>

    /**
     * The id fills the {id} segment of the path, so each DELETE targets one device.
     */
    @DELETE("front/device/{id}")
    @Headers("Domain-Name:xing_tai")
    fun deleteDevice(@Path("id") id: Long): Observable<DataResponse<String>>

    @Headers("Domain-Name:xing_tai")
    @PUT("front/device")
    fun updateDevice(@Body request: DeviceAddReq): Observable<DataResponse<String>>

    /**
     * devId is a String here, unlike the Long ids used for devices and materials elsewhere in this
     * interface.
     */
    @GET("front/publish/plan/getDeviceNewPlanInfo/{devId}")
    @Headers("Domain-Name:xing_tai")
    fun getNewestPublishPlan(@Path("devId") devId: String): Observable<DataResponse<DeviceNewestPublishRecord>>

    @GET("front/publish/record/list")
    @Headers("Domain-Name:xing_tai")
    fun listPublishRecords(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<DataResponse<List<ResourcesPublishRecord>>>

    @GET("front/publish/material/list")
    @Headers("Domain-Name:xing_tai")
    fun listMaterials(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<DataResponse<List<ResourceInfo>>>

    @GET("front/publish/material/{id}")
    @Headers("Domain-Name:xing_tai")
    fun getMaterial(@Path("id") id: Long): Observable<DataResponse<ResourceInfo>>

    /**
     * All ids travel in one path segment, so the caller passes them already joined into a single
     * string.
     */
    @DELETE("front/publish/material/{ids}")
    @Headers("Domain-Name:xing_tai")
    fun deleteMaterials(@Path("ids") ids: String): Observable<DataResponse<String>>

    @Headers("Domain-Name:xing_tai", "Content-Type: application/json", "Accept: application/json")
    @POST("front/publish/plan/publish")
    fun publishPlan(@Body request: ResourcesPublishReq): Observable<DataResponse<String>>

    /**
     * Both numbers are sent as query parameters, for example getNewAppVersion(12, 1) requests the
     * path with ?versionNo=12&appType=1.
     */
    @GET("front/app/version/getNewAppVersion")
    @Headers("Domain-Name:xing_tai")
    fun getNewAppVersion(
        @Query("versionNo") versionNo: Int, @Query("appType") appType: Int,
    ): Observable<DataResponse<UpgradeInfo>>

    /**
     * The RequestBody is passed through without conversion, so its own media type sets the
     * Content-Type.
     */
    @Headers("Domain-Name:xing_tai")
    @POST("front/publish/material/batchAddByFiles")
    fun batchAddMaterials(@Body body: RequestBody): Observable<DataResponse<String>>

    @Headers("Domain-Name:xing_tai")
    @FormUrlEncoded
    @PUT("front/user/updatePwd")
    fun updatePassword(@Field("oldPassword")oldPassword: String,@Field("newPassword") newPassword:String): Observable<DataResponse<String>>
}
