/*
 * Base for indicators drawn into a target view. Subclasses draw one frame and create their
 * animators, and this class keeps those animators so it can start them once and later restart or
 * cancel them. setTarget must be called before getWidth or getHeight, which read the target's
 * size.
 */
package com.evmerel.app.mzyeducationphone.component.progress.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 指示器基类：子类画一帧并给出动画，动画作用在目标View上
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    private List<Animator> mAnimators;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    /**
     * 绘制
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * 创建动画（子类可以在这里直接start）
     */
    public abstract List<Animator> createAnimation();

    /**
     * 开始动画：第一次时创建，之后重新开始已停止的动画
     */
    public void startAnimation() {
        if (mAnimators == null) {
            // The first call only stores the created list and starts nothing here, so
            // createAnimation must start its own animators.
            mAnimators = createAnimation();
            return;
        }
        for (Animator animator : mAnimators) {
            // Skips animators that are already started, so a repeated call does not restart
            // running ones from the beginning.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            // A cancelled animator reports that it is not started, which lets the next
            // startAnimation start it again.
            animator.cancel();
        }
    }
}
