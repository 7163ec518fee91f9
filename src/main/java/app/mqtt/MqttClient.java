/*
 * Wraps a Paho MqttAsyncClient behind simpler callbacks. Builder collects the connect options,
 * server URI and client id. build() creates the client with in-memory persistence, installs one
 * MqttCallbackExtended that forwards every event to the wrapper's callback field, and starts the
 * asynchronous connect. The callback field is read each time an event fires, so a callback set
 * with setCallback right after build() still receives a connect result that arrives later. publish
 * and subscribe report to an optional listener, and close disconnects before releasing the client.
 */
package app.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

import mqttlistener.MqttCallback;
import mqttlistener.MqttPublishListener;
import mqttlistener.MqttSubscribeListener;
import mqttmodel.PublishMessage;

/**
 * MQTT client over Paho's async client. build() starts connecting; the connect result and all later
 * events go to the callback set afterwards with setCallback.
 */
public class MqttClient {
    /**
     * Assigned only in Builder.build; every method here dereferences it, so an instance not made
     * by the builder has a null client.
     */
    public MqttAsyncClient client;
    /**
     * Not captured at build time, so it may be set or replaced at any point; events that fire
     * while it is null are dropped.
     */
    public MqttCallback callback;

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /**
     * Publishes with retained set to false. A synchronously thrown MqttException and a failure
     * Paho reports later both end in listener.onFailure, so the caller has a single failure path;
     * listener may be null.
     */
    public void publish(PublishMessage msg, MqttPublishListener listener) {
        try {
            client.publish(msg.topic, msg.payload, msg.qos, false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (listener != null) listener.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable t) {
                    if (listener != null) listener.onFailure(t);
                }
            });
        } catch (MqttException e) {
            if (listener != null) listener.onFailure(e);
        }
    }

    /**
     * topics and qos are parallel arrays passed through to Paho, so qos[i] applies to topics[i];
     * failures are routed the same way as in publish.
     */
    public void subscribe(String[] topics, int[] qos, MqttSubscribeListener listener) {
        try {
            client.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (listener != null) listener.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable t) {
                    if (listener != null) listener.onFailure(t);
                }
            });
        } catch (MqttException e) {
            if (listener != null) listener.onFailure(e);
        }
    }

    public void unsubscribe(String[] topics) {
        try {
            // The returned token is not awaited and any MqttException is swallowed, so the caller
            // learns nothing of the outcome.
            client.unsubscribe(topics);
        } catch (MqttException ignored) {
        }
    }

    /**
     * Paho closes only a disconnected client, so this disconnects first.
     */
    public void close() {
        try {
            // Waits at most 5000 ms for the disconnect; any MqttException here is ignored so that
            // close(true) below still runs.
            if (client.isConnected()) client.disconnect().waitForCompletion(5000);
        } catch (MqttException ignored) {
        }
        try {
            // The forced close; its exception is ignored too, so close never throws an
            // MqttException.
            client.close(true);
        } catch (MqttException ignored) {
        }
    }

    public static class Builder {
        /**
         * Filled by the setters and handed to connect in build; options never set keep Paho's
         * defaults.
         */
        public final MqttConnectOptions options = new MqttConnectOptions();
        public String serverUri;
        public String clientId;

        public Builder setAutomaticReconnect(boolean automaticReconnect) {
            options.setAutomaticReconnect(automaticReconnect);
            return this;
        }

        public Builder setCleanSession(boolean cleanSession) {
            options.setCleanSession(cleanSession);
            return this;
        }

        public Builder setUserName(String userName) {
            options.setUserName(userName);
            return this;
        }

        public Builder setPassword(String password) {
            // A null password stays null; otherwise the string is converted to the char array that
            // MqttConnectOptions takes.
            options.setPassword(password == null ? null : password.toCharArray());
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setServerUri(String serverUri) {
            this.serverUri = serverUri;
            return this;
        }

        public Builder setKeepAliveInterval(int seconds) {
            options.setKeepAliveInterval(seconds);
            return this;
        }

        public Builder setConnectionTimeout(int seconds) {
            options.setConnectionTimeout(seconds);
            return this;
        }

        /**
         * A bad serverUri or clientId surfaces as an IllegalArgumentException. A connect failure
         * does not throw but goes to the connect listener, so the returned client may not be
         * connected yet.
         */
        public MqttClient build(Context context) {
            MqttClient mqttClient = new MqttClient();
            try {
                mqttClient.client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            } catch (MqttException e) {
                throw new IllegalArgumentException(e);
            }
            mqttClient.client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    if (mqttClient.callback != null) mqttClient.callback.connectComplete(reconnect, serverURI);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    if (mqttClient.callback != null) mqttClient.callback.connectionLost(cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    if (mqttClient.callback != null) {
                        // Payload bytes are decoded as UTF-8, so listeners receive text together
                        // with the QoS the message arrived with.
                        mqttClient.callback.messageArrived(topic,
                                new String(message.getPayload(), StandardCharsets.UTF_8), message.getQos());
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    if (mqttClient.callback != null) mqttClient.callback.deliveryComplete(token);
                }
            });
            // Serves only the initial connect call; reconnects made later by automatic reconnect
            // are reported through connectComplete above.
            IMqttActionListener connectListener = new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (mqttClient.callback != null) mqttClient.callback.onComplete(token);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable cause) {
                    if (mqttClient.callback != null) mqttClient.callback.onFailure(token, cause);
                }
            };
            try {
                mqttClient.client.connect(options, null, connectListener);
            } catch (MqttException e) {
                // A synchronous connect error goes through the same listener with a null token.
                // Because this runs inside build, before the caller can call setCallback, the
                // callback is still null here and the error is not delivered.
                connectListener.onFailure(null, e);
            }
            return mqttClient;
        }
    }
}
