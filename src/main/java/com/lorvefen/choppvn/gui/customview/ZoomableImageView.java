/*
 * Keeps one Matrix as the whole image transform. fitImage resets it to fit-and-centre with zoom 1,
 * zoomBy scales it about a focus point, and dragging translates it. keepInBounds corrects the
 * translation after zooming and panning, before the matrix is set on the view. mCurrentZoom tracks
 * the zoom relative to the fitted scale, so setZoom and onSizeChanged call fitImage before zoomBy.
 * Touch events feed a pinch detector and a tap detector first, then the view's own drag tracking,
 * and canScrollHorizontally reads the matrix so a parent pager can tell whether a swipe belongs to
 * the image.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view, zooms it with a pinch (1x to 4x) or a double tap
 * (1x and 2.5x), and pans the zoomed image with one finger. The zoom is relative to the fitted
 * size, so 1 shows the whole image.
 */
public class ZoomableImageView extends AppCompatImageView {

    /**
     * Zoom limits are multiples of the fitted scale, not of the image's pixel size.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;
    /**
     * A double tap goes to this level from 1x, and back to 1x from any larger zoom.
     */
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private Matrix mMatrix;
    /**
     * Reset to 1 in fitImage and otherwise changed in zoomBy, in step with the scale that zoomBy
     * posts to the matrix.
     */
    private float mCurrentZoom = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private final PointF mLastTouch = new PointF();
    /**
     * Set on the first finger down and cleared on the last finger up or on cancel; ACTION_MOVE
     * pans only while it is set.
     */
    private boolean mDragging = false;

    public ZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * mMatrix is null until this runs, and the super constructor may already set a drawable from
     * attributes, which calls fitImage; that is why fitImage and canScrollHorizontally check for
     * null.
     */
    private void init(Context context) {
        mMatrix = new Matrix();
        // With MATRIX the view draws through setImageMatrix; with other scale types the matrix
        // would be ignored.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the last event, e.g. 1.05, so the zoom is
                // multiplied step by step and clamped in zoomBy.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at 1x the target is 2.5 and the factor is 2.5/1 = 2.5; at 3x the target
                // is 1 and the factor is 1/3. Both zoom about the tap point.
                float target = mCurrentZoom > MIN_ZOOM ? MIN_ZOOM : DOUBLE_TAP_ZOOM;
                zoomBy(target / mCurrentZoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only a single tap that is confirmed not to be part of a double tap reaches the
                // view's click listener.
                return performClick();
            }
        });
        // At construction the view has no size yet, so this only resets the matrix; the real fit
        // comes later from onSizeChanged.
        fitImage();
    }

    public float getCurrentZoom() {
        return mCurrentZoom;
    }

    /**
     * Zooms to the given level around the view centre, kept within 1x to 4x.
     */
    public void setZoom(float zoom) {
        // The zoom is absolute: fitting first resets mCurrentZoom to 1, so the factor equals the
        // target. For example, setZoom(3) from 2x gives 3x, not 6x.
        fitImage();
        zoomBy(zoom, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Used by ExtendedViewPager: true while the zoomed image can still move in that direction
     * (negative = towards its left edge), so the pager swipes pages only at the image's edges.
     */
    public boolean canScrollHorizontallyFroyo(int direction) {
        return canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (mMatrix == null || drawable == null) {
            return false;
        }
        // Only scale and translation are ever posted, so MSCALE_X and MTRANS_X give the image's
        // width and left edge in view pixels.
        float[] values = new float[9];
        mMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        // One pixel of slack absorbs float rounding, so a fitted image exactly as wide as the view
        // does not count as scrollable.
        if (imageWidth <= getWidth() + 1) {
            return false;
        }
        if (direction < 0) {
            return transX < -1;
        }
        // Example: view 1000, image 2000 at transX -900 puts the right edge at 1100, which is more
        // than 1001, so the image can still move that way.
        return transX + imageWidth > getWidth() + 1;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable always starts again at 1x, fitted and centred.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the zoom level across a resize: the matrix is refitted to the new size and the old
        // zoom is applied again about the centre, so 2x stays 2x even though the fit scale
        // changes.
        float zoom = mCurrentZoom;
        fitImage();
        zoomBy(zoom, w / 2f, h / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag code checks isInProgress.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch.set(event.getX(), event.getY());
                mDragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch or with more than one finger down; the scale detector
                // alone moves the image then.
                if (mDragging && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastTouch.x, event.getY() - mLastTouch.y);
                    keepInBounds();
                    setImageMatrix(mMatrix);
                }
                // Updated even when not panning, so a drag that follows a pinch starts from the
                // current point without a jump.
                mLastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down decides where the next drag starts.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Always consumes the event, so the rest of the gesture, moves and the final up included,
        // keeps coming here.
        return true;
    }

    /**
     * Scales the image to fit the view, centred, and resets the zoom to 1.
     */
    private void fitImage() {
        if (mMatrix == null) {
            return;
        }
        mCurrentZoom = 1f;
        mMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Without a laid-out view and a drawable of positive intrinsic size, the matrix stays as
        // identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            // The smaller ratio fits the whole image. For example, view 1080x1920 and image
            // 2000x1000 give min(0.54, 1.92) = 0.54, so the image becomes 1080x540 and is moved
            // down by (1920 - 540) / 2 = 690.
            float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate((viewWidth - imageWidth * scale) / 2f, (viewHeight - imageHeight * scale) / 2f);
        }
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the result and applies only the part that fits: at 3.5x a factor of 2 gives 4x,
        // so applied is 4 / 3.5, about 1.14.
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mCurrentZoom * factor));
        float applied = newZoom / mCurrentZoom;
        mCurrentZoom = newZoom;
        mMatrix.postScale(applied, applied, focusX, focusY);
        // Scaling about a focus point can leave a gap at an edge or a small image off centre, so
        // the translation is corrected before the matrix is set.
        keepInBounds();
        setImageMatrix(mMatrix);
    }

    /**
     * An image smaller than the view is centred on that axis; a larger one may not show a gap at
     * either edge.
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as a ColorDrawable, are left where they are.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float[] values = new float[9];
        mMatrix.getValues(values);
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = boundDelta(values[Matrix.MTRANS_X], imageWidth, getWidth());
        float dy = boundDelta(values[Matrix.MTRANS_Y], imageHeight, getHeight());
        mMatrix.postTranslate(dx, dy);
    }

    /**
     * Returns the shift to add to trans. View 1000, image 600 at trans 100: 200 - 100 = 100, which
     * centres it. Image 1500 at trans 50: -50 pins the left edge. Image 1500 at trans -700: the
     * right edge is at 800, so +200.
     */
    private static float boundDelta(float trans, float imageSize, float viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans + imageSize < viewSize) {
            return viewSize - (trans + imageSize);
        }
        return 0;
    }
}
