/*
 * Hybrid RSA/AES helpers. Decoding Base64-decodes an RSA-encrypted AES key and recovers it with a
 * private key read from a raw resource. It then AES-decrypts the content with that key. Encoding
 * serializes an entity to JSON with Gson and AES-encrypts it, then RSA-encrypts AESUtil's static
 * key with the bundled public key. Both strings are returned in one entity. Both methods print any
 * exception and return null.
 */
package com.qualelin.client.kinclient.pay.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.home.data.EncryptDataEntity;
import com.qualelin.client.kinclient.home.data.EncryptLoginEntity;
import com.velbelia.tools.crypto.AESUtil;
import com.velbelia.tools.crypto.Base64;
import com.velbelia.tools.crypto.RSAUtil;
import com.velbelia.tools.utils.LogUtil;

import java.io.InputStream;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class CryptoUtils {
    public static final String TAG = "CryptoUtils";

    public static String decode(Context context, String ben, String plain) {
        return decode(context, 0, ben, plain);
    }

    public static String decode(Context context, int privateKeyId, String ben, String plain) {
        // Any missing context, zero resource id or empty input returns null before any key is
        // loaded.
        if (context == null || privateKeyId == 0 || TextUtils.isEmpty(ben) || TextUtils.isEmpty(plain)) {
            return null;
        }
        String mPlainText = null;
        try {
            RSAPrivateKey privateKey = RSAUtil.loadPrivateKey(context.getResources().openRawResource(privateKeyId));
            byte[] encodedData = Base64.decode(ben);
            String key = RSAUtil.RSADecode(privateKey, encodedData);
            // The RSA-decrypted string is passed as both of the AES call's key arguments.
            mPlainText = AESUtil.getInstance().decrypt(plain, key, key);
            // Only the length is logged, and a null result logs as 0.
            LogUtil.e(TAG, "text length:" + (mPlainText == null ? 0 : mPlainText.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPlainText;
    }

    public static EncryptLoginEntity encrypt(Context context,EncryptDataEntity encryptData) {
        try {
            Gson gson = new Gson();
            //使用AES加密数据
            String  str	= AESUtil.getInstance().encrypt(gson.toJson(encryptData));
            Log.e("TAG", str);
            //使用公钥对AES秘钥进行RSA加密
            InputStream in = context.getResources().openRawResource(R.raw.publickey);
            RSAPublicKey publicKey = RSAUtil.loadPublicKey(in);

            // This wraps AESUtil's static sKey, not a key returned by the encrypt call above.
            String key	= RSAUtil.encryptData(AESUtil.sKey, publicKey);
            Log.e("TAG", key);
            EncryptLoginEntity param = new EncryptLoginEntity();
            param.setKey(key);
            param.setContent(str);
            return param;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
