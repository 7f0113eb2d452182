/*
 * The PKCS#8 key is parsed again on each call, and a malformed key fails with a
 * GeneralSecurityException. Both methods are stateless.
 */
package com.jalderix.connsvr.sdk.utils;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a PKCS#8 private key: SHA256withRSA signatures and RSA/ECB/PKCS1Padding decryption.
 */
public final class SHA256SignUtil {

    public static byte[] sign(byte[] data, byte[] privateKey) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(toPrivateKey(privateKey));
        signature.update(data);
        // The signature is as long as the key's modulus, for example 256 bytes for a 2048-bit key.
        return signature.sign();
    }

    public static byte[] decryptByPrivateKey(byte[] data, byte[] privateKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, toPrivateKey(privateKey));
        // Input is one encrypted block of modulus size; the padding is removed from the result.
        return cipher.doFinal(data);
    }

    private static PrivateKey toPrivateKey(byte[] privateKey) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
    }

    private SHA256SignUtil() {
    }
}
