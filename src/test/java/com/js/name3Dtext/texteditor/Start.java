/*
 * The single test method finds the launcher activity whose class name ends in the requested simple
 * name, builds it and advances time. It hands the activity's decor view, and any dialog still
 * showing, to save, which draws a view into a same-sized bitmap and writes it as PNG. With no
 * match it prints a message and writes nothing.
 */
package com.js.name3Dtext.texteditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test (the suite leaves it out): opens the manifest's launcher activity named by
 * -Dscreen (Last_activity by default) under Robolectric with storage permission granted, lets it
 * settle and writes PNGs of its window and of a showing dialog to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "Last_activity");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Matches on "." plus the name, so Last_activity matches ...Last_activity but not a
            // class merely ending in those letters.
            if (info.activityInfo.name.endsWith("." + screen)) {
                Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type).setup().get();
                // Twenty rounds of 100 ms looper time plus a real 100 ms sleep, about two seconds,
                // so posted work and other threads can finish before drawing.
                for (int i = 0; i < 20; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                save(activity.getWindow().getDecorView(), screen);
                // A dismissed dialog is skipped, so only a dialog still on screen gets its own
                // file.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    save(dialog.getWindow().getDecorView(), screen + "-dialog");
                }
                return;
            }
        }
        System.out.println("No launcher activity named " + screen);
    }

    private static void save(View view, String name) throws Exception {
        // Uses the view's current size; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory; target must already exist or the stream throws
        // FileNotFoundException.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
