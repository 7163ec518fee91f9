/*
 * Turns the Retrofit service EpdApi into RxJava Observables for account, app version, resource and
 * publish calls. getService builds the service on first use and caches it together with the host
 * it was built for. Every call method gets the service through getService and passes its call to
 * unwrap, which turns the response envelope into its data or into an ApiException. The orElse
 * function each method supplies decides what a successful response with null data emits: an empty
 * object, an empty list, or the envelope's msg.
 */
package api;

import com.google.gson.Gson;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.UpgradeInfo;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.entity.request.RegisterReq;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.request.ResourcesPublishRecordQueryReq;
import com.rallabex.epd.entity.request.ResourcesPublishReq;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecord;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecordContent;
import com.rallabex.epd.entity.response.LoginRes;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.entity.response.ResourcesPublishRecord;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthInterceptor;
import app.device.EventPoster;
import app.device.JsonUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import net.ServerConfig;
import net.ellazo.EpdApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Account, version, resource and publish calls of the cloud API. Each one gives the envelope's data,
 * or fails with ApiException when the code is not 200.
 */
public class AccountApi {

    /**
     * A cached service shared by all callers; it is read and replaced only inside the synchronized
     * getService.
     */
    private static EpdApi service;
    /**
     * The host the cached service was built for; if the current host differs, the service is
     * rebuilt.
     */
    private static String serviceUrl;

    /**
     * The service for ServerConfig's current primary host; it is built again after the host changed.
     */
    public static synchronized EpdApi getService() {
        String baseUrl = ServerConfig.PrimaryHost.INSTANCE.getHost();
        if (service == null || !baseUrl.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(true)).build();
            // Gson converts the bodies, and the RxJava2 adapter lets EpdApi methods return
            // Observables of DataResponse.
            service = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(EpdApi.class);
            // Set only after a successful build, so a Retrofit build that throws, such as on a
            // malformed base URL, leaves the previous service and host unchanged.
            serviceUrl = baseUrl;
        }
        return service;
    }

    /**
     * Code 200 gives data, or orElse's value when data is null (RxJava emits no null). Any other code
     * fails with ApiException; 401/403 (token invalid) are posted first.
     */
    public static <T> Observable<T> unwrap(Observable<DataResponse<T>> call, Function<DataResponse<T>, T> orElse) {
        // The check runs per emission inside map, so the thrown ApiException reaches the
        // subscriber's onError instead of the caller of unwrap.
        return call.map(res -> {
            if (res.getCode() != 200) {
                if (res.isTokenInvalid()) {
                    // The unauthorized event is posted for each failing response with an invalid
                    // token, before the error is thrown.
                    EventPoster.postUnauthorized();
                }
                throw new ApiException(res.getCode(), res.getMsg());
            }
            // orElse is needed because map cannot emit null; for example, register with null data
            // emits the envelope's msg instead.
            return res.getData() != null ? res.getData() : orElse.apply(res);
        });
    }

    public static Observable<LoginRes> login(LoginReq req) {
        // A successful login with null data emits an empty LoginRes.
        return unwrap(getService().login(req), res -> new LoginRes());
    }

    public static Observable<String> register(RegisterReq req) {
        return unwrap(getService().register(req), DataResponse::getMsg);
    }

    public static Observable<String> logout() {
        return unwrap(getService().logout(), DataResponse::getMsg);
    }

    public static Observable<String> updatePassword(String oldPassword, String newPassword) {
        return unwrap(getService().updatePassword(oldPassword, newPassword), DataResponse::getMsg);
    }

    /**
     * No newer version gives an UpgradeInfo with versionNo 0.
     */
    public static Observable<UpgradeInfo> checkUpgrade(int versionNo, int appType) {
        return unwrap(getService().getNewAppVersion(versionNo, appType), res -> new UpgradeInfo());
    }

    @SuppressWarnings("unchecked")
    public static Observable<List<ResourceInfo>> queryResources(ResourceQueryReq req) {
        // The request goes to the service as the map JsonUtils.toMap makes of it; null data emits
        // an empty list.
        return unwrap(getService().listMaterials(JsonUtils.toMap(req)), res -> new ArrayList<>());
    }

    public static Observable<ResourceInfo> getResource(Long id) {
        return unwrap(getService().getMaterial(id), res -> new ResourceInfo());
    }

    /**
     * ids: comma-separated, e.g. "3,7,12".
     */
    public static Observable<String> deleteResources(String ids) {
        return unwrap(getService().deleteMaterials(ids), DataResponse::getMsg);
    }

    public static Observable<String> publishResources(ResourcesPublishReq req) {
        return unwrap(getService().publishPlan(req), DataResponse::getMsg);
    }

    @SuppressWarnings("unchecked")
    public static Observable<List<ResourcesPublishRecord>> queryPublishRecords(ResourcesPublishRecordQueryReq req) {
        return unwrap(getService().listPublishRecords(JsonUtils.toMap(req)), res -> new ArrayList<>());
    }

    /**
     * The plan's content JSON is parsed into deviceNewestPublishRecordContent; a device without a
     * plan gives an empty record with empty content.
     */
    public static Observable<DeviceNewestPublishRecord> getNewestPublishRecord(String devId) {
        // The envelope is unwrapped first, so the parsing map runs only on code 200.
        return unwrap(getService().getNewestPublishPlan(devId), res -> new DeviceNewestPublishRecord())
                .map(record -> {
                    // content holds JSON text; a Gson parse error inside map fails the Observable.
                    if (record.getContent() != null) {
                        record.setDeviceNewestPublishRecordContent(
                                new Gson().fromJson(record.getContent(), DeviceNewestPublishRecordContent.class));
                    }
                    // Also covers Gson returning null, so subscribers always get a content object.
                    if (record.getDeviceNewestPublishRecordContent() == null) {
                        record.setDeviceNewestPublishRecordContent(new DeviceNewestPublishRecordContent());
                    }
                    return record;
                });
    }

    /**
     * A non-200 answer of the cloud API: its code and msg.
     */
    public static class ApiException extends RuntimeException {
        /**
         * The envelope's code, such as 401, for callers that branch on it.
         */
        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
