/*
 * Exercises the bbs pages against the simulated speaker. The pair page lists the speaker and opens
 * the bbs panel, and the panel sends the app ID and opens one page per tile. A web page forwards
 * commands and passes the speaker's replies to its script, and the album page's file input is
 * checked.
 */
package com.mimeren.speaker.assistant.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.View;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.pages.bbs.control.ControlPanelActivity;
import com.mimeren.speaker.assistant.pages.bbs.pair.DevicePairActivity;
import com.mimeren.speaker.assistant.pages.bbs.web.album.AlbumWebControlPanelActivity;
import com.mimeren.speaker.assistant.pages.bbs.web.alarm.AlarmClockWebControlPaneActivity;
import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class BbsTest extends SpeakerTestBase {

    @Test
    public void pairPageShowsTheSpeakerAndOpensTheBbsPanel() {
        grantPermissions();
        BluetoothDevice speaker = connectedSpeaker();
        // The controller is kept so the test can drive the later lifecycle steps itself.
        ActivityController<DevicePairActivity> controller = Robolectric.buildActivity(DevicePairActivity.class).setup();
        DevicePairActivity page = controller.get();
        // The page stores the channel itself, since this test sets none beforehand.
        assertEquals("bbs", DataSaveUtil.getAppChannel(app));
        assertEquals(NAME, page.tv_item_title.getText().toString());
        assertEquals(MAC, page.tv_sub_title.getText().toString());
        page.cl_device_item.performClick();
        assertEquals(1, shadowOf(speaker).getBluetoothGatts().size());
        assertEquals(ControlPanelActivity.class.getName(), className(shadowOf(page).getNextStartedActivity()));

        // coming back to the page, then closing it, leaves no receiver or subscriber behind
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // Checked after the extra restart and resume, so registrations made on returning to the
        // page are also shown to be undone by destroy.
        assertEquals(List.of(), shadowOf(app).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)));
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void controlPanelTilesOpenTheBbsPages() {
        DataSaveUtil.setAppChannel("bbs", app);
        BluetoothDevice speaker = connectedSpeaker();
        // The link is opened but not yet accepted when the panel starts. The ID the panel sends
        // goes out only after speakerAcceptsLink, and writes then holds exactly that one message.
        BLEManager.getInstance(app).connectDeviceByBluetoothGatt(speaker);
        ControlPanelActivity panel = start(ControlPanelActivity.class, new Intent());
        idle(500);
        speakerAcceptsLink(speaker, BBS_SERVICE);
        // The expected value reads the UUID the panel stored, so the check holds whether the ID
        // was created now or earlier.
        assertEquals(json(List.of("{\"key\":\"sender_unicode_set\",\"value\":\"" + DataSaveUtil.getAppUUID(app) + "\"}")), json(writes));

        List<String> opened = new ArrayList<>();
        for (int tile : new int[]{R.id.basic_div, R.id.theme_div, R.id.font_div, R.id.clock_div, R.id.album_div, R.id.time_div, R.id.alarm_clock_div}) {
            View view = panel.findViewById(tile);
            view.performClick();
            // Each click starts one page; stripping the shared package prefix leaves
            // subpackage.Class, for example basic.BasicWebControlPanelActivity.
            opened.add(className(shadowOf(panel).getNextStartedActivity()).replace("com.mimeren.speaker.assistant.pages.bbs.web.", ""));
        }
        assertEquals(List.of("basic.BasicWebControlPanelActivity", "bg.BgWebControlPanelActivity", "font.FontWebControlPanelActivity",
                "clock.ClockWebControlPanelActivity", "album.AlbumWebControlPanelActivity", "time.TimeSettingWebControlPaneActivity",
                "alarm.AlarmClockWebControlPaneActivity"), opened);

        // the agreement title reopens the GATT link
        panel.findViewById(R.id.agreement_title).performClick();
        assertEquals(2, shadowOf(speaker).getBluetoothGatts().size());
    }

    @Test
    public void webPageQuotesTextThatIsNotJson() {
        DataSaveUtil.setAppChannel("bbs", app);
        BluetoothGatt gatt = linkedSpeaker(BBS_SERVICE);
        AlarmClockWebControlPaneActivity page = start(AlarmClockWebControlPaneActivity.class, new Intent());
        // A JSON array of two commands produces two writes, one per element.
        page.sendDataToBluetoothDevice("[{\"key\":\"btm_alarm_clock_set\",\"value\":\"07:30\"},{\"key\":\"btm_alarm_clock_delete\",\"value\":\"07:30\"}]");
        idle(200);
        assertEquals(2, writes.size());
        notifyFromSpeaker(gatt, "alarm ok");
        // Text that isn't JSON reaches the page as a quoted string, which pageGot parses back to
        // the plain text.
        assertEquals("alarm ok", pageGot(page.mWebView));
        notifyFromSpeaker(gatt, "{\"key\":\"btm_alarm_clock_return\",\"value\":1}");
        // A JSON notification reaches the page as an object and is compared without regard to key
        // order.
        assertEquals(json("{\"key\":\"btm_alarm_clock_return\",\"value\":1}"), pageGot(page.mWebView));
    }

    @Test
    public void albumPageAnswersTheFileInput() throws Exception {
        // The link uses the pub service UUID, and PubTest's file-input check runs against the bbs
        // album page.
        linkedSpeaker(PUB_SERVICE);
        AlbumWebControlPanelActivity album = start(AlbumWebControlPanelActivity.class, new Intent());
        PubTest.albumFileInput(album, album.mWebView);
    }
}
