/*
 * Sends request messages to one device over MQTT without waiting for any answer. Each method
 * builds an XTMessage for the device id with its ActionType and, where there is one, a payload,
 * then passes it to send. send serializes the message to JSON and publishes it through
 * MyMqttService.
 */
package api;

import app.device.JsonUtils;
import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.mqtt.entity.ActionType;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.request.DeviceControlReq;
import com.rallabex.epd.mqtt.entity.message.request.HeatFilmParamsReq;
import com.rallabex.epd.mqtt.entity.message.request.LogQueryReq;
import com.rallabex.epd.mqtt.entity.message.request.MessageSendReq;
import com.rallabex.epd.mqtt.entity.message.request.UpgradePushReq;
import com.rallabex.epd.mqtt.entity.message.request.UserDeviceControlReq;
import com.rallabex.epd.service.MyMqttService;

/**
 * Requests to a device over MQTT; the device answers on its deviceToUser topic with the same action.
 */
public class DeviceControlApi {

    public static void refreshStatus(String devId) {
        // Query methods like this one send the action with no payload.
        send(XTMessage.buildRequestMsg(devId, ActionType.QUERY_SYS_STATUS_INFO));
    }

    public static void requestTemperature(String devId) {
        send(XTMessage.buildRequestMsg(devId, ActionType.QUERY_TEMPERATURE_INFO));
    }

    public static void requestHeatFilmInfo(String devId) {
        send(XTMessage.buildRequestMsg(devId, ActionType.QUERY_HEAT_FILM_INFO));
    }

    public static void sendHeatFilmParams(String devId, HeatFilmParamsReq req) {
        // Setter methods pass their request object as the message payload.
        send(XTMessage.buildRequestMsg(devId, ActionType.SET_HEAT_FILM_PARAMS, req));
    }

    public static void updateAppConfig(String devId, AppConfig appConfig) {
        send(XTMessage.buildRequestMsg(devId, ActionType.UPDATE_DEVICE_CONFIG, appConfig));
    }

    public static void requestUpgradeFiles(String devId) {
        send(XTMessage.buildRequestMsg(devId, ActionType.QUERY_UPGRADE_FILE));
    }

    public static void pushUpgrade(String devId, UpgradePushReq req) {
        send(XTMessage.buildRequestMsg(devId, ActionType.PUSH_UPGRADE, req));
    }

    public static void sendDeviceControl(String devId, DeviceControlReq req) {
        send(XTMessage.buildRequestMsg(devId, ActionType.CONTROL_DEVICE, req));
    }

    public static void sendControl(String devId, UserDeviceControlReq req) {
        send(XTMessage.buildRequestMsg(devId, ActionType.USER_CONTROL_DEVICE, req));
    }

    public static void sendMessage(String devId, MessageSendReq req) {
        send(XTMessage.buildRequestMsg(devId, ActionType.USER_MESSAGE_SEND, req));
    }

    public static void queryLog(String devId, LogQueryReq req) {
        send(XTMessage.buildRequestMsg(devId, ActionType.QUERY_LOG, req));
    }

    /**
     * Asks the device for its download results of the plan; it downloads what it lacks and reports
     * with downloadNotice events.
     */
    public static void requestDownloadResults(String devId, int planId) {
        // The plan id itself is the payload, not a request object.
        send(XTMessage.buildRequestMsg(devId, ActionType.LIST_DOWNLOAD_RESULT, planId));
    }

    public static void send(XTMessage<?> message) {
        // The target device comes from the message's devId, so it must be set when the message is
        // built.
        MyMqttService.publishToDevice(0, message.getDevId(), JsonUtils.toJson(message));
    }
}
