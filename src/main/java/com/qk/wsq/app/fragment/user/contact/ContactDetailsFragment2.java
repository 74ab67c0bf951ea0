/*
 * Shows one contact card in two alternative layouts, a default list style and a card style, and
 * lets the user switch between them, share, edit or delete the card, and toggle a follow checkbox.
 * initView fills both layouts from a ContactBean. That bean comes from the "data" argument or,
 * failing that, from FragmentDataSave under TAG, and onDestroyView stores it back under the same
 * key. User actions go through the UserPresenter, which answers through the ContactInfoView
 * callbacks. A rejected follow update puts the checkbox back, and a delete response closes the
 * page.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.ContactInfoView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.qk.wsq.app.tools.ViewSize;
import com.qk.wsq.app.view.popup.SharePopup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 名片详情   样式
 */
public class ContactDetailsFragment2 extends BaseFragment<ContactInfoView, UserPresenter<ContactInfoView>> implements ContactInfoView, CompoundButton.OnCheckedChangeListener {

    /**
     * Key under which the current bean is saved and read back through FragmentDataSave.
     */
    public final static String TAG = ContactDetailsFragment2.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_default_style)
    LinearLayout ll_default_style;
    @BindView(R.id.ll_banner_stype)
    LinearLayout ll_banner_stype;

    // 默认样式
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_layout_duty)
    LinearLayout ll_layout_duty;
    @BindView(R.id.ll_layout_mobile)
    LinearLayout ll_layout_mobile;
    @BindView(R.id.ll_layout_email)
    LinearLayout ll_layout_email;
    @BindView(R.id.ll_layout_address)
    LinearLayout ll_layout_address;

    // 名片样式
    @BindView(R.id.tv_userName2)
    TextView tv_userName2;
    @BindView(R.id.tv_company_name2)
    TextView tv_company_name2;
    @BindView(R.id.tv_duty2)
    TextView tv_duty2;
    @BindView(R.id.tv_mobile2)
    TextView tv_mobile2;
    @BindView(R.id.tv_email2)
    TextView tv_email2;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.ll_layout_userName2)
    LinearLayout ll_layout_userName2;
    @BindView(R.id.ll_layout_company_name2)
    LinearLayout ll_layout_company_name2;
    @BindView(R.id.ll_layout_duty2)
    LinearLayout ll_layout_duty2;
    @BindView(R.id.ll_layout_mobile2)
    LinearLayout ll_layout_mobile2;
    @BindView(R.id.ll_layout_email2)
    LinearLayout ll_layout_email2;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.cb_check_focus)
    CheckBox cb_check_focus;

    /**
     * Picks the visible layout: true shows ll_default_style, false shows ll_banner_stype. Starts
     * true, and each tap on ll_cut_style flips it.
     */
    private boolean isDefault = true;
    /**
     * Card on screen, set by onShowData. Every click handler and presenter callback reads it, so
     * it must be non-null once initView has run.
     */
    private ContactBean contactBean;
    /**
     * Replaced by a new popup on each share tap that has a link.
     */
    private SharePopup popup;

    public static ContactDetailsFragment2 getInstance() {
        return new ContactDetailsFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_details2;
    }
    @Override
    protected UserPresenter<ContactInfoView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("个人名片");
        // Layout visibility is applied before the data is filled in, and onShowData must finish
        // before any click handler runs, because they all read contactBean.
        onShowPage();
        onShowData();
        ViewSize.onSetCheckBoxImageSize(getActivity(), cb_check_focus, R.drawable.selector_focus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores the bean after the view is torn down, so a later onShowData without a "data"
        // argument can read it back with onGetContact(TAG).
        FragmentDataSave.getInstance(getActivity()).onSaveContact(TAG, contactBean);
    }

    @OnClick({R.id.ll_back, R.id.ll_cut_style, R.id.ll_share_card, R.id.ll_edit_card, R.id.ll_remove_busness})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.ll_cut_style: // 切换样式
                // Flipping and then calling onShowPage swaps which of the two layouts is visible;
                // the data in both is already filled in.
                isDefault = !isDefault;
                onShowPage();
                break;
            case R.id.ll_edit_card: // 编辑名片
                // Passes the target fragment id together with the current bean, both as
                // Serializable.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_EditCardFragment, contactBean});
                break;
            case R.id.ll_remove_busness:  // 删除名片
                // Nothing is sent until the user confirms; the cancel button only closes the
                // dialog.
                onShowDialog("提示", "您确定要删除 " + contactBean.getName() + " 的名片吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Map<String, String> map = new HashMap<>();
                            // The delete request is authorised with the token read from
                            // SharedTools.
                            map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                            // With no network no request is sent, but the dialog is still
                            // dismissed below.
                            if (ipresenter.network()) {
                                ipresenter.onRemoveBusiness(map, contactBean.getId(), 1, -1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the request attempt, even when the try block threw and the
                        // exception was only printed.
                        dialog.dismiss();
                    }
                }, "取消");
                break;
            case R.id.ll_share_card: // 分享名片
                // A card without a QR code URL cannot be shared, so the user gets a toast and no
                // popup is created.
                if (TextUtils.isEmpty(contactBean.getQrcode_url())) {
                    ToastUtils.onToast("暂无分享链接");
                    return;
                }
                popup = new SharePopup(getActivity(), contactBean, 1);
                // The popup is centred over the root layout ll_layout.
                popup.showAtLocation(ll_layout, Gravity.CENTER, 0, 0);
                break;
        }
    }

    private void onShowPage() {
        // The two layouts are mutually exclusive, e.g. isDefault=false gives banner VISIBLE and
        // default GONE.
        ll_banner_stype.setVisibility(isDefault ? View.GONE : View.VISIBLE);
        ll_default_style.setVisibility(isDefault ? View.VISIBLE : View.GONE);
    }

    private void onShowData() {
        // An explicit "data" argument takes precedence over the saved bean.
        if (getArguments() != null && getArguments().containsKey("data")) {
            contactBean = (ContactBean) getArguments().getSerializable("data");
        } else {
            contactBean = FragmentDataSave.getInstance(getActivity()).onGetContact(TAG);
        }

        // 默认样式
        tv_userName.setText(contactBean.getName());
        tv_company_name.setText(contactBean.getCompanyName());
        tv_duty.setText(contactBean.getDuty());
        tv_mobile.setText(contactBean.getMobile());
        tv_email.setText(contactBean.getEmail());
        tv_address.setText(contactBean.getCompanyAddress());
        // Each row is hidden when its field is null or empty. For example, a card with no email
        // hides ll_layout_email while tv_email still receives the empty text.
        ll_layout_mobile.setVisibility(TextUtils.isEmpty(contactBean.getMobile()) ? View.GONE : View.VISIBLE);
        ll_layout_duty.setVisibility(TextUtils.isEmpty(contactBean.getDuty()) ? View.GONE : View.VISIBLE);
        ll_layout_email.setVisibility(TextUtils.isEmpty(contactBean.getEmail()) ? View.GONE : View.VISIBLE);
        ll_layout_address.setVisibility(TextUtils.isEmpty(contactBean.getCompanyAddress()) ? View.GONE : View.VISIBLE);

        // 名片样式
        tv_userName2.setText(contactBean.getName());
        tv_company_name2.setText(contactBean.getCompanyName());
        tv_duty2.setText(contactBean.getDuty());
        tv_mobile2.setText(contactBean.getMobile());
        tv_email2.setText(contactBean.getEmail());
        // Unlike the default style, the card style also hides the name and company rows when those
        // fields are empty.
        ll_layout_userName2.setVisibility(TextUtils.isEmpty(contactBean.getName()) ? View.GONE : View.VISIBLE);
        ll_layout_company_name2.setVisibility(TextUtils.isEmpty(contactBean.getCompanyName()) ? View.GONE : View.VISIBLE);
        ll_layout_duty2.setVisibility(TextUtils.isEmpty(contactBean.getDuty()) ? View.GONE : View.VISIBLE);
        ll_layout_mobile2.setVisibility(TextUtils.isEmpty(contactBean.getMobile()) ? View.GONE : View.VISIBLE);
        ll_layout_email2.setVisibility(TextUtils.isEmpty(contactBean.getEmail()) ? View.GONE : View.VISIBLE);
        // The initial state is set before the listener is attached below, so filling the screen
        // does not send a follow update.
        cb_check_focus.setChecked(contactBean.isFocus());

        iv_image.setBackgroundResource(R.mipmap.image_card_default);
        // Glide loads the logo into iv_company_logo asynchronously; iv_image always shows the
        // fixed default card background.
        Glide.with(getActivity()).load(contactBean.getLogo()).into(iv_company_logo);
        cb_check_focus.setOnCheckedChangeListener(this);
    }

    /**
     * Sends the new follow state for this card: type "2" when checked and "0" when unchecked. With
     * no network nothing is sent and the box keeps its new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { // 更新关注状态
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", contactBean.getId());
            map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            map.put("type", isChecked ? "2" : "0");
            if (ipresenter.network()) {
                ipresenter.onUpdateFocusState(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCardDetialsResponse(ContactBean contactBean) {

    }

    @Override
    public void onFocusStateResponse(String success) { // 失败时恢复勾选状态
        // The raw response string is turned into a map to read "code" and "message".
        Map<String, Object> map = StringToMap.onString2Map(success);
        // Any code other than "100" counts as failure, including a missing code, which becomes the
        // string "null".
        if (!(map.get("code") + "").equals("100")) {
            // 恢复时不再触发更新请求
            cb_check_focus.setOnCheckedChangeListener(null);
            // Inverts the box, e.g. a failed "follow" (checked, type "2") goes back to unchecked.
            if (cb_check_focus.isChecked()) {
                cb_check_focus.setChecked(false);
            } else {
                cb_check_focus.setChecked(true);
            }
            cb_check_focus.setOnCheckedChangeListener(this);
        }
        // The server message is shown on success and on failure alike.
        ToastUtils.onToast(map.get("message") + "");
    }

    @Override
    public void onRemoveBusinessResponse(Map<String, Object> result) { // 删除对应名片
        ToastUtils.onToast(result.get("message") + "");
        // Returns to the previous page after any response, without checking the result's code.
        mFunctionsManage.invokeFunction(INTERFACE_BACK);
    }
}
