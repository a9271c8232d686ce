/*
 * Exercises ScanActivity against LoopbackServer, with no camera involved. lookUp plays the scan's
 * return: it taps the scan button, writes the code into the "Text" preferences, delivers RESULT_OK
 * and waits for the loading dialog to close. The tests cover the starting screen, the exit dialog,
 * a pass filling the detail fields from the server's JSON, a lookup that outlives a recreated
 * activity, a not-found message shown as the code's error, two toasts when nothing listens on the
 * port, and the settings screen opening.
 */
package com.norsavia.outfactorycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.norsavia.outfactorycheck.camera.PreferencesActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void startCreatesTheAppAndShowsTheScanScreen() {
        NorsaviaApp app = (NorsaviaApp) RuntimeEnvironment.getApplication();
        // Creating the application must already have set up its Norsavia object.
        assertNotNull(app.getNorsavia());
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        assertNotNull(activity.getSupportActionBar());
        // The result panel rl_ok stays hidden until a lookup finds a pass.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_ok).getVisibility());
        assertTrue(activity.findViewById(R.id.imgBtn_Scan).isShown());
    }

    @Test
    public void exitMenuOpensTheConfirmDialogAndCancelClosesIt() {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        // The menu item with id Menu.FIRST + 1 opens the exit confirmation.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal is posted to the main looper, so it has to run before the dialog's state is
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPassFoundOnTheServerIsShown() throws Exception {
        String pass = "{\"flag\":true,\"Id\":\"1001\",\"FCarNo\":\"粤B12345\",\"FServiceItems\":\"成品出货\","
                + "\"FByPeople\":\"李明\",\"FDepart\":\"物流部\",\"FFactoryTime\":\"2026-12-15 16:30\"}";
        try (LoopbackServer server = new LoopbackServer(200, pass)) {
            ScanActivity activity = lookUp("CC20261215001");
            // The request is a form body whose data field holds JSON with the scanned code under
            // FBarCode.
            assertEquals("data={\"FBarCode\":\"CC20261215001\"}", server.lastRequest);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_ok).getVisibility());
            assertEquals("粤B12345", text(activity, R.id.tv_carPlate));
            assertEquals("物流部", text(activity, R.id.tv_dept));
            assertEquals("李明", text(activity, R.id.tv_applier));
            assertEquals("成品出货", text(activity, R.id.tv_item));
            assertEquals("2026-12-15 16:30", text(activity, R.id.tv_date));
        }
    }

    @Test
    public void aLookupRunningWhileTheScreenTurnsShowsOnTheNewScreen() throws Exception {
        try (LoopbackServer server = new LoopbackServer(200, "{\"flag\":true,\"FCarNo\":\"粤B12345\"}")) {
            ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
            ScanActivity turned = controller.get();
            turned.findViewById(R.id.imgBtn_Scan).performClick();
            turned.getSharedPreferences("Text", 0).edit().putString("code", "CC20261215001").commit();
            // Delivering RESULT_OK starts the lookup and shows its loading dialog.
            shadowOf(turned).receiveResult(shadowOf(turned).getNextStartedActivity(), Activity.RESULT_OK, null);
            Dialog loading = ShadowDialog.getLatestDialog();
            // Recreating the activity while the lookup runs must close the old dialog and put the
            // answer on the new activity.
            controller.recreate();
            assertFalse(loading.isShowing());
            Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("粤B12345", text(controller.get(), R.id.tv_carPlate));
        }
    }

    @Test
    public void anUnknownPassPutsTheServersMessageOnTheCode() throws Exception {
        try (LoopbackServer server = new LoopbackServer(200, "{\"flag\":false,\"msg\":\"出厂单不存在\"}")) {
            ScanActivity activity = lookUp("NOPE");
            // A false flag puts the server's msg on tv_code as its error and keeps the result
            // panel hidden.
            assertEquals("出厂单不存在", ((TextView) activity.findViewById(R.id.tv_code)).getError().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.rl_ok).getVisibility());
        }
    }

    @Test
    public void aFailedLookupToastsTheFailureAndItsReason() throws Exception {
        int closedPort;
        // Takes a free port and closes it at once, so the lookup meets a port where nothing
        // listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The property is cleared in finally, so a failed lookup cannot leave it set for later
        // tests.
        System.setProperty("norsavia.api.domain", "http://127.0.0.1:" + closedPort + "/api");
        try {
            lookUp("CC20261215001");
        } finally {
            System.clearProperty("norsavia.api.domain");
        }
        // A failed lookup shows a general toast first and then one with the reason, so the reason
        // is the latest toast.
        assertTrue(ShadowToast.showedToast("获取明细失败，请重新扫描！"));
        assertEquals("服务器没有响应", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSettingsScreenOpens() {
        // The settings screen must open even though it holds no preference.
        assertTrue(Robolectric.setupActivity(PreferencesActivity.class).getWindow().getDecorView().isShown());
    }

    /** ScanActivity's own path after a scan: the code in the "Text" preferences, then RESULT_OK. */
    private static ScanActivity lookUp(String code) throws Exception {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        activity.findViewById(R.id.imgBtn_Scan).performClick();
        activity.getSharedPreferences("Text", 0).edit().putString("code", code).commit();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Returns only after the loading dialog has closed, so the lookup's outcome is on screen.
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String text(ScanActivity activity, int id) {
        // Reads the text of a TextView on the given screen as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
