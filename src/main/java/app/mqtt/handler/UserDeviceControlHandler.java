/*
 * Passes a user device-control reply to listeners: the JSON is parsed into an XTMessage wrapping
 * UserDeviceControlRes, and only its data is posted, without checking the code or msg.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.UserDeviceControlRes;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserDeviceControlHandler extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        Type messageType = new TypeToken<XTMessage<UserDeviceControlRes>>() {
        }.getType();
        XTMessage<UserDeviceControlRes> message = getGson().fromJson(origin, messageType);
        EventPoster.postDeviceControlResult(message.getData());
    }
}
