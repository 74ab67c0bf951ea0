/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.result.ProductResult), which no registry
 * serves: a Serializable copy of zxing's ProductParsedResult, which is not.
 */
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.ProductParsedResult;

import java.io.Serializable;

/**
 * 商品码扫描结果
 */
public class ProductResult implements Serializable {

    public final String productID;
    public final String normalizedProductID;

    public ProductResult(ProductParsedResult result) {
        productID = result.getProductID();
        normalizedProductID = result.getNormalizedProductID();
    }
}
