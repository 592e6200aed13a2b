package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.audioimage;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** The MP3s and images that the Get MP3 and Get Image tools saved. */
public class ActivityImageOutput extends ActivityCreationsList {

	public ActivityImageOutput() {
		super(R.string.my_audio_image, "MyMp3", "MyImage");
	}
}
