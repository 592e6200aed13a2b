/*
 * Passes its title and the folders MyReverse and MyAddAudio to ActivityCreationsList, which lists
 * files under CE_VideoEditor/ in those folders, newest first.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.reverseaddaudio;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** What the Reverse and Add Audio tools saved. */
public class ActivityReverseAddAudioCreations extends ActivityCreationsList {

	public ActivityReverseAddAudioCreations() {
		super(R.string.my_reverse_add_audio, "MyReverse", "MyAddAudio");
	}
}
