package com.qk.wsq.app.mvp.presenter;

import android.content.Context;

import com.qk.wsq.app.mvp.view.BaseView;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * BaseView part of the test views: counts the requests sent (each shows the loading indicator) and
 * keeps the last answer handed to any callback.
 */
abstract class FakeView implements BaseView {

    int sent;
    String callback;
    Object answer;

    void onAnswer(String name, Object data) {
        callback = name;
        answer = data;
    }

    Map<String, Object> data() {
        return (Map<String, Object>) ((Map<String, Object>) answer).get("data");
    }

    @Override
    public void showLoadding() {
        sent++;
    }

    @Override
    public void dismissLoadding() {
    }

    @Override
    public void onReLogin() {
        onAnswer("onReLogin", null);
    }

    @Override
    public void loadFail(String message) {
    }

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }
}
