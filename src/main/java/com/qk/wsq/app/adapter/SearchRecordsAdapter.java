/*
 * Lists saved search records by their keyword text, and each row has a separate delete control.
 * Both taps go to a single OnRecyclerListener call with the row position. The second argument
 * tells the caller which part was hit: null for the keyword and the clicked view for delete.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.bean.SearchRecordInf;

import java.util.List;

public class SearchRecordsAdapter extends RecyclerView.Adapter<SearchRecordsAdapter.ViewHolder> {

    private Context mContext;
    private OnRecyclerListener mListener;
    private List<SearchRecordInf> mData;
    /**
     * The list is stored by reference, so getItemCount and onBindViewHolder always read the
     * caller's current list.
     */
    public SearchRecordsAdapter(Context context, List<SearchRecordInf> data,OnRecyclerListener listener){
        this.mContext=context;
        this.mData=data;
        this.mListener=listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_layout_search_records, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv_search_name.setText(mData.get(i).getKeywords());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_name)
        TextView tv_search_name;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.tv_search_name,R.id.ll_delete})
        public void onClick(View view) {
            // With no listener set, taps on either part are ignored instead of throwing.
            if (mListener==null){
                return;
            }
            switch (view.getId()){
                case R.id.tv_search_name://搜索文字
                    // Null as the second argument is how the listener tells a keyword tap apart
                    // from a delete tap.
                    mListener.onListener(getAdapterPosition(),null);
                    break;
                case R.id.ll_delete: //删除
                    // The clicked ll_delete view as the second argument marks a delete request for
                    // the holder's current adapter position.
                    mListener.onListener(getAdapterPosition(),view);
                    break;
            }
        }

    }
}
