/*
 * Wraps the device endpoints of AccountApi's service, passing each call to AccountApi.unwrap
 * together with a function of the response. Add, update and delete map the response to its
 * message, so their observables emit the server's message text, which CloudApiTest expects to read
 * "Success" after an add. Queries go the same way, with the request object first turned into a map
 * by JsonUtils.
 */
package v4;

import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.DeviceAddReq;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.DeviceType;

import java.util.ArrayList;
import java.util.List;

import api.AccountApi;
import app.device.JsonUtils;
import io.reactivex.Observable;

/**
 * Device calls of the cloud API, unwrapped like AccountApi's.
 */
public class DeviceApi {

    public static Observable<DeviceType> loadDeviceTypes() {
        return AccountApi.unwrap(AccountApi.getService().listDeviceModels(), res -> new DeviceType());
    }

    @SuppressWarnings("unchecked")
    public static Observable<List<DeviceInfo>> queryDevices(DeviceQueryReq req) {
        // The query request is sent as a map of its fields, built by JsonUtils.toMap, rather than
        // as a body.
        return AccountApi.unwrap(AccountApi.getService().listDevices(JsonUtils.toMap(req)), res -> new ArrayList<>());
    }

    public static Observable<String> addDevice(DeviceAddReq req) {
        return AccountApi.unwrap(AccountApi.getService().addDevice(req), DataResponse::getMsg);
    }

    public static Observable<String> updateDevice(DeviceAddReq req) {
        return AccountApi.unwrap(AccountApi.getService().updateDevice(req), DataResponse::getMsg);
    }

    public static Observable<String> deleteDevice(Long id) {
        return AccountApi.unwrap(AccountApi.getService().deleteDevice(id), DataResponse::getMsg);
    }
}
