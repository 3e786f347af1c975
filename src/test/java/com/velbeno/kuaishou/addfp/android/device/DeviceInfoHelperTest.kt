/*
 * Checks that DeviceInfoHelper returns the IMEI set on Robolectric's shadow TelephonyManager
 * either as is or as a 32-hex-digit digest, and an empty string for both forms when no MEID is
 * set.
 */
package com.velbeno.kuaishou.addfp.android.device

import android.content.Context
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceInfoHelperTest {
    @Test
    fun formatsIdentifierPlainAndAsDigest() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Both calls below are expected to read this shadowed value; the digest is compared as a
        // fixed string.
        shadowOf(telephony).setImei("861234567890123")

        assertEquals("861234567890123", DeviceInfoHelper.getImei(false))
        assertEquals("ee7312e93d57adefe4b880dcf13ab6b5", DeviceInfoHelper.getImei(true))
        // a device without a MEID: nothing to format or digest
        assertEquals("", DeviceInfoHelper.getMeid(false))
        assertEquals("", DeviceInfoHelper.getMeid(true))
    }
}
