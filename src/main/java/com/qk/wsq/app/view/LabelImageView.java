/*
 * Draws the image, then a label in the top-left corner: a filled rectangle, a 2 px border, and the
 * text. The label's size comes from the label height and the measured text width. Each setter
 * stores its value and calls invalidate, so the next onDraw uses it. Nothing extra is drawn while
 * the label is hidden or its text is null or empty.
 */
package com.qk.wsq.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 左上角带标签的图片（商品类型）
 */
public class LabelImageView extends ImageView {

    /**
     * One Paint serves the fill, border and text steps, so style and color are reset before each
     * step.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    private String mLabelText;
    private int mLabelBackgroundColor = Color.RED;
    private int mLabelStrokeColor = Color.RED;
    /**
     * 标签文字大小（px）
     */
    private int mLabelTextSize = 28;
    private int mLabelTextColor = Color.WHITE;
    /**
     * 标签高度（dp）
     */
    private int mLabelHeight = 24;
    private boolean mLabelVisual = true;

    public LabelImageView(Context context) {
        super(context);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mLabelVisual || TextUtils.isEmpty(mLabelText)) {
            return;
        }
        // The height in dp becomes px; for example, 24 dp at density 3 gives 72 px and a padding
        // of 24 px.
        float height = mLabelHeight * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(mLabelTextSize);
        float padding = height / 3;
        // The width fits the text plus padding on both sides; text measuring 56 px with 24 px
        // padding gives 104 px.
        float width = mPaint.measureText(mLabelText) + padding * 2;
        mRect.set(0, 0, width, height);
        //背景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLabelBackgroundColor);
        canvas.drawRect(mRect, mPaint);
        //边框
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the rectangle edge, so at the view's top and left edges only
        // the inner 1 px of the border shows.
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mLabelStrokeColor);
        canvas.drawRect(mRect, mPaint);
        //文字，垂直居中
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLabelTextColor);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so subtracting the mean of ascent and descent centers the glyphs.
        // With ascent -26, descent 7 and height 72, the baseline is 36 + 9.5 = 45.5.
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mLabelText, padding, baseline, mPaint);
    }

    public void setLabelText(String text) {
        this.mLabelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        this.mLabelBackgroundColor = color;
        invalidate();
    }

    public void setLabelStrokeColor(int color) {
        this.mLabelStrokeColor = color;
        invalidate();
    }

    public void setLabelTextSize(int size) {
        this.mLabelTextSize = size;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        this.mLabelTextColor = color;
        invalidate();
    }

    public void setLabelHeight(int height) {
        this.mLabelHeight = height;
        invalidate();
    }

    public void setLabelVisual(boolean visual) {
        this.mLabelVisual = visual;
        invalidate();
    }
}
