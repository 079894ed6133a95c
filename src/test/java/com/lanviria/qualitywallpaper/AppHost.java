/*
 * Follows the chain of activities from the launcher intent, giving each one five seconds of
 * main-looper time. It then prints the view tree of the last activity and draws it into a PNG,
 * with any dialogs still showing centred over it. start builds and runs each activity, print walks
 * the views depth first, and run calls them in that order.
 */
package com.lanviria.qualitywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as Android would: the manifest's launcher activity, the main looper through its
 * delay, the activity it starts, then ads and images. Prints each shown view's id and text and
 * writes the screen to target/screenshot.png. Run with mvn -q test -Dtest=AppHost, optionally
 * -Dqualifiers=de-rDE (for example) for the device's locale and screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Without -Dqualifiers, the configuration set for the test is left as it is.
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launch);
        // getNextStartedActivity removes the intent it returns, so the loop follows each start in
        // turn, such as SplashActivity to MainActivity, and ends when the latest activity started
        // none.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(next);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getLocalClassName() + ":");
        print(screen, "  ");
        // The bitmap takes the decor view's laid-out size; createBitmap refuses a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("Dialog over it:");
                print(window, "  ");
                canvas.save();
                // Centres each dialog: on a 480 by 800 screen, a 400 by 300 dialog is drawn from
                // (40, 250). save and restore keep that shift from adding up over several dialogs.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static Activity start(Intent intent) throws Exception {
        // Needs an explicit component; the class is loaded by name and must extend Activity, or
        // asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getSimpleName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the main looper for 5 s of clock time while images load on Glide's threads.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return activity;
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with everything below it.
        if (!view.isShown()) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception unnamed) {
                line += " #" + view.getId();
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
