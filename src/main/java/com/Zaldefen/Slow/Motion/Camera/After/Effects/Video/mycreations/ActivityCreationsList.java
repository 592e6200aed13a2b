/*
 * Lists the files that two tools saved. A subclass passes a title and two folder names. onCreate
 * queries MediaStore's files collection for paths inside CE_VideoEditor/<folder>/, newest first,
 * and binds the display names to a list with an empty view. A tap moves the activity-owned cursor
 * to that row and hands its path to the static open(), which AdapterMergeVideo also uses. The
 * activity owns the cursor and closes it in onDestroy.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;

/**
 * A "My creations" screen: what its two tools saved, each in its own folder under
 * CE_VideoEditor/, newest first. Tapping a file opens it.
 */
public abstract class ActivityCreationsList extends Activity {

	/**
	 * The files collection spans every media type, so a single query can return videos, audio and
	 * images together; the Get MP3 and Get Image screen relies on this.
	 */
	static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

	private final int titleId;
	/**
	 * Both names go into LIKE patterns, so a '%' or '_' in a name would act as a wildcard.
	 */
	private final String[] folders;
	Cursor filesCursor;

	/**
	 * Subclasses call this from their no-argument constructors, which is the form the platform
	 * needs to create an activity.
	 */
	protected ActivityCreationsList(int titleId, String firstFolder, String secondFolder) {
		this.titleId = titleId;
		this.folders = new String[] { firstFolder, secondFolder };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creations);
		((TextView) findViewById(R.id.txt)).setText(titleId);

		// _ID is in the projection because SimpleCursorAdapter requires an _id column. For folders
		// MyTrim and MyMute, "/sdcard/CE_VideoEditor/MyTrim/a.mp4" matches, but
		// "/sdcard/CE_VideoEditor/MyTrimOld/a.mp4" does not, because of the trailing slash.
		filesCursor = getContentResolver().query(FILES_URI,
				new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
						MediaStore.Files.FileColumns.DISPLAY_NAME },
				MediaStore.Files.FileColumns.DATA + " like ? OR " + MediaStore.Files.FileColumns.DATA + " like ?",
				new String[] { "%CE_VideoEditor/" + folders[0] + "/%", "%CE_VideoEditor/" + folders[1] + "/%" },
				MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

		ListView list = findViewById(R.id.simpleListview);
		// The list shows the empty view while the adapter's count is 0, which includes a null
		// cursor.
		list.setEmptyView(findViewById(R.id.emptyView));
		list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, filesCursor,
				new String[] { MediaStore.Files.FileColumns.DISPLAY_NAME }, new int[] { android.R.id.text1 }, 0));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				filesCursor.moveToPosition(position);
				// Column 1 is DATA in the projection above. open() looks the path up again because
				// the merge adapter shares open() and holds only paths.
				open(ActivityCreationsList.this, filesCursor.getString(1));
			}
		});
	}

	/** Opens a saved file in a viewer, through its MediaStore address. */
	public static void open(Context context, String path) {
		Cursor cursor = context.getContentResolver().query(FILES_URI,
				new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE },
				MediaStore.Files.FileColumns.DATA + "=?", new String[] { path }, null);
		if (cursor == null) {
			return;
		}
		// If no row has exactly this path, no viewer starts, but the cursor is still closed.
		if (cursor.moveToFirst()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// This yields a files-collection URI, files/<id>, with the row's MIME type so that a
			// viewer can be picked by type.
			intent.setDataAndType(ContentUris.withAppendedId(FILES_URI, cursor.getLong(0)), cursor.getString(1));
			// The viewer app needs this grant to read the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(intent);
		}
		cursor.close();
	}

	/**
	 * This has the public void (View) signature that a layout's onClick attribute requires.
	 */
	public void actFinish(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (filesCursor != null) {
			filesCursor.close();
		}
		super.onDestroy();
	}
}
