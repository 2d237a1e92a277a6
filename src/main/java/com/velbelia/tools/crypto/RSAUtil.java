/*
 * Loads RSA keys from PEM text and performs single-block RSA encryption and decryption. Both
 * loaders share readPem, which strips the armour lines, joins the body and decodes it. The KeySpec
 * type each loader uses then decides which PEM flavour is accepted.
 */
package com.velbelia.tools.crypto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding: 从PEM文本(X509公钥, PKCS8私钥)读取秘钥, 加密结果为Base64
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static RSAPublicKey loadPublicKey(InputStream in) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(readPem(in)));
    }

    public static RSAPrivateKey loadPrivateKey(InputStream in) throws Exception {
        // Needs an unencrypted PKCS#8 body; generatePrivate rejects a PKCS#1 RSA key body.
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(readPem(in)));
    }

    public static String encryptData(String data, RSAPublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 leaves the key size in bytes minus 11 for data. With a 2048-bit key that is
        // 245 bytes, enough for the 16-character AES key, and the 256-byte result is 344 Base64
        // characters.
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Takes raw cipher bytes, so Base64 text produced by encryptData must be decoded first.
     */
    public static String RSADecode(RSAPrivateKey privateKey, byte[] encodedData) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(encodedData), StandardCharsets.UTF_8);
    }

    // 去掉 "-----BEGIN/END ...-----" 行后解码
    private static byte[] readPem(InputStream in) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Closing the reader also closes the caller's stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("-----")) {
                    sb.append(line.trim());
                }
            }
        }
        return Base64.decode(sb.toString());
    }
}
