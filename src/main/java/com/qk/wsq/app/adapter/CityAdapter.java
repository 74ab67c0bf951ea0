/*
 * Shows cities in a grid and highlights the one whose area code matches mSelectCode. The selection
 * can be set from outside with onSetSelect or by tapping a row. Either way the whole list is
 * redrawn so the old highlight is cleared.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wsq.library.bean.CityInfoBean;
import com.qk.wsq.app.R;
import com.qk.wsq.app.view.OnCityClickListener;

import java.util.List;

/**
 * 城市网格：按地区 code 标出选中的城市。
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private Context mContext;
    private List<CityInfoBean> mData;
    private OnCityClickListener mListener;
    private int mType;
    /**
     * 选中城市的 area_code
     */
    private String mSelectCode;

    public CityAdapter(Context context, List<CityInfoBean> data, OnCityClickListener listener, int type) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
        this.mType = type;
    }

    /**
     * 设置选中的地区 code
     */
    public void onSetSelect(String areaId) {
        // A null or unmatched code leaves every city in the default colour.
        this.mSelectCode = areaId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfoBean bean = mData.get(position);
        holder.tv_city_name.setText(bean.getName());
        // The comparison is written so that a null mSelectCode matches nothing, and a null area
        // code on a bean never matches either.
        boolean select = mSelectCode != null && mSelectCode.equals(bean.getArea_code());
        holder.tv_city_name.setTextColor(select ? mContext.getResources().getColor(R.color.color_left_4)
                : mContext.getResources().getColor(R.color.default_color_gray_1));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_city_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_city_name = itemView.findViewById(R.id.tv_city_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Taps that land while the row has no adapter position, for example during a
                    // layout change, are ignored, so the list is never indexed with -1.
                    if (position == RecyclerView.NO_POSITION) return;
                    // The selection is updated before the listener runs, so a listener that reads
                    // this adapter already sees the new city. mType is passed back unchanged so
                    // one listener can tell several city grids apart.
                    mSelectCode = mData.get(position).getArea_code();
                    mListener.onSelectCity(position, mData.get(position), mType);
                    // Every row is redrawn because the old highlighted row's position is not
                    // tracked.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
