// Replacement for RichText's com.zzhoujay.richtext.RichTextConfig (a library no registry serves), written from the
// app's calls; not the library's code. Holds the source until it is put into a TextView.
package com.zzhoujay.richtext

import android.widget.TextView

class RichTextConfig private constructor() {
    class RichTextConfigBuild internal constructor(private val source: String) {
        fun into(textView: TextView): RichText = RichText.render(source, textView)
    }
}
