/*
 * Robolectric tests of the main screen and the gallery. Before each test, a new DeviceMediaStore
 * is registered and the static interstitial is cleared, because static fields outlive one test's
 * activity. The tests check that buttons have labels and tint while pressed, that each tool
 * records its number and starts the gallery for result 1111 with ads, what the gallery returns,
 * the dialog for videos under one second, the fallback of the more-apps button, and that ads are
 * requested only while no purchase is saved.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo.ActivityMergeVideoAudioCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.videogallery.ActivityVideoGallery;
import com.codeedifice.videoeditornew.AppFlags;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Every button on both pager pages, each expected to be a ViewGroup whose first child is a
     * non-empty TextView label.
     */
    static final int[] BUTTONS = { R.id.btnSlowMotion, R.id.btnFastMotion, R.id.btnRotate, R.id.btnFlip,
            R.id.btnGetMp3, R.id.btnGetImage, R.id.btnAddAudio, R.id.btnReverse, R.id.btnMySlowFastCreation,
            R.id.btnMyRotateFlipCreation, R.id.btnMyAudioImageCreation, R.id.btnMyReverseAddAudioCreation,
            R.id.btnTrim, R.id.btnMute, R.id.btnSquareVideo, R.id.btnResizeVideo, R.id.btnMergeVideo,
            R.id.btnMergeAudio, R.id.btnSplitPlaystore, R.id.btnMyTrimMuteCreation,
            R.id.btnMyMergeVideoAudioCreation, R.id.btnMySquareResizeCreation };

    MainActivity main;

    @Before
    public void start() {
        DeviceMediaStore.register();
        MainActivity.interstitial = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mainScreenShowsBothPagesWithLabelledButtonsThatTintWhilePressed() {
        assertEquals(main, MainActivity.activityContext);
        for (int id : BUTTONS) {
            ViewGroup button = main.findViewById(id);
            assertFalse(((TextView) button.getChildAt(0)).getText().toString().isEmpty());
            // A press should put a color filter on the button's background, and the release should
            // remove it.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertNotNull(button.getBackground().getColorFilter());
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertNull(button.getBackground().getColorFilter());
        }
    }

    @Test
    public void toolButtonsSetTheirToolAndOpenTheGallery() {
        // Pairs of button id and the number expected in AppFlags.activityType: 1 to 8 for one page
        // and 11 to 16 for the other.
        int[] tools = { R.id.btnSlowMotion, 1, R.id.btnFastMotion, 2, R.id.btnRotate, 3, R.id.btnFlip, 4,
                R.id.btnGetMp3, 5, R.id.btnGetImage, 6, R.id.btnAddAudio, 7, R.id.btnReverse, 8,
                R.id.btnTrim, 11, R.id.btnMute, 12, R.id.btnSquareVideo, 13, R.id.btnResizeVideo, 14,
                R.id.btnMergeVideo, 15, R.id.btnMergeAudio, 16 };
        for (int i = 0; i < tools.length; i += 2) {
            main.findViewById(tools[i]).performClick();
            assertEquals(tools[i + 1], AppFlags.activityType);
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(1111, started.requestCode);
            assertEquals(ActivityVideoGallery.class.getName(), started.intent.getComponent().getClassName());
            assertTrue(started.intent.getBooleanExtra("adsFlag", false));
        }
    }

    @Test
    public void galleryListsTheDevicesVideosNewestFirstAndReturnsTheTappedOne() {
        ActivityVideoGallery gallery = Robolectric.buildActivity(ActivityVideoGallery.class).setup().get();
        // With an empty store, the grid has no items and shows the empty view.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.emptyView).getVisibility());

        DeviceMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/old.mp4", 1, 3000);
        DeviceMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/new.mp4", 2, 4000);
        // The audio file is left out by the video collection's media-type filter, so the grid
        // counts 2.
        DeviceMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/Music/song.mp3", 3, 5000);
        gallery = Robolectric.buildActivity(ActivityVideoGallery.class).setup().get();
        GridView grid = gallery.findViewById(R.id.videoGrid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyView).getVisibility());
        // Row 0 is new.mp4 (date 2), so the result carries its path and 4000 ms.
        grid.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals("/sdcard/DCIM/new.mp4", shadowOf(gallery).getResultIntent().getStringExtra(ActivityVideoGallery.EXTRA_PATH));
        assertEquals(4000, shadowOf(gallery).getResultIntent().getLongExtra(ActivityVideoGallery.EXTRA_DURATION, 0));
        assertTrue(gallery.isFinishing());
    }

    /** Adds a video as the newest, then picks it in the gallery that a tool button opened. */
    private void pickVideo(long durationMs) {
        // System.nanoTime() as the date puts each new clip above any earlier one, so row 0 is
        // always the clip just added.
        DeviceMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/clip" + durationMs + ".mp4",
                System.nanoTime(), durationMs);
        main.findViewById(R.id.btnSlowMotion).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The gallery is built with the started intent so that its adsFlag extra reaches it.
        ActivityVideoGallery gallery = Robolectric.buildActivity(ActivityVideoGallery.class, started.intent).setup().get();
        GridView grid = gallery.findViewById(R.id.videoGrid);
        grid.performItemClick(null, 0, 0);
        // Passing the started intent makes the result arrive with request code 1111, as the real
        // flow does.
        shadowOf(main).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void aVideoUnderOneSecondBringsTheTryAgainDialog() {
        // 5000 ms is not below 1000, so no dialog appears.
        pickVideo(5000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 999 ms is below 1000, so the dialog appears.
        pickVideo(999);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Video should be more than 1 second.Try Again", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts the gallery again for a result.
        Intent reopened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ActivityVideoGallery.class.getName(), reopened.getComponent().getClassName());

        // The reopened gallery's pick reaches MainActivity too: another short one asks again.
        shadowOf(main).receiveResult(reopened, Activity.RESULT_OK,
                new Intent().putExtra(ActivityVideoGallery.EXTRA_DURATION, 500L));
        // A new dialog instance is expected for the second short pick, here 500 ms.
        assertFalse(dialog == ShadowAlertDialog.getLatestAlertDialog());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsOpensThePlayStoreOrElseItsWebPage() {
        main.findViewById(R.id.btnSplitPlaystore).performClick();
        // Without activity checks, the first click starts the market-scheme intent.
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());

        Application app = RuntimeEnvironment.getApplication();
        // With checks on, the market intent no longer resolves, so the button has to fall back to
        // the web page that the browser entry below can handle.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.Kixapps.Video.Editor.Effects"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.btnSplitPlaystore).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void adsAreAskedForOnlyWithoutThePurchase() {
        // Default preferences have no purchase, so MainActivity's ad is loading, and the merge
        // screen's banner loads while staying GONE.
        assertTrue(MainActivity.interstitial.isLoading());
        AdView banner = (AdView) Robolectric.buildActivity(ActivityMergeVideoAudioCreations.class).setup().get()
                .findViewById(R.id.ad);
        assertTrue(banner.isLoading());
        assertEquals(View.GONE, banner.getVisibility());

        // Writes the same preferences file and key that Settings reads, and commit makes the write
        // synchronous before the next activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("purchaseFlag", true).commit();
        MainActivity.interstitial = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the flag set, MainActivity no longer creates the ad, and the banner is not
        // requested.
        assertNull(MainActivity.interstitial);
        banner = (AdView) Robolectric.buildActivity(ActivityMergeVideoAudioCreations.class).setup().get()
                .findViewById(R.id.ad);
        assertFalse(banner.isLoading());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
