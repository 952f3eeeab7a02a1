/*
 * Each follow asserts the class of the next started screen, so the run stops with a failure at the
 * first screen that differs from consent, welcome, main. The consent screen hands over only after
 * its agree button is clicked, and the last picture is taken after switching the main screen to
 * its mine tab.
 */
package com.dalveno.nethosp.doctor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SplashActivity;
import com.dalveno.nethosp.doctor.activitys.UserAgreeActivity;
import com.dalveno.nethosp.doctor.activitys.WelcomeAct;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the backend stand-in, launches the
 * launcher activity on a first launch, follows the screens it opens and writes a PNG of each to
 * target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + BACKEND.baseUrl());
        launch(SplashActivity.class);
        UserAgreeActivity agree = follow(UserAgreeActivity.class);
        shot(agree, "1-consent");
        click(agree, R.id.tv_agree);
        shot(follow(WelcomeAct.class), "2-welcome");
        MainActivity main = follow(MainActivity.class);
        shot(main, "3-main");
        click(main, R.id.tab_mine);
        shot(main, "4-mine");
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Draws the decor view at its laid-out size, clamped to at least 1×1 because createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // Creates target/start on first use; a PNG with the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
