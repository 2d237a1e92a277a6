/*
 * Builds a signed request URL. The JSON body followed by the current millisecond timestamp is
 * signed with SHA256withRSA, and the timestamp, the URL-encoded body and the Base64 signature are
 * added as query parameters. The key pair is created lazily, once per process, and reused for
 * every call.
 */
package com.qualelin.projectdelivery.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * 网关请求的 RSA 签名（SHA256withRSA）：地址后带时间戳、请求体和签名。
 * 网关私钥不在本工程中，以本进程生成的密钥签名。
 */
public class PdMaxrockyRSASign {
    private static KeyPair keyPair;

    public static String getPostUrl(String url, String jsonBody) {
        try {
            String timestamp = String.valueOf(System.currentTimeMillis());
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keyPair().getPrivate());
            // The signed bytes are the body and then the timestamp in UTF-8; for example, the body
            // {} at time 1000 signs {}1000.
            signature.update((jsonBody + timestamp).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line; the URL encoding below then escapes its + /
            // = characters.
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return url + "?timestamp=" + timestamp + "&data=" + URLEncoder.encode(jsonBody, "UTF-8")
                    + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (Exception e) {
            // Any signing or encoding failure is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * synchronized so that concurrent first calls generate only one 2048-bit key pair.
     */
    private static synchronized KeyPair keyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }
}
