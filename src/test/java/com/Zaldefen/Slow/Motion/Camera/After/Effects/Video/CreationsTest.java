/*
 * Robolectric tests of the My creations screens, run against DeviceMediaStore, which is registered
 * before each test. Each test seeds files with rising date numbers, so newest first has a known
 * order. It then drives the screens through their real adapters and checks the viewer intents,
 * empty views, deletion and the ringtone flow. The merge screen takes its starting tab from
 * AppFlags.activityType, so openMerge sets that value before building it.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.audioimage.ActivityImageOutput;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo.ActivityMergeVideoAudioCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.resizesquare.ActivityResizeSquareCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.reverseaddaudio.ActivityReverseAddAudioCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.rotateflip.ActivityRotateFlipCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.slowfast.ActivitySlowFastCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.trimmute.ActivityTrimMuteCreations;
import com.codeedifice.videoeditornew.AppFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Every seeded path sits under this directory, so it matches the app's
     * "%CE_VideoEditor/<folder>/%" patterns.
     */
    static final String DIR = "/sdcard/CE_VideoEditor/";
    static final Uri VIDEO = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    @Before
    public void start() {
        // Registering again creates a new provider whose onCreate makes an empty in-memory table,
        // so rows never carry over from one test to the next.
        DeviceMediaStore.register();
    }

    private static ActivityMergeVideoAudioCreations openMerge(int activityType) {
        // The screen reads this static field during setup: 15 shows the video tab (vSlow visible),
        // and 16 shows the audio tab (vFast visible).
        AppFlags.activityType = activityType;
        return Robolectric.buildActivity(ActivityMergeVideoAudioCreations.class).setup().get();
    }

    /** An item of a list as the list shows it, by building its view. */
    private static View item(Activity screen, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.simpleListview);
        // A null convertView makes the adapter build a fresh row with its listeners attached,
        // which a test can click without any layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void creationButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs of button id and expected screen class; the loop steps by two.
        Object[] buttons = { R.id.btnMySlowFastCreation, ActivitySlowFastCreations.class,
                R.id.btnMyRotateFlipCreation, ActivityRotateFlipCreations.class,
                R.id.btnMyAudioImageCreation, ActivityImageOutput.class,
                R.id.btnMyReverseAddAudioCreation, ActivityReverseAddAudioCreations.class,
                R.id.btnMyTrimMuteCreation, ActivityTrimMuteCreations.class,
                R.id.btnMyMergeVideoAudioCreation, ActivityMergeVideoAudioCreations.class,
                R.id.btnMySquareResizeCreation, ActivityResizeSquareCreations.class };
        for (int i = 0; i < buttons.length; i += 2) {
            // The pager keeps its neighbouring page built, so buttons on the second page are found
            // as well. getNextStartedActivity consumes each intent, so each loop sees only its own
            // click.
            main.findViewById((Integer) buttons[i]).performClick();
            assertEquals(((Class<?>) buttons[i + 1]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mergeScreenListsMergedVideosAndAudioOnItsTabs() {
        // Two merged videos dated 1 and 2, a slow-motion video outside the merge folder, and a
        // merged audio: the video tab should count 2, and the audio tab 1.
        DeviceMediaStore.add(VIDEO, DIR + "MyMergeVideo/old.mp4", 1, 9000);
        Uri newest = DeviceMediaStore.add(VIDEO, DIR + "MyMergeVideo/new.mp4", 2, 9000);
        DeviceMediaStore.add(VIDEO, DIR + "MySlowMotion/slow.mp4", 3, 9000);
        DeviceMediaStore.add(AUDIO, DIR + "MyMergeAudio/song.mp3", 4, 9000);

        ActivityMergeVideoAudioCreations screen = openMerge(15);
        AdapterView<?> grid = (AdapterView<?>) screen.findViewById(R.id.simpleListview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vSlow).getVisibility());
        item(screen, 0).performClick();
        Intent played = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        // open() returns a files-collection URI and the seed returned a video one. Both share one
        // table, so only the ids are compared.
        assertEquals(ContentUris.parseId(newest), ContentUris.parseId(played.getData()));

        // This switches the screen to the audio tab, where only song.mp3 matches.
        screen.findViewById(R.id.btnFastSpeed).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vFast).getVisibility());

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyScreensShowTheEmptyMessage() {
        // With only a video present, the audio tab that activityType 16 opens is empty.
        DeviceMediaStore.add(VIDEO, DIR + "MyMergeVideo/merged.mp4", 1, 9000);
        ActivityMergeVideoAudioCreations merge = openMerge(16);
        assertEquals(View.VISIBLE, merge.findViewById(R.id.vFast).getVisibility());
        assertEquals(View.VISIBLE, merge.findViewById(R.id.emptyView).getVisibility());

        // There are no MyTrim or MyMute rows, so the trim screen shows its empty view.
        Activity trim = Robolectric.buildActivity(ActivityTrimMuteCreations.class).setup().get();
        assertEquals(View.VISIBLE, trim.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void deletingAMergedVideoRemovesItsRowAndRescans() {
        String path = DIR + "MyMergeVideo/merged.mp4";
        DeviceMediaStore.add(VIDEO, path, 1, 9000);
        ActivityMergeVideoAudioCreations screen = openMerge(15);
        // Delete first asks for confirmation; the positive button goes ahead.
        item(screen, 0).findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main thread before the store is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Cursor rows = screen.getContentResolver().query(VIDEO, null, null, null, null);
        assertEquals(0, rows.getCount());
        rows.close();
        // Polls for up to 5000 ms instead of asserting at once, so a scan request that arrives a
        // little later still passes.
        long deadline = System.currentTimeMillis() + 5000;
        while (!ShadowMediaScannerConnection.getSavedPaths().contains(path) && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // What the device's scanner does when the scan completes: the list reloads.
        ActivityMergeVideoAudioCreations.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aMergedAudioBecomesThePickedContactsRingtone() {
        String path = DIR + "MyMergeAudio/song.mp3";
        DeviceMediaStore.add(AUDIO, path, 1, 9000);
        // 16 opens the audio tab, whose rows carry the ringtone control.
        AppFlags.activityType = 16;
        ActivityController<ActivityMergeVideoAudioCreations> controller =
                Robolectric.buildActivity(ActivityMergeVideoAudioCreations.class).setup();
        item(controller.get(), 0).findViewById(R.id.btnRingtone).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The screen may be rebuilt, say by a rotation, while the picker is open.
        ActivityMergeVideoAudioCreations screen = controller.recreate().get();
        // Contact 7 stands for the contact the picker returns.
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));

        ShadowContentResolver.UpdateStatement update = shadowOf(screen.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        assertEquals(Uri.fromFile(new File(path)).toString(),
                update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals("Rigntone set!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCreationsScreenListsItsTwoToolsFilesNewestFirst() {
        // Groups of four: screen class, first folder, second folder and the collection for the
        // second folder's file.
        Object[] screens = { ActivitySlowFastCreations.class, "MySlowMotion", "MyFastMotion", VIDEO,
                ActivityRotateFlipCreations.class, "MyRotate", "MyFlip", VIDEO,
                ActivityImageOutput.class, "MyMp3", "MyImage", MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ActivityReverseAddAudioCreations.class, "MyReverse", "MyAddAudio", VIDEO,
                ActivityTrimMuteCreations.class, "MyTrim", "MyMute", VIDEO,
                ActivityResizeSquareCreations.class, "MyResize", "MySquare", VIDEO };
        long date = 0;
        for (int i = 0; i < screens.length; i += 4) {
            // The first folder's file goes to the video collection on video screens and to audio
            // otherwise. For Get MP3 and Get Image, this puts MyMp3/a in audio and MyImage/b in
            // images.
            DeviceMediaStore.add(screens[i + 3] == VIDEO ? VIDEO : AUDIO, DIR + screens[i + 1] + "/a", ++date, 9000);
            // Dates run from 1 to 12, so in each pair "b" is newer. For slow and fast,
            // MyFastMotion/b has date 2 and MySlowMotion/a has date 1, so row 0 is b.
            DeviceMediaStore.add((Uri) screens[i + 3], DIR + screens[i + 2] + "/b", ++date, 9000);
        }
        for (int i = 0; i < screens.length; i += 4) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.simpleListview);
            assertEquals(2, list.getAdapter().getCount());
            list.performItemClick(null, 0, 0);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The opened URI is in the files collection, where the provider adds no media-type
            // filter, so "_id = ?" alone finds the row.
            Cursor file = screen.getContentResolver().query(opened.getData(), null, "_id = ?",
                    new String[] { String.valueOf(ContentUris.parseId(opened.getData())) }, null);
            file.moveToFirst();
            assertEquals(DIR + screens[i + 2] + "/b", file.getString(file.getColumnIndex(MediaStore.MediaColumns.DATA)));
            file.close();
            assertFalse(View.VISIBLE == screen.findViewById(R.id.emptyView).getVisibility());
        }
    }
}
