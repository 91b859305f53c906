/*
 * Shows one drawable at a time from LoadImagesActivity.imageArrayList in a zoomable view, starting
 * at the index passed in the "SelectedImage" extra. Left and right buttons move the static selItem
 * within the array bounds and decode the new image. The wallpaper button starts CropImage for a
 * result, passing the same index. The more button opens a bottom popup that shares the current
 * drawable, opens a store search, or closes.
 */
package com.vallavel.ng6.android.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import java.io.File;

public class PinchImage extends Activity {

	private static final int CROP_REQUEST_CODE = 1;

	private Bitmap mBitmap;
	private PopupWindow mPopupWindow;

	private Button btnMore;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pinch);

		Bundle extras = getIntent().getExtras();
		// selItem must be set before loadBitmap below, because loadBitmap and every button handler
		// use it as the array index.
		selItem = extras.getInt("SelectedImage"); 

		mImageView = (ImageViewZoom)findViewById(R.id.imagezoomComponent);
		loadBitmap(selItem,this); 

		Button btnLeft = (Button) findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Index 0 is the first image, so going back stops there. For example, 3 becomes 2,
				// while at 0 the else branch just reloads image 0.
				if(selItem >= 1){
					selItem = selItem - 1;   
					loadBitmap(selItem,PinchImage.this); 
					Log.e("left pressed...", selItem+".jpg");
				}else{
					loadBitmap(selItem,PinchImage.this); 
				}
				
			}
		});

		Button btnRight = (Button) findViewById(R.id.btnRight);
		btnRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The upper bound is length-1. With a 20-entry array the index stops at 19, and
				// further presses reload image 19.
				if(selItem < (LoadImagesActivity.imageArrayList.length-1)){
					selItem = selItem + 1;
					loadBitmap(selItem,PinchImage.this);
					Log.e("left pressed...", selItem+".jpg");

				}else{
					loadBitmap(selItem,PinchImage.this);
				}
			}
		});
		
		Button btnWallpaper = (Button) findViewById(R.id.btnWallpaper);
		btnWallpaper.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// This Uri points at the storage root directory. CropImage gets the actual image
				// index from the "SelectedImage" extra set in callCropper.
				String path=Environment.getExternalStorageDirectory().getAbsolutePath();
				File imgFile = new File(path + "/");
				Uri imageToCrop = Uri.fromFile(imgFile);
				callCropper(imageToCrop);       // - Call function here for cropping image.      

			}

		});
		
		btnMore = (Button) findViewById(R.id.btnMore);
		btnMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showpopup();
			}

		});
	}

	private void callCropper(Uri imageUri) {
		Intent intent = new Intent(this, CropImage.class);
		Bundle extras = new Bundle();
		// The index goes directly onto the intent. The empty Bundle passed to putExtras afterwards
		// adds no entries.
		intent.putExtra("SelectedImage", selItem);
		intent.setDataAndType(imageUri, "image/jpeg");
		intent.putExtras(extras);
		// The result comes back to onActivityResult tagged with CROP_REQUEST_CODE.
		startActivityForResult(intent, CROP_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful result for this request is read, and the cropped bitmap comes from the
		// "data" extra.
		if (requestCode == CROP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// Get the returned data
			Bundle extras = data.getExtras();
			// Get the cropped bitmap
			Bitmap thePic = extras.getParcelable("data");
		}
	}

	// Decodes the selected drawable and shows it in the zoom view
	private void loadBitmap(int imagenumber, Context mContext) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// A 24 KB scratch buffer is used for decoding, and because inJustDecodeBounds is false the
		// full pixels are decoded, not just the size.
		options.inTempStorage = new byte[24 * 1024];
		options.inJustDecodeBounds = false;
		
		// imagenumber must be between 0 and length-1, otherwise the array access throws
		// ArrayIndexOutOfBoundsException.
		Bitmap bitmapImage = BitmapFactory.decodeResource(mContext.getResources(), LoadImagesActivity.imageArrayList[imagenumber], options);
		mImageView.setImage(bitmapImage);
	}

	private void showpopup() {

		LayoutInflater	inflater = getLayoutInflater();
		View mView = inflater.inflate(R.layout.emailphotopopup, (ViewGroup)findViewById(R.id.photoContainerpopup));
		// The popup spans the full width and the content height, and focusable is true so it takes
		// touches and back-key input.
		mPopupWindow=new PopupWindow(
				mView,
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT,
				true
				);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);     
		// The popup is anchored to the bottom of the window with a 10-pixel horizontal offset.
		mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 10, 0);

		Button btnShare = (Button) mView.findViewById(R.id.btnShare);
		Button btnMoreApps = (Button) mView.findViewById(R.id.btnMoreApps);
		Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);

		btnShare.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				String sText = "Get the valentine wallpaper from your loved one. And also tou can able to find the wallpaper at Android market link: " +"https://market.android.com/details?id=com.example.valentine.wallpaper";
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sText);
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"HD Valentine Wallpapers");
				emailIntent.setType("image/png");

				// An android.resource Uri made from the package name and the numeric drawable id
				// of the image currently shown.
				Uri uris = Uri.parse("android.resource://" + PinchImage.this.getPackageName() + "/" +LoadImagesActivity.imageArrayList[selItem]);   
				emailIntent.putExtra(Intent.EXTRA_STREAM, uris);  
				startActivity(Intent.createChooser(emailIntent,"Share Wallpaper with:"));

			}
		});

		btnMoreApps.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();

				String url = "https://market.android.com/search?q=com.example&c=apps";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

		cancelBtn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	/**
	 * Being static, this index is shared by all instances and kept for the life of the process.
	 */
	static int selItem;
	private ImageViewZoom mImageView;

}
