package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo;

/** One saved file of the merge lists: its path, and whether it is selected. */
public class MyCreationsMediaModelMergeVideo {

	public String path;
	public boolean selected;

	public MyCreationsMediaModelMergeVideo(String path, boolean selected) {
		this.path = path;
		this.selected = selected;
	}
}
