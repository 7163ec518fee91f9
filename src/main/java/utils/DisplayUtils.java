/*
 * Small static helpers over a Context and its views: unit conversion and screen size from the
 * display metrics, hiding the soft keyboard for a view's window, and an input filter that keeps an
 * EditText to a signed number with at most two decimal places.
 */
package utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g.
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token tells the input method manager which window to hide the
            // keyboard for.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets the field take only a signed decimal number with at most two fractional digits.
     */
    public static void setDecimalInputFilter(Context context, EditText editText) {
        // setFilters replaces every filter the field already had, so a length limit set elsewhere
        // is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the whole text as it would read after this edit, so the pattern judges
                // the result rather than only the typed characters.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit and "" discards it; unfinished entries such as
                // "-" or "." still match, while "12.34" plus "5" fails.
                return result.matches("-?\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
