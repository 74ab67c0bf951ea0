/*
 * Shows the user's contact cards in a letter-indexed list with text search, a side letter bar, an
 * add-card popup, and per-row open, edit, delete and special-focus actions, with data coming back
 * through UserPresenter callbacks. Each time the fragment becomes visible it empties both lists
 * and asks the presenter to load contacts. onLoadContactList fills mAllData and copies it into
 * mData. mAllData keeps the full set while mData is what the adapter shows, so text search and the
 * focus refresh both work from mAllData. Delete and focus requests start in the row listener, and
 * their responses update the lists before the adapter is refreshed.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.index.TitleItemDecoration;
import com.example.wsq.library.view.index.WaveSideBar;
import com.example.wsq.library.view.popup.CustomPopup;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.SortAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.click.OnContactsClickListener;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.ContactView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

/**
 * Description:联系人
 */
public class ContactFragment extends BaseFragment<ContactView, UserPresenter<ContactView>>
        implements ContactView, WaveSideBar.OnTouchLetterChangeListener,TextWatcher {
    public static final String TAG = ContactFragment.class.getName();

    private SortAdapter mAdapter;
    /**
     * mData is handed to SortAdapter and TitleItemDecoration at construction and is only cleared
     * and refilled, never reassigned; mAllData holds every loaded contact and is the source each
     * search runs over.
     */
    private List<ContactBean> mData;
    private List<ContactBean> mAllData;

    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;

    private CustomPopup customPopup;

    @BindView(R.id.rv_RecyclerView)
    EasyRecyclerView rv_RecyclerView;

    @BindView(R.id.ws_sideBar)
    WaveSideBar ws_sideBar;

    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private int vip_level = 0;//超级名片vip等级

    /**
     * Set when a row is opened or edited; onLoadContactList scrolls back to it after the reload in
     * onVisible, so coming back from the opened screen lands near the same contact.
     */
    private int curScrollPosition = 0;

    /**
     * Ids of contacts whose delete request is pending, keyed by the position sent with it.
     */
    private Map<Integer, String> pendingRemoveIds = new HashMap<>();

    public static ContactFragment getInstance() {
        return new ContactFragment();
    }

    /**
     * 创建present
     */
    @Override
    protected UserPresenter<ContactView> createPresenter() {
        return new UserPresenter<>();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        tv_cancel.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        iv_right_icon.setImageResource(R.mipmap.image_link_add);

        vip_level = SharedTools.getInstance(getActivity()).onGetInt("business_card_vip_level");

        et_search.setHint("请输入名字拼音、简拼、汉字");

        onInitRecyclerView();

        // Added after the list is built, because every text change queues a search over mAllData.
        et_search.addTextChangedListener(this);
    }

    /**
     * 初始化 RecyclerView
     */
    private void onInitRecyclerView() {
        mData = new ArrayList<>();

        mAllData = new ArrayList<>();

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_RecyclerView.setLayoutManager(manager);

        mAdapter = new SortAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);

        mDecoration = new TitleItemDecoration(getActivity(), mData);
        //如果add两个，那么按照先后顺序，依次渲染。
        rv_RecyclerView.addItemDecoration(mDecoration);
        rv_RecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        //设置增加或删除条目的动画
        BaseItemAnimator animator = new ScaleInBottomAnimator(new OvershootInterpolator(1f));
        rv_RecyclerView.setItemAnimator(animator);

        ws_sideBar.setOnTouchLetterChangeListener(this);
        ws_sideBar.setOnSelectItemListener(new WaveSideBar.OnSelectItemListener() {
            @Override
            public void onSelectItem(String letter) {
                // getPositionForSection gives -1 when no contact falls under the letter, and the
                // list then stays put; otherwise the section's first row is pinned to the top with
                // zero offset.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * ItemView监听器
     */
    OnContactsClickListener listener = new OnContactsClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes mData, the shown and possibly filtered list, not mAllData.
            ContactBean bean = mData.get(position);

            System.out.println(bean.toString());

            bean.toString();

            curScrollPosition = position;

            // Cards with format type "3" open their custom detail URL in the web fragment, with id
            // and focus passed in a ParamsBean and caching off; all other cards open the native
            // details screen with the whole bean.
            if (bean.getFormat_type().equals("3")) {
                ParamsBean paramsBean = new ParamsBean();
                paramsBean.setType(1);
                paramsBean.setId(mData.get(position).getId());
                paramsBean.setFocus(mData.get(position).isFocus());
                paramsBean.setCache(false);
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, bean.getCustom_detail_url(), paramsBean});
            } else {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_ContactDetailsFragment, bean});
            }
        }

        @Override
        public void onEditClick(int position) {
            curScrollPosition = position;

            // The trailing 1 separates this from manual entry in onAddBusinessCard, which opens
            // the same fragment with an empty string and 0.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_ContactEditFragment, mData.get(position), 1});
        }

        @Override
        public void onDeleteClick(final int position) {
            // The bean is captured before the dialog shows, so the id sent is the one the user
            // confirmed even if mData changes while the dialog is open.
            final ContactBean contactBean = mData.get(position);
            onShowDialog("提示", "您确定要删除 " + contactBean.getName() + " 的名片吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Map<String, String> map = new HashMap<>();
                        map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                        if (ipresenter.network()) { //网络是否连接
                            // Recorded before the request so onRemoveContactsResponse can map the
                            // returned position back to this id; nothing is recorded when offline,
                            // and the dialog is dismissed either way.
                            pendingRemoveIds.put(position, contactBean.getId());
                            ipresenter.onRemoveContact(map, contactBean.getId(), 0, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }, "取消");
        }

        @Override
        public void onSpeClick(int position) {
            ContactBean bean = mData.get(position);

            Map<String, String> map = new HashMap<>();
            map.put("id", bean.getId());
            map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            // Asks for the opposite of the current state: focus 1 sends "0" and any other value
            // sends "1"; the local bean is changed only later, in onFocusStateResponse.
            map.put("focus", bean.getFocus() == 1 ? "0" : "1");
            try {
                LogUtils.d("提交前:" + mData.toString());
                if (ipresenter.network()) { //网络是否连接
                    ipresenter.onUpdateFocusStateList(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 返回与添加名片的点击监听
     */
    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.ll_search:
                // ll_search carries the add icon set in initView, so a tap here opens the add-card
                // popup rather than a search.
                onAddBusinessCard();
                break;
        }
    }

    /**
     * 添加名片：手动输入或拍照识别
     */
    public void onAddBusinessCard() {
        List<String> list = new ArrayList<>();
        list.add("手动输入");
        list.add("拍照识别");
        customPopup = new CustomPopup(getActivity(), list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String message) {
                // Item 0 is manual entry; any other item opens the scanner with argument 2. The
                // popup is dismissed after either choice.
                if (position == 0) {
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_ContactEditFragment, "", 0});
                } else {
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_ScanFragment, 2});
                }
                customPopup.dismiss();
            }
        });

        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        try {
            // setText fires afterTextChanged, which queues a search message; the lists are emptied
            // right after, so old rows are not shown while the reload runs.
            et_search.setText("");

            mData.clear();
            mAllData.clear();
            mAdapter.notifyDataSetChanged();

            if (ipresenter.network()) { //网络是否连接
                ipresenter.onLoadContact();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact;
    }

    @Override
    public void onLetterChange(String letter) {
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 响应处理->通讯录列表
     */
    @Override
    public void onLoadContactList(Map<String, Object> map) {
        List<ContactBean> list = (List<ContactBean>) map.get("data");
        // Appends rather than replaces, so it depends on onVisible having cleared both lists
        // first; mData is then filled from mAllData, so the shown list starts unfiltered.
        mAllData.addAll(list);
        mData.addAll(mAllData);
        // An empty result hides the list and shows the no-data layout instead.
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.setFirst();
        mAdapter.notifyDataSetChanged();

        LogUtils.d("滚动" + curScrollPosition);
        // Restores the row last opened or edited, which is 0 until a row is tapped.
        rv_RecyclerView.scrollToPosition(curScrollPosition);
    }

    /**
     * 响应处理->通讯录->搜索列表
     */
    @Override
    public void onSearchContactList(List<ContactBean> list) {
        LogUtils.d(mData.toString());
        LogUtils.d(list.toString());
        mData.clear();
        // Replaces the shown rows with the search result; mAllData is left as it is, so later
        // searches still see every contact.
        mData.addAll(list);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.setFirst();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 响应处理 -> 删除
     */
    @Override
    public void onRemoveContactsResponse(int position, Map<String, Object> map) {
        ToastUtils.onToast(map.get("message") + "");
        // position is the index passed to onRemoveContact; the contact is found by the id stored
        // for it, since mData may have changed since the delete was confirmed.
        String id = pendingRemoveIds.remove(position);
        // The entry is removed from the map, so each pending id is used once; if none was stored
        // for this position, id is null and removeById matches nothing.
        removeById(mData, id);
        removeById(mAllData, id);
        mAdapter.setFirst();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks from the end, so removing index i never shifts the indexes still to be checked; every
     * entry with the id goes, e.g. ids [a, b, a] with id a leave [b].
     */
    private static void removeById(List<ContactBean> list, String id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
            }
        }
    }

    /**
     * 响应处理 -> 特别关注状态切换
     */
    @Override
    public void onFocusStateResponse(String id) {
        LogUtils.d("提交后:" + mData.toString());
        // Updates mAllData only, and focused contacts are grouped under "#". For a bean with spell
        // "zhang" and focus 1, focus becomes 0 and letters "Z"; with focus 0 it becomes 1 and
        // letters "#".
        for (int i = 0; i < mAllData.size(); i++) {
            ContactBean bean = mAllData.get(i);
            if (bean.getId().equals(id)) {
                int state = bean.getFocus();
                bean.setFocus(state == 1 ? 0 : 1);
                bean.setLetters(state == 1 ? bean.getSpell().substring(0, 1).toUpperCase() : "#");
                bean.setisFocus(!(state == 1));
            }
        }

        try {
            LogUtils.d("搜索前:" + mData.toString());
            if (ipresenter.network()) { //网络是否连接
                // Empty query with false, where the typed search passes true; this asks for the
                // shown list to be rebuilt from the updated mAllData.
                ipresenter.onSearchContact(mAllData, "", false);
            }
        } catch (Exception e) {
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
        // Only signals the handler. The query is read from the field when the message is handled,
        // not captured here.
        Message message = new Message();
        handler.sendMessage(message);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Lowercased before the search over mAllData, so the letter case typed does not change
            // the query passed on.
            String search = et_search.getText().toString();
            try {
                if (ipresenter.network()) { //网络是否连接
                    ipresenter.onSearchContact(mAllData, search.toLowerCase(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
