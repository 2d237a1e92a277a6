/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes, or an empty string if hashing throws.
 */
package com.velbelia.tools.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5 {

    /**
     * 32位小写MD5
     */
    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x zero-pads it, so a digest that starts
            // with zero bytes still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
