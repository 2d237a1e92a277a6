/*
 * Checks a hybrid scheme: AESUtil encrypts a JSON body under its key sKey, and that key is
 * RSA-encrypted with a fresh key pair. The key is then RSA-decrypted and used to decrypt the body
 * back to the original text.
 */
package com.velbelia.tools.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

public class CryptoTest {

    /**
     * Wraps DER bytes in PEM armour with MIME Base64 line breaks, as the stream that the RSAUtil
     * loaders read.
     */
    private static ByteArrayInputStream pem(String type, byte[] der) {
        String text = "-----BEGIN " + type + "-----\n" + java.util.Base64.getMimeEncoder().encodeToString(der)
                + "\n-----END " + type + "-----\n";
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aesKeyTravelsUnderRsa() throws Exception {
        String plain = "{\"mobilePhone\":\"13800000000\"}";
        String cipherText = AESUtil.getInstance().encrypt(plain);
        assertNotEquals(plain, cipherText);
        // The AES key is 16 characters long.
        assertEquals(16, AESUtil.sKey.length());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String key = RSAUtil.encryptData(AESUtil.sKey, RSAUtil.loadPublicKey(pem("PUBLIC KEY", pair.getPublic().getEncoded())));
        String decodedKey = RSAUtil.RSADecode(RSAUtil.loadPrivateKey(pem("PRIVATE KEY", pair.getPrivate().getEncoded())),
                Base64.decode(key));
        // The recovered key is passed for both of decrypt's key arguments.
        assertEquals(plain, AESUtil.getInstance().decrypt(cipherText, decodedKey, decodedKey));
        // A second encryption of the same text must give different ciphertext.
        assertNotEquals("each message gets its own key", cipherText, AESUtil.getInstance().encrypt(plain));
    }
}
