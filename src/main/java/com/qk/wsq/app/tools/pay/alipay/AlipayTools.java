/*
 * Starts an Alipay payment on a new thread using the SDK's PayTask. The raw result map is passed
 * to the caller's Handler as a message with what set to 1, and the handler wraps it, for example
 * with PayResult, to read the status.
 */
package com.qk.wsq.app.tools.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayTools {

    /**
     * Created lazily on first getInstance; the class holds no state of its own.
     */
    private static AlipayTools instance;

    public static AlipayTools getInstance() {
        if (instance == null) {
            instance = new AlipayTools();
        }
        return instance;
    }

    /**
     * payV2会阻塞，所以在子线程调用；结果Map以 what=1 发给handler
     */
    public void onStartAlipay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The handler decides which thread processes the result, so a main-looper Handler
                // brings the map back to the UI thread.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
