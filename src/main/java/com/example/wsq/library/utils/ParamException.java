/*
 * A checked exception thrown when a parameter check fails, carrying the message meant for the
 * user.
 */
package com.example.wsq.library.utils;

/**
 * 参数校验不通过，getMessage() 是给用户看的提示
 */
public class ParamException extends Exception {

    public ParamException(String msg) {
        super(msg);
    }
}
