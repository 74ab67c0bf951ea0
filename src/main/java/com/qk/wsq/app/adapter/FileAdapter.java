/*
 * Shows a list of file names, each with a delete control. Only the delete control is clickable. It
 * reports the row position to the listener, and removing the entry and refreshing the list are
 * left to the listener.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.qk.wsq.app.R;

import java.util.List;

/**
 * 附件列表：文件名和删除按钮，点击删除交给监听处理。
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;
    private OnRecyclerListener mListener;

    public FileAdapter(Context context, List<String> data, OnRecyclerListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is shown as it is, with no trimming of path or extension.
        holder.tv_file_name.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_file_name;
        TextView tv_file_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_delete = itemView.findViewById(R.id.tv_file_delete);
            // Row taps do nothing. Only the delete text reacts, passing its current adapter
            // position.
            tv_file_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListener(getAdapterPosition(), v);
                }
            });
        }
    }
}
