/*
 * Turns each kind of app event into a MessageEvent and posts it on the default EventBus. Each
 * method fixes its own numeric code, and no two methods share one, so the code is what tells event
 * kinds apart. Some methods attach a payload through setEvent, some attach a string flag, one
 * attaches both, and the rest send the code alone. Any change to a code must match whatever reads
 * that code on the bus.
 */
package app.device;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.mqtt.entity.message.response.MessageSendRes;
import com.rallabex.epd.mqtt.entity.message.response.UpgradeFileRes;
import com.rallabex.epd.mqtt.entity.message.response.UserDeviceControlRes;
import com.ypx.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 事件发送类
 */
public class EventPoster {

    /**
     * Payload is the resource list exactly as the caller passes it.
     */
    public static void postResources(List<ResourceInfo> resources) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(3);
        builder.setEvent(resources);
        // Every method here posts through EventBus.getDefault().post; new events should use the same call so the
        // same receivers get them.
        EventBus.getDefault().post(builder.create());
    }

    public static void postImages(List<ImageItem> resources) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(8);
        builder.setEvent(resources);
        EventBus.getDefault().post(builder.create());
    }

    /**
     * Code-only event with no payload or flag.
     */
    public static void postShowPublishRecordGuide() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(11);
        EventBus.getDefault().post(builder.create());
    }

    public static void postRefreshRequest() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(18);
        EventBus.getDefault().post(builder.create());
    }

    public static void postSendResult(MessageSendRes res) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(14);
        builder.setEvent(res);
        EventBus.getDefault().post(builder.create());
    }

    /**
     * Uses 401 as its code, unlike the small codes of the other methods, and carries no payload.
     */
    public static void postUnauthorized() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(401);
        EventBus.getDefault().post(builder.create());
    }

    public static void postSyncRequest() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(15);
        EventBus.getDefault().post(builder.create());
    }

    public static void postDeviceRefresh() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(9);
        EventBus.getDefault().post(builder.create());
    }

    public static void postDeviceListChanged() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(1);
        EventBus.getDefault().post(builder.create());
    }

    public static void postDownloadResultsSaved() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(5);
        EventBus.getDefault().post(builder.create());
    }

    public static void postHeatFilmInfo(HeatFilmInfo heatFilmInfo) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(17);
        builder.setEvent(heatFilmInfo);
        EventBus.getDefault().post(builder.create());
    }

    /**
     * Payload is plain message text, delivered as the event object.
     */
    public static void postMessageText(String message) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(6);
        builder.setEvent(message);
        EventBus.getDefault().post(builder.create());
    }

    public static void postPublishRecordChanged() {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(4);
        EventBus.getDefault().post(builder.create());
    }

    /**
     * The flag travels as a string, so an int of 3 arrives as "3" and must be parsed back by the
     * reader.
     */
    public static void postFlag(int flag) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(2);
        builder.setFlag(String.valueOf(flag));
        EventBus.getDefault().post(builder.create());
    }

    /**
     * Payload is the status object as given; a null argument is posted as a null event.
     */
    public static void postSystemStatus(SystemStatusInfo statusInfo) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(7);
        builder.setEvent(statusInfo);
        EventBus.getDefault().post(builder.create());
    }

    public static void postUpgradeResult(UpgradeFileRes res) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(16);
        builder.setEvent(res);
        EventBus.getDefault().post(builder.create());
    }

    public static void postDeviceControlResult(UserDeviceControlRes res) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(10);
        builder.setEvent(res);
        EventBus.getDefault().post(builder.create());
    }

    /**
     * The only event carrying both a payload and a flag; the flag is converted to a string as in
     * postFlag.
     */
    public static void postResourcesWithFlag(List<ResourceInfo> resources, int flag) {
        MessageEvent.Builder builder = new MessageEvent.Builder();
        builder.setCode(12);
        builder.setEvent(resources);
        builder.setFlag(String.valueOf(flag));
        EventBus.getDefault().post(builder.create());
    }
}
