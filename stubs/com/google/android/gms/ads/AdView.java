/*
 * Plain stand-in for the Google Mobile Ads SDK, which no registry here serves. It is an empty
 * View that takes the app's ad requests and shows no ad. It keeps what it was asked, so that a
 * test can see it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;
    public boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
