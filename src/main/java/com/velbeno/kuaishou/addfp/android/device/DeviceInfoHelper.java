/*
 * Reads device identifiers from the DeviceInfoManager singleton and wraps each raw value in a new
 * IdFormatter, returning its format(isDigest) result unchanged. Every method is static and keeps
 * no state, so the getters can be called in any order.
 */
package com.velbeno.kuaishou.addfp.android.device;

import com.kwad.sdk.device.DeviceInfoManager;

public class DeviceInfoHelper {

    /**
     * 获取格式化后的IMEI号
     * @param isDigest 是否使用摘要
     */
    public static String getImei(boolean isDigest) {
        return new IdFormatter(DeviceInfoManager.getInstance().getImei())
                .format(isDigest);
    }

    /**
     * 获取格式化后的Meid号
     * @param isDigest 是否使用摘要
     */
    public static String getMeid(boolean isDigest) {
        return new IdFormatter(DeviceInfoManager.getInstance().getMeid())
                .format(isDigest);
    }

    /**
     * The serial number takes the same path as the other getters, so isDigest alone decides which
     * form of it comes back.
     */
    public static String getSerialNumber(boolean isDigest) {
        return new IdFormatter(DeviceInfoManager.getInstance().getSerialNumber())
                .format(isDigest);
    }

    /**
     * 获取格式化后的OAID号
     * @param isDigest 是否使用摘要
     */
    public static String getOaidDigest(boolean isDigest) {
        return new IdFormatter(DeviceInfoManager.getInstance().getOaid())
                .format(isDigest);
    }

    /**
     * 获取格式化后的ICCID号
     * @param isDigest 是否使用摘要
     */
    public static String getIccIdDigest(boolean isDigest) {
        return new IdFormatter(DeviceInfoManager.getInstance().getIccId())
                .format(isDigest);
    }
}
