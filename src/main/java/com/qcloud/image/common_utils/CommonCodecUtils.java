/*
 * Static helpers for building request signatures: an HMAC-SHA1 digest keyed by a string, and
 * Base64 text with no line breaks.
 */
package com.qcloud.image.common_utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名用的 HmacSha1 和 Base64
 */
public class CommonCodecUtils {

    private static final String HMAC_SHA1 = "HmacSHA1";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Both the key and the text are encoded as UTF-8 before hashing. The result is the raw 20-byte
     * digest, and any failure from the crypto provider is passed to the caller.
     */
    public static byte[] HmacSha1(String plainText, String key) throws Exception {
        Mac mac = Mac.getInstance(HMAC_SHA1);
        mac.init(new SecretKeySpec(key.getBytes(UTF_8), HMAC_SHA1));
        return mac.doFinal(plainText.getBytes(UTF_8));
    }

    /**
     * NO_WRAP keeps the output on one line, so it can be placed in a header value without line
     * breaks.
     */
    public static String Base64Encode(byte[] binaryData) {
        return Base64.encodeToString(binaryData, Base64.NO_WRAP);
    }
}
