// Stand-in for tourguide's TourGuide: lays a dimmed overlay with a hole over a target view on the activity window and shows a tooltip beside it; taps in the hole reach the target, other taps go to the overlay's listener.
package tourguide.tourguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TourGuide {
    public enum Technique {
        Click
    }

    private final Activity activity;
    private Technique technique;
    private ToolTip toolTip;
    private Overlay overlay;
    private OverlayView overlayView;
    private boolean cleanedUp;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /**
     * The technique is stored but never read, so no pointer animation is drawn on the target. The
     * library animates one for Click.
     */
    public TourGuide with(Technique technique) {
        this.technique = technique;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Shows the guide over target once the target has been laid out. */
    public TourGuide playOn(final View target) {
        cleanedUp = false;
        if (target.getWidth() > 0 || target.getHeight() > 0) {
            show(target);
        } else {
            target.post(new Runnable() {
                @Override
                public void run() {
                    if (!cleanedUp) {
                        show(target);
                    }
                }
            });
        }
        return this;
    }

    /** Removes the overlay and tooltip from the window. */
    public void cleanUp() {
        cleanedUp = true;
        if (overlayView != null && overlayView.getParent() instanceof ViewGroup) {
            overlayView.clearAnimation();
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }
        overlayView = null;
    }

    private void show(View target) {
        if (overlayView != null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Overlay settings = overlay != null ? overlay : new Overlay();
        overlayView = new OverlayView(activity, target, settings);
        // Only a custom view is shown. A ToolTip without one adds nothing here, whereas the
        // library builds its own tooltip box from a title and description.
        if (toolTip != null && toolTip.customView != null) {
            View tip = toolTip.customView;
            if (tip.getParent() instanceof ViewGroup) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
            overlayView.addView(tip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            overlayView.toolTipView = tip;
        }
        decor.addView(overlayView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (settings.enterAnimation != null) {
            overlayView.startAnimation(settings.enterAnimation);
        }
    }

    /** Full-window layer: paints the dim colour, cuts the hole over the target, places the tooltip. */
    private static final class OverlayView extends FrameLayout {
        private final View target;
        private final Overlay settings;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        View toolTipView;

        OverlayView(Context context, View target, Overlay settings) {
            super(context);
            this.target = target;
            this.settings = settings;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** The target's bounds in this view's coordinates. */
        private void updateHole() {
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            target.getLocationInWindow(theirs);
            float left = theirs[0] - mine[0];
            float top = theirs[1] - mine[1];
            hole.set(left, top, left + target.getWidth(), top + target.getHeight());
        }

        private float holeRadius() {
            if (settings.holeRadius >= 0) {
                return settings.holeRadius;
            }
            return Math.max(hole.width(), hole.height()) / 2f;
        }

        private boolean inHole(float x, float y) {
            if (settings.style == Overlay.Style.Rectangle) {
                return hole.contains(x, y);
            }
            float dx = x - hole.centerX();
            float dy = y - hole.centerY();
            float r = holeRadius();
            return dx * dx + dy * dy <= r * r;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            updateHole();
            if (toolTipView == null) {
                return;
            }
            int w = toolTipView.getMeasuredWidth();
            int h = toolTipView.getMeasuredHeight();
            int width = right - left;
            int height = bottom - top;
            float gap = settings.style == Overlay.Style.Rectangle ? 0 : holeRadius() - hole.height() / 2f;
            int x = Math.round(hole.centerX() - w / 2f);
            x = Math.max(0, Math.min(x, width - w));
            int y = Math.round(hole.bottom + Math.max(gap, 0));
            if (y + h > height) {
                y = Math.round(hole.top - Math.max(gap, 0)) - h;
            }
            y = Math.max(0, y);
            toolTipView.layout(x, y, x + w, y + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateHole();
            canvas.drawColor(settings.backgroundColor);
            if (settings.style == Overlay.Style.Rectangle) {
                canvas.drawRect(hole, clearPaint);
            } else {
                canvas.drawCircle(hole.centerX(), hole.centerY(), holeRadius(), clearPaint);
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (inHole(event.getX(), event.getY())) {
                // Not handled here: the window passes the tap on to the target below.
                return false;
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && settings.onClickListener != null) {
                settings.onClickListener.onClick(this);
            }
            return true;
        }
    }
}
