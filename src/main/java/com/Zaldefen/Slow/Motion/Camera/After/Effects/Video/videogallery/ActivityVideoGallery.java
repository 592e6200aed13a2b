/*
 * A picker that every tool starts for a result. It first shows MainActivity's interstitial if the
 * caller asked for ads and the ad is ready. It then queries every external video, newest first,
 * and shows the names in a grid with an empty view. A tap returns RESULT_OK with the video's path
 * and its duration in milliseconds, and finishes. Leaving by Back sets no result, so the caller
 * gets RESULT_CANCELED and MainActivity does nothing. The activity owns the cursor and closes it
 * in onDestroy.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.videogallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.MainActivity;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.codeedifice.videoeditornew.Settings;

/** Lists the device's videos, newest first, and hands the tapped one back to its caller. */
public class ActivityVideoGallery extends Activity {

	/**
	 * Result keys read by the caller; MainActivity reads EXTRA_DURATION.
	 */
	public static final String EXTRA_PATH = "path";
	public static final String EXTRA_DURATION = "duration";

	Cursor videoCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_gallery);

		// Each guard must pass. The purchase flag is read again here, so an ad loaded earlier is
		// not shown once the flag is set. An ad that is still loading is skipped, and the gallery
		// opens anyway.
		if (getIntent().getBooleanExtra("adsFlag", false)
				&& !Settings.getSettings(this).getPurchaseFlag()
				&& MainActivity.interstitial != null
				&& MainActivity.interstitial.isLoaded()) {
			MainActivity.interstitial.show();
		}

		// With no selection, every external video is listed. Indexes follow the projection: 1 is
		// DATA, 3 is DURATION, and _ID is there for the cursor adapter.
		videoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
						MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION },
				null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");

		GridView grid = findViewById(R.id.videoGrid);
		grid.setEmptyView(findViewById(R.id.emptyView));
		grid.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, videoCursor,
				new String[] { MediaStore.Video.Media.DISPLAY_NAME }, new int[] { android.R.id.text1 }, 0));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				videoCursor.moveToPosition(position);
				Intent result = new Intent();
				result.putExtra(EXTRA_PATH, videoCursor.getString(1));
				result.putExtra(EXTRA_DURATION, videoCursor.getLong(3));
				// The result must be set before finish() for the caller to receive it.
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (videoCursor != null) {
			videoCursor.close();
		}
		super.onDestroy();
	}
}
