/*
 * Stand-in for GuideView of the GuideView library (smartdevelop.ir.eram.showcaseviewlib), which is
 * not served here. Written in this project from its callers (BillingActivity) only: the Builder
 * calls they make, and an overlay on the activity's decor view that dims the screen around the
 * target view, shows the title and text beside it and calls the listener once dismissed.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final View target;
    private final DismissType dismissType;
    private final GuideListener guideListener;
    private final LinearLayout messageBox;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final Rect targetRect = new Rect();
    private final Rect boxRect = new Rect();
    private final int margin;

    private GuideView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        target = builder.targetView;
        dismissType = builder.dismissType;
        guideListener = builder.guideListener;
        margin = dp(16);
        setWillNotDraw(false);
        dimPaint.setColor(DIM_COLOR);

        messageBox = new LinearLayout(activity);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(12);
        messageBox.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        messageBox.setBackground(background);

        TextView titleView = new TextView(activity);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        messageBox.addView(titleView);

        TextView contentView = new TextView(activity);
        contentView.setText(builder.contentText);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        contentView.setPadding(0, dp(4), 0, 0);
        messageBox.addView(contentView);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        addView(messageBox, lp);
    }

    /** Covers the activity's window until dismissed; touches do not reach the screen below. */
    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay, then tells the listener. Does nothing when not shown. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        findTargetRect();
        // A target off the screen (e.g. on a pager page not shown) counts as none.
        if (!targetRect.intersect(0, 0, width, height)) {
            targetRect.setEmpty();
        }
        int boxWidth = messageBox.getMeasuredWidth();
        int boxHeight = messageBox.getMeasuredHeight();
        int boxLeft;
        int boxTop;
        if (targetRect.isEmpty()) {
            boxLeft = (width - boxWidth) / 2;
            boxTop = (height - boxHeight) / 2;
        } else {
            boxLeft = Math.max(margin, Math.min(targetRect.left, width - margin - boxWidth));
            // Below the target when it fits, else above it, else at the bottom over the target.
            if (targetRect.bottom + margin + boxHeight <= height) {
                boxTop = targetRect.bottom + margin;
            } else if (targetRect.top - margin - boxHeight >= 0) {
                boxTop = targetRect.top - margin - boxHeight;
            } else {
                boxTop = Math.max(0, height - margin - boxHeight);
            }
        }
        boxRect.set(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
        messageBox.layout(boxRect.left, boxRect.top, boxRect.right, boxRect.bottom);
    }

    /** The target's bounds in this view's coordinates; empty when there is no visible target. */
    private void findTargetRect() {
        if (target == null || !target.isShown() || target.getWidth() == 0 || target.getHeight() == 0) {
            targetRect.setEmpty();
            return;
        }
        int[] targetPos = new int[2];
        int[] ownPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(ownPos);
        int x = targetPos[0] - ownPos[0];
        int y = targetPos[1] - ownPos[1];
        targetRect.set(x, y, x + target.getWidth(), y + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dims everything but the target: the even-odd rule leaves the inner rectangle unfilled.
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            dimPath.addRect(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean inBox = boxRect.contains((int) event.getX(), (int) event.getY());
            if (dismissType == DismissType.outside && !inBox) {
                performClick();
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String contentText;
        private View targetView;
        private float titleTextSize = 16;
        private float contentTextSize = 14;
        private DismissType dismissType = DismissType.outside;
        private GuideListener guideListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /** The view the guide points at; null shows the text in the middle of the screen. */
        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        /** In sp. */
        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
