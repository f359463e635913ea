/*
 * Robolectric tests for the "myt" channel's pages: the device type page, the pair page, the
 * control panel and its six web entries, and the web pages' relay of commands and their ACL
 * disconnect handling. Each test starts activities, taps their views, and then checks the class of
 * the next started activity, the latest toast or the commands collected in writes. The first test
 * shows that opening the device type page stores the channel as "myt"; the other tests set the
 * channel themselves before any page starts. The album test runs the file input walk shared from
 * PubTest.
 */
package com.mimeren.speaker.assistant.pages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.pages.myt.control.ControlPanelActivity;
import com.mimeren.speaker.assistant.pages.myt.device.DeviceTypeActivity;
import com.mimeren.speaker.assistant.pages.myt.pair.DevicePairActivity;
import com.mimeren.speaker.assistant.pages.myt.web.album.AlbumWebControlPanelActivity;
import com.mimeren.speaker.assistant.pages.myt.web.healing.HealingWebControlPanelActivity;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MytTest extends SpeakerTestBase {

    @Test
    public void deviceTypePageConnectsOrToasts() {
        grantPermissions();
        DeviceTypeActivity page = start(DeviceTypeActivity.class, new Intent());
        // Starting this page is enough to switch the stored channel from its default to "myt".
        assertEquals("myt", DataSaveUtil.getAppChannel(app));
        // No speaker is connected yet, so the tap only toasts the not-connected prompt and opens
        // nothing.
        page.cl_device_item.performClick();
        assertEquals(app.getString(R.string.not_connected_prompt), ShadowToast.getTextOfLatestToast());

        // With a connected speaker, a freshly started page's tap opens exactly one GATT link to it
        // and moves on to the pair page.
        BluetoothDevice speaker = connectedSpeaker();
        page = start(DeviceTypeActivity.class, new Intent());
        page.cl_device_item.performClick();
        assertEquals(1, shadowOf(speaker).getBluetoothGatts().size());
        assertEquals(DevicePairActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));
    }

    @Test
    public void pairPageAndControlPanel() {
        DataSaveUtil.setAppChannel("myt", app);
        BluetoothDevice speaker = connectedSpeaker();
        DevicePairActivity pair = start(DevicePairActivity.class, new Intent());
        // The pair page's row is titled with the connected speaker's name.
        assertEquals(NAME, pair.tv_item_title.getText().toString());
        pair.cl_device_item.performClick();
        Intent next = shadowOf(pair).getNextStartedActivity();
        assertEquals(ControlPanelActivity.class.getName(), className(next));

        ControlPanelActivity panel = start(ControlPanelActivity.class, next);
        // The panel's first write waits for the speaker to accept the link on the myt service;
        // after that, writes holds only the sender_unicode_set command carrying the stored app
        // UUID.
        speakerAcceptsLink(speaker, MYT_SERVICE);
        assertEquals(json(List.of("{\"key\":\"sender_unicode_set\",\"value\":\"" + DataSaveUtil.getAppUUID(app) + "\"}")), json(writes));
        assertEquals(app.getString(R.string.connected_devices, NAME), panel.tv_sub_title.getText().toString());
        // The myt panel lists six pages in this order; its sixth entry is the healing page where
        // the pub panel has time setting.
        assertEquals(List.of(
                "com.mimeren.speaker.assistant.pages.myt.web.basic.BasicWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.bg.BgWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.font.FontWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.album.AlbumWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.clock.ClockWebControlPanelActivity",
                "com.mimeren.speaker.assistant.pages.myt.web.healing.HealingWebControlPanelActivity"), PubTest.openEachEntry(panel));

        panel.findViewById(R.id.ib_back).performClick();
        // Back leads to the myt device type page, not to the pair page.
        assertEquals(DeviceTypeActivity.class.getName(), className(shadowOf(panel).getNextStartedActivity()));
    }

    @Test
    public void webPageLeavesForTheMwHomeOnAnAclDisconnect() {
        DataSaveUtil.setAppChannel("myt", app);
        BluetoothDevice speaker = linkedSpeaker(MYT_SERVICE).getDevice();
        // Built with a controller instead of start() so the test can drive the page through pause,
        // stop, restart and resume.
        ActivityController<HealingWebControlPanelActivity> controller = Robolectric.buildActivity(HealingWebControlPanelActivity.class).setup();
        HealingWebControlPanelActivity page = controller.get();
        // leaving the page and coming back keeps one receiver
        controller.pause().stop().restart().resume();
        // A command sent from the page reaches the speaker within 100 ms of main-looper time.
        page.sendDataToBluetoothDevice("[{\"key\":\"btm_white_noise_set\",\"value\":\"rain\"}]");
        idle(100);
        assertEquals(json(List.of("{\"key\":\"btm_white_noise_set\",\"value\":\"rain\"}")), json(writes));
        // While the link holds, sending a command opens no other page.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // The disconnect broadcast sends this myt page to the mw package's device type page.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        idle(0);
        assertEquals(com.mimeren.speaker.assistant.pages.mw.device.DeviceTypeActivity.class.getName(),
                className(shadowOf(page).getNextStartedActivity()));
        // Only one activity is started for the single broadcast, so the pause and resume cycle
        // above left one receiver and not two.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void albumPageAnswersTheFileInput() throws Exception {
        // The same file input walk as the pub album page, run here against the myt album page.
        linkedSpeaker(PUB_SERVICE);
        AlbumWebControlPanelActivity album = start(AlbumWebControlPanelActivity.class, new Intent());
        PubTest.albumFileInput(album, album.mWebView);
    }
}
