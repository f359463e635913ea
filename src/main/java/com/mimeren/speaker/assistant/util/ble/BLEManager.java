/*
 * Keeps one GATT link and writes JSON commands to a write characteristic one at a time. sendData
 * queues each command under its JSON key and starts the send loop if idle; sendNext writes one
 * item, onCharacteristicWrite calls it for the next, and locally refused writes wait in retryQueue
 * for a delayed retry. Linking runs through the GATT callbacks: connect, discover services,
 * request MTU and find characteristics, then resume the loop after a delay; a disconnect
 * reconnects to the bonded device connected over classic Bluetooth. Read-characteristic
 * notifications are posted on EventBus. sendData and sendNext share this object's monitor.
 */
package com.mimeren.speaker.assistant.util.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.mimeren.speaker.assistant.util.ble.event.BLEDeviceBackEvent;
import com.mimeren.speaker.assistant.util.preference.DataSaveUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BLEManager {
    /**
     * Pending commands keyed by their JSON key; entries survive a reconnect and are sent once
     * onMtuChanged restarts the loop.
     */
    private final KeyedQueue keyedQueue = new KeyedQueue();
    /**
     * Items whose local write was refused; sendNext drains this before keyedQueue.
     */
    private final Queue<RetryItem> retryQueue = new LinkedList<>();
    /**
     * Set by sendData when it starts the loop, and cleared when sendNext finds nothing to send or
     * no characteristic, or by a reconnect; while it is true, sendData only queues.
     */
    private boolean isSending = false;
    private boolean isInRetryState = false;
    /**
     * Retries after the first attempt; handleSendFailure drops an item on its fourth failure.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final int RETRY_INTERVAL_MS = 1000;
    /**
     * Main-looper handler, so delayed sends and retries run sendNext on the main thread; a
     * reconnect over an existing GATT cancels them all.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    public BluetoothGatt bluetoothGatt;
    private BluetoothGattCallback gattCallback;
    /**
     * Device last passed to connectDeviceByBluetoothGatt, compared by address in the classic
     * status checks.
     */
    public BluetoothDevice current_device;
    private BluetoothGattCharacteristic read_characteristic, write_characteristic;
    /**
     * uuid is the GATT service looked up in genCharacteristic, chosen by app channel; classic_uuid
     * is matched against bonded devices' UUIDs; write_uuid and read_uuid name the characteristics
     * inside that service.
     */
    private UUID uuid, classic_uuid, write_uuid, read_uuid;
    private List<UUID> uuids;
    public static volatile BLEManager uniqueInstance;
    private static String TAG = "BLEManager";

    /**
     * Longest time, in milliseconds, the two-argument sendData waits for the GATT to stop being
     * busy.
     */
    private static long CHARACTER_TIMEOUT = 3000;
    /**
     * A queued write and the number of times its write has failed so far; the same instance is
     * reused across retries.
     */
    private static class RetryItem {
        public final String key;
        public final byte[] data;
        public int retryCount = 0;

        public RetryItem(String key, byte[] data) {
            this.key = key;
            this.data = data;
        }
    }

    /**
     * Double-checked singleton: the context of the first call is kept for the life of the
     * instance, and later contexts are ignored.
     */
    public static BLEManager getInstance(Context context) {
        if (uniqueInstance == null) {
            synchronized (BLEManager.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new BLEManager(context);
                }
            }
        }
        return uniqueInstance;
    }

    public BLEManager(Context context) {
        this.context = context;
        // The channel checks run in order and the last match wins: for "mw" the pub check fails
        // and sets uuid to null, then the mw check sets it and adds it to uuids. A channel
        // matching none leaves uuid null and uuids empty.
        uuid = UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB");
        uuids = new ArrayList<>();
        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("pub")) {
            uuid = UUID.fromString("00001100-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        } else {
            uuid = null;
        }
        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("mw")) {
            uuid = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        }
        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("myt")) {
            uuid = UUID.fromString("00001200-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        }

        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("yzg")) {
            uuid = UUID.fromString("00001300-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        }

        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("bbs")) {
            uuid = UUID.fromString("00001400-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        }

        if (DataSaveUtil.getAppChannel(context).equalsIgnoreCase("keian")) {
            uuid = UUID.fromString("00001500-0000-1000-8000-00805f9b34fb");
            uuids.add(uuid);
        }
        classic_uuid = UUID.fromString("00001105-0000-1000-8000-00805f9b34fb");
        write_uuid = UUID.fromString("0000FF11-0000-1000-8000-00805F9B34FB");
        read_uuid = UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB");
        // Builds gattCallback once, before any connect call can pass it to connectGatt.
        initCallBack();
    }

    /**
     * Returns the first bonded device that the hidden isConnected method reports as connected and
     * that lists classic_uuid among its cached UUIDs, or null when the adapter is missing or
     * nothing matches. A reflection error on one device is printed and the loop moves to the next.
     */
    public BluetoothDevice getPairBLEAndConnectBLEOld() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba != null) {
            Set<BluetoothDevice> devices = ba.getBondedDevices();

            for (BluetoothDevice device : devices) {
                boolean isConnected = false;
                try {
                    Method m = device.getClass().getMethod("isConnected");
                    isConnected = (boolean) m.invoke(device);
                    // A device whose UUIDs are not cached yet has none to match.
                    if (isConnected && device.getUuids() != null){
                        ParcelUuid[] uuids = device.getUuids();
                        for (ParcelUuid deviceUuid:uuids){
                            if (deviceUuid.toString().equalsIgnoreCase(classic_uuid.toString())){
                                return device;
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    //直接获取经典蓝牙的connect状态获取链接的device
    public BluetoothDevice getPairBLEAndConnectBLE() {
        // Unlike the older variant, the adapter-wide connection state, read through the hidden
        // getConnectionState method, must be STATE_CONNECTED before bonded devices are scanned;
        // any exception, including a missing adapter, ends the search with null.
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMethod.setAccessible(true);
            int connectionState = (int) getConnectionStateMethod.invoke(bluetoothAdapter);
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : pairedDevices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    getConnectionStateMethod.setAccessible(true);
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected && device.getUuids() != null) {
                        Log.i("BLUETOOTH", "connected: " + device.getName());
                        ParcelUuid[] uuids = device.getUuids();
                        for (ParcelUuid deviceUuid : uuids) {
                            if (deviceUuid.toString().equalsIgnoreCase(classic_uuid.toString())) {
                                return device;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Returns whether the first bonded device found connected has current_device's address; later
     * connected devices are not checked, so with two connected devices the answer depends on
     * iteration order. With current_device null every device is checked and the result is false.
     */
    public boolean getClassicBlueToothConnectStatusOld() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba != null) {
            Set<BluetoothDevice> devices = ba.getBondedDevices();
            boolean isConnected = false;
            for (BluetoothDevice device : devices) {
                try {
                    Method m = device.getClass().getMethod("isConnected");
                    isConnected = (boolean) m.invoke(device);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    continue;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    continue;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    continue;
                }

                if (isConnected && current_device != null) {
                    return device.getAddress().equalsIgnoreCase(current_device.getAddress());
                }
            }
        }
        return false;
    }

    //直接获取经典蓝牙的connect状态
    public  boolean getClassicBlueToothConnectStatus() {
        // Same rule as the older variant, but only when the adapter-wide state read by reflection
        // is STATE_CONNECTED; otherwise, and on any exception, false.
        try {
            boolean isConnected = false;
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionStateMethod.setAccessible(true);
            int connectionState = (int) getConnectionStateMethod.invoke(bluetoothAdapter);
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : pairedDevices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    getConnectionStateMethod.setAccessible(true);
                     isConnected = (boolean) isConnectedMethod.invoke(device);
                    if (isConnected) {
                        Log.i("BLUETOOTH", "connected: " + device.getName());
                    }
                    if (isConnected && current_device != null) {
                        return device.getAddress().equalsIgnoreCase(current_device.getAddress());
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Closes any previous GATT and drops it with its write characteristic, stops the send loop and
     * cancels delayed sends and retries, but leaves queued data in keyedQueue until the new link is
     * ready. A null device sets current_device to null and returns false through the caught
     * exception.
     */
    public boolean connectDeviceByBluetoothGatt(BluetoothDevice device) {
        try {
            current_device = device;
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
                bluetoothGatt = null;
                write_characteristic = null;
                isSending = false;
                handler.removeCallbacksAndMessages(null);
            }
            // Returning true means only that the connect request was issued; the link state
            // arrives later in gattCallback.onConnectionStateChange, and autoConnect false asks
            // for a direct connection.
            bluetoothGatt = current_device.connectGatt(context, false, gattCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Built once and shared by every connectGatt call, so each reconnect feeds the same chain:
     * connected, services discovered, MTU changed, then sends.
     */
    private void initCallBack() {
        if (gattCallback == null) {
            gattCallback = new BluetoothGattCallback() {
                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicChanged(gatt, characteristic);
                    try {
                        // Each notification is decoded with the platform default charset, unlike
                        // the explicit UTF-8 on the sending side, and posted as a
                        // returnDataToBluetoothDevice event; any failure is swallowed.
                        byte[] data = characteristic.getValue();
                        String param = new String(data);
                        Log.e(TAG, "onCharacteristicChanged: param =" + param);
                        BLEDeviceBackEvent event = new BLEDeviceBackEvent();
                        event.event = "returnDataToBluetoothDevice";
                        event.param = param;
                        EventBus.getDefault().post(event);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);
                    Log.e(TAG, "onConnectionStateChange: newState = " + newState);
                    // Only the connected and disconnected states act, whatever the status value;
                    // transitional states are ignored.
                    if (newState == BluetoothGatt.STATE_CONNECTED) {
                        gatt.discoverServices();
                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        // reconnect to the currently connected classic device
                        connectDeviceByBluetoothGatt(getPairBLEAndConnectBLE());
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    Log.e(TAG, "onServicesDiscovered: status = " + status);
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // request a larger MTU; sending resumes in onMtuChanged
                        gatt.requestMtu(90);
                        // Runs right after the MTU request, so write_characteristic is set before
                        // onMtuChanged restarts the loop; on a failed discovery neither happens,
                        // and queued data waits until a later connection reaches onMtuChanged.
                        genCharacteristic();
                    }
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    super.onCharacteristicWrite(gatt, characteristic, status);
                    // Both outcomes move on to the next item: a write the device rejects is not
                    // retried, because the item has already left both queues.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        onCharacteristicWriteSuccess();
                    } else {
                        onCharacteristicWriteFailed();
                    }
                }

                @Override
                public void onServiceChanged(BluetoothGatt gatt) {
                    super.onServiceChanged(gatt);
                    Log.e(TAG, "onServiceChanged: " + gatt.getDevice().getName());
                    // Reconnects to the same device, which closes this GATT first and repeats
                    // discovery.
                    connectDeviceByBluetoothGatt(gatt.getDevice());
                }

                @Override
                public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                    super.onMtuChanged(gatt, mtu, status);
                    Log.e(TAG, "onMtuChanged: ");
                    // Runs whatever the MTU status is; after one second on the main thread it
                    // restarts the loop and sends data left in the queues from before the
                    // reconnect.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendNext();
                        }
                    }, 1000);
                }
            };
        }
    }


    /**
     * Only disconnects without closing, so the STATE_DISCONNECTED callback follows and reconnects
     * to the classic-connected device; a null GATT is ignored through the catch.
     */
    public void disconnect() {
        try {
            bluetoothGatt.disconnect();
        } catch (Exception e) {

        }
    }

    public void genCharacteristic() {
        // A service the device lacks leaves both characteristics unchanged; the loop below only
        // logs every discovered service UUID.
        BluetoothGattService service = bluetoothGatt.getService(uuid);
        for (BluetoothGattService gattService : bluetoothGatt.getServices()){
            Log.e(TAG, "genCharacteristic: uuid = " +uuid );
            Log.e(TAG, "genCharacteristic: "+gattService.getUuid());
        }
        if (service != null) {
            BluetoothGattCharacteristic w_characteristic = service.getCharacteristic(write_uuid);
            BluetoothGattCharacteristic r_characteristic = service.getCharacteristic(read_uuid);
            if (w_characteristic != null) {
                write_characteristic = w_characteristic;
            }
            if (r_characteristic != null) {
                read_characteristic = r_characteristic;
                // Notification is first enabled locally, then each descriptor of the read
                // characteristic is written with the enable value, notify taking priority when
                // both properties are set; incoming values then arrive in onCharacteristicChanged.
                if (bluetoothGatt.setCharacteristicNotification(read_characteristic, true)) {
                    List<BluetoothGattDescriptor> descriptors = read_characteristic.getDescriptors();
                    if (descriptors != null && descriptors.size() > 0) {
                        for (BluetoothGattDescriptor descriptor : descriptors) {
                            if ((read_characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            } else if ((read_characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            }
                            bluetoothGatt.writeDescriptor(descriptor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes directly, bypassing both queues and the retry logic, and blocks the calling thread
     * while waiting: it polls mDeviceBusy every 10 ms for at most CHARACTER_TIMEOUT, then writes
     * even if still busy; a refused write is only logged. Example: a GATT busy for 50 ms costs
     * about five polls.
     */
    public void sendData(byte[] data, boolean flag) {
        try {
            long startTime = System.currentTimeMillis();
            // With no GATT, readField throws on the null object, the outer catch prints it and
            // nothing is written.
            while (System.currentTimeMillis() - startTime < CHARACTER_TIMEOUT && isDeviceBusy(bluetoothGatt)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Log.e(TAG, "sendData: " + e.getMessage());
                }
            }
            Log.e(TAG, "sendData: ");
            write_characteristic.setValue(data);
            write_characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            boolean success = bluetoothGatt.writeCharacteristic(write_characteristic);
            if (!success) {
                Log.e(TAG, "Failed to write characteristic");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects UTF-8 JSON with a string key field; data that does not parse or lacks key ends in
     * the catch, logged and not queued.
     */
    public void sendData(byte[] data) {
        try {
            String result = new String(data, StandardCharsets.UTF_8);
            JSONObject json = JSONObject.parseObject(result);
            String key = json.getString("key");
            synchronized(this) {
                if(!key.equals("btm_alarm_clock_delete")){
                    keyedQueue.put(key, data);
                }else {
                    keyedQueue.putWithoutReplace(key, data);
                }

                Log.e(TAG, "putData: isSending = " + isSending);
                // Starts the loop only when idle; while a write or retry is pending, the running
                // loop picks this entry up when onCharacteristicWrite or the retry delay calls
                // sendNext.
                if (!isSending) {
                    isSending = true;
                    sendNext();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "sendData error", e);
        }
    }


    /**
     * 获取下一条数据并发送. Synchronized with sendData, since write callbacks and delayed sends call
     * it from other threads.
     */
    private synchronized void sendNext() {
        // Marks the loop idle but keeps both queues, so data waits until the characteristic is
        // found and onMtuChanged calls this again.
        if (bluetoothGatt == null || write_characteristic == null) {
            isSending = false;
            return;
        }

        // A failed write waiting in retryQueue goes first, keeping its retry count.
        RetryItem retryItem = retryQueue.poll();
        if (retryItem != null) {
            writeData(retryItem);
            return;
        }
        Map.Entry<String, byte[]> entry = keyedQueue.poll();
        if (entry == null) {
            isSending = false;
            Log.d(TAG, "Send loop completed");
            return;
        }
        String result = new String(entry.getValue(), StandardCharsets.UTF_8);
        Log.e(TAG,"sendNext: result = "+result);
        String key = entry.getKey();
        byte[] data = entry.getValue();
        // Each keyed entry starts a fresh retry count of zero.
        writeData(new RetryItem(key, data));
    }

    /**
     * Only a refused write call or an exception counts as failure here; an accepted write waits
     * for onCharacteristicWrite to continue the loop. Runs under sendNext's lock.
     */
    private void writeData(RetryItem item) {
        try {
            write_characteristic.setValue(item.data);
            write_characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            boolean success = bluetoothGatt.writeCharacteristic(write_characteristic);
            if (!success) {
                handleSendFailure(item);
            }
        } catch (Exception e) {
            handleSendFailure(item);
        }
    }

    /**
     * 处理发送失败（重试或丢弃）
     */
    private void handleSendFailure(RetryItem item) {
        // Example: an item refused four times gets counts 1, 2 and 3, each queued and tried again
        // after RETRY_INTERVAL_MS, then count 4 exceeds MAX_RETRY_COUNT and it is dropped, four
        // writes in all.
        item.retryCount++;

        if (item.retryCount > MAX_RETRY_COUNT) {
            Log.w(TAG, "Discard key: " + item.key + " after " + MAX_RETRY_COUNT + " retries");
            // The loop continues at once with the next item; isSending stays true throughout, so
            // sendData only queues meanwhile.
            sendNext();
        } else {
            // keep the same item for the retry, so its count carries over
            retryQueue.offer(item);
            // The delayed sendNext polls this item first; a reconnect cancels the delay, and the
            // item then waits for onMtuChanged.
            handler.postDelayed(this::sendNext, RETRY_INTERVAL_MS);
        }
    }

    /**
     * 当 BLE 回调 onCharacteristicWrite 成功时调用
     */
    public void onCharacteristicWriteSuccess() {
        Log.d(TAG, "Write successful");
        sendNext();
    }

    /**
     * 当 BLE 回调 onCharacteristicWrite 失败时调用
     */
    public void onCharacteristicWriteFailed() {
        Log.e(TAG, "Write failed");
        sendNext();
    }

    /**
     * Reads the private mDeviceBusy flag of BluetoothGatt by reflection; if the field is missing
     * or inaccessible the error is printed and false is returned, so sendData stops waiting at
     * once.
     */
    private boolean isDeviceBusy(BluetoothGatt gatt) {
        boolean isDeviceBusy = false;
        try {
            isDeviceBusy = (boolean) readField(gatt, "mDeviceBusy");
            Log.e(TAG, "isDeviceBusy:" + isDeviceBusy);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return isDeviceBusy;
    }

    /**
     * getDeclaredField looks only at the object's exact runtime class, not its superclasses, and a
     * null object throws before the lookup.
     */
    public Object readField(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Class clazz = obj.getClass();
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }

}
