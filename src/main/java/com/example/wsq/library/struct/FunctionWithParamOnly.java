/*
 * Pairs a name with a one-argument action; FunctionsManage finds it by mFunctionName and supplies
 * the argument.
 */
package com.example.wsq.library.struct;

/**
 * 带一个参数、无返回值的具名方法
 */
public abstract class FunctionWithParamOnly<Param> {

    public String mFunctionName;

    public FunctionWithParamOnly(String functionName) {
        this.mFunctionName = functionName;
    }

    public abstract void function(Param param);
}
