// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), not served by Maven
// Central: a bottom dialog with a wheel for each shown field (starting at now), cancel, title and
// confirm; confirm reports the picked time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Days always run 1 to 31 whatever the month, unlike the library, which fits the day wheel to
     * the month; confirm then lets the lenient Calendar roll over, so 31 February gives 3 March,
     * or 2 March in a leap year.
     */
    static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    public final Dialog dialog;
    public final WheelView[] wheels = new WheelView[6];

    public TimePickerView(final TimePickerBuilder builder) {
        dialog = new Dialog(builder.context);
        final Calendar calendar = Calendar.getInstance();
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText(builder.cancelText != null ? builder.cancelText : builder.context.getString(android.R.string.cancel));
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button confirm = new Button(builder.context);
        confirm.setText(android.R.string.ok);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            wheels[i] = new WheelView(builder.context);
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i]);
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[i]);
            row.addView(label);
        }
        root.addView(row);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.set(Calendar.MILLISECOND, 0);
                for (int i = 0; i < 6; i++) {
                    if (wheels[i] != null) {
                        picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                    }
                }
                builder.listener.onTimeSelect(picked.getTime(), v);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }
}
