/*
 * Builds the list of merged audio by querying MediaStore's audio collection on the calling thread,
 * newest first.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class UtilFunctionsMergeAudio {

	/** The merged audio shown on the second tab. */
	public static ArrayList<MyCreationsMediaModelMergeVideo> SONGS_LIST = new ArrayList<MyCreationsMediaModelMergeVideo>();

	/** The merged audio files from MediaStore, newest first. */
	public static ArrayList<MyCreationsMediaModelMergeVideo> listOfSongs(Context context) {
		ArrayList<MyCreationsMediaModelMergeVideo> listOfSongs = new ArrayList<MyCreationsMediaModelMergeVideo>();
		// The pattern has no trailing slash, so it also matches paths such as
		// ".../MyMergeAudioOld/x.mp3". The SIZE > "0" argument leaves out zero-byte entries.
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media.DATA },
				MediaStore.Audio.Media.DATA + " like ?" + " AND " + MediaStore.Audio.Media.SIZE + " > ?",
				new String[] { "%CE_VideoEditor/MyMergeAudio%", "0" },
				MediaStore.Audio.Media.DATE_ADDED + " DESC");
		// If the cursor is null, the result is an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Every item starts unselected.
				listOfSongs.add(new MyCreationsMediaModelMergeVideo(cursor.getString(0), false));
			}
			cursor.close();
		}
		return listOfSongs;
	}
}
