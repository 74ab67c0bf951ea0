/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.OnScannerCompletionListener), which no
 * registry serves.
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 扫描结果回调
 */
public interface OnScannerCompletionListener {
    /**
     * @param rawResult    the decoded code
     * @param parsedResult what zxing's ResultParser made of it
     * @param barcode      a grey thumbnail of the camera frame the code was read from
     */
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
