/*
 * Checks PermissionsManager's runtime-permission handling under Robolectric. The shadow
 * application grants permissions, and the tests assert which callbacks fire. Each callback is
 * recorded as a string in an Outcome, so one list comparison checks both which callbacks fired and
 * in what order.
 */
package com.mimeren.speaker.assistant.util.runtimepermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mimeren.speaker.assistant.SpeakerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManagerTest extends SpeakerTestBase {

    /**
     * Records every callback in call order, so a test can assert with one list comparison that no
     * callback fired or that several fired.
     */
    static class Outcome extends PermissionsResultAction {
        final List<String> said = new ArrayList<>();

        @Override
        public void onGranted() {
            said.add("granted");
        }

        @Override
        public void onDenied(String permission) {
            said.add("denied " + permission);
        }
    }

    @Test
    public void hasAllPermissionsIsFalseWithOneMissing() {
        // Only fine location is granted, so the two-permission check below must fail on the
        // missing camera permission.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        PermissionsManager manager = PermissionsManager.getInstance();
        assertTrue(manager.hasAllPermissions(app, new String[]{"android.permission.ACCESS_FINE_LOCATION"}));
        assertFalse(manager.hasAllPermissions(app, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"}));
    }

    @Test
    public void grantedAtOnceWhenNothingIsMissing() {
        grantPermissions();
        Outcome outcome = new Outcome();
        // The test expects a single "granted" callback delivered during the call itself, with no
        // lifecycle steps.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(Robolectric.setupActivity(Activity.class), outcome);
        assertEquals(List.of("granted"), outcome.said);
    }

    @Test
    public void theAnswerIsReadWhenThePageResumes() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Outcome outcome = new Outcome();
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(controller.get(), outcome);
        controller.resume();
        // Nothing has been granted yet, and this resume is expected to produce no callback at all.
        assertEquals(List.of(), outcome.said);

        shadowOf(app).grantPermissions("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.INTERNET");
        // Pausing and then resuming is what makes the manager read the answer. The test expects
        // one denied callback for each permission still missing, in order: coarse location, then
        // camera.
        controller.pause().resume();
        assertEquals(List.of("denied android.permission.ACCESS_COARSE_LOCATION", "denied android.permission.CAMERA"), outcome.said);

        // asked again, all granted this time
        Outcome second = new Outcome();
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(controller.get(), second);
        grantPermissions();
        controller.pause().resume();
        // The second request gets only "granted", and the first Outcome receives nothing more.
        assertEquals(List.of("granted"), second.said);
    }
}
