/*
 * A lazily created singleton over the "config" SharedPreferences, reached through static sp and
 * edit fields that every caller shares. getInstance must run before any instance method, because
 * it fills those fields. Every put writes with apply(). The overloads with isUserInfo true also
 * push that single key and value to the queryUserInfo content URI through ContentResolver.update,
 * reusing one ContentValues. Reads go straight to sp. clearData commits synchronously, while
 * editClear applies asynchronously.
 */
package com.mimeren.speaker.assistant.util.preference;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

public class SharedPreferencesUtil {

    /**
     * Public and static, so any code may overwrite them; getInstance rebuilds both when either is
     * null.
     */
    public static SharedPreferences sp;
    public static SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * One Editor is reused for every write, and each put is applied at once so no change is left
     * pending.
     */
    public static SharedPreferences.Editor edit;
    /**
     * Set in the constructor, or on the fallback path only once the delayed task has run; until
     * then it is null.
     */
    private ContentResolver contentResolver;

    // kv存储key
    private static final String KEY_DATA = "dataKey";
    private static final String PREFS_FILE = "MyPrefsFile";
    /**
     * The target of ContentResolver.update for writes with isUserInfo true.
     */
    private final Uri USER_INFO_URI = Uri.parse("content://android.dolphin.launcher/queryUserInfo");
    private ContentValues contentValues;

    private Context context;
    public static InitSpInterface initSpInterface;

    public static SharedPreferencesUtil getInstance(Context context) {
        // The first context given fixes the singleton's context for its lifetime; later arguments
        // are only used to find the instance.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        // Recreates the preferences and the editor if either static field has been cleared.
        if (SharedPreferencesUtil.sp == null || SharedPreferencesUtil.edit == null) {
            SharedPreferencesUtil.sp = mSharedPreferencesUtil.context.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferencesUtil.edit = SharedPreferencesUtil.sp.edit();
        }
        return mSharedPreferencesUtil;
    }

    private SharedPreferencesUtil(Context context) {
        // The application context is used so the singleton does not keep a reference to an
        // Activity.
        this.context = context.getApplicationContext();
        if (this.context != null) {
            contentResolver = this.context.getContentResolver();
        } else {
            // Until the application context exists, the given one serves.
            this.context = context;
            // new Handler() binds to the calling thread's Looper, so this branch needs a thread
            // that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentResolver = SharedPreferencesUtil.this.context.getContentResolver();
                }
            }, 500);
        }
    }

    /**
     * Editor put string
     */
    public void editPutString(String key, String value) {
        editPutString(key, value, false);
    }

    /**
     * Example: editPutString("name", "x", true) saves the value locally, then updates the provider
     * with {name=x} and a null selection.
     */
    public void editPutString(String key, String value, boolean isUserInfo) {
        SharedPreferencesUtil.edit.putString(key, value);
        SharedPreferencesUtil.edit.apply();
        if (isUserInfo) {
            // Empties the shared ContentValues first, so only this key is sent.
            clearContentValues();
            contentValues.put(key, value);
            contentResolver.update(USER_INFO_URI, contentValues, null, null);
        }
    }

    /**
     * Editor put boolean
     */
    public void editPutBoolean(String key, Boolean value) {
        editPutBoolean(key, value, false);
    }

    public void editPutBoolean(String key, Boolean value, boolean isUserInfo) {
        SharedPreferencesUtil.edit.putBoolean(key, value);
        SharedPreferencesUtil.edit.apply();
        if (isUserInfo) {
            clearContentValues();
            contentValues.put(key, value);
            contentResolver.update(USER_INFO_URI, contentValues, null, null);
        }
    }

    /**
     * Editor put int
     */
    public void editPutInt(String key, int value) {
        editPutInt(key, value, false);
    }

    public void editPutInt(String key, int value, boolean isUserInfo) {
        SharedPreferencesUtil.edit.putInt(key, value);
        SharedPreferencesUtil.edit.apply();
        if (isUserInfo) {
            clearContentValues();
            contentValues.put(key, value);
            contentResolver.update(USER_INFO_URI, contentValues, null, null);
        }
    }

    /**
     * res get int
     */
    public int spGetInt(String key, int defValue) {
        return SharedPreferencesUtil.sp.getInt(key, defValue);
    }

    /**
     * res get string
     */
    public String spGetString(String key) {
        // Returns an empty string when the key is missing.
        return SharedPreferencesUtil.sp.getString(key, "");
    }

    public String spGetString(String key, String defValue) {
        return SharedPreferencesUtil.sp.getString(key, defValue);
    }

    /**
     * res get Boolean
     */
    public Boolean spGetBoolean(String key) {
        // Returns false when the key is missing.
        return SharedPreferencesUtil.sp.getBoolean(key, false);
    }

    public Boolean spGetBoolean(String key, Boolean defValue) {
        return SharedPreferencesUtil.sp.getBoolean(key, defValue);
    }

    /**
     * Editor put long
     */
    public void editPutLong(String key, long value) {
        editPutLong(key, value, false);
    }

    public void editPutLong(String key, long value, boolean isUserInfo) {
        SharedPreferencesUtil.edit.putLong(key, value);
        SharedPreferencesUtil.edit.apply();
        if (isUserInfo) {
            clearContentValues();
            contentValues.put(key, value);
            contentResolver.update(USER_INFO_URI, contentValues, null, null);
        }
    }

    /**
     * res get long
     */
    public long spGetLong(String key, long defValue) {
        return SharedPreferencesUtil.sp.getLong(key, defValue);
    }

    /**
     * editor清空
     */
    public void editClear() {
        // apply() writes to disk in the background and returns at once.
        edit.clear();
        edit.apply();
    }

    /**
     * The ContentValues is created on the first user-info write and emptied on each later one.
     */
    private void clearContentValues() {
        if (contentValues == null) {
            contentValues = new ContentValues();
        } else {
            contentValues.clear();
        }
    }

    public static void clearData() {
        // commit() blocks until the preferences are written; its boolean result is ignored.
        edit.clear();
        edit.commit();
    }

    public static void setInitSpInterface(InitSpInterface initSpInterface) {
        SharedPreferencesUtil.initSpInterface = initSpInterface;
    }

    public interface InitSpInterface {
        void initSharePreference();
    }
}
