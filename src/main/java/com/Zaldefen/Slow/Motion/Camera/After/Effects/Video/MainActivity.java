/*
 * Hosts the main screen: a two-page ViewPager of tool fragments, a static handle to itself and,
 * unless the saved purchase flag is set, an interstitial ad that starts loading here and that
 * ActivityVideoGallery shows later. onAttachFragment keeps the first page's fragment so that
 * onActivityResult can have it show its dialog when the gallery returns a video shorter than one
 * second.
 */
package com.Zaldefen.Slow.Motion.Camera.After.Effects.Video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.Zaldefen.Slow.Motion.Camera.After.Effects.Video.videogallery.ActivityVideoGallery;
import com.codeedifice.videoeditornew.Settings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity
{
    /** The live main screen: the fragments open the gallery and build their dialogs through it. */
    public static Activity activityContext;
    /**
     * Main code assigns it only in onCreate, so it stays null while the purchase flag is set; the
     * gallery checks for null and isLoaded before showing it.
     */
    public static InterstitialAd interstitial;

    Fragment_Main1 fragmentMain1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activityContext = this;

        if (!Settings.getSettings(this).getPurchaseFlag())
        {
            interstitial = new InterstitialAd(this);
            interstitial.loadAd(new AdRequest.Builder().build());
        }

        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for pages the fragment manager does not already
        // hold, so after a rebuild fragmentMain1 has to come from onAttachFragment.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return 2;
            }

            @Override
            public Fragment getItem(int position)
            {
                return position == 0 ? new Fragment_Main1() : new Fragment_Main2();
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);
        // Also called for the pages that the fragment manager restores.
        if (fragment instanceof Fragment_Main1)
        {
            fragmentMain1 = (Fragment_Main1) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery hands back the picked video's duration in milliseconds.
        if (requestCode == 1111 && resultCode == RESULT_OK
                && data.getLongExtra(ActivityVideoGallery.EXTRA_DURATION, 0) < 1000)
        {
            // Reached only for request code 1111 with RESULT_OK and a duration below 1000: 999 ms
            // brings the dialog, 5000 ms does nothing, and a result without the extra reads as 0
            // and brings it too.
            fragmentMain1.alertDialoGallery();
        }
    }
}
