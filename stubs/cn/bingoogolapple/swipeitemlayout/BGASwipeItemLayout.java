/*
 * Stand-in for BGASwipeItemLayout (cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout), which no
 * registry serves. As in the library, the first child is the menu, laid at the right edge, and the
 * second is the content on top of it: dragging the row left reveals the menu, and on release it
 * settles open (past half the menu width) or closed. A tap on the content of an open row closes it.
 * Custom attributes are not read.
 */
package cn.bingoogolapple.swipeitemlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目
 */
public class BGASwipeItemLayout extends ViewGroup {

    private static final int CLOSED = 0;
    private static final int OPENED = 1;

    private ValueAnimator mAnimator;
    private BGASwipeItemLayoutDelegate mDelegate;
    private View mMenuView;
    private View mContentView;
    /** How far the content is moved left: from 0 (closed) to -menu width (open). */
    private int mOffset;
    private int mStatus = CLOSED;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private boolean mDragging;
    private boolean mClosing;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * 以动画方式关闭
     */
    public void closeWithAnim() {
        if (mContentView != null && mOffset != 0) {
            settle(false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Unlike the library, which throws unless the layout has exactly two children, this stub
        // checks neither the count nor the order. It takes child 0 as the menu and child 1 as the
        // content, so a missing child is null here and fails later when the layout is measured.
        mMenuView = getChildAt(0);
        mContentView = getChildAt(1);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(mContentView.getMeasuredWidth() + padW, widthMeasureSpec),
                resolveSize(mContentView.getMeasuredHeight() + padH, heightMeasureSpec));
        int height = getMeasuredHeight() - padH;
        LayoutParams lp = mMenuView.getLayoutParams();
        int menuHeight = lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST), 0, lp.height);
        mMenuView.measure(getChildMeasureSpec(widthMeasureSpec, padW, lp.width), menuHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        mMenuView.layout(right - mMenuView.getMeasuredWidth(), top, right, top + mMenuView.getMeasuredHeight());
        int left = getPaddingLeft() + mOffset;
        mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                Rect content = new Rect();
                mContentView.getHitRect(content);
                mClosing = mStatus == OPENED && content.contains((int) mDownX, (int) mDownY);
                if (mClosing) {
                    closeWithAnim();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
            default:
                break;
        }
        return mDragging || mClosing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (mClosing) {
            // The tap that closes an open row does nothing else.
            mClosing = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !mDragging && startDragIfNeeded(event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (mDragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                int min = -mMenuView.getMeasuredWidth();
                int offset = Math.max(min, Math.min(0, mStartOffset + (int) (event.getX() - mDownX)));
                moveContent(offset);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                settle(-mOffset > mMenuView.getMeasuredWidth() / 2);
            }
            return true;
        }
        super.onTouchEvent(event);
        return true;
    }

    /**
     * A drag starts once the finger has moved sideways past the touch slop, more than up or down,
     * to the left or on an open row.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (dx < 0 || mOffset < 0)) {
            mDragging = true;
            mDownX = ev.getX();
            mStartOffset = mOffset;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            if (mStatus == CLOSED && mDelegate != null) {
                mDelegate.onBGASwipeItemLayoutStartOpen(this);
            }
        }
        return mDragging;
    }

    private void moveContent(int offset) {
        mContentView.offsetLeftAndRight(offset - mOffset);
        mOffset = offset;
    }

    /**
     * Slides the content open or closed, and reports the new state when it gets there.
     */
    private void settle(boolean open) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int target = open ? -mMenuView.getMeasuredWidth() : 0;
        if (target == mOffset) {
            updateStatus();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        // The row settles in a fixed 200 ms ValueAnimator with the default interpolator. The
        // library slides the content with a ViewDragHelper instead.
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> moveContent((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateStatus();
            }
        });
        mAnimator.start();
    }

    /**
     * Reports the row opened or closed once it rests at either end.
     */
    private void updateStatus() {
        if (mOffset == 0 && mStatus != CLOSED) {
            mStatus = CLOSED;
            if (mDelegate != null) {
                mDelegate.onBGASwipeItemLayoutClosed(this);
            }
        } else if (mOffset == -mMenuView.getMeasuredWidth() && mStatus != OPENED) {
            mStatus = OPENED;
            if (mDelegate != null) {
                mDelegate.onBGASwipeItemLayoutOpened(this);
            }
        }
    }

    /**
     * 侧滑状态回调
     */
    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }
}
