/*
 * Shows a titled list of links that the presenter loads, with an add icon in the header and a
 * layout for when there are no links. initView creates the empty backing list and styles the
 * header. It then calls onInitData, which attaches a LinkAdapter over that same list and asks the
 * presenter for data when network() is true. The presenter answers through the ToolsLinkView
 * callbacks: a load appends rows and switches between the list and the no-data layout, while add
 * and delete responses clear the list and load it again. Row taps reach the shared listener, which
 * either deletes the row or opens its url in the web fragment.
 */
package com.qk.wsq.app.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.LinkAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.ToolsLinkView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolsFragment extends BaseFragment<ToolsLinkView, UserPresenter<ToolsLinkView>> implements ToolsLinkView {
    public static final String TAG = ToolsFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;
    @BindView(R.id.iv_details)
    ImageView iv_details;
    private LinkAdapter mAdapter;
    /**
     * This is the only list instance handed to LinkAdapter, so it must be changed in place with
     * addAll and clear and never reassigned. If it were reassigned, the adapter would keep drawing
     * the old list.
     */
    private List<Map<String, Object>> mData;

    public static ToolsFragment getInstance() {
        return new ToolsFragment();
    }

    @Override
    protected UserPresenter<ToolsLinkView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tools;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        tv_title.setText("工具箱");
        llDetail.setVisibility(View.VISIBLE);
        iv_details.setImageResource(R.mipmap.image_link_add);
        // 20 dp is converted to pixels for the current screen density. The same value is used for
        // width and height, so the add icon is square.
        int size = DensityUtil.dp2px(getActivity(), 20);
        iv_details.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        onInitData();
    }

    private void onInitData() {
        onInitRecyclerView_L(rv_RecyclerView, 0);
        // The adapter is created after mData exists. listener is a field initialiser, so it is
        // already set when it is passed here.
        mAdapter = new LinkAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
        try {
            // Data is requested only when network() returns true. Otherwise the list stays empty,
            // and neither the list nor the no-data layout changes visibility, because only a load
            // response sets them.
            if (ipresenter.network()) {
                ipresenter.onLoadLinkData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_details, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_details:
                if (ipresenter.network()) {
                    ipresenter.onShowAddLink();
                }
                break;
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    @Override
    public void onLoadLinkData(Map<String, Object> map) {
        // The "data" value is expected to be a List of row maps. Rows are appended, not replaced,
        // so any reload must clear mData first.
        List mDatas = (List) map.get("data");
        mData.addAll(mDatas);
        mAdapter.notifyDataSetChanged();
        // Visibility is based on the total size after appending. For example, 0 rows shows the
        // no-data layout and hides the list, while 3 rows does the reverse.
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddLinkResponse(Map<String, Object> map) {
        try {
            // The list is cleared and the adapter notified before reloading, because
            // onLoadLinkData appends. Without the clear, every add would show each old row twice.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            if (ipresenter.network()) {
                ipresenter.onLoadLinkData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteLinkResponse(Map<String, Object> map) {
        // Appending "" turns the message into text, so a missing message shows as "null" instead
        // of throwing.
        ToastUtils.onToast(map.get("message") + "");
        try {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            if (ipresenter.network()) {
                ipresenter.onLoadLinkData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * postion indexes mData directly, so it must match the adapter position of the tapped row.
     */
    OnRecyclerListener listener = new OnRecyclerListener() {
        @Override
        public void onListener(int postion, View view) {
            switch (view.getId()) {
                case R.id.ll_contacts_delete:
                    try {
                        if (ipresenter.network()) {
                            // The row's "id" is sent as a string. The matching
                            // onDeleteLinkResponse then clears the list and reloads it.
                            ipresenter.onDeleteLink(mData.get(postion).get("id") + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ll_contacts_edit:
                    break;
                default:
                    if (view != null) {
                        ParamsBean mParamsBean = new ParamsBean();
                        mParamsBean.setType(4);
                        mParamsBean.setName(mData.get(postion).get("name") + "");
                        // The array carries the target fragment id, the row's url as a string, and
                        // a ParamsBean with type 4 and the row's name.
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, mData.get(postion).get("url") + "", mParamsBean});
                    }
                    break;
            }
        }
    };
}
