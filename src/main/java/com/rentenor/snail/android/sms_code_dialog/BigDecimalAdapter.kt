/*
 * Moshi adapter that serializes BigDecimal values as JSON strings and parses such strings back
 * into BigDecimal.
 */
package com.rentenor.snail.android.sms_code_dialog

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

  @ToJson
  fun toJson(bigDecimal: BigDecimal): String = bigDecimal.toPlainString()

  @FromJson
  fun fromJson(bigDecimal: String): BigDecimal = BigDecimal(bigDecimal)

}
