/*
 * Turns the image into a swipe-up card. A touch-down records the start point. Each move reports
 * the offset to the listener, and once the finger is more than 50 px vertically from the start,
 * the view narrows from the left, shortens from the bottom and fades. On release, a lift of more
 * than SCROLL_VALUE pixels animates the view's center to TRASH_X, TRASH_Y and reports removal when
 * the animation ends. A shorter lift, like a cancel, restores the cached size and full opacity.
 */
package cn.u3.mobile.slimming.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.u3.mobile.commonsdk.app.utils.Logger;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 可上滑拖动的图片，上滑超过阈值后以动画飞向回收位置
 */

public class ScrollImageView extends AppCompatImageView {
    /**
     * Gesture start in view-local pixels; every reported displacement and the removal threshold
     * are measured from this point.
     */
    private int downPointX = 0;
    private int downPointY = 0;

    /**
     * Point of the previous move event, with zero meaning unset: the first move seeds it from the
     * down point, and up or cancel clear it again.
     */
    private int lastMovePointX = 0;
    private int lastMovePointY = 0;

    /**
     * Cached on every measure pass from the current layout; snap-back restores these bounds, and
     * the minimum-width and fade math read them.
     */
    private int width;
    private int height;

    /**
     * Static, so a change applies to every instance; with 600, a release 601 px above the down
     * point triggers removal and 600 px snaps back.
     */
    public static int SCROLL_VALUE = 600;// 上滑超过此距离时触发移除动画

    /**
     * Shared by all instances and read in parent coordinates, like getLeft and getTop; the
     * fly-away moves the view's center here.
     */
    public static int TRASH_X = 0;
    public static int TRASH_Y = 0;
    /**
     * While true, every event is consumed without moving the view or calling the listener.
     */
    private boolean intercept = false;

    OnScrollChangedListener onScrollChangedListener;
    /**
     * Displacements are current minus down point, so dragging up gives a negative displacementY;
     * removed is true only after the fly-away ends, and calls with zero offsets mark a reset.
     */
    public interface OnScrollChangedListener {
        void onScroll(View view, int displacementX, int displacementY, boolean removed);
    }

    public ScrollImageView(Context context) {
        super(context);
    }

    public ScrollImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (intercept) {
            // Returning true still consumes the gesture, so it does not fall through to the
            // parent.
            return true;
        }
        try {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downPointX = (int) event.getX();
                    downPointY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getX();
                    int nowY = (int) event.getY();

                    if (onScrollChangedListener != null) {
                        // Sent on every move, before the 50 px check, so the listener also sees
                        // small offsets.
                        onScrollChangedListener.onScroll(this, nowX - downPointX, nowY - downPointY, false);
                    }

                    // Because zero is the unset marker, a previous move at exactly x 0 also
                    // reseeds from the down point.
                    if (lastMovePointX == 0) {
                        lastMovePointX = downPointX;
                        lastMovePointY = downPointY;
                    }
                    if (Math.abs(downPointY - nowY) > 50) {
                        getParent().requestDisallowInterceptTouchEvent(true);//禁止外层控件抢占事件
                        // Incremental since the previous event and positive when moving up; moving
                        // back down gives a negative step that widens and lengthens the view
                        // again.
                        int movedY = lastMovePointY - nowY;
                        // On a 1080x1920 screen where 50dp is 150 px, the ratios are 1.08 and
                        // 1.77, so a 10 px upward step moves left by 10 (10.8 truncated) and the
                        // bottom up by 17.
                        float scaleRatioY = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(50)) / 1000f;
                        float scaleRatioX = ScreenUtils.getScreenWidth() / 1000f;
                        int right = getRight();
                        int left = getLeft();
                        // Skips the re-layout once the new width would be a fifth of the cached
                        // width or less.
                        if (right - (left + (int) (scaleRatioX * movedY)) > width / 5) {
                            int maxDistance = height;
                            // With height 1000, a 300 px lift gives 0.4; from 400 px on, the value
                            // is 0.2 or less and is not applied, so the last larger alpha stays.
                            float alpha = (float) (maxDistance - (downPointY - nowY) * 2) / height;
                            if (alpha > 0.2) {
                                setAlpha(alpha);
                            }
                            // Top is pinned to 0 and the right edge is kept, so the view shrinks
                            // toward its top-right corner.
                            layout(getLeft() + (int) (scaleRatioX * movedY)
                                    , 0, getRight()
                                    , getBottom() - (int) (movedY * scaleRatioY));
                        }
                    }
                    // Stored so the next move's movedY is the step since this event, not the
                    // total.
                    lastMovePointX = (int) event.getX();
                    lastMovePointY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int upY = (int) event.getY();
                    lastMovePointX = 0;
                    lastMovePointY = 0;
                    lastScrollPointY = 0f;
                    if (downPointY - upY > SCROLL_VALUE) {
                        // Offset from the view's center to the trash point; a view spanning
                        // 0..1000 by 0..800 with the trash at (900, 100) gives 400 and -300.
                        float translationX = TRASH_X - getLeft() - ((float) getRight() - getLeft()) / 2;
                        float translationY = TRASH_Y - getTop() - ((float) getBottom() - getTop()) / 2;
                        // Slope of the straight path; the animator drives x, and y follows as x
                        // times k.
                        float k = translationY / translationX;
                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, translationX).setDuration(500);
                        valueAnimator.addUpdateListener((animation) -> {
                            float value = (float) animation.getAnimatedValue();
                            ScrollImageView.this.setTranslationX(value);
                            ScrollImageView.this.setTranslationY(value * k);
                            // Scale falls linearly from 1 to 0 on arrival; the check avoids
                            // dividing by zero when the target is straight above or below.
                            if (translationX != 0) {
                                ScrollImageView.this.setScaleX((translationX - value) / translationX);
                                ScrollImageView.this.setScaleY((translationX - value) / translationX);
                            }

                        });
                        valueAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Removal is reported only here, after the 500 ms flight.
                                if (onScrollChangedListener != null) {
                                    onScrollChangedListener.onScroll(ScrollImageView.this, 0, 0, true);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        valueAnimator.start();
                    } else {
                        // Undoes every drag re-layout by restoring the cached bounds.
                        layout(0, 0, width, height);
                        setAlpha(1f);
                        if (onScrollChangedListener != null) {
                            onScrollChangedListener.onScroll(ScrollImageView.this, 0, 0, false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A gesture taken away snaps back as a short drag does.
                    lastMovePointX = 0;
                    lastMovePointY = 0;
                    layout(0, 0, width, height);
                    setAlpha(1f);
                    if (onScrollChangedListener != null) {
                        onScrollChangedListener.onScroll(ScrollImageView.this, 0, 0, false);
                    }
                    break;
                default:
            }
            // Every event is claimed, and the same holds after a caught exception below.
            return true;
        } catch (Exception e) {
            Logger.d("绘制出错==>" + e);
        }
        return true;
    }

    float lastScrollPointY;

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }
}
