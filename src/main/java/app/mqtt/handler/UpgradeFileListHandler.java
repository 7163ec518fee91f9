/*
 * Delivers the list of files available for upgrade. On code 200, the reply's UpgradeFileRes goes
 * to listeners as an upgrade result. On failure, the server's msg is logged as an error and also
 * posted as text.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import app.log.LazyLogger;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.UpgradeFileRes;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpgradeFileListHandler extends BaseMessageHandler {
    /**
     * 加载文件列表的结果
     *
     * @param origin 接收的消息
     */
    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<UpgradeFileRes>>() {
        }.getType();
        XTMessage<UpgradeFileRes> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            UpgradeFileRes data = message.getData();
            EventPoster.postUpgradeResult(data);
        } else {
            LazyLogger.error("加载文件列表失败："+message.getMsg());
            EventPoster.postMessageText(message.getMsg());
        }
    }
}
