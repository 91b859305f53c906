/*
 * Runs under Robolectric with native graphics to start the app and save a picture of the screen.
 * It finds the activity that the manifest marks as the launcher and builds it with that launch
 * intent. It then draws the window's decor view into an ARGB bitmap and writes it to
 * target/screen.png.
 */
package com.vallavel.ng6.android.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start, not a test: launches the app by its launcher intent and saves the screen as target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is read from the package manager, so no activity class is named in
		// this code.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		// setup() runs the lifecycle through resume and makes the window visible, so the decor
		// view has a size. A zero width or height would make createBitmap throw.
		View screen = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// PNG is lossless, so the quality 100 has no effect. The path is relative to the working
		// directory, and target must already exist.
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
	}
}
