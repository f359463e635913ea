/*
 * Checks the stored defaults, channel "pub" and first-open true, and checks that the user id is
 * made on the first sender_unicode_get, answered to the page, and later sent unchanged by the
 * control panel.
 */
package com.mimeren.speaker.assistant.util.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.pages.pub.control.ControlPanelActivity;
import com.mimeren.speaker.assistant.pages.pub.web.font.FontWebControlPanelActivity;

import org.junit.Test;

import java.util.List;

public class DataSaveUtilTest extends SpeakerTestBase {

    @Test
    public void channelIsPubUntilSet() {
        assertEquals("pub", DataSaveUtil.getAppChannel(app));
        assertTrue(DataSaveUtil.getFirstOpen(app));
        DataSaveUtil.setAppChannel("myt", app);
        assertEquals("myt", DataSaveUtil.getAppChannel(app));
    }

    @Test
    public void theUserIdIsMadeOnceAndReused() {
        linkedSpeaker(PUB_SERVICE);
        FontWebControlPanelActivity page = start(FontWebControlPanelActivity.class, new Intent());
        page.sendDataToBluetoothDevice("[{\"key\":\"sender_unicode_get\",\"value\":\"\"}]");
        idle(100);
        String made = DataSaveUtil.getAppUUID(app);
        // A UUID string is 36 characters: 32 hex digits and 4 dashes.
        assertEquals(36, made.length());
        assertEquals(json("{\"key\":\"sender_unicode_return\",\"value\":\"" + made + "\"}"), pageGot(page.mWebView));

        // The panel sends the id made above rather than making a new one.
        start(ControlPanelActivity.class, new Intent());
        idle(500);
        assertEquals(json(List.of("{\"key\":\"sender_unicode_set\",\"value\":\"" + made + "\"}")), json(writes));
    }
}
