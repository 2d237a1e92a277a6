/*
 * Encrypts text with AES in CBC mode under a freshly made 16-character key and returns it as
 * Base64, and decrypts Base64 text with a key and IV given by the caller. encrypt stores the new
 * key in the static sKey, so the caller must read sKey after encrypt returns and before the next
 * encrypt call replaces it.
 */
package com.velbelia.tools.crypto;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密, 密文为Base64。
 * encrypt 使用本次生成的16位随机秘钥 sKey(同时作为向量), 秘钥再由RSA公钥加密后交给服务端。
 */
public class AESUtil {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    public static String sKey;

    private static AESUtil sInstance;

    private AESUtil() {
    }

    /**
     * Picks 16 characters from CHARS; being ASCII they are also 16 UTF-8 bytes, which is a 128-bit
     * AES key and the 16-byte IV that CBC needs.
     */
    private static String newKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static synchronized AESUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AESUtil();
        }
        return sInstance;
    }

    public String encrypt(String plain) throws Exception {
        sKey = newKey();
        // The same string serves as key and IV, so sKey alone lets the receiver decrypt.
        byte[] data = cipher(Cipher.ENCRYPT_MODE, sKey, sKey).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public String decrypt(String data, String key, String iv) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
