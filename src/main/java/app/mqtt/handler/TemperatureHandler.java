/*
 * Stores the device's current temperature. The reply is parsed into an XTMessage wrapping
 * TemperatureRes; on code 200 the data goes to TemperatureRepository, while other codes log the
 * server's msg as an error and store nothing.
 */
package app.mqtt.handler;

import app.log.LazyLogger;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.TemperatureRes;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;
import repository.TemperatureRepository;

import java.lang.reflect.Type;

/**
 * 查询设备当前温度信息
 */
public class TemperatureHandler extends BaseMessageHandler {
    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<TemperatureRes>>() {
        }.getType();
        XTMessage<TemperatureRes> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            TemperatureRes data = message.getData();
            TemperatureRepository.save(data);
        } else {
            LazyLogger.error("查询温度信息失败："+message.getMsg());
        }
    }
}
