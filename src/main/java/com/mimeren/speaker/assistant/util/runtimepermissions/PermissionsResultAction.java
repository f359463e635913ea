package com.mimeren.speaker.assistant.util.runtimepermissions;

/**
 * Told by PermissionsManager how a request ended: onGranted once every permission is granted,
 * onDenied once for each permission that the user refused.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
