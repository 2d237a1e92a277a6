/*
 * Decodes Base64 text with the JDK MIME decoder; AESUtil uses it for ciphertext and RSAUtil for
 * PEM key bodies.
 */
package com.velbelia.tools.crypto;

/**
 * Base64解码(忽略换行等空白字符)
 */
public class Base64 {

    public static byte[] decode(String str) {
        return java.util.Base64.getMimeDecoder().decode(str);
    }
}
