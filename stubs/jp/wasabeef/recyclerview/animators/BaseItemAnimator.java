/*
 * Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.animators.BaseItemAnimator): the
 * served 1.1.0 is built on the pre-22 ItemAnimator API and 4.x is androidx. It keeps
 * DefaultItemAnimator's remove, move and change animations and lets a subclass animate the added
 * rows with the given interpolator.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目动画基类
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    protected Interpolator mInterpolator = new LinearInterpolator();
    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();

    /** Puts the added row where its animation starts. */
    protected abstract void preAnimateAdd(RecyclerView.ViewHolder holder);

    /** The animation that brings the added row to its normal look. */
    protected abstract ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        mPendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : mPendingAdds) {
            mRunningAdds.add(holder);
            dispatchAddStarting(holder);
            // All pending rows start at the same moment; the library's own BaseItemAnimator gives
            // each add a start delay from its adapter position, so the rows come in one after
            // another.
            animateAddImpl(holder).setDuration(getAddDuration()).setInterpolator(mInterpolator)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            reset(holder.itemView);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.itemView.animate().setListener(null);
                            mRunningAdds.remove(holder);
                            dispatchAddFinished(holder);
                            if (!isRunning()) {
                                dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        mPendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (mPendingAdds.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : mPendingAdds) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        mPendingAdds.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdds.isEmpty() || !mRunningAdds.isEmpty() || super.isRunning();
    }

    /**
     * This resets only alpha, scale and vertical translation, so a pivot moved by preAnimateAdd
     * stays moved; the library's own clear also resets pivot, rotation and horizontal translation.
     */
    private static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationY(0);
    }
}
