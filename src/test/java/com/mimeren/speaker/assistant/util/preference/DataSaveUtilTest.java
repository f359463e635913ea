package com.mimeren.speaker.assistant.util.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimeren.speaker.assistant.SpeakerTestBase;

import org.junit.Test;

public class DataSaveUtilTest extends SpeakerTestBase {

    @Test
    public void defaultsUntilSet() {
        assertEquals("pub", DataSaveUtil.getAppChannel(app));
        assertEquals("", DataSaveUtil.getAppUUID(app));
        assertTrue(DataSaveUtil.getFirstOpen(app));
        DataSaveUtil.setAppChannel("myt", app);
        assertEquals("myt", DataSaveUtil.getAppChannel(app));
    }
}
