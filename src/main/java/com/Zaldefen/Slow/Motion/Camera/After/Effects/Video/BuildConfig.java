package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
