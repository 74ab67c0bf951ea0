/*
 * Shows CityInfoBean names as a list of tabs and highlights one selected row with its own
 * background and text color. A tap on a row makes it the selection and reports its position, its
 * bean and the type given at construction to the OnCityClickListener. It then redraws every row so
 * that the old highlight clears.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.qk.wsq.app.R;
import com.qk.wsq.app.view.OnCityClickListener;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    private Context mContext;
    private OnCityClickListener mListener;
    private List<CityInfoBean> mData;
    private int mType;
    /**
     * Adapter position of the highlighted row; starting at 0 means the first row shows as selected
     * before any tap.
     */
    private int mSelectPosition=0;

    public ProvinceAdapter(Context context, List<CityInfoBean> data, OnCityClickListener listener, int type){
        this.mContext=context;
        this.mData=data;
        this.mListener=listener;
        this.mType=type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_layout_type, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv_type_name.setText(mData.get(i).getName());
        // A row gets the selected style only when its position equals mSelectPosition: with
        // mSelectPosition 2, row 2 gets shape_down_line and color_left_4, and every other row gets
        // the plain line and gray.
        viewHolder.tv_type_name.setBackgroundResource(mSelectPosition==i?R.drawable.shape_down_line:R.drawable.shape_type_line);
        viewHolder.tv_type_name.setTextColor(mSelectPosition==i?mContext.getResources().getColor(R.color.color_left_4):mContext.getResources().getColor(R.color.default_color_gray_1));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.tv_type_name)
        public void onClick(View view) {
            // A holder whose row was removed or not yet laid out reports NO_POSITION (-1), which
            // would otherwise be used as an index into mData.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mSelectPosition=getAdapterPosition();
            mListener.onSelectCity(getAdapterPosition(),mData.get(getAdapterPosition()),mType);
            notifyDataSetChanged();
        }
    }
}
