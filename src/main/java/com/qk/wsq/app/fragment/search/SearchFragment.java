/*
 * Runs the search screen: a text field, a set of hot-search tags and a list of earlier search
 * records. initView picks the tab type from the arguments or from the value saved on the last
 * onDestroyView, then asks the presenter for hot searches. A search can start from the
 * cancel/search button, the Enter key, a tag or a record row. Each of these logs two analytics
 * events and then calls the presenter's onSearch. When the presenter answers through onResponse,
 * and each time the fragment becomes visible, the record list is reloaded and handed back through
 * onGetSearchRecord.
 */
package com.qk.wsq.app.fragment.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.SearchRecordsAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.SearchPresenter;
import com.qk.wsq.app.mvp.view.SearchView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment<SearchView, SearchPresenter<SearchView>> implements SearchView, TextWatcher {
    /**
     * Record rows shown by mAdapter; every change to this list is followed by
     * notifyDataSetChanged.
     */
    private List<SearchRecordInf> mData;

    public static final String TAG=SearchFragment.class.getName();
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tagcontainerLayout)
    TagContainerLayout tagcontainerLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_hot)
    LinearLayout ll_layout_hot;
    /**
     * Tab type kept as a string; getResultWithParam parses it with Integer.parseInt, so it must
     * hold digits.
     */
    private String type="0";
    private SearchRecordsAdapter mAdapter;
    public static SearchFragment getInstance(){
        return new SearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_search;
    }

    @Override
    protected SearchPresenter<SearchView> createPresenter() {
        return new SearchPresenter<>();
    }

    @Override
    protected void initView() {
        mData=new ArrayList<SearchRecordInf>();
        manager=(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clears the stored "search_keywords" entry to an empty string every time the view is
        // built.
        SharedTools.getInstance(getActivity()).onPutData("search_keywords","");
        // Arguments take precedence. Without them, initView falls back to the value onDestroyView
        // saved under TAG.
        if(getArguments()!=null && getArguments().containsKey("type")){
            type=getArguments().getString("type");
        }else{
            type= FragmentDataSave.getInstance(getActivity()).onGetString(TAG);
        }
        et_search.addTextChangedListener(this);
        // The Enter-key listener uses manager, so manager must be assigned above first.
        search();
        onInitRecyclerView();
        try {
            // Hot searches are requested only when the presenter reports a network. Any exception
            // is printed and swallowed.
            if(ipresenter.network()){
                ipresenter.onGetHotSearch(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set in initView. The Enter-key handler uses it to hide the soft keyboard.
     */
    InputMethodManager manager;

    @OnClick({R.id.ll_back,R.id.tv_cancel})
    public void  onClick(View v){
        try {
            switch (v.getId()){
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
                    break;
                case R.id.tv_cancel:
                    if(TextUtils.isEmpty( onGetKeyWords())){
                        mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
                    }else{
                        onStartSeach();
                    }
                    break;
            }
        } catch (Exception e) {
            ToastUtils.onToast(e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * A null view selects the record: its keyword is put in the field and a search runs. A
     * non-null view deletes it instead.
     */
    OnRecyclerListener listener=new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            try {
                if(view==null){
                    onSetKeyWords(mData.get(position).getKeywords());
                    onStartSeach();
                }else{
                    if(ipresenter.network()){
                        // The server-side removal is sent only with a network, but the row below
                        // is dropped locally either way. A bad position throws, and the exception
                        // is caught and printed.
                        ipresenter.onRemoveSearchRecord(mData.get(position).getKeywords());
                    }
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    private void onInitRecyclerView() {
        // The list layout comes from the base-class helper before the adapter is attached. The
        // adapter receives mData and the click listener above.
        onInitRecyclerView_L(rv_RecyclerView,1f);
        mAdapter=new SearchRecordsAdapter(getActivity(),mData,listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves type so a later instance created without arguments restores it in initView.
        FragmentDataSave.getInstance(getActivity()).onSaveStr(TAG,type);
    }

    private void search() {
        //软键盘的监听
        et_search.setOnKeyListener(new View.OnKeyListener() {
                                       @Override
                                       public boolean onKey(View v, int keyCode, KeyEvent event) {
                                           // Reacts only to Enter on key-down, so one press
                                           // triggers a single search. Returning false lets the
                                           // event continue to default handling.
                                           if (keyCode == KeyEvent.KEYCODE_ENTER
                                                   && event.getAction() == KeyEvent.ACTION_DOWN) {
                                               // The keyboard is hidden only when the window's
                                               // soft-input mode is SOFT_INPUT_STATE_UNSPECIFIED.
                                               // The search runs in every case.
                                               if (getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                                                   // 隐藏软键盘
                                                   manager.hideSoftInputFromWindow(et_search.getApplicationWindowToken(), 0);
                                               }
                                               onStartSeach();

                                           }
                                           return false;
                                       }
                                   });

    }

    /**
     * Records a search-count event and a keyword event. It then asks the presenter to search if a
     * network is available. Failures are printed.
     */
    private void onStartSeach() {
        try{
            MobclickAgent.onEvent(getActivity(),"user_search_count");
            MobclickAgent.onEvent(getActivity(),"user_search_keywords",onGetKeyWords());
            if(ipresenter.network()){
                ipresenter.onSearch();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Switches the button label between cancel and search. This check is not trimmed, so text
        // of only spaces shows the search label while onClick still goes back.
        if(TextUtils.isEmpty(s.toString())){
            tv_cancel.setText("取消");
        }else{
            tv_cancel.setText("搜索");
        }
    }
    @Override
    public void onGetSearchRecord(List<SearchRecordInf> inf) {
        // Replaces the whole record list rather than appending to it.
        mData.clear();
        mData.addAll(inf);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResponse(Map<String,Object> o) {
        try {
            if(ipresenter.network()){
                ipresenter.onGetSearchRecordData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onHotResponse(Map<String, Object> o) {
        LogUtils.d("热门搜索返回"+o.toString());
        // Unchecked cast of the "data" entry. A value that is not a list throws ClassCastException
        // here.
        onInitTag((List<String>) o.get("data"));
   }
    private void onInitTag(List<String> tags) {
        // Builds one three-color array per tag, in tag order. Every tag uses the same white, gray
        // and light-gray resources.
        List<int[]> tagColors = new ArrayList<int[]>();
        for (int i = 0; i < tags.size(); i++) {
                tagColors.add(new int[] { getResources().getColor(R.color.color_white),
                        getResources().getColor(R.color.color_gray), getResources().getColor(R.color.default_color_gray_1) });
        }
        tagcontainerLayout.setTagBorderRadius(5);
        tagcontainerLayout.setTags(tags, tagColors);
        tagcontainerLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        // Tapping a tag copies its text into the field and searches. Long presses and cross clicks
        // do nothing.
        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
          @Override
          public void onTagClick(int position, String text) {
               onSetKeyWords(text);
               onStartSeach();
          }
          @Override
          public void onTagLongClick(int position, String text) {}
          @Override
          public void onTagCrossClick(int position) {}
        });

    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public FunctionsManage getFunctionManager() {
        return mFunctionsManage;
    }

    @Override
    public String getResultWithParam() {
        // A type above ATTRACT's index returns INTERFACE_BACK, any other returns _INTERFACE_WITHP.
        // A non-numeric type throws NumberFormatException.
        if(Integer.parseInt(type)> TabType.ATTRACT.getIndex()){
            return INTERFACE_BACK;
        }else{
            return _INTERFACE_WITHP;
        }
    }

    @Override
    public String onGetKeyWords() {
        // Trimmed, so leading and trailing spaces never reach the search or the analytics event.
        return et_search.getText().toString().trim();
    }

    @Override
    public void onSetKeyWords(String keyWords) {
        et_search.setText(keyWords);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            if(ipresenter.network()){
                ipresenter.onGetSearchRecordData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
