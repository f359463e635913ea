/*
 * Typed getters and setters for a few app settings. Each one hands off to the
 * SharedPreferencesUtil singleton with a fixed key and, for reads, a fixed default. Writes use its
 * asynchronous apply.
 */
package com.mimeren.speaker.assistant.util.preference;

import android.content.Context;

public class DataSaveUtil {

    // 设置 App UUID
    public static void setAppUUID(String value, Context context) {
        SharedPreferencesUtil.getInstance(context).editPutString("app_uuid", value);
    }

    // 获取 App UUID
    public static String getAppUUID(Context context) {
        // Returns an empty string until a UUID has been saved.
        return SharedPreferencesUtil.getInstance(context).spGetString("app_uuid", "");
    }

    // 设置 App 渠道
    public static void setAppChannel(String value, Context context) {
        SharedPreferencesUtil.getInstance(context).editPutString("channel", value);
    }

    // 获取 App 渠道
    public static String getAppChannel(Context context) {
        // Falls back to "pub" when no channel has been stored.
        return SharedPreferencesUtil.getInstance(context).spGetString("channel", "pub");
    }

    // 获取首次打开配置
    public static boolean getFirstOpen(Context context) {
        // Stays true until setFirstOpen(false) has been stored.
        return SharedPreferencesUtil.getInstance(context).spGetBoolean("first_open" , true);
    }

    // 设置首次打开配置
    public static void setFirstOpen(boolean value, Context context) {
        SharedPreferencesUtil.getInstance(context).editPutBoolean("first_open", value);
    }
}
