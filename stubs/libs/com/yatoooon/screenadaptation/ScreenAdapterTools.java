// Stand-in for the screen-adaptation library's ScreenAdapterTools, written from this app's calls
// (getInstance(), loadView(View)). The layouts here are written in dp, which Android already
// scales to the screen, so the stand-in has nothing to scale and loadView leaves the view as it is.
package com.yatoooon.screenadaptation;

import android.view.View;

public class ScreenAdapterTools {

    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    public void loadView(View view) {
    }
}
