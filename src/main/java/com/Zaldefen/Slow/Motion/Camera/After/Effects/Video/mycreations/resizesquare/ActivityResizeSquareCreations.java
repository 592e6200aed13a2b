/*
 * Passes its title and the folders MyResize and MySquare to ActivityCreationsList, which lists
 * files under CE_VideoEditor/ in those folders, newest first.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.resizesquare;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** What the Resize and Square tools saved. */
public class ActivityResizeSquareCreations extends ActivityCreationsList {

	public ActivityResizeSquareCreations() {
		super(R.string.my_resize_square, "MyResize", "MySquare");
	}
}
