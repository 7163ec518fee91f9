/*
 * Wraps text in a SpannableString coloured with a colour resource.
 */
package spannable;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class SpanHelper {

    /**
     * The text in the colour of the given colour resource.
     */
    public static SpannableString colorText(Context context, String text, int colorRes) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole text, from 0 to its length; the exclusive flags leave text
        // inserted at either edge uncoloured.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
