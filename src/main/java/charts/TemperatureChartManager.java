/*
 * Draws a two-line chart, minimum in green and maximum in red, of daily temperatures for the dates
 * returned by DateUtils.listDateStrings(-7). The constructor widens the given bounds by 5 on each
 * side and fixes the Y axis. Each updateData call rebuilds both series from scratch, with one
 * point per date in sorted order. X is the date's index, and the date string is stored as the
 * entry's data for DateAxisFormatter to shorten. Dragging and zooming are disabled.
 */
package charts;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.rallabex.epd.entity.TemperatureCount;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.LazyLogger;

import dateutil.DateUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class TemperatureChartManager {

    public int visibleCount = 7; // 显示7个数据点
    public LineChart chart;


    public TemperatureChartManager(LineChart chart, float minTemp, float maxTemp) {
        this.chart = chart;
        // For example, bounds 18 and 32 give a Y axis from 13 to 37.
        setupChart(minTemp - 5, maxTemp + 5);
    }

    public void updateData(List<TemperatureCount> dataList) {
        LineData data = chart.getData();

        if (data == null) {
            data = new LineData();
            chart.setData(data);
        }

        // The casts are needed for setValues below. Index 0 must stay the minimum series because
        // the formatter reads its dates from it.
        LineDataSet minDataSet = (LineDataSet) data.getDataSetByIndex(0);
        if (minDataSet == null) {
            minDataSet = createMinSet();
            data.addDataSet(minDataSet);
        }

         LineDataSet maxDataSet = (LineDataSet) data.getDataSetByIndex(1);
         if (maxDataSet == null) {
             maxDataSet = createMaxSet();
             data.addDataSet(maxDataSet);
         }

        // The capacity is sized from dataList, but one entry is added per date in last7Days,
        // whatever the list's size.
        List<Entry> minEntries = new ArrayList<>(dataList.size());
        List<Entry> maxEntries = new ArrayList<>(dataList.size());

        // Plain string comparison is chronological when every date uses the same zero-padded
        // pattern, such as the yyyy-MM-dd that the formatter parses.
        List<String> last7Days = DateUtils.listDateStrings(-7);

        Collections.sort(last7Days, new Comparator<String>() {
            @Override
            public int compare(String date1, String date2) {
                // 按日期字符串比较
                return date1.compareTo(date2);
            }
        });



        // If dates repeat, the later list item wins. Records whose dates are not among the listed
        // days are never plotted.
        Map<String, TemperatureCount> dataMap = new LinkedHashMap<>();
        for(int i = 0; i < dataList.size(); i++){
            TemperatureCount count = dataList.get(i);
            dataMap.put(count.getDate(), count);
        }

        for (int i = 0; i < last7Days.size(); i++) {

            String date = last7Days.get(i);
            TemperatureCount count = dataMap.get(date);

            // A day with no record is plotted as 0 on both lines, which can fall below the axis
            // minimum.
            if (count != null) {
                Integer minTemp = count.getMinTemp();
                Integer maxTemp = count.getMaxTemp();

                // The Integer values are unboxed here, so a null temperature would throw
                // NullPointerException.
                minEntries.add(new Entry((float) i, (float) minTemp, date));
                maxEntries.add(new Entry((float) i, (float) maxTemp, date));
            }else{
               minEntries.add(new Entry((float) i, (float) 0, date));
               maxEntries.add(new Entry((float) i, (float) 0, date));
            }

        }





        // 更新数据
        minDataSet.setValues(minEntries);
        // setValues replaces the old entries, so repeated calls do not accumulate points.
        maxDataSet.setValues(maxEntries);





        // Bounds are recomputed before the view is adjusted. With seven dates, both sets hold 14
        // entries, and the view moves to X = 14 - 7 - 1 = 6.
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // 设置可见范围
        chart.setVisibleXRangeMaximum(visibleCount);
        // 移动到最新数据
        chart.moveViewTo(data.getEntryCount() - visibleCount-1, 50, YAxis.AxisDependency.LEFT);

    }


    /**
     * The two factories differ only in label and colour, and both use cubic curves.
     */
    public final LineDataSet createMaxSet() {
        LineDataSet set = new LineDataSet(null,"Max");
        set.setColor(Color.RED);
        set.setValueTextSize(6);
        set.setLineWidth(2);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 曲线模式
        return set;
    }


    public final LineDataSet createMinSet() {
        LineDataSet set = new LineDataSet(null,"Min");
        set.setColor(Color.GREEN);
        set.setValueTextSize(6);
        set.setLineWidth(2);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 曲线模式
        return set;
    }

    /**
     * These arguments are the already widened bounds, and they become the fixed Y limits with five
     * labels.
     */
    public void setupChart(float minTemp, float maxTemp) {
        chart.setNoDataText("No data available");
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.getDescription().setEnabled(false);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new DateAxisFormatter(chart));
        xAxis.setGranularity(4f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(7, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // Y轴配置
        AxisBase  leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(4f);

        leftAxis.setLabelCount(5, true);

        leftAxis.setAxisMinimum(minTemp);
        leftAxis.setAxisMaximum(maxTemp);

        chart.getAxisRight().setEnabled(false);

        // 设置动画
        chart.animateX(500);
    }

    public class DateAxisFormatter extends ValueFormatter {
        /**
         * The formatters belong to this instance and use the default locale.
         */
        public SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd");
        public SimpleDateFormat shortFormat  = new SimpleDateFormat("MM-dd");
        public final LineChart chart;
        public DateAxisFormatter(LineChart chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value) {
             try {
                LineData data = chart.getData();

                if (data != null) {
                  ILineDataSet   dataSet = data.getDataSetByIndex(0);
                    if (dataSet != null) {
                        // A null entry or an unparsable date string raises an exception that is
                        // logged below, and the label falls back to the default.
                        Entry entry = dataSet.getEntryForXValue(value, Float.NaN);
                        String dateStr = (String)entry.getData();
                        Date date = fullFormat.parse(dateStr);

                        return shortFormat.format(date);
                    }
                }

            } catch (Exception e) {
                LazyLogger.error(e);
            }

            return super.getFormattedValue(value);
        }
    }
}
