/*
 * Stores the download results the server reports. A code-200 message carrying a list of
 * DownloadResult items is parsed, and each item with status 1 becomes a saved DeviceResourceInfo
 * row; listeners are then told the results were saved. Any other code does nothing.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.db.entity.DeviceResourceInfo;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.DownloadResult;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;
import repository.DeviceResourceRepository;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 下载结果相关消息
 */
public class DownloadResultHandler extends BaseMessageHandler {
    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<List<DownloadResult>>>() {
        }.getType();
        XTMessage<List<DownloadResult>> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            List<DownloadResult> data = message.getData();
            // Items with any other status are skipped, so the saved event still fires when nothing
            // was stored, as with an empty list.
            for (DownloadResult item : data) {
                DeviceResourceInfo entity = new DeviceResourceInfo();
                // Status is copied through, so every saved row carries status 1.
                if (1 == item.status) {
                    entity.setResourceId(item.id);
                    entity.setPlanId(item.planId);
                    entity.setUrl(item.url);
                    entity.setDownloadStatus(item.status);
                    DeviceResourceRepository.save(entity);
                }
            }
            EventPoster.postDownloadResultsSaved();
        }
    }
}
