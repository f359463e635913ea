// Stand-in for FastBle's BleException (com.clj.fastble), which no registry here serves.
// util/ble/BLEConnectCallBack names the type and calls none of its members.
package com.clj.fastble.exception;

public class BleException {
}
