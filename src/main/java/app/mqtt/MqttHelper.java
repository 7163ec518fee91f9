/*
 * Keeps one shared, lazily created MQTT client wrapper for connecting, publishing, subscribing and
 * receiving messages. connect builds a new client and then registerCallback installs a single
 * callback object. That object forwards connection events to the stored connect listener and
 * incoming messages to the stored message listener. Both fields are read when each event fires, so
 * either can be replaced or cleared later. publish, subscribe and unsubscribe do nothing until
 * connect has created a client. When a connect latch is set, both connection success and failure
 * count it down.
 */
package app.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

import java.util.concurrent.CountDownLatch;

import mqttmodel.PublishMessage;
import mqttmodel.Subscription;
import mqttlistener.MqttCallback;
import mqttlistener.MqttConnectListener;
import mqttlistener.MqttMessageListener;
import mqttlistener.MqttPublishListener;
import mqttlistener.MqttSubscribeListener;

public class MqttHelper {

    /**
     * Shared instance returned by getInstance; it is created on the first call.
     */
    public static MqttHelper instance;
    public MqttClient client;
    public MqttMessageListener listener;
    public MqttConnectListener callback;
    /**
     * Optional latch that releaseLatch counts down when a connection attempt succeeds or fails.
     */
    public CountDownLatch connectLatch;

    public static MqttHelper getInstance() {
        if (instance == null) {
            synchronized (MqttHelper.class) {
                if (instance == null) {
                    instance = new MqttHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The callback field is cleared before close, so any connection event that fires afterwards is
     * not passed to the previous listener.
     */
    public void disconnect() {
        if (client == null) return;
        callback = null;
        client.close();
    }

    /**
     * Needs a non-null client, so it runs only after connect has built one.
     */
    public final void registerCallback() {
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                if (cause != null) {
                    Log.e("MqttHelper", "connectionLost", cause);
                }
                if (callback != null) {
                    callback.connectionLost(cause);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

            @Override
            public void onFailure(IMqttToken token, Throwable cause) {
                // The latch is released first, so a waiting thread is woken whether or not the
                // failure is forwarded below.
                releaseLatch();
                // Reason code 5: connection not authorised or device not registered
                if (cause instanceof MqttSecurityException
                        && ((MqttSecurityException) cause).getReasonCode() == 5) {
                    // This security failure is only logged; the connect listener's onFailure is
                    // not called for it.
                    Log.e("MqttHelper", "未授权连接或设备未注册", (MqttSecurityException) cause);
                } else if (callback != null) {
                    callback.onFailure(cause);
                }
            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback != null) {
                    callback.connectComplete(reconnect, serverURI);
                }
            }

            @Override
            public void messageArrived(String topic, String payload, int qos) {
                if (listener != null) {
                    listener.messageArrived(topic, payload, qos);
                }
            }

            @Override
            public void onComplete(IMqttToken token) {
                if (callback != null) {
                    callback.onSuccess();
                }
                // The listener is told of success before the latch is released.
                releaseLatch();
            }
        });
    }

    /**
     * If a client is already connected, success is reported right away and the new callback is not
     * stored. Otherwise any earlier client is closed, the callback is replaced and a fresh client is
     * built.
     */
    public void connect(Context context, String host, int port, String userName, String password,
                        String clientId, MqttConnectListener callback) {
        if (isConnected()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        disconnect();
        this.callback = callback;
        // The server URI is a plain tcp scheme built from host and port, with automatic reconnect
        // and a clean session.
        client = new MqttClient.Builder()
                .setAutomaticReconnect(true)
                .setCleanSession(true)
                .setUserName(userName)
                .setPassword(password)
                .setClientId(clientId)
                .setServerUri("tcp://" + host + ":" + port)
                .setKeepAliveInterval(30)
                .setConnectionTimeout(30)
                .build(context);
        // Must follow the build, because registerCallback attaches to the client field set just
        // above.
        registerCallback();
    }

    public boolean isConnected() {
        if (client == null) return false;
        return client.isConnected();
    }

    /**
     * Does nothing when no latch is set, and never counts below zero.
     */
    public final void releaseLatch() {
        if (connectLatch == null) {
            return;
        }
        if (connectLatch.getCount() > 0) {
            connectLatch.countDown();
        }
    }

    public void publish(PublishMessage msg, MqttPublishListener listener) {
        // Without a client the message is dropped and the listener is never called.
        if (client == null) return;
        client.publish(msg, listener);
    }

    public void setListener(MqttMessageListener listener) {
        this.listener = listener;
    }

    /**
     * The single subscription is wrapped into one-element topic and qos arrays for the client
     * call.
     */
    public void subscribe(Subscription subscription, MqttSubscribeListener listener) {
        if (client == null) return;
        client.subscribe(
                new String[]{subscription.topic},
                new int[]{subscription.qos},
                listener
        );
    }

    public void clearListener() {
        this.listener = null;
    }

    public void unsubscribe(Subscription subscription) {
        if (client == null) return;
        client.unsubscribe(new String[]{subscription.topic});
    }
}
