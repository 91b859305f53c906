/*
 * Lists the regular files in the "hdimages" folder under external storage and adds their names to
 * a shared static list, which it returns. A static current-position int is also kept here for
 * other code to share.
 */
package com.vallavel.ng6.android.wallpaper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class AppConstants {

	public static int currentImagePosition;
	
	public static ArrayList<String> imagePaths = new ArrayList<String>();
	
	
	public static ArrayList<String> getImageNamesFromSdcard(Context mcontext){
		String path = null;
		File sdCardRoot = Environment.getExternalStorageDirectory();  
		File yourDir = new File(sdCardRoot, "hdimages");
		File[] files = yourDir.listFiles();
		// listFiles() returns null when the folder is missing or unreadable
		if (files == null) {
			return imagePaths;
		}
		for (File f : files) {  
			if (f.isFile()){
				path = f.getName();
				Log.i("Image Name From Sdcard Path", path);
				// The list is never cleared, so each call adds the names again after those from
				// earlier calls.
				imagePaths.add(path); 
			}
		}
		return imagePaths;  
	}
	
}
