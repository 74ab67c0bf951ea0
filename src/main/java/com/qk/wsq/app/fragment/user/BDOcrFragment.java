/*
 * Lists the OCR result lines passed in the arguments, or a placeholder when none arrive. initView
 * reads the words_result list, appends each map's "words" value followed by a newline, and sets
 * the text once. No presenter is created, even though the class implements OcrView.
 */
package com.qk.wsq.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.ResponseKey;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.mvp.view.OcrView;

import java.util.List;
import java.util.Map;

/**
 * BOT文字识别结果：参数 words_result 为识别出的行，每行的文字在 "words" 中
 */
public class BDOcrFragment extends BaseFragment<OcrView, BasePresenter<OcrView>> implements OcrView {

    public static final String TAG = BDOcrFragment.class.getName();

    public static BDOcrFragment getInstance() {
        return new BDOcrFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_bdocr;
    }

    @Override
    protected BasePresenter<OcrView> createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText("文字识别");
        StringBuilder words = new StringBuilder();
        // Without arguments or without the key, the builder stays empty and the placeholder shows.
        // A list of zero lines gives the same result.
        if (getArguments() != null && getArguments().containsKey(ResponseKey.words_result)) {
            List<Map<String, Object>> lines = (List<Map<String, Object>>) getArguments().getSerializable(ResponseKey.words_result);
            for (Map<String, Object> line : lines) {
                // A line without "words" appends the text null. For example, lines [{words:A},{}]
                // give "A\nnull\n".
                words.append(line.get("words")).append("\n");
            }
        }
        ((TextView) view.findViewById(R.id.tv_words)).setText(words.length() == 0 ? "暂无识别结果" : words);
        view.findViewById(R.id.ll_back).setOnClickListener(v -> mFunctionsManage.invokeFunction(INTERFACE_BACK));
    }
}
