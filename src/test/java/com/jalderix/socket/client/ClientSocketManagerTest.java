/*
 * Runs the push socket client against PushServer and BackendServer on a Robolectric runtime, then
 * checks what reaches RxBus and what the server receives. setUp starts both servers and subscribes
 * the TestSubscriber before any test starts the client. tearDown closes the ClientSocketManager,
 * which getInstance shares, so the next test begins without a connection. Tests poll the server's
 * message counters through await rather than sleeping for fixed times.
 */
package com.jalderix.socket.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.MsgType;

import io.reactivex.subscribers.TestSubscriber;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxbus.RxBus;
import stubserver.BackendServer;
import stubserver.push.PushServer;

/**
 * The push socket as BaseApplication and MainTabActivity.initSocket set it up, against the
 * stand-in push server, whose address and key the backend stand-in serves at the app's URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSocketManagerTest {
    private static final String PUSH =
            "{\"requestId\":\"r1\",\"notify\":\"1\",\"notification\":{\"type\":\"ORDER_SPECIFIED_DRIVER\","
                    + "\"category\":\"1\",\"message\":\"m\",\"id\":\"7\",\"title\":\"t\",\"isPersistent\":\"1\"}}";

    private PushServer server;
    private BackendServer backend;
    /**
     * Collects every String posted on RxBus; it is subscribed in setUp, before the client starts,
     * so no post is missed.
     */
    private final TestSubscriber<String> bus = new TestSubscriber<>();

    @Before
    public void setUp() throws Exception {
        server = new PushServer(0);
        backend = new BackendServer(BackendServer.DEFAULT_PORT).servePush(server).start();
        RxBus.getInstance().observeEvent(String.class).subscribe(bus);
    }

    @After
    public void tearDown() {
        // getInstance returns one shared manager, so it is closed first; otherwise its connection
        // would outlive this test's servers.
        ClientSocketManager.getInstance().close();
        bus.dispose();
        server.stop();
        backend.stop();
    }

    @Test
    public void handshakeThenPersistentPushPostsOnRxBus() throws Exception {
        startAsMainTab();
        // A heartbeat request is taken as the sign that the handshake has finished.
        await(() -> server.received(MsgType.mMsgTypeConnSvrHeartbeatReq_VALUE) >= 1);

        server.push(1, PUSH);
        bus.awaitCount(1);
        assertTrue(bus.valueCount() >= 1);
        // Exactly one push response means the client acknowledged the push once.
        await(() -> server.received(MsgType.mMsgTypeAppPushMessageRsp_VALUE) == 1);
    }

    @Test
    public void refusedConnectLeavesNoSessionKey() throws Exception {
        // Connect response code 1 is the refusal this test relies on.
        server.setConnectRspCode(1);
        startAsMainTab();
        await(() -> server.received(MsgType.mMsgTypeConnSvrConnectReq_VALUE) == 1);

        // sent after the refusal (514); unreadable without the session key, it drops the connection
        server.push(1, PUSH);
        await(() -> server.connections() == 0);
        assertEquals(0, server.received(MsgType.mMsgTypeConnSvrHeartbeatReq_VALUE));
        assertEquals(0, server.received(MsgType.mMsgTypeAppPushMessageRsp_VALUE));
        bus.assertNoValues();
    }

    private void startAsMainTab() {
        SocketConfig.instance().setToken("token").setAppContext(RuntimeEnvironment.getApplication()).setDebug(true);
        ClientSocketManager.getInstance().start();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, and fails with "timed out" once the deadline
        // passes while the condition is still false.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
