// Replacement for RichText's com.zzhoujay.richtext.RichText (a library no registry serves), written from the app's
// calls; not the library's code. RichText.fromHtml(html).into(textView) renders the HTML with android.text.Html
// (links kept as spans; pictures are not loaded).
package com.zzhoujay.richtext

import android.text.Html
import android.widget.TextView

class RichText private constructor(val source: String, val textView: TextView) {
    companion object {
        /** A null source (a field missing from the server's JSON) renders as empty text. */
        @JvmStatic
        fun fromHtml(source: String?): RichTextConfig.RichTextConfigBuild =
            RichTextConfig.RichTextConfigBuild(source ?: "")

        internal fun render(source: String, textView: TextView): RichText {
            textView.text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            return RichText(source, textView)
        }
    }
}
