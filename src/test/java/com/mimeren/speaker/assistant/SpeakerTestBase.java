/*
 * Gives each Robolectric test a reset app and a simulated speaker. Before every test, resetApp
 * clears the app's singletons, the EventBus default, FileProvider's root cache, open dialogs and
 * the adapter state. connectedSpeaker fakes the device; BLEManager then opens GATT on it, and
 * speakerAcceptsLink answers on the speaker's side and records every written payload.
 * notifyFromSpeaker pushes text back, while pageGot, texts and json let tests compare what pages
 * received or show.
 */
package com.mimeren.speaker.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mimeren.speaker.assistant.util.ble.BLEManager;
import com.mimeren.speaker.assistant.util.ble.BLEScanner;
import com.mimeren.speaker.assistant.util.dialog.DialogManager;
import com.mimeren.speaker.assistant.util.preference.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Test helpers: a fresh app state for each test, and the speaker played by Robolectric's Bluetooth
 * shadows (a bonded, connected device with the classic UUID BLEManager looks for, and a GATT
 * server with the channel's service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeakerTestBase.ShadowConnectionState.class)
public abstract class SpeakerTestBase {
    /**
     * The address and name that connectedSpeaker gives the device; the pair-page tests expect them
     * as its subtitle and title.
     */
    public static final String MAC = "00:11:22:33:44:55";
    public static final String NAME = "LyricSpeaker";
    /**
     * One GATT service UUID per brand channel; speakerAcceptsLink offers whichever one the test
     * passes.
     */
    public static final String PUB_SERVICE = "00001100-0000-1000-8000-00805f9b34fb";
    public static final String BBS_SERVICE = "00001400-0000-1000-8000-00805f9b34fb";
    public static final String MW_SERVICE = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static final String MYT_SERVICE = "00001200-0000-1000-8000-00805f9b34fb";
    /**
     * Characteristic UUIDs for the service built in speakerAcceptsLink: WRITE takes the app's
     * writes, and READ carries notifications to the app.
     */
    public static final UUID WRITE = UUID.fromString("0000ff11-0000-1000-8000-00805f9b34fb");
    public static final UUID READ = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    /**
     * There are eight permissions: grantPermissions grants all of them, while MwTest grants only
     * the first six, leaving CAMERA and INTERNET refused.
     */
    public static final String[] PERMISSIONS = {
            "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CAMERA", "android.permission.INTERNET"};

    protected Application app;
    /** Every payload the speaker accepted through the write characteristic, in order. */
    protected final List<String> writes = new ArrayList<>();

    /** The adapter-wide connection state that BLEManager reads through the hidden method. */
    @Implements(BluetoothAdapter.class)
    public static class ShadowConnectionState extends ShadowBluetoothAdapter {
        /**
         * Static, so every adapter instance returns the same value; resetApp sets it to
         * disconnected before each test, and connectedSpeaker sets it to connected.
         */
        public static int state = BluetoothAdapter.STATE_DISCONNECTED;

        @Implementation
        protected int getConnectionState() {
            return state;
        }
    }

    @Before
    public void resetApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulling these singletons makes the next getInstance build new objects bound to this
        // test's application instead of reusing state from an earlier test.
        BLEManager.uniqueInstance = null;
        BLEScanner.uniqueInstance = null;
        SharedPreferencesUtil.mSharedPreferencesUtil = null;
        SharedPreferencesUtil.sp = null;
        SharedPreferencesUtil.edit = null;
        // EventBus keeps its default instance in a private static field; clearing it by reflection
        // drops subscribers registered by earlier tests.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps the roots of an earlier test's folders
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        DialogManager.dismissAll();
        ShadowConnectionState.state = BluetoothAdapter.STATE_DISCONNECTED;
        // Declares BLE support, so code that checks FEATURE_BLUETOOTH_LE goes on to use Bluetooth.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /** A bonded speaker that classic Bluetooth reports as connected. */
    protected BluetoothDevice connectedSpeaker() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        shadowOf(device).setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001105-0000-1000-8000-00805f9b34fb")});
        shadowOf(device).setConnected(true);
        // The bonded set holds only this device, so code that lists bonded devices finds exactly
        // one.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        // The adapter-wide value is set as well, because BLEManager reads it through
        // ShadowConnectionState rather than from the device.
        ShadowConnectionState.state = BluetoothAdapter.STATE_CONNECTED;
        return device;
    }

    /**
     * Plays the speaker's side of the link that BLEManager opened: it connects, offers the service
     * with the write and read characteristics, and answers the MTU request; then the queued writes
     * go out.
     */
    protected BluetoothGatt speakerAcceptsLink(BluetoothDevice device, String service) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The last GATT in the list is the newest, so after a reconnect the test answers the link
        // the app opened most recently.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService gattService = new BluetoothGattService(UUID.fromString(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        gattService.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        gattService.addCharacteristic(new BluetoothGattCharacteristic(READ, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        shadowOf(gatt).addDiscoverableService(gattService);
        BluetoothGattCallback appSide = shadowOf(gatt).getGattCallback();
        // Wraps the app's callback so every event still reaches it, while each completed write is
        // first recorded in writes as UTF-8 text.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appSide.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appSide.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                appSide.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                appSide.onCharacteristicChanged(g, c);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                writes.add(new String(c.getValue(), StandardCharsets.UTF_8));
                appSide.onCharacteristicWrite(g, c, status);
            }
        });
        // getGattCallback now returns the wrapper, which forwards the connected state to the app;
        // the app's reaction then runs on the main looper.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
        // One second of main-looper time lets service discovery, the MTU exchange and the queued
        // writes finish before tests inspect writes.
        idle(1000);
        return gatt;
    }

    /** Notifies the app from the speaker's read characteristic. */
    protected static void notifyFromSpeaker(BluetoothGatt gatt, String text) {
        // The link carries only the single service added in speakerAcceptsLink, so index 0 is that
        // service.
        BluetoothGattCharacteristic read = gatt.getServices().get(0).getCharacteristic(READ);
        read.setValue(text.getBytes(StandardCharsets.UTF_8));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, read);
        // Lets the work the app posts in response run before the test asserts.
        idle(100);
    }

    /** The speaker connected by classic Bluetooth, with the app's GATT link to it open and ready. */
    protected BluetoothGatt linkedSpeaker(String service) {
        BluetoothDevice device = connectedSpeaker();
        // BLEManager has to open the GATT first, or speakerAcceptsLink would find no link on the
        // device.
        BLEManager.getInstance(app).connectDeviceByBluetoothGatt(device);
        return speakerAcceptsLink(device, service);
    }

    /** JSON text as a value, so that key order doesn't matter. */
    protected static Object json(String text) {
        // fastjson parses objects to maps, so equality ignores key order; a quoted string such as
        // "alarm ok" parses to the plain string.
        return com.alibaba.fastjson.JSON.parse(text);
    }

    protected static List<Object> json(List<String> texts) {
        List<Object> out = new ArrayList<>();
        for (String text : texts) {
            out.add(json(text));
        }
        return out;
    }

    /** The argument of the last myVueExposedMethod call that the page got. */
    protected static Object pageGot(android.webkit.WebView webView) {
        // For a script myVueExposedMethod({"key":"k"}), the text between the parentheses is
        // parsed; any other script fails with itself as the message.
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String call = "myVueExposedMethod(";
        if (!script.startsWith(call) || !script.endsWith(")")) {
            throw new AssertionError(script);
        }
        return json(script.substring(call.length(), script.length() - 1));
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that becomes due, delayed
        // posts included.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The texts shown on a screen, in view order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A TextView counts only when it is visible and non-empty; a group that isn't visible is
        // skipped together with all its children.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // onCreate work is done when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
