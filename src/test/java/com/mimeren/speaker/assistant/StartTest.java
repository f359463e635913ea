/*
 * Starts every launcher activity of the app in turn and prints its label, its screen texts and any
 * dialog it opened. It expects exactly four entries and checks that none finishes during setup. It
 * also checks that each entry stores the channel that matches its package.
 */
package com.mimeren.speaker.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The README's start: each MAIN/LAUNCHER entry of the packaged manifest is started the way a
 * phone's launcher starts it; its label and the texts on its screen are printed.
 */
public class StartTest extends SpeakerTestBase {

    @Test
    public void startsEachLauncherEntry() throws Exception {
        // Permissions are granted and a speaker is connected before any entry starts, so every
        // entry begins from the same ready state.
        grantPermissions();
        connectedSpeaker();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(4, entries.size());
        for (ResolveInfo entry : entries) {
            Intent intent = new Intent(main).setClassName(app, entry.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
            // Keeping the dialog from before the start lets the loop print only a dialog that this
            // entry opened.
            Dialog before = ShadowDialog.getLatestDialog();
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            assertFalse(activity.isFinishing());
            System.out.println("== " + entry.loadLabel(app.getPackageManager()) + " (" + entry.activityInfo.name + ")");
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog.isShowing()) {
                System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            // each entry stores its brand as the channel: pages.<brand>.…
            assertTrue(entry.activityInfo.name.contains(".pages." + DataSaveUtil.getAppChannel(app) + "."));
        }
    }
}
