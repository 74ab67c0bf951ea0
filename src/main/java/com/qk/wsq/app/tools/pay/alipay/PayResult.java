/*
 * Copies the three entries resultStatus, result and memo out of the map the Alipay SDK returns. A
 * missing key leaves the matching field null, and a null map throws NullPointerException.
 */
package com.qk.wsq.app.tools.pay.alipay;

import java.util.Map;

/**
 * 支付宝返回结果：resultStatus（9000为成功）、result、memo
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
