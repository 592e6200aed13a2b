/*
 * Builds the first home-screen page: it inflates fragment_main1, finds eight tool buttons and four
 * creations buttons, gives each one a press-darkening touch effect, and then wires their clicks.
 * Each tool button writes its own number into the static AppFlags.activityType and then starts
 * ActivityVideoGallery for a result through MainActivity.activityContext. That value is set before
 * the launch, so it is in place when the gallery starts. The creations buttons open a list
 * activity with a plain startActivity and touch no shared state. alertDialoGallery reopens the
 * gallery the same way, keeping whatever activityType is already stored.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.audioimage.ActivityImageOutput;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.reverseaddaudio.ActivityReverseAddAudioCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.rotateflip.ActivityRotateFlipCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.mycreations.slowfast.ActivitySlowFastCreations;
import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.videogallery.ActivityVideoGallery;
import com.codeedifice.videoeditornew.AppFlags;

public class Fragment_Main1 extends Fragment
{

    /**
     * All twelve are filled by findViewById in onCreateView and stay null until then; every id
     * must exist in fragment_main1, because a missing id gives null and the setOnTouchListener
     * call that follows would throw.
     */
    LinearLayout btnSlow, btnFast, btnRotate, btnFlip, btnMp3, btnAddAudio,btnReverse, btnImage,
            btnSlowFast_Creations, btnRotateFlip_Creations, btnAudioImage_Creations, btnAddAudioReverse_Creations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing container still lets the layout root resolve its layout
        // params.
        View rootView = inflater.inflate(R.layout.fragment_main1, container, false);

        super.onCreate(savedInstanceState);

        btnSlow = rootView.findViewById(R.id.btnSlowMotion);
        btnFast = rootView.findViewById(R.id.btnFastMotion);
        btnRotate = rootView.findViewById(R.id.btnRotate);
        btnFlip = rootView.findViewById(R.id.btnFlip);
        btnMp3 = rootView.findViewById(R.id.btnGetMp3);
        btnImage = rootView.findViewById(R.id.btnGetImage);
        btnAddAudio = rootView.findViewById(R.id.btnAddAudio);
        btnReverse = rootView.findViewById(R.id.btnReverse);

        // buttonEffect only installs a touch listener, so it must run after the lookups above have
        // filled these fields; it does not interfere with the click listeners set later.
        buttonEffect(btnSlow);
        buttonEffect(btnFast);
        buttonEffect(btnRotate);
        buttonEffect(btnFlip);
        buttonEffect(btnMp3);
        buttonEffect(btnImage);
        buttonEffect(btnAddAudio);
        buttonEffect(btnReverse);


        btnSlowFast_Creations = rootView.findViewById(R.id.btnMySlowFastCreation);
        btnRotateFlip_Creations = rootView.findViewById(R.id.btnMyRotateFlipCreation);
        btnAudioImage_Creations = rootView.findViewById(R.id.btnMyAudioImageCreation);
        btnAddAudioReverse_Creations = rootView.findViewById(R.id.btnMyReverseAddAudioCreation);

        buttonEffect(btnSlowFast_Creations);
        buttonEffect(btnRotateFlip_Creations);
        buttonEffect(btnAudioImage_Creations);
        buttonEffect(btnAddAudioReverse_Creations);




        // The eight tool handlers differ only in the number they store; all of them pass adsFlag
        // true and request code 1111.
        btnSlow.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                AppFlags.activityType = 1;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                // Request code 1111 is shared by every tool button on both pages, so the code
                // alone can't tell which button opened the gallery; only the activityType stored
                // just before distinguishes them.
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });
        btnFast.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 2;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);

            }
        });
        btnRotate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 3;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });
        btnFlip.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 4;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });
        btnMp3.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 5;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });
        btnImage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 6;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });
        btnAddAudio.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 7;

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });

        btnReverse.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppFlags.activityType = 8;
                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                intent.putExtra("adsFlag", true);
                MainActivity.activityContext.startActivityForResult(intent, 1111);
            }
        });


        // The creations buttons use startActivity with no result and leave activityType alone; the
        // target list screen is picked by class instead.
        btnSlowFast_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivitySlowFastCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });

        btnRotateFlip_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityRotateFlipCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });

        btnAudioImage_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityImageOutput.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });

        btnAddAudioReverse_Creations.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mainIntent = new Intent(MainActivity.activityContext, ActivityReverseAddAudioCreations.class);
                MainActivity.activityContext.startActivity(mainIntent);
            }
        });


        return rootView;
    }

    /**
     * Builds and shows an info dialog saying the video must be longer than one second, with Yes to
     * reopen the gallery and No to close; it builds on MainActivity.activityContext, which must be
     * a live activity for the dialog to get a window.
     */
    public void alertDialoGallery()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.activityContext);

        // set title
        alertDialogBuilder.setTitle("Info");
        // set dialog message
        alertDialogBuilder.setMessage("Video should be more than 1 second.Try Again");
        // With cancelable false, neither the back key nor an outside tap closes the dialog, so it
        // closes only through Yes or No.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

                Intent intent = new Intent(MainActivity.activityContext, ActivityVideoGallery.class);
                // Like the tool buttons, this starts the gallery through MainActivity, so the
                // result comes back to its onActivityResult. It sends no adsFlag extra and leaves
                // activityType unchanged, so the gallery opens for whichever tool was chosen last.
                MainActivity.activityContext.startActivityForResult(intent, 1111);

            }
        });
        // No calls cancel explicitly; Yes needs no such call because an AlertDialog button
        // dismisses the dialog after its listener returns.
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setIcon(R.drawable.info);
        alertDialog.show();
    }

    // Darkens the button background while it is pressed.
    private void buttonEffect(View button) {
        // Each button must have a background drawable, because getBackground() returns null
        // otherwise and the setColorFilter and clearColorFilter calls would throw.
        button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // 0x4d000000 is ARGB black with alpha 0x4d, which is 77 of 255 or about
                        // 30%; SRC_ATOP draws it only over pixels the background already covers,
                        // so transparent corners stay clear. invalidate forces a redraw with the
                        // filter.
                        view.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    }
                    // UP and CANCEL both clear the filter. CANCEL covers a touch taken over by a
                    // scrolling parent, which would otherwise leave the button stuck dark.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        view.getBackground().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener fires on release.
                return false;
            }
        });
    }


}
