/*
 * Runs an Android service that keeps one MQTT connection open through the MqttHelper singleton and
 * replays a static list of topics whenever the connection comes up. Static helpers record or drop
 * per-device topics of the form user/deviceToUser/<id> and publish to user/userToDevice/<id>.
 * onCreate installs the MqttMessageHandler listener and a foreground notification, and
 * onStartCommand connects unless a connection already exists. Each connectComplete subscribes
 * every recorded topic and posts a refresh request. onDestroy empties the list, removes the
 * listener and disconnects, so topics must be recorded again after the service restarts.
 */
package com.rallabex.epd.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.melrotro.core.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.ServerConfig;
import app.device.DeviceIdProvider;
import app.device.EventPoster;
import handler.MqttMessageHandler;
import mqttlistener.MqttConnectListener;
import mqttlistener.MqttPublishListener;
import app.log.LazyLogger;
import app.log.LogHolder;
import mqttmodel.PublishMessage;
import mqttmodel.Subscription;
import app.mqtt.MqttHelper;

public class MyMqttService extends Service {
    /**
     * Static, so it is shared by the service instance and the static helpers. It holds at most one
     * entry per topic because registerSubscription skips duplicates, and onDestroy empties it.
     */
    public static List<Subscription> subscriptions = new ArrayList<>();

    public final String channelId = "epd-user";
    public final String channelName = "mqtt";
    public NotificationManager notificationManager;

    /**
     * Called from connectComplete, so the recorded topics are resubscribed after every connect and
     * reconnect.
     */
    public static void restoreSubscriptions(MyMqttService service) {
        service.subscribeAll();
    }

    /**
     * 添加订阅主题
     */
    public static void addSubscription(int qos, String deviceId) {
        Subscription subscription = new Subscription();
        subscription.qos = qos;
        // For example, deviceId "A1" gives the topic "user/deviceToUser/A1".
        subscription.topic = "user/deviceToUser/" + deviceId;

        // Only records the topic; the broker subscription happens when subscribeAll next runs on a
        // connect or reconnect.
        registerSubscription(subscription);
    }

    /**
     * 记录订阅主题
     */
    public static void registerSubscription(Subscription subscription) {
        // Matches on topic alone and ignores qos, so if the same device is added with qos 1 and
        // then qos 2, the first entry with qos 1 is kept.
        boolean contains = false;
        for (Subscription sub : subscriptions) {
            if (sub.topic.equals(subscription.topic)) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            subscriptions.add(subscription);
        }
    }

    public static void publishToDevice(int qos, String deviceId, String params) {
        PublishMessage publishMessage = new PublishMessage();
        // Uses the opposite direction segment from the subscribed topic, so outgoing messages
        // never land on a topic this client listens to.
        publishMessage.topic = "user/userToDevice/" + deviceId;
        publishMessage.qos = qos;

        // String.getBytes() with no argument encodes using the platform default charset.
        publishMessage.payload = params.getBytes();

        LazyLogger.info("User:发布消息内容:" + params);

        // Asynchronous: the outcome is only logged, and nothing retries a failed publish.
        MqttHelper.getInstance().publish(publishMessage, new MqttPublishListener() {

            @Override
            public void onFailure(Throwable t) {
                LazyLogger.error("User:发布消息失败", t);

            }

            @Override
            public void onSuccess() {
                LazyLogger.info("User:发布消息成功");
            }
        });
    }

    /**
     * 删除已订阅的主题
     */
    public static void removeSubscription(String deviceId) {
        // Unsubscribes on the broker first, then drops the matching entry from the list. The break
        // right after remove stops the for-each before it would advance over the changed list and
        // throw ConcurrentModificationException.
        unsubscribe(deviceId);
        for (Subscription subscription : subscriptions) {
            if (subscription.topic.equals("user/deviceToUser/" + deviceId)) {
                subscriptions.remove(subscription);
                break;
            }
        }
    }

    public static void startMqttService(Context context) {
        Intent intent = new Intent(context, MyMqttService.class);
        // From API 26 a service started this way must call startForeground soon after;
        // createNotificationChannel does so from onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopMqttService(Context context) {
        Intent intent = new Intent(context, MyMqttService.class);
        context.stopService(intent);
    }

    /**
     * 取消订阅主题
     */
    public static void unsubscribe(String deviceId) {
        // Only the topic is needed to unsubscribe, so qos is left unset.
        Subscription subscription = new Subscription();
        subscription.topic = "user/deviceToUser/" + deviceId;
        MqttHelper.getInstance().unsubscribe(subscription);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service is only started, never bound.
        return null;
    }

    public final void connect() {
        // Drops any live connection so that connect always starts a fresh session.
        if (MqttHelper.getInstance().isConnected()) {
            MqttHelper.getInstance().disconnect();
        }
        BaseApplication application = BaseApplication.getContext();
        String deviceId = DeviceIdProvider.getDeviceId();

        LogHolder.info("User:开始mqtt服务连接,deviceId:" + deviceId);
        String username = "<mqtt-username>";
        String pwd = "<mqtt-password>";
        MqttHelper.getInstance().connect(application, ServerConfig.Holder.INSTANCE.getMqttHost(), 1883, username, pwd, deviceId, new MqttConnectListener() {
            @Override
            public void onSuccess() {
                LogHolder.info("连接成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogHolder.error("连接异常,username:" + username, throwable);
            }

            @Override
            public void connectionLost(Throwable throwable) {
                LogHolder.error("连接丢失", throwable);
            }

            @Override
            public void connectComplete(boolean reconnect, String serverUri) {
                if (reconnect) {
                    LogHolder.warn("mqtt重连成功,serverURI:" + serverUri);
                } else {
                    LogHolder.info("mqtt首次连接成功,serverURI:" + serverUri);
                }

                // Runs on first connect and on every reconnect (reconnect true), replaying the static
                // subscriptions each time.
                restoreSubscriptions(MyMqttService.this);
            }
        });
    }

    public final void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN keeps the required foreground notification as unobtrusive as the
            // platform allows. Below API 26 no channel is created and the service is not promoted
            // to the foreground.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(this, channelId)
                    .build();
            // startForeground rejects a notification id of 0, so a nonzero id is required here.
            startForeground(2, notification);
        }
    }

    /**
     * 订阅所有主题
     */
    public final void subscribeAll() {
        if (subscriptions.size() > 0) {
            for (Subscription subscription : subscriptions) {
                // Passes no listener, so subscription failures are not reported here.
                MqttHelper.getInstance().subscribe(subscription, null);
            }
        }

        // Posted even when the list is empty, so every connect or reconnect triggers a refresh.
        EventPoster.postRefreshRequest();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHolder.info("User:创建mqtt服务");
        createNotificationChannel();
        // Set in onCreate, which runs before onStartCommand, so incoming messages have a handler
        // before connect is ever called.
        MqttHelper.getInstance().setListener(new MqttMessageHandler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
        // Clearing the static list here means a later restart resubscribes nothing until topics
        // are added again.
        subscriptions.clear();

        MqttHelper.getInstance().clearListener();
        // The listener is removed before disconnecting, so messages stop reaching
        // MqttMessageHandler during shutdown.
        MqttHelper.getInstance().disconnect();

        stopForeground(true);
        LogHolder.warn("User:停止mqtt服务");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Repeated start commands leave a live connection alone. START_STICKY asks the system to
        // recreate the service if it is killed.
        if (MqttHelper.getInstance().isConnected()) {
            LogHolder.info("User:开始mqtt服务已连接");
            return START_STICKY;
        }

        connect();
        return START_STICKY;
    }
}
