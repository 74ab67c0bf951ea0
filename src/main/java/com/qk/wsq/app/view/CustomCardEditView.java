/*
 * Builds a labeled input row entirely in code: a text label on the left, and on the right a
 * bordered box holding a thin colored bar, an EditText and a vertical column of two small icons.
 * onInit creates every child once during construction, so each setter after that stores its value
 * in a field and pushes it straight onto the child view it affects. The label and the right box
 * are sized from the screen width, not from the parent. Callers read the typed text with
 * getInputContent and can attach their own string key to tell rows apart.
 */
package com.qk.wsq.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;

/** 自定义EditView
 * 注意：自定义控件的使用须要在同一页面不使用同一控件的资源id（即相同的自定义控件只可以存在不同的页面中）
 *
 * */

public class CustomCardEditView extends LinearLayout {
    /** 控件的高度 默认50*/
    private int mLayoutHeight = 50;
    /** 左边文字的大小*/
    private int mLeftFontSize = 16;
    /** 左边文字的颜色默认有色*/
    private int mLeftFontColor = R.color.default_main_color;
    /** 左边文字的内容*/
    private String mLeftName;
    /** 右边竖线的的颜色*/
    private int mRightColorLine = R.color.color_left_2;
    /** 右边竖线的宽度 默认5*/
    private int mViewColorWidth = 5;
    /** 右边Edit字体的大小*/
    private int mEidtFontSize = 14;
    /** 右边Edit提示文字*/
    private String mEditHint = "";
    /** 右边Edit提示文字的颜色*/
    private int mEditHintColor = R.color.default_color_gray_2;
    /** 右边EditText文本内容*/
    private String mEditContent = "";
    /** 右边EditText文本内容颜色 默认灰1*/
    private int mEditColor = R.color.default_color_gray_1;
    /** EditText 是否单行显示*/
    private boolean isSingLine = false;
    /** EditText 边框背景 默认无边框*/
    private int mEditStype = R.drawable.shape_edit_no_stroke;
    /** 右边框背景 默认边框背景*/
    private int mRightStype = R.drawable.shape_stroke;
    /** 整体View的外边距 */
    private int[] mMargin = {0, 0, 0, 0};
    /** 左边文字的id 适用控件使用xml中的id找到左边的文本 不适用与动态添加控件*/
    public static int leftTextId = 66100;
    /** 右边Edit的id 适用控件使用xml中的id找到右边的输入框 不适用与动态添加控件*/
    public static int rightEditId = 35209;
    /** 是否为必须 */
    private boolean isRequired;

    private Context mContext;
    /**
     * Screen width in pixels, read once in onInit; the label gets a third of it and the right box
     * two thirds.
     */
    private int screenWidth;
    private LinearLayout rightLayout;
    private TextView mLeteText;
    private View viewLine;
    private EditText mInputContent;
    private ImageView iv_add;
    private ImageView iv_delete;
    /**
     * The default key is the construction time in milliseconds as text, so rows created in the
     * same millisecond share it until setContentKey gives each its own.
     */
    private String tag = System.currentTimeMillis() + "";

    public CustomCardEditView(Context context) {
        super(context);
        // Every constructor runs the same build, so all children exist before any setter is
        // called; custom XML attributes are not read, only the coded field defaults apply.
        onInit(context);
    }

    public CustomCardEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onInit(context);
    }

    public CustomCardEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit(context);
    }

    private void onInit(Context context) {
        this.mContext = context;
        // Horizontal, so the label and the right box sit side by side, with the label first
        // because it is added first.
        setOrientation(HORIZONTAL);
        // Replaces the field default: the height becomes 40dp in pixels before setLayoutStyle and
        // onRightFun read it.
        mLayoutHeight = DensityUtil.dp2px(mContext,40);// 默认高度
        mViewColorWidth = DensityUtil.dp2px(mContext,5);// 右边竖线宽度值
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The fields read here still hold their defaults, so the label starts with no text and no
        // required marker.
        setLayoutStyle();
        setLeftTextStyle();
        rightLayout = new LinearLayout(mContext);
        // Integer division comes first: on a 1000px screen the label gets 1000/3 = 333px and this
        // box 1000/3*2 = 666px, so together they can fall a pixel or two short of the screen
        // width.
        rightLayout.setLayoutParams(new LayoutParams(screenWidth/3*2,LayoutParams.MATCH_PARENT));
        rightLayout.setBackgroundResource(mRightStype);
        // Children go in as bar, EditText, then icon column, so the EditText, with weight 1, takes
        // whatever width the bar and the column leave.
        onRightLineStyle(rightLayout);
        onRightEditStyle(rightLayout);
        addView(rightLayout);
        onRightFun(rightLayout);


    }

    /**
     * 设置控件的默认样式
     */
    private void setLayoutStyle(){
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,mLayoutHeight);
        // At construction all four margins are 0, so the row starts full width with no margin.
        if (mMargin.length == 4){
            params.leftMargin = mMargin[0];
            params.topMargin = mMargin[1];
            params.rightMargin = mMargin[2];
            params.bottomMargin = mMargin[3];
        }
        setLayoutParams(params);
    }

    /**
     * 左边文字的默认样式
     */
    @SuppressLint("ResourceAsColor")
    private void setLeftTextStyle(){
        mLeteText = new TextView(mContext);
        mLeteText.setLayoutParams(new LayoutParams(screenWidth /3,LayoutParams.MATCH_PARENT));
        // isRequired is still false when this runs from onInit, so the marker only appears through
        // setRequired.
        if (isRequired){
            Drawable nav_up=getResources().getDrawable(R.mipmap.image_important);
            mLeteText.setCompoundDrawablesWithIntrinsicBounds(null,null,nav_up,null);
        }
        mLeteText.setText(mLeftName);
        mLeteText.setId(leftTextId );
        mLeteText.setTextSize(mLeftFontSize);
        mLeteText.setGravity(Gravity.CENTER);
        addView(mLeteText);
    }

    /**
     * 右边竖线的样式
     */
    @SuppressLint("ResourceAsColor")
    private void onRightLineStyle(LinearLayout rightLayout){
        viewLine = new View(mContext);
        viewLine.setLayoutParams(new LayoutParams(mViewColorWidth,LayoutParams.MATCH_PARENT));
        // Resolves the color resource into a color value before applying it.
        viewLine.setBackgroundColor(getResources().getColor(mRightColorLine));
        rightLayout.addView(viewLine);
    }

    /**
     * 右边EditView的样式
     */
    @SuppressLint("ResourceAsColor")
    private void onRightEditStyle(LinearLayout rightLayout){
        mInputContent = new EditText(mContext);
        LayoutParams params = new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        mInputContent.setLayoutParams(params);
        // 10dp of left padding keeps the text off the colored bar.
        mInputContent.setPadding(DensityUtil.dp2px(mContext,10), 0, 0, 0);
        mInputContent.setId(rightEditId );
        mInputContent.setHint(mEditHint);
        mInputContent.setSingleLine(isSingLine);
        mInputContent.setText(mEditContent);
        mInputContent.setTextSize(mEidtFontSize);
        mInputContent.setBackgroundResource(mEditStype);
        rightLayout.addView(mInputContent);
    }

    /**
     * 控件中的功能
     */
    private void onRightFun(LinearLayout rightLayout){
        LinearLayout mFunction = new LinearLayout(mContext);
        // The column is as wide as the row is tall at build time; setLayoutHeight does not resize
        // it later.
        mFunction.setLayoutParams(new LayoutParams(mLayoutHeight,LayoutParams.MATCH_PARENT));
        mFunction.setOrientation(VERTICAL);
        iv_add = new ImageView(mContext);
        iv_add.setLayoutParams(new LayoutParams(DensityUtil.dp2px(mContext, 20),DensityUtil.dp2px(mContext, 20)));
        iv_add.setImageResource(R.mipmap.image_scan_icon);
        mFunction.addView(iv_add);
        iv_delete = new ImageView(mContext);
        iv_delete.setLayoutParams(new LayoutParams(DensityUtil.dp2px(mContext, 20),DensityUtil.dp2px(mContext, 20)));
        iv_delete.setImageResource(R.mipmap.image_del_icon);
        mFunction.addView(iv_delete);
        rightLayout.addView(mFunction);

    }

    /**
     * 设置控件的高度
     * @param layoutHeight
     */
    public void setLayoutHeight(int layoutHeight) {
        // Takes dp and stores pixels. The new LayoutParams replaces the old ones, so margins set
        // through setmMargin are not kept.
        this.mLayoutHeight = DensityUtil.dp2px(mContext,layoutHeight);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,mLayoutHeight));
    }

    /**
     * 设置左边文字的大小
     * @param leftFontSize
     */
    public void setLeftFontSize(int leftFontSize) {
        this.mLeftFontSize = leftFontSize;
        // TextView.setTextSize with one argument treats the number as sp; setEidtFontSize works
        // the same way.
        mLeteText.setTextSize(mLeftFontSize);
    }

    /**
     * 设置左边文字的颜色
     * @param leftFontColor
     */
    @SuppressLint("ResourceAsColor")
    public void setLeftFontColor(int leftFontColor) {
        this.mLeftFontColor = leftFontColor;
        // The argument goes straight to setTextColor, so it must be a color value, not a resource
        // id.
        mLeteText.setTextColor(mLeftFontColor);

    }

    /**
     * 设置左边文字的内容
     * @param leftName
     */
    public void setLeftName(String leftName) {
        this.mLeftName = leftName;
        mLeteText.setText(mLeftName);
    }

    /**
     * 设置右边竖线的颜色
     * @param rightColorLine
     */
    @SuppressLint("ResourceAsColor")
    public void setRightColorLine(int rightColorLine) {
        this.mRightColorLine = rightColorLine;
        // As with setLeftFontColor, the argument must already be a color value; it is not looked
        // up as a resource.
        viewLine.setBackgroundColor(mRightColorLine);
    }

    /**
     * 设置右边竖线的宽度
     * @param viewColorWidth
     */
    public void setViewColorWidth(int viewColorWidth) {
        this.mViewColorWidth = DensityUtil.dp2px(mContext,viewColorWidth);
        // Takes dp; the bar keeps the full height of the box.
        viewLine.setLayoutParams(new LayoutParams(mViewColorWidth,LayoutParams.MATCH_PARENT));
    }

    /** 设置Edit 文字的大小
     *
     */
    public void setEidtFontSize(int eidtFontSize) {
        this.mEidtFontSize = eidtFontSize;
        mInputContent.setTextSize(mEidtFontSize);
    }

    /** 设置Edit 提示文字
     *
     */
    public void setEditHint(String editHint) {
        this.mEditHint = editHint;
        mInputContent.setHint(mEditHint);
    }

    /**
     * 设置 Edit 提示文字的颜色
     */
    @SuppressLint("ResourceAsColor")
    public void setEditHintColor(int editHintColor) {
        this.mEditHintColor = editHintColor;
        mInputContent.setHintTextColor(mEditHintColor);
    }

    /**
     * 设置 Edit 的内容
     */
    public void setEditContent(String editContent) {
        this.mEditContent = editContent;
        // getInputContent reads the field itself, so anything typed after this call replaces this
        // value.
        mInputContent.setText(mEditContent);
    }

    /**
     * 设置 Edit 内容的颜色
     */
    @SuppressLint("ResourceAsColor")
    public void setEditColor(int editColor) {
        this.mEditColor = editColor;
        mInputContent.setTextColor(mEditColor);
    }

    /**
     * 设置布局的margin 的值
     */
    public void setmMargin(int[] mMargin) {
        if (mMargin.length != 4){
            // Arrays of any other length are rejected with a toast and nothing changes.
            ToastUtils.onToast("\u8bf7\u8bbe\u7f6e\u6b63\u786e\u7684margin \u503c");
            return;
        }
        for (int i = 0; i < mMargin.length; i++){
            // Each dp entry is converted to pixels in place, in the order left, top, right,
            // bottom, so mMargin always holds pixels.
            this.mMargin[i] = DensityUtil.dp2px(mContext,mMargin[i]);
        }
        // The cast requires the row to already carry RecyclerView.LayoutParams, as it does when it
        // is an item view of a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        params.leftMargin = this.mMargin[0];
        params.topMargin = this.mMargin[1];
        params.rightMargin = this.mMargin[2];
        params.bottomMargin = this.mMargin[3];
        setLayoutParams(params);
    }

    /**
     * 设置是否为必须项
     * @param required
     */
    public void setRequired(boolean required) {
        isRequired = required;
        // Only a true value changes anything: it puts the marker drawable at the right end of the
        // label, at its intrinsic size.
        if (isRequired){
            Drawable nav_up=getResources().getDrawable(R.mipmap.image_important);
            mLeteText.setCompoundDrawablesWithIntrinsicBounds(null,null,nav_up,null);
        }
    }

    /**
     * 设置EditText 的样式
     */
    public void setEditStype(int editStype) {
        this.mEditStype = editStype;
        mInputContent.setBackgroundResource(mEditStype);
    }
    /**
     * 右边框背景样式
     */
    public void setRightStype(int rightStype) {
        this.mRightStype = rightStype;
        rightLayout.setBackgroundResource(mRightStype);
    }

    /**
     * 设置左边文字的id
     */
    public void setLeftTextId(int leftTextId) {
        // The id field is static, so every instance built after this call also gets the new id,
        // not just this one.
        CustomCardEditView.leftTextId = leftTextId;
        mLeteText.setId(leftTextId);
    }

    /**
     * 设置右边EditView 的id
     */
    public void setRightEditId(int rightEditId){
        CustomCardEditView.rightEditId = rightEditId;
        // As with setLeftTextId, instances built later also take the new EditText id.
        mInputContent.setId(rightEditId);
    }

    /**
     * 设置EditText是否是单行显示
     */
    public void setSingLine(boolean singLine) {
        isSingLine = singLine;
        mInputContent.setSingleLine(isSingLine);
    }

    /** 设置唯一标识符
     *
     */
    public void setContentKey(String tag){
        this.tag = tag;
    }

    /** 获取唯一标识符
     *
     */
    public String getContentKey(){
        return this.tag;
    }

    /** 获取文字内容
     *
     */
    public String getInputContent(){
        // The text is trimmed, so "  abc " comes back as "abc" and input of only spaces comes back
        // empty.
        return mInputContent.getText().toString().trim();
    }
}
