package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.slowfast;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.R;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.ActivityCreationsList;

/** What the Slow Motion and Fast Motion tools saved. */
public class ActivitySlowFastCreations extends ActivityCreationsList {

	public ActivitySlowFastCreations() {
		super(R.string.my_slow_fast, "MySlowMotion", "MyFastMotion");
	}
}
