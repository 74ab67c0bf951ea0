/*
 * Vertical letter index drawn as 27 equal rows between the top and bottom padding. onTouchEvent
 * maps the finger's y position to a row, stores it in mChoose and redraws. onDraw paints that row
 * larger, in the select colour and shifted left. mChoose goes back to -1 when the finger lifts or
 * the gesture is cancelled, so nothing stays highlighted.
 */
package com.example.wsq.library.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.wsq.library.utils.DensityUtil;
import com.qk.wsq.app.R;

/**
 * 通讯录右侧索引条："#"（特别关注）和 A-Z 竖排。按住滑动时选中的字母放大并左移，
 * 字母变化时回调 OnTouchLetterChangeListener，抬手时回调 OnSelectItemListener。
 */
public class WaveSideBar extends View {

    /**
     * The order here sets both the row positions and the strings passed to the listeners.
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor;
    private int mSelectColor;
    private float mTextSize;
    /** 选中字母左移的距离 **/
    private float mWaveOffset;
    /**
     * -1 means no row is highlighted; otherwise it is an index into LETTERS.
     */
    private int mChoose = -1;
    private OnTouchLetterChangeListener mTouchListener;
    private OnSelectItemListener mSelectListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = ContextCompat.getColor(context, R.color.lib_color_text_gray);
        mSelectColor = ContextCompat.getColor(context, R.color.lib_color_blue);
        mTextSize = DensityUtil.dp2px(context, 12);
        mWaveOffset = DensityUtil.dp2px(context, 20);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.mTouchListener = listener;
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 540 px content height / 27 rows = 20 px per row.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        // Every letter is drawn at one x, one text size in from the right padding; with centre
        // alignment this is the letter's centre.
        float x = getWidth() - getPaddingRight() - mTextSize;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean selected = i == mChoose;
            mPaint.setColor(selected ? mSelectColor : mTextColor);
            // The selected letter is drawn 1.5 times larger. Font metrics are read after the size
            // is set, so its baseline stays centred in its row.
            mPaint.setTextSize(selected ? mTextSize * 1.5f : mTextSize);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The baseline is centred in row i the same way: fm.top is negative, so subtracting
            // both metrics from the row height and halving centres the glyph box.
            float baseline = getPaddingTop() + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            canvas.drawText(LETTERS[i], selected ? x - mWaveOffset : x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        // Row from y: with 20 px rows and 10 px top padding, y = 75 gives (75 - 10) / 20 = 3.25,
        // row 3, "C". Clamping makes a finger above or below the bar count as "#" or "Z".
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The change listener fires only when the row changes, so moving within one row
                // doesn't repeat the callback; a DOWN on a new row fires it too.
                if (index != mChoose) {
                    mChoose = index;
                    if (mTouchListener != null) {
                        mTouchListener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN is what keeps the following MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (mSelectListener != null) {
                    // The letter reported is the row under the finger in this UP event, computed
                    // fresh rather than taken from mChoose.
                    mSelectListener.onSelectItem(LETTERS[index]);
                }
                mChoose = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the highlight without calling either listener.
                mChoose = -1;
                invalidate();
                return true;
        }
        // Any other action goes to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * 滑动中字母变化
     */
    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * 抬手时选中的字母
     */
    public interface OnSelectItemListener {
        void onSelectItem(String letter);
    }
}
