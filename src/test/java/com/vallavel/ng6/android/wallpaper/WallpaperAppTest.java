/*
 * Drives the app through Robolectric as a user would. It clicks views, reads the intent each click
 * started from the activity's shadow, and opens the next activity with that intent. Pictures are
 * told apart by their top-left pixel: what a view shows is compared with the decoded drawable at
 * the same index. The wallpaper is read back from the shadow WallpaperManager, which returns null
 * until something is set.
 */
package com.vallavel.ng6.android.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

	private static <T extends Activity> T open(Class<T> activity, Intent intent) {
		// setup() brings the activity to resumed and visible, so views are laid out before grid
		// children or image matrices are read.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Opens the viewer as a tap on the launcher grid does. */
	private static PinchImage openViewer(int position) {
		LoadImagesActivity launcher = open(LoadImagesActivity.class, null);
		((GridView) launcher.findViewById(R.id.gridView)).performItemClick(null, position, position);
		return open(PinchImage.class, shadowOf(launcher).getNextStartedActivity());
	}

	private static CropImage openCropper(PinchImage viewer) {
		viewer.findViewById(R.id.btnWallpaper).performClick();
		// The wallpaper button starts the cropper for a result, so the intent is taken from the
		// for-result queue.
		return open(CropImage.class, shadowOf(viewer).getNextStartedActivityForResult().intent);
	}

	private static int color(int position) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				LoadImagesActivity.imageArrayList[position]).getPixel(0, 0);
	}

	private static int shownColor(View view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(0, 0);
	}

	private static float[] matrix(View view) {
		float[] values = new float[9];
		((ImageView) view).getImageMatrix().getValues(values);
		return values;
	}

	/** Two fingers 100 pixels apart spread to 200, then to 400. */
	private static void pinchOut(View view) {
		// Finger 0 goes down at x 110.
		touch(view, MotionEvent.ACTION_DOWN, 110);
		// Finger 1 goes down at x 210. Its pointer index is packed into the action by shifting 1
		// left by ACTION_POINTER_INDEX_SHIFT.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210);
		touch(view, MotionEvent.ACTION_MOVE, 60, 260);
		// The fingers stay centred on x 160 while the span grows 100, 200, 400. That is roughly
		// four times in all, though the test asks only for more than 1.5.
		touch(view, MotionEvent.ACTION_MOVE, -40, 360);
	}

	private static void touch(View view, int action, float... x) {
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[x.length];
		for (int i = 0; i < x.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = x[i];
			// All fingers share y 200, so the span is the horizontal distance.
			coords[i].y = 200;
		}
		// Only the first coords.length entries of the pointer IDs {0, 1} are read.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, new int[] { 0, 1 }, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	private static boolean clickInPopup(PinchImage viewer, int button) {
		viewer.findViewById(R.id.btnMore).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
		// Returns whether the popup is still showing after the click; every test expects false,
		// meaning each button dismisses it.
		return popup.isShowing();
	}

	private static Bitmap wallpaper() {
		return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void gridShowsTheWallpapersAndATapOpensTheViewerOnIt() {
		LoadImagesActivity launcher = open(LoadImagesActivity.class, null);
		GridView grid = (GridView) launcher.findViewById(R.id.gridView);
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals(color(4), shownColor(grid.getChildAt(4).findViewById(R.id.imageView)));
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(PinchImage.class.getName(), started.getComponent().getClassName());
		assertEquals(4, started.getIntExtra("SelectedImage", -1));
	}

	@Test
	public void imageNamesAreThePlainFilesOfHdimagesAndTheListStaysWithoutIt() throws Exception {
		// imagePaths is a static list that the method appends to and returns. It is cleared so the
		// result does not depend on earlier tests.
		AppConstants.imagePaths.clear();
		AppConstants.imagePaths.add("kept.jpg");
		assertEquals("[kept.jpg]", AppConstants.getImageNamesFromSdcard(null).toString());
		File folder = new File(Environment.getExternalStorageDirectory(), "hdimages");
		// mkdirs creates hdimages and a directory named folder.jpg. The expected list shows that
		// directories are skipped and plain files are added.
		new File(folder, "folder.jpg").mkdirs();
		new File(folder, "a.jpg").createNewFile();
		assertEquals("[kept.jpg, a.jpg]", AppConstants.getImageNamesFromSdcard(null).toString());
	}

	@Test
	public void viewerShowsTheSelectedWallpaperAndZoomsOnAPinch() {
		View image = openViewer(7).findViewById(R.id.imagezoomComponent);
		assertEquals(color(7), shownColor(image));
		// The fitted scale is read before any touch, while the view is still in FIT_CENTER mode.
		float fitted = matrix(image)[Matrix.MSCALE_X];
		pinchOut(image);
		assertTrue(matrix(image)[Matrix.MSCALE_X] > fitted * 1.5f);
	}

	@Test
	public void previousAndNextStepAndStopAtTheEnds() {
		// Each row gives the start index, the button that must not move past that end, the button
		// that steps, and the index that step should show.
		for (int[] end : new int[][] { { 0, R.id.btnLeft, R.id.btnRight, 1 }, { 19, R.id.btnRight, R.id.btnLeft, 18 } }) {
			PinchImage viewer = openViewer(end[0]);
			viewer.findViewById(end[1]).performClick();
			assertEquals(color(end[0]), shownColor(viewer.findViewById(R.id.imagezoomComponent)));
			viewer.findViewById(end[2]).performClick();
			assertEquals(color(end[3]), shownColor(viewer.findViewById(R.id.imagezoomComponent)));
		}
	}

	@Test
	public void popupCancelsSharesTheWallpaperAndOpensTheMarket() {
		PinchImage viewer = openViewer(2);
		assertFalse(clickInPopup(viewer, R.id.cancelBtn));
		assertFalse(clickInPopup(viewer, R.id.btnShare));
		// Share starts a chooser that wraps the send intent in EXTRA_INTENT. Position 2 is a3, so
		// the stream URI ends in that drawable's ID.
		Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("android.resource://com.vallavel.ng6.android.wallpaper/" + R.drawable.a3,
				send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
		assertFalse(clickInPopup(viewer, R.id.btnMoreApps));
		assertEquals("https://market.android.com/search?q=com.example&c=apps",
				shadowOf(viewer).getNextStartedActivity().getDataString());
	}

	@Test
	public void saveAsShownSetsTheWholePictureAndReturnsIt() {
		CropImage cropper = openCropper(openViewer(5));
		cropper.findViewById(R.id.save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		Bitmap data = shadowOf(cropper).getResultIntent().getParcelableExtra("data");
		// The area 480 × 800 is checked, so either orientation passes; without a zoom, the whole
		// picture is kept.
		assertEquals(480 * 800, data.getWidth() * data.getHeight());
		assertEquals(color(5), data.getPixel(0, 0));
		// sameAs compares the returned bitmap pixel by pixel with the one the wallpaper shadow
		// holds.
		assertTrue(data.sameAs(wallpaper()));
	}

	@Test
	public void discardSetsNothingAndSaveAfterZoomingInSetsASmallerPart() {
		CropImage cropper = openCropper(openViewer(0));
		cropper.findViewById(R.id.discard).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
		// Discard has set nothing, so the reopened cropper below starts with no wallpaper.
		assertNull(wallpaper());
		cropper = openCropper(openViewer(0));
		pinchOut(cropper.findViewById(R.id.image));
		cropper.findViewById(R.id.save).performClick();
		// Zooming in shows less of the picture, so the crop must be smaller in both width and
		// height.
		assertTrue(wallpaper().getWidth() < 480 && wallpaper().getHeight() < 800);
	}
}
