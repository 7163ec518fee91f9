/*
 * Parses a download-notice message into an XTMessage wrapping a DownloadNotice and hands the
 * notice to the DownloadManager singleton. The response code is not checked before the notice is
 * passed on.
 */
package app.mqtt.handler;

import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.DownloadNotice;
import download.DownloadManager;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 物料下载通知
 */
public class DownloadNoticeHandler extends BaseMessageHandler {
    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<DownloadNotice>>() {
        }.getType();
        XTMessage<DownloadNotice> message = getGson().fromJson(origin, type);
        DownloadNotice notice = message.getData();
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadManager.post(notice);
    }
}
