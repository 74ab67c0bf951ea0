/*
 * Receives the WeChat OpenSDK callback. onCreate passes its launch intent to handleIntent, which
 * dispatches to onResp, and the activity then finishes at once, so it shows no screen of its own.
 */
package com.qk.wsq.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.tools.ShareTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：把结果码（0成功，-1失败，-2取消）存到 "openVipType"，
 * 回到开通/续费页面后在其 onResume 中读取。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, ShareTools.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are stored; the error code is saved as a string, so -2 becomes "-2".
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            SharedTools.getInstance(this).onPutData("openVipType", "" + resp.errCode);
        }
    }
}
