/*
 * Signs a text with an RSA private key. The key arrives Base64-encoded in PKCS#8 form. The content
 * is hashed as UTF-8 bytes with SHA-256 when rsa2 is true, or with SHA-1 otherwise. The signature
 * is returned as Base64 without line breaks.
 */
package com.qualelin.client.kinclient.pay.alipay;

import com.velbelia.tools.crypto.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 订单参数签名(RSA/RSA2)
 */
public class SignUtils {

    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            PrivateKey priKey = KeyFactory.getInstance("RSA").generatePrivate(priPKCS8);
            java.security.Signature signature = java.security.Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            return android.util.Base64.encodeToString(signature.sign(), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
