// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.device.DeviceInfoManager (an SDK that cannot be had), written from
// DeviceInfoHelper's calls; not the SDK's code. The identifiers are the device's own, read from Android
// (TelephonyManager, Build, Settings.Secure); "" where the device has none or does not give it.
package com.kwad.sdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public String getImei() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? "" : orEmpty(tm.getImei());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public String getMeid() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? "" : orEmpty(tm.getMeid());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public String getSerialNumber() {
        try {
            return orEmpty(Build.getSerial());
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Plain Android has no vendor OAID service: the device's ANDROID_ID (Settings.Secure) stands in for it. */
    public String getOaid() {
        Context context = context();
        return context == null ? "" : orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The SIM's ICCID (its serial number). */
    @SuppressLint("MissingPermission")
    public String getIccId() {
        try {
            TelephonyManager tm = telephony();
            return tm == null ? "" : orEmpty(tm.getSimSerialNumber());
        } catch (SecurityException e) {
            return "";
        }
    }

    private static TelephonyManager telephony() {
        Context context = context();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The application, as the SDK finds it without being handed a context. */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String orEmpty(String value) {
        return value == null || Build.UNKNOWN.equals(value) ? "" : value;
    }
}
