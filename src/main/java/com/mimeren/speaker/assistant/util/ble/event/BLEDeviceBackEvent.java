/*
 * A serializable holder that pairs an event string with a string parameter.
 */
package com.mimeren.speaker.assistant.util.ble.event;

import java.io.Serializable;

public class BLEDeviceBackEvent implements Serializable {

    public String event;

    public String param;

}
