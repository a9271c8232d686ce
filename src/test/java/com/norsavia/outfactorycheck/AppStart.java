/*
 * With -Dbarcode set, starts the Python script and takes the API domain from the first line it
 * prints, then builds the launcher activity and makes it visible. With a barcode, it scans through
 * Host and waits for the loading dialog to close. It then prints the title, every shown non-empty
 * text with its error, and the latest toast, and saves a screenshot. The finally block always
 * stops the script's process.
 */
package com.norsavia.outfactorycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, as README says: the activity that answers the
 * MAIN/LAUNCHER intent, its texts printed and a screenshot in target/screenshot.png. With
 * -Dbarcode=TEXT it also scans TEXT and looks it up on the server stand-in in stubs/server.
 * The plain test run leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String barcode = System.getProperty("barcode");
        Process server = null;
        try {
            if (barcode != null) {
                server = new ProcessBuilder("python3", "stubs/server/norsavia_server.py", "0").start();
                String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
                // Everything from "http" onward in the first printed line becomes the domain. It
                // is set before the activity is built, so the app reads the new value.
                System.setProperty("norsavia.api.domain", line.substring(line.indexOf("http")));
            }
            Context app = RuntimeEnvironment.getApplication();
            // setPackage limits resolution to this app's own launcher activity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            // Naming the class makes the launch intent explicit, as the system launcher would.
            launch.setClassName(app, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().visible().get();
            if (barcode != null) {
                // The cast needs the launcher activity to be ScanActivity.
                Host.scan((ScanActivity) activity, barcode);
                // Waits until the lookup's loading dialog has closed, so the printed screen shows
                // its outcome.
                Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            }
            System.out.println("== " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            screenshot(activity.getWindow().getDecorView(), new File("target/screenshot.png"));
        } finally {
            if (server != null) {
                server.destroy();
            }
        }
    }

    /**
     * Walks the views depth first in child order and prints each TextView that is shown and not
     * empty. A set error follows the text after two spaces, in brackets.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            TextView text = (TextView) view;
            System.out.println(text.getText() + (text.getError() != null ? "  [" + text.getError() + "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The bitmap takes the decor view's current size, which must be non-zero, and with
     * GraphicsMode NATIVE the view really draws into it. The target folder must already exist,
     * because FileOutputStream does not create it.
     */
    private static void screenshot(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
