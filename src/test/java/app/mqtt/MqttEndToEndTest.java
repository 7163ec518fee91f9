/*
 * Runs MyMqttService against an MqttBroker and an MqttDevice that answers as one device, and
 * checks a status refresh and a log query end to end. Events posted on the default EventBus are
 * queued, and next() takes them in order, so the codes must arrive in the sequence the test
 * expects. The broker starts first, then the device, then the subscription is added and only after
 * that is the service started.
 */
package app.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.mqtt.entity.message.request.LogQueryReq;
import com.rallabex.epd.service.MyMqttService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import api.DeviceControlApi;
import repository.SystemStatusRepository;
import standin.MqttBroker;
import standin.MqttDevice;

/** The app's MQTT service against a real broker and the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MqttEndToEndTest {
    public static final String DEV = "XT_S0001";
    /**
     * Filled on whatever thread posts to the bus and drained by the test thread, hence a blocking
     * queue.
     */
    public final BlockingQueue<MessageEvent> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * Waits up to 15 seconds for the next event and fails if none comes or its code differs from
     * the one expected.
     */
    public MessageEvent next(int code) throws InterruptedException {
        MessageEvent event = events.poll(15, TimeUnit.SECONDS);
        assertNotNull("no event " + code, event);
        assertEquals(code, event.getCode());
        return event;
    }

    @Test
    public void statusAndLogRoundTrip() throws Exception {
        MqttBroker.start();
        MqttDevice device = new MqttDevice("tcp://127.0.0.1:1883", DEV);
        device.start();
        EventBus.getDefault().register(this);
        // The subscription is added before the service starts, so it is in place when the service
        // connects.
        MyMqttService.addSubscription(0, DEV);
        ServiceController<MyMqttService> service = Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        try {
            // Commands are sent only after code 18, the first event the service posts.
            next(18);
            DeviceControlApi.refreshStatus(DEV);
            SystemStatusInfo status = (SystemStatusInfo) next(7).getEvent();
            assertEquals(DEV, status.getDeviceId());
            // the handler posts the status before it stores it
            for (int i = 0; i < 100 && SystemStatusRepository.getSystemStatus(DEV) == null; i++) Thread.sleep(50);
            assertEquals(3_600_000L, (long) SystemStatusRepository.getSystemStatus(DEV).getUpTime());

            LogQueryReq req = new LogQueryReq();
            req.setDate("2024-01-02");
            req.setLines(40);
            // Asks for 40 lines of one day's log; the reply must contain exactly that many lines,
            // beginning at that day's midnight.
            DeviceControlApi.queryLog(DEV, req);
            String log = (String) next(6).getEvent();
            assertEquals(40, log.split("\n").length);
            assertTrue(log.startsWith("2024-01-02 00:00:00"));
        } finally {
            // The bus subscriber, the service and the device are released even when an assertion
            // fails.
            EventBus.getDefault().unregister(this);
            service.destroy();
            device.stop();
        }
    }
}
