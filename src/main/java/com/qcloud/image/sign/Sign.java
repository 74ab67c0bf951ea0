/*
 * Produces an app signature. A query-style plain text of appid, bucket, secret id, current time
 * and expiry time is HMAC-SHA1 signed with the secret key. The plain text is appended after the
 * digest, and the combined bytes are Base64-encoded.
 */
package com.qcloud.image.sign;

import com.qcloud.image.common_utils.CommonCodecUtils;

import java.util.Random;

public class Sign {
    public static String appSign(Credentials cred, String bucket, long signValidInterval) throws Exception {
        String appid = cred.getAppId();
        String secret_id = cred.getSecretId();
        String secret_key = cred.getSecretKey();

        byte[] ret_bin = null;

        long now = System.currentTimeMillis() / 1000;
        long rdm = Math.abs(new Random().nextInt());
        // Times are in seconds. For example, now = 1000 with signValidInterval 60 gives
        // t=1000&e=1060.
        String plain_text = String.format("a=%s&b=%s&k=%s&t=%d&e=%d",
                appid, bucket, secret_id,
                now, now + signValidInterval);
        try {
            byte[] hmacBin = CommonCodecUtils.HmacSha1(plain_text, secret_key);

            ret_bin = new byte[hmacBin.length + plain_text.getBytes().length];
            System.arraycopy(hmacBin, 0, ret_bin, 0, hmacBin.length);
            System.arraycopy(plain_text.getBytes(), 0, ret_bin, hmacBin.length, plain_text.getBytes().length);

        } catch (Exception e) {
            // Any failure in signing is rethrown as a plain Exception that carries only the
            // original message.
            throw new Exception(e.getMessage());
        }

        // Base64
        return CommonCodecUtils.Base64Encode(ret_bin);
    }
}
