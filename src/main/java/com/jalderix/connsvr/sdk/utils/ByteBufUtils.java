package com.jalderix.connsvr.sdk.utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

public final class ByteBufUtils {
    /**
     * Copies the readable bytes; the buffer's indexes are left as they are.
     */
    public static byte[] getBytesFromByteBuf(ByteBuf buf) {
        return ByteBufUtil.getBytes(buf);
    }

    private ByteBufUtils() {
    }
}
