/*
 * Declares nothing of its own, so implementers provide only BaseView's five methods.
 */
package com.qk.wsq.app.mvp.view;

public interface OcrView extends BaseView {
}
