/*
 * Stand-in for AndroidTagView (co.lujun.androidtagview.TagView), which no registry serves: one tag
 * of a TagContainerLayout, a TextView on a rounded background with a border.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标签
 */
public class TagView extends TextView {

    /**
     * @param colors background, border and text colour
     */
    TagView(Context context, String text, int[] colors, float borderRadius) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(colors[0]);
        background.setStroke(Math.max(1, (int) density), colors[1]);
        background.setCornerRadius(borderRadius);
        setBackground(background);
        setTextColor(colors[2]);
        setTextSize(13);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        setText(text);
    }

    /**
     * 标签点击监听
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }
}
