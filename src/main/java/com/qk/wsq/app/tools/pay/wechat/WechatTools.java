/*
 * Sends a WeChat Pay request built from the server-issued partner id and prepay id, after
 * registering the shared APP_ID with the OpenSDK. When sendReq returns false, it writes -1 under
 * the same key that WXPayEntryActivity fills when a real response arrives.
 */
package com.qk.wsq.app.tools.pay.wechat;

import android.content.Context;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.tools.ShareTools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付。支付结果由 WXPayEntryActivity 写入 "openVipType"。
 */
public class WechatTools {

    public static void onPay(Context context, String partnerId, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareTools.APP_ID);
        // The app must be registered with the OpenSDK before sendReq.
        api.registerApp(ShareTools.APP_ID);
        PayReq req = new PayReq();
        req.appId = ShareTools.APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // The package value is the fixed string the OpenSDK pay request expects.
        req.packageValue = "Sign=WXPay";
        // 未安装微信等原因调不起支付时，按支付失败处理
        if (!api.sendReq(req)) {
            SharedTools.getInstance(context).onPutData("openVipType", "-1");
        }
    }
}
