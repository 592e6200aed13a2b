package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo;

import android.content.Context;
import android.view.View;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;

import java.util.ArrayList;

/** The merged audio: each row shows its name, plays when tapped and has a ringtone control. */
public class CustomAdapterMergeAudio extends AdapterMergeVideo {

	public CustomAdapterMergeAudio(Context context, int layout, ArrayList<MyCreationsMediaModelMergeVideo> items) {
		super(context, layout, items);
	}

	@Override
	void bindControls(View item, final String path) {
		item.findViewById(R.id.btnRingtone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ActivityMergeVideoAudioCreations) getContext()).setContactRingtone(path);
			}
		});
	}
}
