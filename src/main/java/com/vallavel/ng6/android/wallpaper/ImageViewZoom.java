/*
 * Shows a bitmap fitted to the view and lets the user pinch to zoom and drag with one finger to
 * move it. On the first touch, the fitted matrix is copied into mMatrix and the view switches to
 * MATRIX mode. Scales and moves are then posted onto that copy. Each touch event records the
 * tracked finger in mLastX/mLastY, so the next move translates by the distance since the previous
 * event.
 */
package com.vallavel.ng6.android.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** Shows a bitmap fitted; a pinch zooms it and a one-finger drag moves it. */
public class ImageViewZoom extends ImageView {

	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	/**
	 * Position of the finger a drag follows, as of the previous event; set on every event,
	 * including ACTION_DOWN, so the first move does not jump.
	 */
	private float mLastX, mLastY;

	public ImageViewZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling about the focus keeps the point between the fingers fixed: factor 2 at
				// focus (160, 200) leaves that point where it was.
				mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(mMatrix);
				return true;
			}
		});
	}

	public void setImage(Bitmap bitmap) {
		// Back in FIT_CENTER mode, the next touch copies the fitted matrix afresh instead of
		// reusing an old zoom.
		setScaleType(ScaleType.FIT_CENTER);
		setImageBitmap(bitmap);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The first touch goes on from the fitted picture.
		if (getScaleType() != ScaleType.MATRIX) {
			mMatrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		mScaleDetector.onTouchEvent(event);
		// Only one-finger moves translate, so a pinch does not also slide the picture.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
			setImageMatrix(mMatrix);
		}
		// When the first finger lifts, the drag goes on from the one that stays.
		int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		mLastX = event.getX(stays);
		mLastY = event.getY(stays);
		// Every event is consumed, so the view keeps receiving the rest of each gesture.
		return true;
	}
}
