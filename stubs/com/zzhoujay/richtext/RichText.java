/* Stand-in for the RichText library: shows HTML text in a TextView. */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html == null ? "" : html);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html));
    }
}
