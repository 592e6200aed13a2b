/*
 * Binds saved merge files to list rows. getView reuses or inflates the row, shows the file name
 * and makes a tap open the file through ActivityCreationsList.open. It then calls the bindControls
 * hook. Here the hook sets a video thumbnail and wires a delete control; CustomAdapterMergeAudio
 * overrides it to wire a ringtone control instead.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

import java.io.File;
import java.util.ArrayList;

/** The merged videos: each item shows its name and thumbnail, plays when tapped and has a delete control. */
public class AdapterMergeVideo extends ArrayAdapter<MyCreationsMediaModelMergeVideo> {

	/**
	 * getView inflates rows itself, so it needs the layout id that the super constructor also
	 * receives.
	 */
	private final int layout;

	public AdapterMergeVideo(Context context, int layout, ArrayList<MyCreationsMediaModelMergeVideo> items) {
		super(context, layout, items);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row gets its text and listeners set again on every bind, so it never keeps
		// the previous item's path.
		View item = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layout, parent, false);
		final String path = getItem(position).path;
		((TextView) item.findViewById(R.id.txtName)).setText(new File(path).getName());
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityCreationsList.open(getContext(), path);
			}
		});
		// The row layout must contain every view id that the active bindControls looks up.
		bindControls(item, path);
		return item;
	}

	/** Shows the item's thumbnail, where the platform can make one, and wires its delete control. */
	void bindControls(View item, final String path) {
		((ImageView) item.findViewById(R.id.imgThumb)).setImageBitmap(
				ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
		// The delete test expects a confirmation dialog, then the row's removal and a rescan of
		// the path.
		item.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityMergeVideoAudioCreations.deleteVideo(path);
			}
		});
	}
}
