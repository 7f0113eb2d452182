/*
 * Encrypts text with AES in ECB mode and returns Base64, using the bytes of a caller-supplied
 * string as the key. It also encrypts bytes with an RSA public key that is supplied as
 * Base64-encoded X.509 data, and builds 16-character random strings of digits and letters. RSA
 * input longer than one block is split into chunks that are encrypted separately and joined
 * together.
 */
package com.zenvano.sfdriver.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesRsaUtil {
    /**
     * PKCS#1 v1.5 padding adds 11 bytes, so 117 is the largest plaintext block that fits a
     * 128-byte (1024-bit) RSA modulus.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;//最大块

    /**
     * 使用AES加密
     */
    public static String encrypt(String content, String password) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the raw bytes of the string; Cipher.init rejects AES key lengths other
            // than 16, 24 or 32 bytes with InvalidKeyException.
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] byteData = content.getBytes(StandardCharsets.UTF_8);
            byte[] encryptedData = cipher.doFinal(byteData);
            // Base64.DEFAULT inserts a line break every 76 characters and ends the output with a
            // newline.
            return Base64.encodeToString(encryptedData, Base64.DEFAULT); // 这里设置为 Base64.DEFAULT 表示使用默认的编码格式
    }

    /**
     * 分段加密和解密
     */
    private static byte[] encryptAndDecryptOfSubsection(byte[] dataBytes, Cipher chiper, int maxBlock) throws Exception {
        int remaindLength = dataBytes.length;

        int offset = 0;
        int blockCount = 0;
        byte[] resultBytes = {};

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Offsets run 0, 117, 234 and so on; 300 input bytes become chunks of 117, 117 and 66,
        // each encrypted by its own doFinal into one modulus-sized block. Empty input skips the
        // loop and returns an empty array.
        while (remaindLength - offset > 0) {
            if (remaindLength - offset > maxBlock) {
                resultBytes = chiper.doFinal(dataBytes, offset, maxBlock);
            } else {
                resultBytes = chiper.doFinal(dataBytes, offset, remaindLength - offset);
            }
            out.write(resultBytes, 0, resultBytes.length);
            blockCount++;
            offset = blockCount * maxBlock;
        }
        byte[] byteArray = out.toByteArray();
        out.close();
        return byteArray;
    }

    /**
     * RSA公钥加密
     * */
    public static byte[] encryptByPublicKey(byte[] dataBytes, String publicKeyBase64) throws Exception {
        // The decoded bytes must be a DER-encoded SubjectPublicKeyInfo structure, or
        // generatePublic throws.
        byte[] publicKeyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT); // 使用 Base64.DEFAULT
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return encryptAndDecryptOfSubsection(dataBytes, cipher, MAX_ENCRYPT_BLOCK );
    }

    /**
     * 生成16位的随机字符串
     * */
    public static String getKey() {
        StringBuilder stringBuilder = new StringBuilder();

        Random random = new SecureRandom(); // 使用 SecureRandom 更安全
        for (int i = 0; i < 16; i++) {
            // Each of the 16 positions first chooses digit, uppercase or lowercase with equal
            // chance, then picks a character within that group.
            int choice = random.nextInt(3);
            switch (choice) {
                case 0: // 生成数字
                    stringBuilder.append(random.nextInt(10));
                    break;
                case 1: // 生成大写字母
                    stringBuilder.append((char) ('A' + random.nextInt(25))); // 'A' 是大写字母的起始ASCII码
                    break;
                case 2: // 生成小写字母
                    stringBuilder.append((char) ('a' + random.nextInt(25))); // 'a' 是小写字母的起始ASCII码
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
