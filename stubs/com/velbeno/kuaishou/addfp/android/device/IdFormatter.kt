// Stand-in for the Kuaishou SDK's IdFormatter (an SDK that cannot be had), written from DeviceInfoHelper's calls.
package com.velbeno.kuaishou.addfp.android.device

import java.security.MessageDigest

/**
 * Formats a device identifier: plain, trimmed ("" when the device has none), or as a digest, the MD5 of the
 * trimmed identifier in lower-case hex ("" too when there is none).
 */
class IdFormatter(private val id: String?) {

    fun format(isDigest: Boolean): String {
        val plain = id?.trim().orEmpty()
        if (!isDigest || plain.isEmpty()) return plain
        return MessageDigest.getInstance("MD5").digest(plain.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
