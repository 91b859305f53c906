/*
 * Lets the user frame part of the chosen picture and set just that part as the system wallpaper.
 * The picture is picked by the "SelectedImage" index into LoadImagesActivity.imageArrayList. It is
 * shown in an ImageViewZoom, which the user pinches and drags. Save maps what the view shows back
 * into bitmap pixels, crops it, sets the wallpaper and returns the crop as the "data" extra.
 * Discard only closes the screen.
 */
package com.vallavel.ng6.android.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

/** Sets the part of the picture that the user frames as the wallpaper. */
public class CropImage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cropimage);

		// A missing extra means index 0; an index outside the array's 20 entries throws here.
		final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				LoadImagesActivity.imageArrayList[getIntent().getIntExtra("SelectedImage", 0)]);
		final ImageViewZoom image = (ImageViewZoom) findViewById(R.id.image);
		image.setImage(bitmap);

		findViewById(R.id.save).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Maps the view's bounds back into the bitmap, kept inside it.
				Matrix toBitmap = new Matrix();
				// The image matrix takes bitmap pixels to view pixels, so its inverse takes the
				// view's corners back into the bitmap; if the view shows the bitmap at scale 0.5,
				// the inverse scales by 2.
				image.getImageMatrix().invert(toBitmap);
				RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
				toBitmap.mapRect(shown);
				Rect part = new Rect();
				shown.round(part);
				// Letterboxed margins map outside the bitmap and are cut off here. A picture
				// dragged fully out of view leaves no overlap, so nothing is set and the screen
				// stays open.
				if (!part.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
					return;
				}
				Bitmap cropped = Bitmap.createBitmap(bitmap, part.left, part.top, part.width(), part.height());
				try {
					WallpaperManager.getInstance(CropImage.this).setBitmap(cropped);
					// The result is set only when the wallpaper was set; after an IOException the
					// caller gets the default cancel.
					setResult(RESULT_OK, new Intent().putExtra("data", cropped));
				} catch (IOException e) {
					Log.e("CropImage", "Could not set the wallpaper", e);
				}
				finish();
			}
		});

		findViewById(R.id.discard).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// No setResult here, so the caller receives RESULT_CANCELED.
				finish();
			}
		});
	}
}
