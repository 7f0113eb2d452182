/*
 * Netty's length-field decoder cuts the stream into frames. The protobuf Header is then parsed
 * from each frame, and the bytes after it become the packet's payload.
 */
package com.jalderix.connsvr.sdk.codec;

import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.Header;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * Reads MiniPackets: int32 length of the rest, uint16 header length, Header, payload.
 */
public class MiniPacketDecoder extends LengthFieldBasedFrameDecoder {
    private static final int MAX_PACKET = 1024 * 1024;

    public MiniPacketDecoder() {
        // Max 1 MiB, length at offset 0, 4 bytes long, no adjustment, and those 4 bytes are
        // stripped from the frame.
        super(MAX_PACKET, 0, 4, 0, 4);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        // Null until a whole frame has arrived.
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }
        try {
            int headerLength = frame.readUnsignedShort();
            // Reads exactly headerLength bytes, moving the frame's reader index to the payload.
            Header header = Header.parseFrom(new ByteBufInputStream(frame, headerLength));
            // The slice shares the frame's memory with one more reference, so it outlives the
            // release below.
            return new MiniPacket(header, frame.retainedSlice());
        } finally {
            frame.release();
        }
    }
}
