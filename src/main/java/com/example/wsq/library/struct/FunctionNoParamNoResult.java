/*
 * Pairs a name with a no-argument action; FunctionsManage stores and invokes it under
 * mFunctionName.
 */
package com.example.wsq.library.struct;

/**
 * 无参数、无返回值的具名方法
 */
public abstract class FunctionNoParamNoResult {

    public String mFunctionName;

    public FunctionNoParamNoResult(String functionName) {
        this.mFunctionName = functionName;
    }

    public abstract void function();
}
