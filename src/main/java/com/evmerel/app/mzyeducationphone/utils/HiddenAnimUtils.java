/*
 * Expands and collapses a panel by animating its layout height over 300 ms between 0 and a fixed
 * target, and turns an arrow image 180 degrees in step. Visibility holds the state: GONE means
 * collapsed. toggle picks the direction from it, and the collapse animation sets GONE when it
 * ends.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 展开/收起面板：高度在 0 和给定高度之间变化，箭头随之旋转
 */
public class HiddenAnimUtils {
    private static final long DURATION = 300;
    private int mHeight;
    private View hideView;
    private ImageView down;

    /**
     * @param height 展开后的高度（dp）
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, ImageView down, int height) {
        return new HiddenAnimUtils(context, hideView, down, height);
    }

    private HiddenAnimUtils(Context context, View hideView, ImageView down, int height) {
        this.hideView = hideView;
        this.down = down;
        // Converts dp to pixels and rounds: 100 dp at density 2.75 gives 275.5, which the cast
        // makes 275.
        this.mHeight = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏时展开，显示时收起
     */
    public void toggle() {
        if (hideView.getVisibility() == View.GONE) {
            ViewGroup.LayoutParams params = hideView.getLayoutParams();
            // The height is zeroed before the view becomes visible, so it does not flash at full
            // size for a frame.
            params.height = 0;
            hideView.setLayoutParams(params);
            hideView.setVisibility(View.VISIBLE);
            animateHeight(0, mHeight, false);
            ObjectAnimator.ofFloat(down, "rotation", 0f, 180f).setDuration(DURATION).start();
        } else {
            // Collapses from the height now on screen, so a panel toggled mid-expansion shrinks
            // from where it stands.
            animateHeight(hideView.getHeight(), 0, true);
            ObjectAnimator.ofFloat(down, "rotation", 180f, 0f).setDuration(DURATION).start();
        }
    }

    private void animateHeight(int start, int end, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                // Each frame writes the animated value back as the layout height, which triggers a
                // new layout pass.
                params.height = (Integer) animation.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        if (hideAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Without this the view would stay VISIBLE at height 0, and the next toggle
                    // would collapse again instead of expanding.
                    hideView.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }
}
