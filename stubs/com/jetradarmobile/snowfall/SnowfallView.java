// Stand-in for the Snowfall library's SnowfallView.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.view.View;

import snow.Flake;

public class SnowfallView extends View {
    // the flakes, moved one step per frame
    public Flake[] P;

    public SnowfallView(Context context) {
        super(context);
    }
}
