/*
 * Runs the Unity player activity with a full-screen splash drawn over it, and passes new intents
 * on to Firebase messaging. In onCreate, any existing player is quit, then window flags are set
 * before super.onCreate builds the player. After that, two overlay views are added: a solid
 * background colour and a centred splash drawable. HideSplash may be called from any thread. It
 * posts to the main looper to hide both views. getSysprop reads one system property through
 * reflection and returns an empty string if the lookup fails.
 */
package com.unity3d.player;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.firebase.messaging.MessageForwardingService;

import sd.custom.android.res.R;

import java.lang.reflect.Method;

public class CustomSplashActivity extends UnityPlayerActivity {
    private ImageView splashImage = null;
    private ImageView splashBg = null;

    @Override
    protected void onNewIntent(Intent intent) {
        // Builds a copy of the incoming intent with the messaging receive action, its extras and
        // its data, and queues it as work for MessageForwardingService.
        Intent forwardingIntent = new Intent(this, MessageForwardingService.class);
        forwardingIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
        forwardingIntent.putExtras(intent);
        forwardingIntent.setData(intent.getData());
        MessageForwardingService.enqueueWork(this, forwardingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUnityPlayer comes from the superclass. A leftover player is quit and cleared before
        // super.onCreate runs.
        if(this.mUnityPlayer != null) {
            this.mUnityPlayer.quit();
            this.mUnityPlayer = null;
        }
        // Window features must be requested before super.onCreate sets the content view;
        // requestWindowFeature throws if called after content exists.
        setFullscreenBeforeCreate();
        getWindow().getDecorView().setBackground(null);
        super.onCreate(savedInstanceState);
        setImmersiveMode();
        // Must follow super.onCreate, because SetSplash dereferences mUnityPlayer, which is null
        // until then.
        SetSplash();
    }

    private void setFullscreenBeforeCreate(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void setImmersiveMode(){
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    public void SetSplash() {
        // Splash background color
        splashBg = new ImageView(mUnityPlayer.currentActivity);
        // The background view is added first, so the splash image added after it is drawn on top
        // of it.
        splashBg.setBackgroundColor(mUnityPlayer.currentActivity.getResources().getColor(R.color.bg_color));
        splashBg.setScaleType(ImageView.ScaleType.FIT_XY);
        // -1 is MATCH_PARENT for both width and height. addContentView stacks the view over the
        // existing content rather than replacing it.
        mUnityPlayer.currentActivity.addContentView(splashBg,
                new WindowManager.LayoutParams(-1, -1));
        
        // Splash image over the background
        splashImage = new ImageView(mUnityPlayer.currentActivity);
        String packageName = getPackageName();
        // The drawable is looked up by name at runtime. If no drawable named splash exists,
        // getIdentifier returns 0.
        int resID= getResources().getIdentifier("splash", "drawable", packageName);
        splashImage.setImageResource(resID);
        splashImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mUnityPlayer.currentActivity.addContentView(splashImage,
                new WindowManager.LayoutParams(-1, -1));
    }

    public void HideSplash() {
        // Views may only be changed on the UI thread. Posting to the main looper lets callers on
        // other threads hide the splash.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (splashImage != null) {
                    // The views are hidden, not removed from the hierarchy. Clearing each field
                    // makes a repeated call do nothing.
                    splashImage.setVisibility(View.GONE);
                    splashImage = null;
                }

                if (splashBg != null) {
                    splashBg.setVisibility(View.GONE);
                    splashBg = null;
                }
            }
        });
    }

    public String getSysprop() {
        String result = "";
        Class<?> systemProperties;
        try {
            // SystemProperties is reached by reflection. If the class, the method or the call
            // fails, the exception is logged and result stays empty.
            systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            result = (String) get.invoke(null, "ro.miui.region");
        } catch (Exception ex) {
            Log.d("PREINSTALL", ex.getLocalizedMessage());
        }
        // Logs the key and the value, whether the lookup succeeded or failed.
        Log.d("PREINSTALL", String.format(" %s = %s", "ro.miui.region", result));
        return result;
    }
}
