/*
 * Builds the second home-screen page the same way as the first: it inflates fragment_main2, finds
 * seven tool buttons and three creations buttons, gives each the press-darkening effect, and then
 * attaches click handlers. Six tool buttons store a number in the static AppFlags.activityType and
 * then start ActivityVideoGallery for result code 1111 through MainActivity.activityContext. The
 * seventh opens another app's store listing instead. The creations buttons start their list
 * activities directly. actFinish closes the hosting activity.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.mergeaudiovideo.ActivityMergeVideoAudioCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.resizesquare.ActivityResizeSquareCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.trimmute.ActivityTrimMuteCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.videogallery.ActivityVideoGallery;
import com.codeedifice.videoeditornew.AppFlags;

public class Fragment_Main2 extends Fragment {

    /**
     * These are filled by findViewById in onCreateView; btnSplitPlaystore is the only tool button
     * here that does not go through the gallery or set activityType.
     */
    LinearLayout btnTrim, btnMerge, btnSquare, btnResize, btnMergeAudios, btnSplitPlaystore, btnMute;

    /**
     * These three only start list activities and are wired after the tool buttons.
     */
    LinearLayout btnTrimMute_Creations,btnMergeVideoAudio_Creations, btnSquareResize_Creations;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        super.onCreate(savedInstanceState);

        btnTrim = rootView.findViewById(R.id.btnTrim);
        btnMerge = rootView.findViewById(R.id.btnMergeVideo);
        btnSquare  = rootView.findViewById(R.id.btnSquareVideo);
        btnMute  = rootView.findViewById(R.id.btnMute);
        btnResize  = rootView.findViewById(R.id.btnResizeVideo);
        btnMergeAudios  = rootView.findViewById(R.id.btnMergeAudio);
        btnSplitPlaystore  = rootView.findViewById(R.id.btnSplitPlaystore);

        // The effect is applied before the click listeners are set; the two are independent
        // because the touch listener never consumes the event.
        buttonEffect(btnTrim);
        buttonEffect(btnMerge);
        buttonEffect(btnSquare);
        buttonEffect(btnMute);
        buttonEffect(btnResize);
        buttonEffect(btnMergeAudios);
        buttonEffect(btnSplitPlaystore);

        btnTrimMute_Creations  = rootView.findViewById(R.id.btnMyTrimMuteCreation);
        btnMergeVideoAudio_Creations  = rootView.findViewById(R.id.btnMyMergeVideoAudioCreation);
        btnSquareResize_Creations  = rootView.findViewById(R.id.btnMySquareResizeCreation);

        buttonEffect(btnTrimMute_Creations);
        buttonEffect(btnMergeVideoAudio_Creations);
        buttonEffect(btnSquareResize_Creations);

        // This tries the market: scheme first, which only resolves when a store app can handle it.
        // If nothing handles it, startActivity throws ActivityNotFoundException and the catch
        // retries with the http URL for the same listing, which a browser can open. Unlike the
        // other handlers, this uses the fragment's own startActivity, so the fragment must be
        // attached.
        btnSplitPlaystore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Kixapps.Video.Editor.Effects")));
                 }
                catch (ActivityNotFoundException anfe)
                {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Kixapps.Video.Editor.Effects")));
                }
            }
        });

        // Same pattern as the first page: the number goes into the static field before the gallery
        // launch, with adsFlag true and request code 1111 through MainActivity, so the result goes
        // to MainActivity rather than this fragment.
        btnTrim.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 11;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);
            }
        });

        btnMute.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 12;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);
            }
        });


        // Resize stores 14 and square stores 13, so each number follows its button, not the order
        // in which the listeners are set.
        btnResize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 14;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);
            }
        });


        btnSquare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 13;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);
             }
        });

        // Merge video (15) and merge audio (16) open the same gallery activity as the single-video
        // tools; only the stored number differs.
        btnMerge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 15;


                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);

             }
        });

        btnMergeAudios.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 16;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent,
                        1111);
            }
        });

        // These pass no extras and no request code; each opens a fixed creations screen for a
        // group of tools.
        btnTrimMute_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityTrimMuteCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });

        btnMergeVideoAudio_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityMergeVideoAudioCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });

        btnSquareResize_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityResizeSquareCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });



        return rootView;
    }

   /**
    * Finishes the activity hosting this fragment. getActivity() returns null once the fragment is
    * detached, so this must only be called while attached. The View parameter is not used.
    */
   public void actFinish(View v)
    {

        getActivity().finish();


    }

    // Darkens the button background while it is pressed.
    private void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // This is the same 30% black SRC_ATOP tint as on the first page, so
                        // buttons on both pages look alike when pressed.
                        view.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }
                    // Clearing on CANCEL as well as UP keeps the button from staying dark when a
                    // swipe hands the gesture to a parent.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                // The touch is not consumed, so the normal click still reaches the listeners set
                // in onCreateView.
                return false;
            }
        });
    }
}
