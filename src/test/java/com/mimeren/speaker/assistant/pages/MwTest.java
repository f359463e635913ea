/*
 * Exercises the mw pages. It covers the device type page's permission request and the toast shown
 * when some permissions are refused, and the pair page's connection to the speaker. It also covers
 * the control panel's ID message, entries, notice page and back route, and the album page's file
 * input.
 */
package com.mimeren.speaker.assistant.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.pages.mw.control.ControlPanelActivity;
import com.mimeren.speaker.assistant.pages.mw.device.DeviceTypeActivity;
import com.mimeren.speaker.assistant.pages.mw.notice.NoticeDescActivity;
import com.mimeren.speaker.assistant.pages.mw.pair.DevicePairActivity;
import com.mimeren.speaker.assistant.pages.mw.web.album.AlbumWebControlPanelActivity;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class MwTest extends SpeakerTestBase {

    @Test
    public void deviceTypePageAsksForTheManifestPermissions() {
        // No channel is set first, so starting the device type page is what stores mw.
        ActivityController<DeviceTypeActivity> controller = Robolectric.buildActivity(DeviceTypeActivity.class).setup();
        DeviceTypeActivity page = controller.get();
        assertEquals("mw", DataSaveUtil.getAppChannel(app));
        // The last request asked for at least all eight test permissions, none of which is granted
        // yet.
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(PERMISSIONS)));
        assertEquals(app.getString(R.string.dev_name2, app.getString(R.string.dev_name)),
                ((TextView) page.findViewById(R.id.tv_dev_name)).getText().toString());

        // the system dialog covers the page; the user refuses the camera
        shadowOf(app).grantPermissions(Arrays.copyOf(PERMISSIONS, 6));
        // This pause and resume plays the system dialog covering the page. PermissionsManager's
        // watcher rereads the permissions on the resume that follows a pause and finds two still
        // ungranted, so the page shows permission_tips.
        controller.pause().resume();
        assertEquals(app.getString(R.string.permission_tips), ShadowToast.getTextOfLatestToast());

        page.cl_device_item.performClick();
        // The refusal doesn't stop the device item from opening the pair page.
        assertEquals(DevicePairActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));
    }

    @Test
    public void pairPageConnectsToTheConnectedSpeaker() {
        DataSaveUtil.setAppChannel("mw", app);
        BluetoothDevice speaker = connectedSpeaker();
        DevicePairActivity page = start(DevicePairActivity.class, new Intent());
        assertEquals(View.VISIBLE, page.cl_device_item.getVisibility());
        assertEquals(NAME, page.tv_item_title.getText().toString());
        assertEquals(MAC, page.tv_sub_title.getText().toString());
        // Starting the page has already opened the GATT link to the connected speaker, before any
        // click.
        assertEquals(1, shadowOf(speaker).getBluetoothGatts().size());
        page.cl_device_item.performClick();
        assertEquals(ControlPanelActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));
    }

    @Test
    public void controlPanelEntriesAndNotice() {
        DataSaveUtil.setAppChannel("mw", app);
        BluetoothDevice speaker = connectedSpeaker();
        BLEManager.getInstance(app).connectDeviceByBluetoothGatt(speaker);
        ControlPanelActivity panel = start(ControlPanelActivity.class, new Intent());
        // No idle runs before the link is accepted here; the ID message is written once the
        // speaker accepts.
        speakerAcceptsLink(speaker, MW_SERVICE);
        assertEquals(json(List.of("{\"key\":\"sender_unicode_set\",\"value\":\"" + DataSaveUtil.getAppUUID(app) + "\"}")), json(writes));
        assertEquals(app.getString(R.string.connected_devices, NAME), panel.tv_sub_title.getText().toString());

        // The panel's entries in order, as PubTest.openEachEntry reports them: four myt web pages
        // and the mw album page.
        assertEquals(List.of(
                "com.mimeren.speaker.assistant.pages.myt.web.basic.BasicWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.bg.BgWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.font.FontWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.mw.web.album.AlbumWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.clock.ClockWebControlPanelActivity"), PubTest.openEachEntry(panel));

        panel.cl_device_notice.performClick();
        Intent notice = shadowOf(panel).getNextStartedActivity();
        assertEquals(NoticeDescActivity.class.getName(), className(notice));
        // The notice page is started with the intent the panel sent, as the system would start it.
        NoticeDescActivity noticePage = start(NoticeDescActivity.class, notice);
        assertEquals(app.getString(R.string.notice_title, app.getString(R.string.dev_name)),
                ((TextView) noticePage.findViewById(R.id.tv_title)).getText().toString());

        panel.findViewById(R.id.ib_back).performClick();
        // Back leads to the mw device type page rather than just finishing the panel.
        assertEquals(DeviceTypeActivity.class.getName(), className(shadowOf(panel).getNextStartedActivity()));
    }

    @Test
    public void albumPageAnswersTheFileInput() throws Exception {
        // As in BbsTest, the link uses the pub service, and PubTest's file-input check runs on
        // this brand's album page.
        linkedSpeaker(PUB_SERVICE);
        AlbumWebControlPanelActivity album = start(AlbumWebControlPanelActivity.class, new Intent());
        PubTest.albumFileInput(album, album.mWebView);
    }
}
