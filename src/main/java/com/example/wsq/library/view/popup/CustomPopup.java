/*
 * A full-width popup that lists one tappable row for each string, above a separate cancel view
 * taken from the layout. The constructor builds the rows from the list in order and puts a thin
 * line between each pair. A tap on a row reports its index and text to the caller's listener, and
 * the popup does not close itself. Because it is focusable and outside-touchable, taps outside it
 * or the back key can close it.
 */
package com.example.wsq.library.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wsq.library.utils.DensityUtil;
import com.qk.wsq.app.R;

import java.util.List;

/**
 * 底部选项菜单：每项一行，下面是“取消”。点击后由调用方的监听决定是否关闭。
 */
public class CustomPopup extends PopupWindow {

    /**
     * items must be non-null. An empty list leaves only the cancel view, and both listeners are
     * used without a null check.
     */
    public CustomPopup(Context context, final List<String> items, View.OnClickListener cancelListener, final PopupItemListener itemListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_popup_custom, null);
        LinearLayout ll_items = view.findViewById(R.id.lib_ll_items);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows. For 3 items the children are row0, line, row1, line,
            // row2, which is 5 views with a height of 3×50dp plus 2px.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_color_line));
                // The divider height is a raw 1 pixel, not dp, so it stays one pixel thick on
                // every screen density.
                ll_items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // A final copy of the index is captured, so each row's listener reports its own
            // position and not the loop's last value.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(16);
            item.setTextColor(ContextCompat.getColor(context, R.color.lib_color_text));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_color_white));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text passed back is read from the same list again when the row is
                    // tapped, so changing the list afterwards changes what is reported.
                    itemListener.onClickItemListener(position, items.get(position));
                }
            });
            // Each row is 50dp high, converted to pixels for the current screen.
            ll_items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
        }
        // The cancel listener is attached as given. Closing the popup on cancel is left to that
        // listener.
        view.findViewById(R.id.lib_tv_cancel).setOnClickListener(cancelListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets the popup take the back
        // key and close when the user taps outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 选项点击
     */
    public interface PopupItemListener {
        /**
         * position is the item's index in the list passed to the constructor, and content is that
         * item's text.
         */
        void onClickItemListener(int position, String content);
    }
}
