/*
 * Binds one website row in a fragment's layout: it fills the name, type and URL fields from a map,
 * shows the add or delete button on request, and reports add and delete taps to a callback along
 * with the row's root view. Tapping the website label opens a bottom popup of three type labels.
 * Choosing one writes the label into tv_website and the matching NetType index into
 * tv_website_type.
 */
package com.qk.wsq.app.tools;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.view.popup.CustomPopup;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.NetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebsiteItemView {

    @BindView(R.id.tv_website_type)
    TextView tv_website_type;
    @BindView(R.id.tv_website)
    TextView tv_website;
    @BindView(R.id.ll_delete_website)
    LinearLayout ll_delete_website;
    @BindView(R.id.ll_add_website)
    LinearLayout ll_add_website;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_address_name)
    EditText et_address_name;

    private BaseFragment mFragment;
    private OnWebsiteItemClick onWebsiteItemClick;
    private Map<String,Object> mData;
    private View mItemView;
    private LinearLayout popup_position;
    /**
     * Kept as a field so the listeners built in onShowWebSiteType can dismiss it; each tap on the
     * label replaces it with a new popup.
     */
    private CustomPopup popup;

    public WebsiteItemView(BaseFragment mFragment, View mItemView,Map<String, Object> mData, LinearLayout popup_position, OnWebsiteItemClick onWebsiteItemClick) {
        // Binding runs first because onUpdateData writes into the bound views, which are null
        // until then.
        ButterKnife.bind(this,mItemView);
        this.mFragment = mFragment;
        this.mData = mData;
        this.mItemView = mItemView;
        this.popup_position=popup_position;
        this.onWebsiteItemClick=onWebsiteItemClick;
        onUpdateData();
    }

    public void onShowAdd() {
        ll_add_website.setVisibility(View.VISIBLE);
        ll_delete_website.setVisibility(View.GONE);
    }

    public void onShowDel() {
        ll_add_website.setVisibility(View.GONE);
        ll_delete_website.setVisibility(View.VISIBLE);
    }

    public void onAllShow(){
        ll_add_website.setVisibility(View.VISIBLE);
        ll_delete_website.setVisibility(View.VISIBLE);
    }

    private void onUpdateData(){
        // A null map leaves the layout's own text. String concatenation shows a missing key as the
        // text "null". The stored type goes into tv_website_type, not the tv_website label.
        if(mData!=null){
            et_address_name.setText(""+mData.get("name"));
            tv_website_type.setText(""+mData.get("type"));
            et_address.setText(""+mData.get("url"));
        }
    }

    @OnClick({R.id.ll_add_website, R.id.ll_delete_website,R.id.tv_website})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_website:
                // The callback receives the row's root view, not this helper object.
                onWebsiteItemClick.onAddWebSite(mItemView);
                break;
            case R.id.ll_delete_website:
                onWebsiteItemClick.onDelWebSite(mItemView);
                break;
            case R.id.tv_website:
                onShowWebSiteType();
                break;
        }
    }

    private void onShowWebSiteType() {
        List<String> stringList = new ArrayList<>();
        stringList.add("官网");
        stringList.add("商城");
        stringList.add("其他");
        popup = new CustomPopup(mFragment.getActivity(), stringList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int pos, String value) {
                tv_website.setText(value);
                // Popup positions start at zero, so pos is shifted by one before the lookup. For
                // example, picking the first entry (pos 0) calls NetType.fromIndex(1) and stores
                // that index as text.
                tv_website_type.setText(""+NetType.fromIndex(pos+1).getIndex());
                popup.dismiss();
            }

        });
        popup.showAtLocation(popup_position, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Receives add and delete taps; both methods get the root view that was passed to the
     * constructor.
     */
    public interface OnWebsiteItemClick{
        public void onAddWebSite(View itemView);
        public void onDelWebSite(View itemView);
    }

}
