/*
 * Requests every manifest permission that isn't granted yet and reports the outcome to a
 * PermissionsResultAction without relying on onRequestPermissionsResult. Before asking, it
 * registers a ResultWatcher on the Application's lifecycle callbacks. The watcher waits for the
 * asking activity to pause and then resume, rereads each permission and unregisters itself. The
 * singleton keeps no per-request state, so one instance serves all callers.
 */
package com.mimeren.speaker.assistant.util.runtimepermissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions. The pages don't forward onRequestPermissionsResult, so
 * the answer is read when the asking activity resumes after the system dialog has covered it.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 0x10;
    private static PermissionsManager instance;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Stops at the first permission that isn't granted; an empty array yields true.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for every permission that the manifest requests and isn't granted yet. Tells the action
     * at once when nothing is missing.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest requests none, and that case is
            // treated as an empty list.
            for (String permission : requested == null ? new String[0] : requested) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        // The watcher must be registered before the request, because the system dialog pauses the
        // activity and that pause has to be seen.
        activity.getApplication().registerActivityLifecycleCallbacks(new ResultWatcher(activity, missing, action));
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Waits for the asking activity to be paused by the system dialog and resumed again, then
     * reports each permission's state to the action.
     */
    private static class ResultWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final List<String> permissions;
        private final PermissionsResultAction action;
        /**
         * Set on the first pause of the asking activity. A resume before that, such as the
         * activity's own first resume when it asks from onCreate, is ignored, so the answer isn't
         * read before the user gives it.
         */
        private boolean paused = false;

        ResultWatcher(Activity activity, List<String> permissions, PermissionsResultAction action) {
            this.activity = activity;
            this.permissions = permissions;
            this.action = action;
        }

        @Override
        public void onActivityPaused(Activity a) {
            paused |= a == activity;
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a != activity || !paused) {
                return;
            }
            // Unregistering first makes the report happen once. Only the permissions missing at
            // request time are rechecked: with six granted and two refused, onDenied runs twice
            // and onGranted not at all.
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
            boolean allGranted = true;
            for (String permission : permissions) {
                if (a.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    action.onDenied(permission);
                }
            }
            if (allGranted) {
                action.onGranted();
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            // If the activity is destroyed before it resumes, the watcher is dropped, so the
            // Application no longer holds it or the activity.
            if (a == activity) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
