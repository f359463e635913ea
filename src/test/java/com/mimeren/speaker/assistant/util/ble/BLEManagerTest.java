/*
 * Tests for the BLEManager singleton and the BLEScanner: the stored channel chooses which GATT
 * service gets writes, commands wait for the link and are merged by key, refused writes are
 * retried and then dropped, notifications are posted as BLEDeviceBackEvent on the default
 * EventBus, a dropped link is reopened to the same device, and bonded devices without UUIDs are
 * skipped. command builds the JSON key/value bytes that sendData takes.
 */
package com.mimeren.speaker.assistant.util.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.mimeren.speaker.assistant.SpeakerTestBase;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceBackEvent;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class BLEManagerTest extends SpeakerTestBase {

    private static byte[] command(String key, String value) {
        // The value is always quoted, so "5" is sent as the string "5", not as a number.
        return ("{\"key\":\"" + key + "\",\"value\":\"" + value + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private BLEManager connect(BluetoothDevice device) {
        BLEManager manager = BLEManager.getInstance(app);
        // Fails the test if the manager refuses to open the link.
        assertTrue(manager.connectDeviceByBluetoothGatt(device));
        return manager;
    }

    @Test
    public void theChannelPicksTheSpeakersService() {
        DataSaveUtil.setAppChannel("mw", app);
        BluetoothDevice device = connectedSpeaker();
        BLEManager manager = connect(device);
        // The mw channel with a speaker offering the mw service gets the write.
        speakerAcceptsLink(device, MW_SERVICE);
        manager.sendData(command("btm_volume_set", "5"));
        assertEquals(List.of("{\"key\":\"btm_volume_set\",\"value\":\"5\"}"), writes);

        // a speaker without the channel's service gets nothing
        BLEManager.uniqueInstance = null;
        DataSaveUtil.setAppChannel("myt", app);
        manager = connect(device);
        // This speaker offers only the mw service, so a myt manager writes nothing.
        speakerAcceptsLink(device, MW_SERVICE);
        writes.clear();
        manager.sendData(command("btm_volume_set", "6"));
        assertEquals(List.of(), writes);
    }

    @Test
    public void writesWaitForTheLinkThenGoOneAtATimeNewestOfAKey() {
        BluetoothDevice device = connectedSpeaker();
        BLEManager manager = connect(device);
        // Everything here is queued before the link exists; volume 1 is replaced by volume 2 and
        // moved to the end, while the two alarm deletes are both kept: [del 07:00, font, volume 2,
        // del 08:00].
        manager.sendData(command("btm_volume_set", "1"));
        manager.sendData(command("btm_alarm_clock_delete", "07:00"));
        manager.sendData(command("btm_font_set", "hei"));
        manager.sendData(command("btm_volume_set", "2"));
        manager.sendData(command("btm_alarm_clock_delete", "08:00"));
        // Input that is not JSON, and JSON with no key, are dropped without being written.
        manager.sendData("not json".getBytes(StandardCharsets.UTF_8));
        manager.sendData("{\"value\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals(List.of(), writes);

        speakerAcceptsLink(device, PUB_SERVICE);
        assertEquals(List.of(
                "{\"key\":\"btm_alarm_clock_delete\",\"value\":\"07:00\"}",
                "{\"key\":\"btm_font_set\",\"value\":\"hei\"}",
                "{\"key\":\"btm_volume_set\",\"value\":\"2\"}",
                "{\"key\":\"btm_alarm_clock_delete\",\"value\":\"08:00\"}"), writes);
    }

    @Test
    public void aRefusedWriteIsRetriedAndDroppedAfterThreeRetries() {
        BluetoothDevice device = connectedSpeaker();
        BLEManager manager = connect(device);
        BluetoothGatt gatt = speakerAcceptsLink(device, PUB_SERVICE);

        // A result of 1 makes the write refused; after 1.5 s of refusals the write succeeds once
        // accepted, and writes shows it only once.
        shadowOf(gatt).setWriteCharacteristicResult(1);
        manager.sendData(command("btm_volume_set", "1"));
        idle(1500);
        shadowOf(gatt).setWriteCharacteristicResult(0);
        idle(1000);
        assertEquals(List.of("{\"key\":\"btm_volume_set\",\"value\":\"1\"}"), writes);

        writes.clear();
        shadowOf(gatt).setWriteCharacteristicResult(1);
        manager.sendData(command("btm_volume_set", "2"));
        // After 3 s of refusals the command is given up, so no write follows even when writes are
        // accepted again.
        idle(3000);
        shadowOf(gatt).setWriteCharacteristicResult(0);
        idle(5000);
        assertEquals(List.of(), writes);
        // The queue is not blocked by the dropped command: a new one is written at once, without
        // idling.
        manager.sendData(command("btm_volume_set", "3"));
        assertEquals(List.of("{\"key\":\"btm_volume_set\",\"value\":\"3\"}"), writes);
    }

    public static class Listener {
        final List<String> params = new ArrayList<>();

        @Subscribe
        public void on(BLEDeviceBackEvent event) {
            params.add(event.param);
        }
    }

    @Test
    public void notificationsArePostedAsEvents() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        BluetoothGatt gatt = linkedSpeaker(PUB_SERVICE);
        notifyFromSpeaker(gatt, "{\"key\":\"btm_volume_return\",\"value\":7}");
        assertEquals(List.of("{\"key\":\"btm_volume_return\",\"value\":7}"), listener.params);
    }

    @Test
    public void aDroppedLinkReconnectsToTheClassicSpeaker() {
        BluetoothGatt gatt = linkedSpeaker(PUB_SERVICE);
        BluetoothDevice device = gatt.getDevice();
        // Reporting a disconnect closes the old GATT and opens a second one to the same device,
        // which stays the current device.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_DISCONNECTED);
        assertEquals(2, shadowOf(device).getBluetoothGatts().size());
        assertTrue(shadowOf(gatt).isClosed());
        assertEquals(device, BLEManager.getInstance(app).current_device);

        // a command sent before the new link is ready waits for it
        BLEManager.getInstance(app).sendData(command("btm_volume_set", "4"));
        speakerAcceptsLink(device, PUB_SERVICE);
        assertEquals(List.of("{\"key\":\"btm_volume_set\",\"value\":\"4\"}"), writes);
    }

    @Test
    public void aConnectedDeviceWithoutUuidsIsPassedOver() {
        BluetoothDevice speaker = connectedSpeaker();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A connected, bonded device with no UUIDs comes first in the bonded set, and both lookup
        // methods skip it and return the speaker.
        BluetoothDevice headset = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(headset).setConnected(true);
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(List.of(headset, speaker)));
        assertEquals(speaker, BLEManager.getInstance(app).getPairBLEAndConnectBLE());
        assertEquals(speaker, BLEManager.getInstance(app).getPairBLEAndConnectBLEOld());
    }

    @Test
    public void theScannerScansOnceBluetoothIsOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off and background BLE scanning off, stopScan runs first; once Bluetooth
        // is on, scanDevice registers exactly one scan callback.
        shadowOf(adapter).setEnabled(false);
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        BLEScanner scanner = BLEScanner.getInstance(app);
        scanner.stopScan();
        shadowOf(adapter).setEnabled(true);
        scanner.scanDevice();
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
    }
}
