/*
 * Custom view that hands drawing to a SemiCircleSpinIndicator controller and passes it a blue,
 * anti-aliased fill paint on each draw. The controller's animation starts when the view is
 * attached while visible and is cancelled when the view is detached. A view attached while hidden
 * therefore does not animate until it is attached again.
 */
package com.evmerel.app.mzyeducationphone.component.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evmerel.app.mzyeducationphone.component.progress.indicator.BaseIndicatorController;
import com.evmerel.app.mzyeducationphone.component.progress.indicator.SemiCircleSpinIndicator;

/**
 * 加载指示器：通过 BaseIndicatorController 绘制和转动（半圆旋转）
 */
public class AVLoadingIndicatorView extends View {

    private Paint mPaint;

    private BaseIndicatorController mIndicatorController;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#1E88E5"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mIndicatorController = new SemiCircleSpinIndicator();
        // Gives the controller this view, whose width and height it reads while drawing and on
        // which its animations act.
        mIndicatorController.setTarget(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same paint is reused every frame, and the controller decides all shapes and
        // positions.
        mIndicatorController.draw(canvas, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            // Only the first start creates the animators; later attaches restart the ones that
            // were cancelled.
            mIndicatorController.startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators rather than dropping them, so a later attach can start the same
        // animators again.
        mIndicatorController.stopAnimation();
    }
}
