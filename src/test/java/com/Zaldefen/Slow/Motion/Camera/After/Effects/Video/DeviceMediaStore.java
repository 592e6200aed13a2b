/*
 * Stands in for the device's MediaStore in the tests. One in-memory SQLite table holds every file.
 * The collection URI's second path segment ("file", "images", "audio", "video") picks a
 * media_type, which is 0 to 3 by its place in TYPES. insert stamps that type, and query and delete
 * add it as a filter for every collection except files. Update changes nothing and getType returns
 * null.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The device's MediaStore for the tests: one SQLite table of files, which the video, audio and
 * images collections see by media type, so that the app's own selections and sort orders run.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * The order sets the stored media_type numbers: images 1, audio 2, video 3. These match
     * MediaStore's FileColumns media types.
     */
    private static final String[] TYPES = { "file", "images", "audio", "video" };

    private SQLiteDatabase db;

    static void register() {
        // Under MediaStore.AUTHORITY, the app's own resolver calls on video, audio, images and
        // files URIs reach this provider.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Puts a file in the store as the device's scanner would, dated by its number. */
    static Uri add(Uri collection, String path, long date, long durationMs) {
        String type = collection.getPathSegments().get(1);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        // A size of 1000 passes the SIZE > 0 filter of listOfSongs.
        values.put(MediaStore.MediaColumns.SIZE, 1000);
        // The MIME type is what open() passes to the viewer intent.
        values.put(MediaStore.MediaColumns.MIME_TYPE, type.equals("video") ? "video/mp4" : type.equals("audio") ? "audio/mpeg" : "image/jpeg");
        // DATE_ADDED is the sort key for every list, so a larger number means a newer item.
        values.put(MediaStore.MediaColumns.DATE_ADDED, date);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, date);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        // Goes through the resolver so the row reaches insert() below; returns the collection URI
        // with the new row id.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives only as long as this provider.
        db = SQLiteDatabase.create(null);
        // Column names match the MediaStore constants, so every column the app projects, selects
        // or sorts by must exist here.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " mime_type TEXT, media_type INTEGER, date_added INTEGER, datetaken INTEGER, duration INTEGER)");
        return true;
    }

    private static int mediaType(Uri uri) {
        // An unknown segment gives -1, which where() treats like files: no filter.
        return Arrays.asList(TYPES).indexOf(uri.getPathSegments().get(1));
    }

    /** A collection other than the files one sees only its own media type. */
    private static String where(Uri uri, String selection) {
        // Examples: video with "_data like ?" gives "media_type = 3 AND (_data like ?)", and video
        // with null gives "media_type = 3". The parentheses keep an OR in the selection inside the
        // type filter.
        String type = mediaType(uri) > 0 ? "media_type = " + mediaType(uri) : null;
        if (selection == null || type == null) {
            return type == null ? selection : type;
        }
        return type + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", mediaType(uri));
        // db.insert returns the new row id, or -1 on failure, which ends up in the returned URI.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A delete through a collection removes only rows of that media type.
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Ignores the values and reports no rows changed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
