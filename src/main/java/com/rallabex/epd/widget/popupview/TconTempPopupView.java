package com.rallabex.epd.widget.popupview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.lxj.xpopup.core.CenterPopupView;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.TemperatureCount;

import collection.ListUtils;

import charts.TemperatureChartManager;

import repository.TemperatureRepository;

import java.util.List;

/**
 * Popup that charts the stored temperature counts for one device.
 */
public class TconTempPopupView extends CenterPopupView {

    public String deviceId;
    public LineChart chart;

    public TconTempPopupView(@NonNull Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_tcon_temp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chart is assigned only in onCreate(), so onCreate() must have run before onDestroy.
        chart.clear();
        chart = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        chart = findViewById(R.id.chart);

        List<TemperatureCount> tempList = TemperatureRepository.getTemperatureCounts(deviceId);
        // A null or empty list leaves the chart without data.
        if (ListUtils.isNotEmpty(tempList)) {
            // The first entry carries the min/max range for the chart axis
            TemperatureCount count = tempList.remove(0);
            // remove(0) changes the repository's list, so the head entry is not plotted.
            // intValue() drops any fractional part of the range.
            TemperatureChartManager manager = new TemperatureChartManager(chart, count.getMinTemp().intValue(), count.getMaxTemp().intValue());
            manager.updateData(tempList);
        }
    }
}
