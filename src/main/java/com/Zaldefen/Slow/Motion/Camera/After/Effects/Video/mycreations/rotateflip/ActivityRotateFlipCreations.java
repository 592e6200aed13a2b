/*
 * Passes its title and the folders MyRotate and MyFlip to ActivityCreationsList, which lists files
 * under CE_VideoEditor/ in those folders, newest first.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.rotateflip;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** What the Rotate and Flip tools saved. */
public class ActivityRotateFlipCreations extends ActivityCreationsList {

	public ActivityRotateFlipCreations() {
		super(R.string.my_rotate_flip, "MyRotate", "MyFlip");
	}
}
