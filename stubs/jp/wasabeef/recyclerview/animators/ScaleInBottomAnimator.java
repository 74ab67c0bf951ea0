/*
 * Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator)
 * on RecyclerView 28: an added row grows from its bottom edge.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * 从底部放大出现
 */
public class ScaleInBottomAnimator extends BaseItemAnimator {

    /**
     * Only this constructor exists here; the library also offers a no-argument one that keeps its
     * default interpolator.
     */
    public ScaleInBottomAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void preAnimateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        view.setScaleX(0);
        view.setScaleY(0);
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().scaleX(1).scaleY(1);
    }
}
