/*
 * Launcher screen that shows every wallpaper drawable as a grid thumbnail and opens PinchImage on
 * the tapped one. The adapter gives each cell's drawable ID as its item and its position as its
 * ID. A cell layout is inflated only when no recycled view is passed in. The tap sends the grid
 * position, not the drawable ID. PinchImage and CropImage turn that position back into a picture
 * through the same public static array.
 */
package com.vallavel.ng6.android.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/** Launcher screen: the wallpapers' thumbnails; a tap opens PinchImage on one. */
public class LoadImagesActivity extends Activity {

	/**
	 * The array order is the shared key: position 4 here is a5 wherever the "SelectedImage" index
	 * is read. Reordering the array or changing its length changes which picture every index
	 * means.
	 */
	public static int[] imageArrayList = { R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4,
			R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10,
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15, R.drawable.a16,
			R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a20 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.maingrid);

		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return imageArrayList.length;
			}

			@Override
			public Object getItem(int position) {
				// Returns the drawable ID boxed as an Integer.
				return imageArrayList[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell still shows its old picture; the image is always set below, so
				// it is replaced.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.gridviewitem, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.imageView)).setImageResource(imageArrayList[position]);
				return convertView;
			}
		});

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LoadImagesActivity.this, PinchImage.class);
				// Positions run from 0 to 19 and are valid indexes into imageArrayList.
				intent.putExtra("SelectedImage", position);
				startActivity(intent);
			}
		});
	}
}
