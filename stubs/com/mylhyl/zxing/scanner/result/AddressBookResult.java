/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.result.AddressBookResult), which no
 * registry serves: a Serializable copy of zxing's AddressBookParsedResult, which is not.
 */
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.AddressBookParsedResult;

import java.io.Serializable;

/**
 * 名片扫描结果
 */
public class AddressBookResult implements Serializable {

    public final String[] names;
    public final String[] phoneNumbers;
    public final String[] emails;
    public final String[] addresses;
    public final String org;
    public final String title;
    public final String[] urls;
    public final String note;

    public AddressBookResult(AddressBookParsedResult result) {
        names = result.getNames();
        phoneNumbers = result.getPhoneNumbers();
        emails = result.getEmails();
        addresses = result.getAddresses();
        org = result.getOrg();
        title = result.getTitle();
        urls = result.getURLs();
        note = result.getNote();
    }
}
