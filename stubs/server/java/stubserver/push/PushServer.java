package stubserver.push;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.connsvr.sdk.codec.MiniPacketDecoder;
import com.jalderix.connsvr.sdk.codec.MiniPacketEncoder;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.AppPushMessageReq;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectChallenge;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectReq;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.Header;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.MsgType;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.RspMsg;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the push connection server that com.jalderix.socket.client talks to (the real one
 * can't be had). It speaks the protocol of src/main/proto/sfdy_conn_svr_common.proto for real:
 * an RSA key pair for the client made at start, a challenge signed by the client, a fresh AES
 * session key per connection sent RSA-encrypted, heartbeat answers, and AES-encrypted pushes.
 * The app's socket-address URL must return getAddress(), its socket-key URL getPrivateKey().
 */
public class PushServer {
    private static final AttributeKey<String> CHALLENGE = AttributeKey.valueOf("challenge");
    private static final AttributeKey<byte[]> AES_KEY = AttributeKey.valueOf("aesKey");

    private final SecureRandom random = new SecureRandom();
    private final KeyPair clientKeys;
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private final Channel serverChannel;
    private final Map<Integer, AtomicInteger> received = new ConcurrentHashMap<>();
    private volatile int connectRspCode;

    /**
     * Listens on 127.0.0.1 at port (0: any free port).
     */
    public PushServer(int port) throws GeneralSecurityException, InterruptedException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        clientKeys = generator.generateKeyPair();
        serverChannel = new ServerBootstrap()
                .group(group)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new MiniPacketDecoder(), new MiniPacketEncoder(), new Handler());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
    }

    /** What the socket-address URL returns: "host:port". */
    public String getAddress() {
        InetSocketAddress address = (InetSocketAddress) serverChannel.localAddress();
        return address.getHostString() + ":" + address.getPort();
    }

    /** What the socket-key URL returns: the client's RSA private key, PKCS#8 in Base64. */
    public String getPrivateKey() {
        return Base64.getEncoder().encodeToString(clientKeys.getPrivate().getEncoded());
    }

    /** The code of the next connect responses (514); any other than 0 refuses the session key. */
    public void setConnectRspCode(int code) {
        connectRspCode = code;
    }

    /** How many packets of a MsgType the clients have sent. */
    public int received(int type) {
        AtomicInteger count = received.get(type);
        return count == null ? 0 : count.get();
    }

    /** How many clients are connected. */
    public int connections() {
        return clients.size();
    }

    /**
     * Pushes a message (259) to every connected client, encrypted with the session key made for
     * its connection. A client whose connect was refused gets it too, and cannot read it.
     */
    public void push(int type, String payload) throws GeneralSecurityException {
        byte[] message = AppPushMessageReq.newBuilder().setType(type).setPayload(payload).build().toByteArray();
        for (Channel client : clients) {
            send(client, MsgType.mMsgTypeAppPushMessageReq_VALUE, encrypt(message, client.attr(AES_KEY).get()));
        }
    }

    public void stop() {
        serverChannel.close().syncUninterruptibly();
        clients.close().syncUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    private byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private static void send(Channel channel, int type, byte[] payload) {
        channel.writeAndFlush(new MiniPacket(Header.newBuilder().setType(type).build(), Unpooled.wrappedBuffer(payload)));
    }

    private class Handler extends SimpleChannelInboundHandler<MiniPacket> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            byte[] nonce = new byte[16];
            random.nextBytes(nonce);
            byte[] aesKey = new byte[16];
            random.nextBytes(aesKey);
            String challenge = Base64.getEncoder().encodeToString(nonce);
            ctx.channel().attr(CHALLENGE).set(challenge);
            ctx.channel().attr(AES_KEY).set(aesKey);
            clients.add(ctx.channel());
            send(ctx.channel(), MsgType.mMsgTypeConnSvrConnectChallenge_VALUE, ConnSvrConnectChallenge.newBuilder()
                    .setRandomMsg(ByteString.copyFromUtf8(challenge)).build().toByteArray());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, MiniPacket msg) throws Exception {
            int type = msg.getPbHeader().getType();
            received.computeIfAbsent(type, t -> new AtomicInteger()).incrementAndGet();
            if (type == MsgType.mMsgTypeConnSvrConnectReq_VALUE) {
                ConnSvrConnectReq req = ConnSvrConnectReq.parseFrom(ByteBufUtil.getBytes(msg.getPayload()));
                Signature verifier = Signature.getInstance("SHA256withRSA");
                verifier.initVerify(clientKeys.getPublic());
                verifier.update(ctx.channel().attr(CHALLENGE).get().getBytes(StandardCharsets.UTF_8));
                int code = verifier.verify(req.getChap().toByteArray()) ? connectRspCode : 401;
                ConnSvrConnectRsp.Builder rsp = ConnSvrConnectRsp.newBuilder()
                        .setRspMsg(RspMsg.newBuilder().setRspCode(code).setRspMsg(code == 0 ? "ok" : "refused"));
                if (code == 0) {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, clientKeys.getPublic());
                    rsp.setSecureKey(ByteString.copyFrom(cipher.doFinal(ctx.channel().attr(AES_KEY).get())));
                }
                send(ctx.channel(), MsgType.mMsgTypeConnSvrConnectRsp_VALUE, rsp.build().toByteArray());
            } else if (type == MsgType.mMsgTypeConnSvrHeartbeatReq_VALUE) {
                send(ctx.channel(), MsgType.mMsgTypeConnSvrHeartbeatRsp_VALUE, new byte[0]);
            }
        }
    }
}
