package com.zenvano.sfdriver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zenvano.sfdriver.beans.model.OrderAssignResp;
import com.zenvano.sfdriver.util.SpUtil;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.reactivex.subscribers.TestSubscriber;

import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import rxbus.RxBus;

/**
 * The service as MainTabActivity starts it, against a Moquette broker on the app's MQTT URL
 * (api.mqtt.url, tcp://127.0.0.1:1883).
 */
@RunWith(RobolectricTestRunner.class)
public class ZytMqttServiceTest {

    private final Server broker = new Server();
    /**
     * Holds up to four topic filters handed from the broker's thread.
     */
    private final BlockingQueue<String> subscribed = new ArrayBlockingQueue<>(4);
    private final TestSubscriber<OrderAssignResp> bus = new TestSubscriber<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<zytMqttService> service;

    @Before
    public void setUp() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "1883");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(config);
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "test";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                // Runs on the broker's thread. poll on the test thread then waits for the
                // service's subscription.
                subscribed.add(msg.getTopicFilter());
            }
        });
        // Subscribed before the service starts, so no event posted during startup is missed.
        RxBus.getInstance().observeEvent(OrderAssignResp.class).subscribe(bus);
        // Set before the service starts, since the subscribed topic carries this phone number.
        SpUtil.setString("phone", "13800000001");

        // startService only records the Intent in the shadow application. The service is then
        // built from that Intent and given create() and startCommand(0, 1).
        zytMqttService.startService(app);
        service = Robolectric.buildService(zytMqttService.class, shadowOf(app).getNextStartedService())
            .create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // The bus subscriber is disposed first, so events from a service still running are no
        // longer collected.
        bus.dispose();
        broker.stopServer();
        // The null check covers the test that has already destroyed the service and cleared the
        // field.
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void notificationOnDriverTopicIsPostedAsOrderAssignResp() throws Exception {
        // poll gives null after ten seconds without a subscription, which fails the comparison.
        assertEquals("driver/13800000001", subscribed.poll(10, TimeUnit.SECONDS));

        publish("{\"requestId\":\"r1\",\"notify\":\"0\",\"transmission\":\"hello\"}");
        publish("{\"requestId\":\"r2\",\"notify\":\"1\",\"notification\":{\"type\":\"ORDER_SPECIFIED_DRIVER\","
            + "\"category\":\"1\",\"message\":\"m\",\"id\":\"7\",\"title\":\"t\",\"isPersistent\":\"1\","
            + "\"extra\":{\"orderNo\":\"SF1\",\"isSpeclifiedDriver\":1,\"userName\":\"Li\"}}}");

        // awaitCount waits for the first event, and the count check then shows only one of the two
        // messages became one. The notify "0" message was published first.
        bus.awaitCount(1);
        bus.assertValueCount(1);
        OrderAssignResp resp = bus.values().get(0);
        assertEquals("ORDER_SPECIFIED_DRIVER", resp.getType());
        assertEquals("7", resp.getId());
        assertEquals("SF1", resp.getExtra().getOrderNo());
    }

    @Test
    public void stoppingTheServiceLeavesTheBroker() throws Exception {
        subscribed.poll(10, TimeUnit.SECONDS);
        // Once the subscription is seen, the service's client is the broker's single connection.
        assertEquals(1, broker.listConnectedClients().size());

        zytMqttService.stopService(app);
        assertEquals(zytMqttService.class.getName(),
            shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        service = null;

        // Waits up to 100 × 50 ms = 5 s for the disconnect to reach the broker.
        for (int i = 0; i < 100 && !broker.listConnectedClients().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(broker.listConnectedClients().isEmpty());
    }

    private void publish(String json) {
        // Publishes at QoS 1 on the driver's topic as client "backend", as if from the server
        // side.
        broker.internalPublish(MqttMessageBuilders.publish().topicName("driver/13800000001")
            .qos(MqttQoS.AT_LEAST_ONCE)
            .payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8)).build(), "backend");
    }
}
