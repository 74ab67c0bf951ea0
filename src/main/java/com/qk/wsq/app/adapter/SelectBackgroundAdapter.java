/*
 * Shows BackgroundResouce thumbnails loaded with Glide, and marks with a check image the item
 * whose id equals the selected id. A tap on any item reports its position and view to the
 * OnRecyclerListener, makes that item's id the selection, and redraws all rows. Because the
 * selection is tracked by id rather than by position, it stays on the same item if the list is
 * reordered.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.bean.BackgroundResouce;

import java.util.List;

public class SelectBackgroundAdapter extends RecyclerView.Adapter<SelectBackgroundAdapter.ViewHolder> {

    private Context mContext;
    private List<BackgroundResouce> mData;
    private OnRecyclerListener mListener;
    /**
     * Id, not position, of the checked background; the constructor always replaces this initial
     * value with selectId.
     */
    private int mSelectId=-1;
    public SelectBackgroundAdapter(Context context, List<BackgroundResouce> data,  int selectId, OnRecyclerListener listener){
        this.mContext=context;
        this.mData=data;
        this.mListener=listener;
        this.mSelectId=selectId;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_layout_background, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BackgroundResouce bean = mData.get(i);
        String url="";
        // A thumbnail that starts with http is used as it is, and any other value is prefixed with
        // the fixed site address: bg/1.png becomes that address followed by bg/1.png. A null
        // thumbnail throws here.
        if (bean.getThumbnail().startsWith("http")){
            url=bean.getThumbnail();
        }else{
            url="https://www.namecard.example/"+bean.getThumbnail();
        }
        Glide.with(mContext).load(url).into(viewHolder.iv_background);
        // Setting the visibility in both branches keeps a recycled holder from showing a stale
        // check mark.
        viewHolder.iv_background_check.setVisibility(mData.get(i).getId()==mSelectId? View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_background)
        ImageView iv_background;
        @BindView(R.id.iv_background_check)
        ImageView iv_background_check;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onListener(getAdapterPosition(), view);
                    mSelectId=mData.get(getAdapterPosition()).getId();
                    // Redrawing every row is what moves the check mark: the old item's check is
                    // hidden and the new one's is shown.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
