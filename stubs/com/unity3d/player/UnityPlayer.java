// Stand-in for the Unity engine's player view, which the engine supplies: an empty view that
// records the activity it runs in; the game itself is not rendered.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public void quit() {
    }
}
