/*
 * Shows one editable row per CustomCardPropertyBean, each row a CustomCardEditView built in code
 * instead of inflated from XML. onBindViewHolder copies the bean's left label and edit hint into
 * the reused view. The holder only keeps a typed reference to that view.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.wsq.library.utils.LogUtils;
import com.qk.wsq.app.bean.CustomCardPropertyBean;
import com.qk.wsq.app.view.CustomCardEditView;

import java.util.List;

public class CustomCardAdapter extends RecyclerView.Adapter<CustomCardAdapter.ViewHolder> {

    private Context mContext;
    private List<CustomCardPropertyBean> mData;

    public CustomCardAdapter(Context context, List<CustomCardPropertyBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same view class.
        CustomCardEditView view = getView();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Logs the row's label on every bind, so scrolling writes one log line per bound row.
        LogUtils.d("显示内容：  " + mData.get(position).getLeftTextName());
        holder.itemRootView.setLeftName(mData.get(position).getLeftTextName());
        holder.itemRootView.setEditHint(mData.get(position).getRightEditHint());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomCardEditView itemRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever passes a CustomCardEditView.
            this.itemRootView = (CustomCardEditView) itemView;
        }
    }

    private CustomCardEditView getView() {
        return new CustomCardEditView(mContext);
    }
}
