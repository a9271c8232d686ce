package com.norsavia.outfactorycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void startCreatesTheAppAndShowsTheScanScreen() {
        NorsaviaApp app = (NorsaviaApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getNorsavia());
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_ok).getVisibility());
        assertTrue(activity.findViewById(R.id.imgBtn_Scan).isShown());
    }

    @Test
    public void exitMenuOpensTheConfirmDialogAndCancelClosesIt() {
        ScanActivity activity = Robolectric.setupActivity(ScanActivity.class);
        shadowOf(activity).clickMenuItem(Menu_exit());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static int Menu_exit() {
        return android.view.Menu.FIRST + 1;
    }
}
