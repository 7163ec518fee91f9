// The MQTT broker for the tests and the start: Moquette in-process on 127.0.0.1:1883, anonymous,
// in memory.
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

public class MqttBroker {
    public static Server server;

    /** Starts the broker unless one already listens there (another class loader's, or mosquitto). */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        try (Socket probe = new Socket("127.0.0.1", 1883)) {
            return;
        } catch (IOException free) {
            // nothing listens: start one
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "1883");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.mqtt.message_size", "262144");
        Server s = new Server();
        s.startServer(new MemoryConfig(p));
        server = s;
    }
}
