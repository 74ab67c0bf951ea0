/*
 * Shows the user's business cards as swipeable pages and routes the actions taken on the current
 * page. initView builds an empty pager and requests background resources. Each time the fragment
 * becomes visible it requests the card list, and the presenter answers through the CardManagerView
 * callbacks. mData holds one map per card, and mPageData holds one view per card at the same index
 * plus a trailing add-card page, so a pager position addresses a card only when it is below
 * mData.size(). Clicks, the back key and page selection all read the pager's current item to
 * decide what to act on.
 */
package com.qk.wsq.app.fragment.user.card;

import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.CardPagerAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.BackgroundResouce;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.CardPresenter;
import com.qk.wsq.app.mvp.view.CardManagerView;
import com.qk.wsq.app.tools.CardPageItemView;
import com.qk.wsq.app.view.popup.SharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片管理类
 */
public class CardManagerFragment extends BaseFragment<CardManagerView, CardPresenter<CardManagerView>> implements CardManagerView, ViewPager.OnPageChangeListener {

    public static final String TAG = CardManagerFragment.class.getName();

    /**
     * Key made by appending this class's full name to the inherited _INTERFACE_WITHP prefix.
     */
    public static final String FINISH_CURRENT = _INTERFACE_WITHP + TAG;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_ViewPager)
    ViewPager vp_ViewPager;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.iv_next_page)
    ImageView iv_next_page;
    @BindView(R.id.iv_up_page)
    ImageView iv_up_page;

    /**
     * 分页布局
     */
    private List<View> mPageData;

    /**
     * Adapter for mPageData. After onInitPager the class only changes mPageData in place and then
     * calls notifyDataSetChanged on this adapter; it never reassigns the list.
     */
    private CardPagerAdapter mPageAdapter;

    /**
     * 背景图片资源
     */
    private List<BackgroundResouce> mListResource;

    /**
     * 名片数据
     */
    private List<Map<String, Object>> mData;

    private int mColorId;

    private int cardId;

    /**
     * Read in initView from the integer stored under business_card_vip_level, and 0 before that.
     */
    private int vip_level = 0;

    /**
     * 添加名片部分
     */
    private int mBackGroundId = 0;
    /**
     * Holds the latest share popup; each share click replaces it with a new instance.
     */
    private SharePopup popup;
    private CustomPopup customPopup;



    /**
     * 获取当前fragment实例
     * @return
     */
    public static CardManagerFragment getInstance(){
        return new CardManagerFragment();
    }

    @Override
    protected CardPresenter<CardManagerView> createPresenter() {
        // Gives the base fragment a CardPresenter typed to this view, reached afterwards through
        // ipresenter.
        return new CardPresenter<>();
    }

    @Override
    protected void initView() {
        // Both lists are created before any presenter request, because the callbacks append to
        // them.
        mListResource = new ArrayList<>();
        mData = new ArrayList<>();
        tv_title.setText("个人名片");
        vip_level = SharedTools.getInstance(getActivity()).onGetInt("business_card_vip_level");
        //加载分页卡片样式
        onInitPager();
        try {
            // network() is checked first so nothing is requested offline. Any presenter exception
            // is only printed, and the pager stays empty until cards load.
            if (ipresenter.network()) {
                //获取背景图片信息
                ipresenter.onLoadBackgroundResource();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 表示可见
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            // Cards are reloaded on every return to visibility, so edits made on other screens
            // show up here.
            if (ipresenter.network()) {
                ipresenter.onLoadMyBusinessCard();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_detail, R.id.ll_share_card, R.id.ll_card_edit, R.id.ll_card_style, R.id.ll_layout_vip, R.id.ll_delete_card, R.id.iv_up_page, R.id.iv_next_page})
    public void onClick(View view){
        try {
            // Every case works on this index. It is final because the delete dialog's listener
            // reads it later, when the user confirms.
            final int position = vp_ViewPager.getCurrentItem();
            switch (view.getId()){
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    return;
                case R.id.ll_detail:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    return;
                case R.id.iv_next_page:
                    // mPageData includes the add-card page, so the arrow can reach it. For
                    // example, with two cards the positions are 0 to 2 and this stops at 2.
                    if((position + 1) < mPageData.size()){
                        vp_ViewPager.setCurrentItem(position + 1);
                    }
                    return;
                case R.id.iv_up_page:
                    if(position > 0){
                        vp_ViewPager.setCurrentItem(position - 1);
                    }
                    return;
                case R.id.ll_share_card:
                    // A position equal to mData.size() is the add-card page. It has no card, so a
                    // prompt is shown instead.
                    if (mData.size() > position) {
                        ContactBean bean = onMapToBean(position);
                        popup = new SharePopup(getActivity(), bean, 1);
                        popup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        onShowDialog("提示", "请选择名片");
                    }
                    break;
                //卡片编辑
                case R.id.ll_card_edit:
                    if (mData.size() > position) {

                        // Values are compared as "" + value, so stored numbers and strings both
                        // match. Only need_edit "1" together with format_type "3" opens the VIP
                        // screen with the card id; every other card goes to the regular editor
                        // with a ContactBean built from its map.
                        if("1".equals(""+mData.get(position).get("need_edit"))){
                            if(("" + mData.get(position).get("format_type")).equals("3")){
                                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_VipOpenCardFragment, ""+mData.get(position).get("id"));
                                return ;
                            }

                        }
                        ContactBean bean = new ContactBean();
                        bean.onContact(mData.get(position));
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_EditCardFragment, bean, 1);

                    } else {
                        onShowDialog("提示", "请选择名片");
                    }
                    break;
                //切换样式
                case R.id.ll_card_style:
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_NewOpenVipFragment, "");
                    break;
                //切换VIP样式
                case R.id.ll_layout_vip:
                    if (mData.size() > position) {
                        int cardId = 0;
                        if (mData.size() > position) {
                            // The cast needs the stored id to be an Integer. Any other type
                            // throws, and the outer catch swallows it, so no screen opens.
                            cardId = (int) mData.get(position).get("id");
                        }
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_CardBillManagerFragment, cardId);
                    } else {
                        onShowDialog("提示", "请选择名片");
                    }

                    break;
                //删除名片
                case R.id.ll_delete_card:
                    if (mData.size() > position) {

                        // Deletion goes ahead only when this value is missing, null or an empty
                        // string.
                        if (mData.get(position).get("custom_detail_url") != null && !TextUtils.isEmpty("" + mData.get(position).get("custom_detail_url"))){
                            ToastUtils.onToast("定制版名片不能删除！");
                            return;
                        }
                        // The confirm listener deletes the card at the captured position, reading
                        // mData at the moment the user taps the button.
                        onShowDialog("提示", "您确定要删除 " + mData.get(position).get("name") + " 的名片吗？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The request carries only the saved login token; the card id
                                    // is passed separately as a string.
                                    Map<String, String> mImap = new HashMap<String, String>();
                                    mImap.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                                    if(ipresenter.network())
                                        ipresenter.onRemoveBusiness(mImap, "" + mData.get(position).get("id"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The dialog closes whether or not the request was sent.
                                dialog.dismiss();
                            }
                        }, "取消");
                    }
                    break;
                default:
                    // Every id in the OnClick annotation has its own case, so this branch runs
                    // only for some other view passed in.
                    onShowDialog("温馨提示", "该功能暂未开放，敬请期待！");
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 拦截后退按钮
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back inside the current card page's WebView history, and leaves
        // the fragment only when that history is empty. It leaves directly when the page has no
        // WebView, such as the add-card page, or when the index has no page.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int position = vp_ViewPager.getCurrentItem();
                if(mPageData.size() > position){
                    View pageView = mPageData.get(position);
                    WebView wv_WebView = pageView.findViewById(R.id.wv_WebView);
                    if(wv_WebView != null && wv_WebView.canGoBack()){
                        wv_WebView.goBack();
                    }else{
                        mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    }
                }else{
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                }
                // The back key is always consumed here, so the base class never sees it.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_card_manager;
    }

    /**
     * 初始化分页控件
     */
    private void onInitPager(){
        // Called once from initView, before any data arrives. It also registers this fragment for
        // the page callbacks that toggle the arrows.
        mPageData = new ArrayList<>();
        mPageAdapter = new CardPagerAdapter(mPageData);
        //设置适配器
        vp_ViewPager.setAdapter(mPageAdapter);
        //设置回调监听器
        vp_ViewPager.addOnPageChangeListener(this);
    }

    /**
     * 获取背景图片数据
     * @param map
     */
    @Override
    public void onLoadBackGroundResource(Map<String, Object> map) {
        // The list is appended rather than swapped in, so a second load adds to the first.
        List<BackgroundResouce> list = (List<BackgroundResouce>) map.get("data");
        LogUtils.d(list.toString());
        mListResource.addAll(list);
    }

    /**
     * 渲染我的名片数据
     * @param map
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onLoadBusinessCard(Map<String, Object> map) {
        try {
            // A wrong type or a missing data entry is caught and printed, and the existing pages
            // stay as they were.
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            onUpdatePageData(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除卡片数据
     */
    @Override
    public void onRemoveBusiness(String data) {
        // Ids are compared as strings. Removing index i from both lists keeps each card view
        // aligned with its map, since the card views sit at the front of mPageData.
        for (int i = 0; i < mData.size(); i++) {
            if(("" + mData.get(i).get("id")).equals(data)){
                //删除数据
                mData.remove(i);
                //删除展示视图
                mPageData.remove(i);
                //更新数据
                mPageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 重新设置名片
     *
     * @param id
     * @param i
     */
    @Override
    public void onResetBGK(int id, int i) {
        // Only the first card whose id matches gets the new card_template_id. The adapter is
        // notified even when no card matches.
        for (int j = 0; j < mData.size(); j++) {
            if(("" + mData.get(j).get("id")).equals("" + id)){
                mData.get(j).put("card_template_id", i);
                break;
            }
        }

        mPageAdapter.notifyDataSetChanged();
    }

    /**
     * 追加卡片
     */
    private View onAddCardView(){
        //获取添加卡片视图
        View add_card_conetnt = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_card_add, null);
        // Tapping this page opens the same screen as the style button.
        TextView tvAddCard = add_card_conetnt.findViewById(R.id.iv_add_card);
        tvAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_NewOpenVipFragment, "");
            }
        });
        return add_card_conetnt;
    }

    /**
     * 更新分页数据
     * @param data
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void onUpdatePageData(List<Map<String, Object>> data) throws Exception{
        // The old position is read before the lists are rebuilt so it can be restored afterwards.
        int currentPage = vp_ViewPager.getCurrentItem();
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> imap = data.get(i);
            System.out.println(imap);
            //获取资源视图
            View cardPageView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fragment_card_page, null, false);
            // Each card page reports its actions back here. onPageClickListener ignores an empty
            // url, while onOpenPage opens whatever url it gets.
            CardPageItemView cardPageItemView = new CardPageItemView(cardPageView, this, imap, getActivity(), ll_layout, new CardPageItemView.OnCardBtnClickListener() {
                @Override
                public void onPageClickListener(String url) {
                    ParamsBean paramsBean = new ParamsBean();
                    paramsBean.setCache(false);
                    if(!TextUtils.isEmpty(url)){
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, url, paramsBean);
                    }
                }

                @Override
                public void onItemSelect(int cardId) {
                    // Only stores the id picked on a card page.
                    mBackGroundId = cardId;
                }

                @Override
                public void onOpenPage(String url) {
                    ParamsBean paramsBean = new ParamsBean();
                    paramsBean.setCache(false);
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, url, paramsBean);
                }

                @Override
                public void onBackPage() {
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                }
            });
            pageViews.add(cardPageView);
        }
        // Both lists are cleared and rebuilt together so that indexes stay aligned. The add-card
        // view goes in first, and the card views are then inserted at index 0, which leaves the
        // add-card page last.
        mPageData.clear();
        mData.clear();
        //追加当前布局:默认开头位置
        mPageData.add(onAddCardView());
        mData.addAll(data);
        //更新数据：追加位置
        mPageData.addAll(0, pageViews);
        mPageAdapter.notifyDataSetChanged();
        // For example, with the pager on position 2 and three cards loaded, position 2 is kept. If
        // the reload returns two cards, position 2 is the add-card page, so the pager jumps to 0.
        if(currentPage < mData.size()){
            vp_ViewPager.setCurrentItem(currentPage);
        }else{
            vp_ViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 滑动卡片详情部分
     * @param i
     */
    @Override
    public void onPageSelected(int i) {
        // The next arrow hides on the last page, which is the add-card page, and the previous
        // arrow hides on page 0.
        iv_next_page.setVisibility((mPageData.size() - 1) == i ? View.GONE : View.VISIBLE);
        iv_up_page.setVisibility((0) == i ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 联系人对象
     * @param position
     * @return
     */
    private ContactBean onMapToBean(int position) {
        // Each field is built with "" + value, so a missing key becomes the text "null" instead of
        // throwing.
        Map<String, Object> data = mData.get(position);
        ContactBean contactBean = new ContactBean();
        contactBean.setId("" + data.get("id"));
        contactBean.setName("" + data.get("name"));
        contactBean.setAvatar("" + data.get("avatar"));
        contactBean.setDuty("" + data.get("position"));
        contactBean.setCompanyName("" + data.get("firm_name"));
        contactBean.setQrcode_url("" + data.get("qrcode_url"));
        // type must be present and numeric. Otherwise this throws, onClick's catch absorbs it, and
        // no share popup opens.
        contactBean.setType(Integer.parseInt(data.get("type").toString()));
        return contactBean;
    }
}
