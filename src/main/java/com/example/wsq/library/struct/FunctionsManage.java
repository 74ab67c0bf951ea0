/*
 * Keeps one shared, lazily created registry with two separate maps, so one name can hold both a
 * no-argument and a one-argument action. Callers register by name and later invoke by that name.
 */
package com.example.wsq.library.struct;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment 调用 Activity 的具名方法管理（单例）。同名方法后加入的替换先加入的。
 */
public class FunctionsManage {

    private static FunctionsManage instance;

    private Map<String, FunctionNoParamNoResult> mNoParamMap = new HashMap<>();
    private Map<String, FunctionWithParamOnly> mWithParamMap = new HashMap<>();

    public static FunctionsManage getInstance() {
        if (instance == null) {
            instance = new FunctionsManage();
        }
        return instance;
    }

    public void addFunction(FunctionNoParamNoResult function) {
        mNoParamMap.put(function.mFunctionName, function);
    }

    public void addFunction(FunctionWithParamOnly function) {
        mWithParamMap.put(function.mFunctionName, function);
    }

    /**
     * 调用无参方法；未注册的名字不做任何事
     */
    public void invokeFunction(String name) {
        FunctionNoParamNoResult function = mNoParamMap.get(name);
        if (function != null) {
            function.function();
        }
    }

    /**
     * 调用带参方法：一个参数原样传入，多个参数作为 Object[] 传入
     */
    public void invokeFunction(String name, Object... args) {
        FunctionWithParamOnly function = mWithParamMap.get(name);
        if (function != null) {
            // invokeFunction(n, a) passes a, while invokeFunction(n, a, b) passes the array {a,
            // b}. A call with no extra arguments resolves to the no-argument overload instead.
            function.function(args.length == 1 ? args[0] : args);
        }
    }
}
