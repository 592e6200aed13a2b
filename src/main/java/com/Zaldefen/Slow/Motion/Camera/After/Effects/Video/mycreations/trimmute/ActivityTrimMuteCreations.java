/*
 * Passes its title and the folders MyTrim and MyMute to ActivityCreationsList, which lists files
 * under CE_VideoEditor/ in those folders, newest first.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.trimmute;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** What the Trim and Mute tools saved. */
public class ActivityTrimMuteCreations extends ActivityCreationsList {

	public ActivityTrimMuteCreations() {
		super(R.string.my_trim_mute, "MyTrim", "MyMute");
	}
}
