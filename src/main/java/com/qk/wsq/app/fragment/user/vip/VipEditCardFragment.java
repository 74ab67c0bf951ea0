/*
 * Shows a form for editing business-card details, with a list of up to five link rows, and
 * supplies the typed values to a UserPresenter through the AddCardView getters. initView reads the
 * order number from the arguments and adds the first link row. Each row's add and delete callbacks
 * grow or shrink mWebsiteData and the llWebsiteContent container together, and onUpdateState then
 * refreshes every row's buttons. Tapping save asks the presenter to submit, getLink turns the rows
 * into a JSON array string, and onCardResponse leaves for the card manager page. Most of the
 * remaining interface methods return null, zero or false, or do nothing.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.AddCardView;
import com.qk.wsq.app.tools.WebsiteItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description : 编辑名片信息
 */
public class VipEditCardFragment extends BaseFragment<AddCardView, UserPresenter<AddCardView>> implements
        AddCardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_duty)
    EditText etDuty;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_addCard)
    TextView tvAddCard;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_website_content)
    LinearLayout llWebsiteContent;


    /**
     * Link row views in display order, matching the children added to llWebsiteContent; each
     * view's tag holds its WebsiteItemView, which onUpdateState reads back.
     */
    private List<View> mWebsiteData;
    /**
     * Order number from the "order_no" argument, returned as the contact id; stays empty when that
     * argument is absent.
     */
    private String orderId = "";

    public static final String TAG = VipEditCardFragment.class.getName();

    public static VipEditCardFragment getInstance() {
        return new VipEditCardFragment();
    }


    @Override
    protected UserPresenter<AddCardView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_card;
    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑名片信息");
        mWebsiteData = new ArrayList<>();
        // Both checks are needed: getArguments can be null, and without the key orderId keeps its
        // empty default.
        if (getArguments() != null && getArguments().containsKey("order_no")) {
            orderId = getArguments().getString("order_no");
        }
        // Starts the form with one blank row, so there is always a row to add from; the delete
        // callback refuses to remove the last one.
        onAddWebsite(null);
    }


    /**
     * 添加链接
     *
     * @param data
     */
    private void onAddWebsite(Map<String, Object> data) {
        //链接
        View linkView = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_website, null,
                false);
        // The WebsiteItemView is stored as the row's tag so onUpdateState can reach it from the
        // view alone; data is passed through unchanged and is null for every row added in this
        // class.
        linkView.setTag(new WebsiteItemView(this, linkView, data, llLayout, new WebsiteItemView.OnWebsiteItemClick() {
            @Override
            public void onAddWebSite(View website) {
                // The count is checked before adding, so with 1 to 4 rows a new one is added, and
                // at 5 the toast is shown instead, capping the list at five.
                if (mWebsiteData.size() < 5) {
                    onAddWebsite(null);
                } else {
                    ToastUtils.onToast("最多添加 5个");
                }
            }

            @Override
            public void onDelWebSite(View website) {
                // Deleting is ignored when one row is left, so the form keeps at least one row.
                if (mWebsiteData.size() == 1) return;
                // The view is removed from both the container and the list so the two stay in
                // step, and the button states are then recomputed for the new last row.
                llWebsiteContent.removeView(website);
                mWebsiteData.remove(website);
                onUpdateState();
            }
        }));
        // Adding to the container and the list in the same order keeps the list index equal to the
        // display position, which onUpdateState relies on to find the last row.
        llWebsiteContent.addView(linkView);
        mWebsiteData.add(linkView);
        onUpdateState();
    }

    private void onUpdateState() {
        // The last row (index size - 1) gets onAllShow and every earlier row gets onShowDel; for
        // three rows, indexes 0 and 1 get onShowDel and index 2 gets onAllShow.
        for (int i = 0; i < mWebsiteData.size(); i++) {
            WebsiteItemView websiteItemView = (WebsiteItemView) mWebsiteData.get(i).getTag();
            if (mWebsiteData.size() == (i + 1)) {
                websiteItemView.onAllShow();
            } else {
                websiteItemView.onShowDel();
            }
        }
    }


    @OnClick({R.id.ll_back, R.id.tv_addCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回

                break;
            case R.id.tv_addCard://保存

                // Any exception from the presenter call is printed rather than crashing the click
                // handler, and nothing is shown to the user in that case.
                try {
                    ipresenter.onVipAddBusnessCard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns the order number read in initView, or an empty string when none was given.
     */
    @Override
    public String getContactId() {
        return orderId;
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString();
    }

    @Override
    public String getMobile() {
        return etMobile.getText().toString();
    }

    @Override
    public String getComapnyName() {
        return etCompanyName.getText().toString();
    }

    @Override
    public String getDuty() {
        return etDuty.getText().toString();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString();
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString();
    }

    /**
     * Fields this form does not collect return null here and in the similar getters below.
     */
    @Override
    public String getFirmDescription() {
        return null;
    }

    @Override
    public String getPersonDescription() {
        return null;
    }

    /**
     * Builds a JSON array with one object per link row whose name or url is non-blank after
     * trimming; rows with both blank are skipped. Each object holds the name, the url and an
     * integer type parsed from the row's tv_website_type text. Rows (Blog, empty url, type text 1)
     * and (both blank) give [{"name":"Blog","url":"","type":1}], and an empty form gives [].
     */
    @Override
    public String getLink() {
        JSONArray data = new JSONArray();
        // One try block wraps the whole loop, so an exception from parseInt or put stops
        // processing at that row; rows already added are kept and later ones are dropped.
        try {
            for (int i = 0; i < mWebsiteData.size(); i++) {
                View linkView = mWebsiteData.get(i);
                TextView tvName = linkView.findViewById(R.id.tv_website_type);
                TextView address = linkView.findViewById(R.id.tv_website);
                EditText etAddressName = linkView.findViewById(R.id.et_address_name);
                EditText etAddress = linkView.findViewById(R.id.et_address);
                if (!TextUtils.isEmpty(etAddress.getText().toString().trim()) || !TextUtils.isEmpty(etAddressName.getText().toString().trim())) {
                    JSONObject o = new JSONObject();
                    o.put("name", etAddressName.getText().toString().trim() + "");
                    o.put("url", etAddress.getText().toString().trim() + "");
                    o.put("type", Integer.parseInt(tvName.getText().toString().trim()));
                    data.put(o);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data.toString();
    }

    @Override
    public String getSeverIdea() {
        return null;
    }

    @Override
    public String getFirmVideo() {
        return null;
    }

    @Override
    public String getFirmHonorImages() {
        return null;
    }

    @Override
    public String getProductImages() {
        return null;
    }

    @Override
    public String getFormatType() {
        return null;
    }

    @Override
    public String getSubmitAttachType() {
        return null;
    }

    @Override
    public String getAttach() {
        return null;
    }

    @Override
    public String getAttachEmail() {
        return null;
    }

    @Override
    public String getCompanyLogo() {
        return null;
    }

    @Override
    public String getCompanyNet() {
        return null;
    }

    @Override
    public String getWeixinQrcode() {
        return null;
    }

    @Override
    public String getFirmAddArea() {
        return null;
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLong() {
        return null;
    }

    @Override
    public void onCardResponse(Map<String, Object> data) {
        // After the presenter reports a card result, asks the shared functions manager to go back
        // to the page tagged CardManagerFragment.TAG; data is not inspected.
        mFunctionsManage.invokeFunction(INTERFACE_BACK_PAGE, CardManagerFragment.TAG);
    }

    /**
     * This and the other empty callbacks ignore these presenter results on this page.
     */
    @Override
    public void onDelePResponse(Map<String, Object> data) {

    }

    @Override
    public void onLoadBackGroundResource(Map<String, Object> data) {

    }

    @Override
    public void onResetBGK(int cardId, int Index) {

    }

    @Override
    public void getCardBkg(Map<String, Object> data) {

    }

    @Override
    public void getWechatImage(Map<String, Object> data) {

    }

    @Override
    public void getCompanyHPhoto(Map<String, Object> data) {

    }

    @Override
    public void getCompanyPPhoto(Map<String, Object> data) {

    }

    @Override
    public void getVideo(Map<String, Object> data) {

    }

    @Override
    public void onCheckBusinessNum(Map<String, Object> data) {

    }

    /**
     * Fixed values: card type 0 here, and isEditOthers reports false.
     */
    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public boolean isEditOthers() {
        return false;
    }

    @Override
    public void onDeleHResponse(Map<String, Object> data) {

    }

    @Override
    public void onDeleWachtResponse(Map<String, Object> data) {

    }
}
