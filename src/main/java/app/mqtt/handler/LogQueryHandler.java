/*
 * Reassembles a server log that arrives in chunks. Each code-200 reply carries one chunk and the
 * full length, and chunks are appended to a shared static buffer. Once the buffer reaches that
 * length, the whole text is posted and the buffer reset. Failure replies log the server's msg and
 * also post it as text.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import app.log.LazyLogger;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.LogQueryRes;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 查询后台服务的日志
 */
public class LogQueryHandler extends BaseMessageHandler {
    /**
     * Static, so the chunks received so far for the current log are shared by every instance.
     */
    public static final StringBuilder buffer = new StringBuilder();
    public static int expectedLength = 0;

    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<LogQueryRes>>() {
        }.getType();
        XTMessage<LogQueryRes> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            LogQueryRes data = message.getData();
            String txt = data.getChunkLog();
            // A new total length means a different log has started, so leftover chunks are dropped
            // first; e.g. a reply with length 500 arriving after chunks of a 300-char log discards
            // them.
            if (expectedLength != data.getLength()) {
                clearBuffer();
                expectedLength = data.getLength();
            }
            buffer.append(txt);
            LazyLogger.info("Received text length: " + buffer.length() + ",total length:" + data.getLength());
            // Completion needs exact equality; e.g. with length 10, chunks of 6 and then 4 chars
            // post the text on the second reply.
            if (buffer.length() == data.getLength()) {
                String text = buffer.toString();
                clearBuffer();
                expectedLength = 0;
                EventPoster.postMessageText(text);
            }
        } else {
            LazyLogger.error("日志查询失败：" + message.getMsg());
            EventPoster.postMessageText(message.getMsg());
        }
    }

    public final void clearBuffer() {
        buffer.setLength(0);
    }
}
