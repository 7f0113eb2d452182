/*
 * Every step runs on the one-thread event loop group. start queues the fetch, and the fetch calls
 * connect. A failed step reschedules itself five seconds later through pending, until close sets
 * closed. channel, pending and closed are volatile because close and the heartbeat alarm use them
 * from other threads.
 */
package com.jalderix.socket.client;

import com.jalderix.connsvr.sdk.codec.MiniPacketDecoder;
import com.jalderix.connsvr.sdk.codec.MiniPacketEncoder;
import com.jalderix.socket.utils.SharedPrefsMgr;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The push connection. start() fetches the server's "host:port" from the socket-address URL and
 * the client's RSA private key (PKCS#8, Base64) from the socket-key URL, both as plain text, then
 * connects; ClientChannelReader runs the handshake and reads the pushes.
 */
public final class ClientSocketManager {
    /**
     * The delay before every retry after a failed fetch or connect, and before reconnect.
     */
    private static final int RETRY_SECONDS = 5;
    /**
     * Seconds without a read or a write before IdleStateHandler fires an IdleStateEvent down the
     * pipeline; the 0 passed beside them turns the all-idle check off.
     */
    private static final int READER_IDLE_SECONDS = 180;
    private static final int WRITER_IDLE_SECONDS = 60;
    private static final ClientSocketManager INSTANCE = new ClientSocketManager();

    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * One thread, so fetches, connects, retries and channel I/O run one at a time.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private ConnectionLifecycleListener connectionLifecycleListener;
    private volatile Channel channel;
    /**
     * The latest scheduled retry, kept so close can cancel it; each new schedule replaces it.
     */
    private volatile Future<?> pending;
    private volatile boolean closed;

    public static ClientSocketManager getInstance() {
        return INSTANCE;
    }

    public ClientSocketManager setSocketAddress(String socketAddress) {
        SocketConfig.instance().setSocketAddress(socketAddress);
        return this;
    }

    public ClientSocketManager setSocketKey(String socketKey) {
        SocketConfig.instance().setSocketKey(socketKey);
        return this;
    }

    public ClientSocketManager setConnectionLifecycleListener(ConnectionLifecycleListener listener) {
        connectionLifecycleListener = listener;
        return this;
    }

    public void start() {
        // Cleared first, so a start after close retries again.
        closed = false;
        group.execute(this::fetchAndConnect);
    }

    /**
     * Connects again, a few seconds later, to the address fetched at start.
     */
    public void reconnect() {
        // Skips the fetch and reuses the host and port already in SocketConfig; connect still
        // returns at once if close came in between.
        pending = group.schedule(this::connect, RETRY_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Closes the connection and stops the heartbeats and retries until the next start().
     */
    public void close() {
        closed = true;
        if (pending != null) {
            // False lets a retry that is already running finish; connect then sees closed and
            // stops.
            pending.cancel(false);
        }
        HeartbeatAlarmManager.getInstance().cancel();
        if (channel != null) {
            // Closing fires the closeFuture listener set in connect, which reports
            // onConnectLost(false) because closed is already true.
            channel.close();
        }
    }

    Channel getChannel() {
        return channel;
    }

    private void fetchAndConnect() {
        SocketConfig config = SocketConfig.instance();
        try {
            String address = fetch(config.getSocketAddress());
            int colon = address.lastIndexOf(':');
            config.setInetAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            // Stored under "private_key", where RequestUtil.sendSecretChap reads it for the
            // handshake signature.
            SharedPrefsMgr.getInstance(config.getAppContext()).putString("private_key", fetch(config.getSocketKey()));
        } catch (IOException | RuntimeException e) {
            SocketSdkUtils.log("socket address/key not fetched: " + e);
            connectFailed(this::fetchAndConnect);
            return;
        }
        connect();
    }

    private String fetch(String url) throws IOException {
        // try-with-resources closes the response and its body.
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(url + ": HTTP " + response.code());
            }
            // trim drops a trailing newline that would otherwise make Integer.parseInt fail on the
            // port.
            return response.body().string().trim();
        }
    }

    private void connect() {
        // Stops a retry or reconnect that fires after close.
        if (closed) {
            return;
        }
        SocketConfig config = SocketConfig.instance();
        // A new Bootstrap and a new pipeline for every attempt.
        ChannelFuture future = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(
                                new IdleStateHandler(READER_IDLE_SECONDS, WRITER_IDLE_SECONDS, 0),
                                new MiniPacketDecoder(),
                                new MiniPacketEncoder(),
                                // a reader per connection, so each starts without a session key
                                new ClientChannelReader());
                    }
                })
                .connect(config.getHost(), config.getPort());
        // Set at once, before the connect has finished.
        channel = future.channel();
        // Runs on the event loop when the attempt ends, whether it succeeded or failed.
        future.addListener(f -> {
            if (!f.isSuccess()) {
                SocketSdkUtils.log("socket connect failed: " + f.cause());
                connectFailed(this::connect);
                return;
            }
            connectionLifecycleListener.onConnectSuccess();
            // Each closed connection cancels the heartbeat alarm and tells the listener whether a
            // reconnect is expected; that is true unless close() caused the close.
            future.channel().closeFuture().addListener(c -> {
                HeartbeatAlarmManager.getInstance().cancel();
                connectionLifecycleListener.onConnectLost(!closed);
            });
        });
    }

    private void connectFailed(Runnable retry) {
        // Reported on every failure, even after close; a retry is scheduled only while not closed.
        connectionLifecycleListener.onConnectFailure();
        if (!closed) {
            pending = group.schedule(retry, RETRY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private ClientSocketManager() {
    }
}
