/*
 * Shows a list of ten labelled input rows that the user can reorder by long-press dragging.
 * initView fills mData with placeholder rows and attaches CustomCardAdapter and the drag listener.
 * onItemMove keeps mData in the same order as the rows on screen. Only the back button is wired to
 * onClick, and the fragment uses no presenter.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.CustomCardAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.CustomCardPropertyBean;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 定制化名片
 */
public class CustomCardFragment extends BaseFragment implements OnItemMoveListener {

    public static final String TAG = CustomCardFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smrv_RecyclerView)
    SwipeMenuRecyclerView smrv_RecyclerView;

    /**
     * 数据布局
     */
    private List<CustomCardPropertyBean> mData;
    /**
     * Created in initView over mData; each move is reported to it as an item move.
     */
    private CustomCardAdapter mAdapter;

    /**
     * 获取当前fragment实例
     * @return
     */
    public static CustomCardFragment getInstance(){
        return new CustomCardFragment();
    }

    @Override
    protected void initView() {
        // Sets the title and creates the list before the adapter is built on it.
        tv_title.setText("添加名片");
        mData = new ArrayList<>();
        onInitRecyclerView_L(smrv_RecyclerView, R.color.color_white);
        // Rows are labelled 姓名0 to 姓名9, and each has the hint 请输入.
        for (int i = 0; i < 10; i++) {
            CustomCardPropertyBean customCardPropertyBean = new CustomCardPropertyBean();
            customCardPropertyBean.setLeftTextName("姓名" + i);
            customCardPropertyBean.setRightEditHint("请输入");
            // The same four margin values are given to every row.
            customCardPropertyBean.setMargin(new int[]{0, 10, 0, 10});
            mData.add(customCardPropertyBean);
        }
        mAdapter = new CustomCardAdapter(getActivity(), mData);
        smrv_RecyclerView.setAdapter(mAdapter);
        // Long-press drag is enabled, and moves are reported to this fragment through onItemMove.
        smrv_RecyclerView.setLongPressDragEnabled(true);
        smrv_RecyclerView.setOnItemMoveListener(this);
    }



    @OnClick({R.id.ll_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                return;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made for this screen; it has no requests to send.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_custom_card;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both positions are read from the adapter at the time of the move.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Swapping keeps the data order in step with the dragged rows. For example, dragging row 2
        // onto row 3 swaps entries 2 and 3, and the adapter then moves that row.
        Collections.swap(mData, fromPosition, toPosition);
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
        viewHolder.getAdapterPosition();
    }
}
