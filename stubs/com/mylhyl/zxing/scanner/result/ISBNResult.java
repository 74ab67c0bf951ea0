/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.result.ISBNResult), which no registry
 * serves: a Serializable copy of zxing's ISBNParsedResult, which is not.
 */
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.ISBNParsedResult;

import java.io.Serializable;

/**
 * 图书码扫描结果
 */
public class ISBNResult implements Serializable {

    public final String isbn;

    public ISBNResult(ISBNParsedResult result) {
        isbn = result.getISBN();
    }
}
