/*
 * Decrypts one AES-GCM message whose IV is its first 12 bytes.
 */
package com.jalderix.connsvr.sdk.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /**
     * Decrypts AES/GCM/NoPadding data laid out as a 12-byte IV followed by ciphertext and tag.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from data[0..12); the key must be 16, 24 or 32 bytes for AES.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        // The tag is the last 16 bytes, so 12 + n + 16 input bytes give n plaintext bytes. A wrong
        // key or altered data fails with AEADBadTagException.
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    private AesUtil() {
    }
}
