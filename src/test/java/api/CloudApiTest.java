package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.request.DeviceAddReq;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.entity.request.ResourcesPublishReq;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecord;
import com.rallabex.epd.stub.cloud.CloudServer;

import net.ServerConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v4.DeviceApi;

/**
 * Drives AccountApi and DeviceApi against a CloudServer started before each test and stopped after
 * it, with the primary host pointed at that server's base URL. One test logs in, adds a device and
 * checks the newest publish record before and after publishing a plan. The other clears the login
 * and expects a 401 both as the error's code and as a MessageEvent on the default EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

    @Before
    public void setUp() {
        // The host has to be set before any API call, because every request in the tests goes to
        // it.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
    }

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    @Test
    public void nullDataGivesMessageOrEmptyPlan() {
        LoginReq login = new LoginReq();
        login.setUsername("demo01");
        login.setPassword("demo123");
        // The saved login supplies the credentials the following device and publish calls rely on.
        LoginInfo.saveLoginInfo("demo123", AccountApi.login(login).blockingFirst());
        DeviceAddReq add = new DeviceAddReq();
        add.setDevId("XT100");
        add.setDevName("Hall");
        add.setDevModelId(9);
        add.setUseScenario(1);
        assertEquals("Success", DeviceApi.addDevice(add).blockingFirst());

        // Before anything is published for the device, its newest record carries null data rather
        // than failing.
        DeviceNewestPublishRecord none = AccountApi.getNewestPublishRecord("XT100").blockingFirst();
        assertNull(none.getDeviceNewestPublishRecordContent().getData());

        ResourcesPublishReq publish = new ResourcesPublishReq();
        publish.setDevId("XT100");
        publish.setName("plan");
        publish.setIntervalTime(45);
        publish.setMaterialIds(Collections.emptyList());
        // A publish with an empty material list is still accepted, and its interval of 45 is what
        // the next lookup returns.
        AccountApi.publishResources(publish).blockingFirst();
        assertEquals(45, AccountApi.getNewestPublishRecord("XT100").blockingFirst()
                .getDeviceNewestPublishRecordContent().getIntervalTime());
    }

    @Test
    public void invalidTokenFailsWith401AndPostsUnauthorized() {
        // With no saved login the query goes out without valid credentials, which the server
        // answers with 401.
        LoginInfo.removeLoginInfo();
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        try {
            // test() subscribes, and awaitDone blocks for up to five seconds; the first error is
            // the one checked.
            Throwable error = DeviceApi.queryDevices(new DeviceQueryReq()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                    .errors().get(0);
            assertEquals(401, ((AccountApi.ApiException) error).getCode());
            // The 401 must also reach subscribers as an event code, not only the caller's error.
            assertTrue(codes.list.contains(401));
        } finally {
            // Unregistering in finally keeps the collector off the shared default bus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(codes);
        }
    }

    public static class Codes {
        public final List<Integer> list = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            list.add(event.getCode());
        }
    }
}
