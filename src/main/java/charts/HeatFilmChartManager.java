/*
 * Keeps a live MPAndroidChart line chart of three readings from HeatFilmInfo: ambient at data set
 * index 0, NTC at index 1 and EPD temperature at index 2. The constructor configures the axes once
 * through setupChart, and the Y range comes from the given temperature bounds. Each updateData
 * call appends one point to every series, stamped with the current time in seconds, and scrolls to
 * the newest window. TimeAxisFormatter reads that stamp back from series 0 to label the X axis.
 * After release the chart reference is null, so updateData must not be called again.
 */
package charts;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.rallabex.epd.db.entity.HeatFilmInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.LazyLogger;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class HeatFilmChartManager  {

    /**
     * Serves as the maximum visible X range on every update and as the X label count, but the
     * label count is fixed once in setupChart.
     */
    public int visibleCount = 10; // 默认显示10个数据点
    public LineChart chart;

    public HeatFilmChartManager(LineChart chart, float minTemp, float maxTemp) {
        this.chart = chart;
        setupChart(minTemp, maxTemp);
    }





    public void updateData(HeatFilmInfo heatFilmInfo) {
        LineData data = chart.getData();

        if (data == null) {
            data = new LineData();
            chart.setData(data);
        }

        // 获取或创建数据集
        ILineDataSet ambDataSet = data.getDataSetByIndex(0);
        // The sets are created lazily in the fixed order amb, NTC, EPD so their indices match the
        // addEntry indices below. getDataSetByIndex returns null for an index past the existing
        // sets.
        if (ambDataSet == null) {
            ambDataSet = createAmbSet();
            data.addDataSet(ambDataSet);
        }


        ILineDataSet ntcDataSet = data.getDataSetByIndex(1);
        if (ntcDataSet == null) {
            ntcDataSet = createNtcSet();
            data.addDataSet(ntcDataSet);
        }


        ILineDataSet epdDatatSet = data.getDataSetByIndex(2);
        if (epdDatatSet == null) {
            epdDatatSet = createEpdSet();
            data.addDataSet(epdDatatSet);
        }



        // Each series uses its own entry count as the new X, so points advance by one per call.
        // For example, after three updates every count is 3 and the new points sit at X = 3.
        int ntcEntryCount = ntcDataSet.getEntryCount();
        int ambEntryCount = ambDataSet.getEntryCount();
        int epdEntryCount = epdDatatSet.getEntryCount();

        LazyLogger.info("ntc entryCount:" + ntcEntryCount + ",amb entryCount:" + ambEntryCount + ",epd entryCount:" + epdEntryCount);

        // This is in seconds. TimeAxisFormatter multiplies it back by 1000 before formatting.
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳


         float amb = heatFilmInfo.getDetectAmb();

         // The long timestamp is boxed into the entry's data object, which the formatter casts to
         // Long.
         data.addEntry(new Entry(ambEntryCount, amb, timestamp), 0);



         float ntc = heatFilmInfo.getDetectNtc();

         data.addEntry(new Entry(ntcEntryCount, ntc, timestamp), 1);


          float epd =  heatFilmInfo.getTemperature();

          data.addEntry(new Entry(epdEntryCount, epd, timestamp), 2);






        // LineData must recompute its bounds before the chart re-reads them; otherwise the range
        // and the scroll below use stale extents.
        data.notifyDataChanged();
        // data.getEntryCount() totals the entries of all three sets. After five updates it is 15,
        // so the view moves to X = 15 - 10 - 1 = 4.
        chart.notifyDataSetChanged();
        // 设置可见范围，只显示最新的visibleCount个数据点
        chart.setVisibleXRangeMaximum(visibleCount);
        // 移动到最新的数据点
        chart.moveViewTo(data.getEntryCount() - visibleCount - 1, 50, YAxis.AxisDependency.LEFT);
    }





    /**
     * Clears the chart's data and drops the reference. Later calls that touch chart would throw
     * NullPointerException.
     */
    public void release() {
        if (chart != null) {
            chart.clear();
            chart = null;
        }
    }

    /**
     * The three factories differ only in label and colour, and each starts with no entries.
     */
    public final ILineDataSet createAmbSet() {
        LineDataSet dataSet = new LineDataSet(null,"Amb");
        dataSet.setColor(Color.BLUE);
        dataSet.setValueTextSize(10f);
        dataSet.setLineWidth(2.5f);
        return dataSet;
    }



    public final ILineDataSet createEpdSet() {
        LineDataSet dataSet = new LineDataSet(null, "EPD");
        dataSet.setColor(Color.GREEN);
        dataSet.setValueTextSize(10f);
        dataSet.setLineWidth(2.5f);
        return dataSet;
   }




    public final ILineDataSet createNtcSet() {
        LineDataSet dataSet = new LineDataSet(null,"Ntc");
        dataSet.setColor(Color.RED);
        dataSet.setValueTextSize(10f);
        dataSet.setLineWidth(2.5f);

        return dataSet;
    }


    public void setupChart(float minTemp, float maxTemp) {
        // 基本配置

        chart.setNoDataText("No data available");

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);


        chart.getDescription().setEnabled(false);
        chart.setVisibleXRangeMaximum(visibleCount);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        // The formatter holds the same chart, so labels follow whatever data it currently has.
        xAxis.setValueFormatter(new TimeAxisFormatter(chart));
        xAxis.setGranularity(4f);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(visibleCount, true); // 设置显示标签数量
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);


        // Y轴配置
        AxisBase  leftAxis = chart.getAxisLeft();

        leftAxis.setGranularity(4f);

        int interval;
        float start;
        float  end;

         // For minTemp in a 10-degree band between 0 and 50, start is the band's lower bound minus
         // 10. For example, 25 falls in (20,30] and gives 10. At or below 0 and above 50, start is
         // minTemp - 5.
         if (minTemp > 0f && minTemp <= 10f) {
             start = -10f;
        } else if (minTemp > 10f && minTemp <= 20f) {
            start = 0;

        } else if (minTemp > 20f && minTemp <= 30f) {
            start = 10;

        } else if (minTemp > 30f && minTemp <= 40f) {
            start = 20;

        } else if (minTemp > 40f && minTemp <= 50f) {
            start = 30;
        } else {
            start = minTemp - 5;
        }

        // For maxTemp in a 10-degree band between 0 and 50, end is the band's upper bound plus 10.
        // For example, 35 gives 50. Otherwise end is maxTemp + 5.
        if (maxTemp > 0f && maxTemp <= 10f) {
            end = 20f;
        } else if (maxTemp > 10f && maxTemp <= 20f) {
            end = 30;

        } else if (maxTemp > 20f && maxTemp <= 30f) {
            end = 40;

        } else if (maxTemp > 30f && maxTemp <= 40f) {
            end = 50;

        } else if (maxTemp > 40f && maxTemp <= 50f) {
            end = 60;
        } else {
            end = maxTemp + 5;
        }

        // The Y span picks the forced label count. With min 25 and max 35, the span is 50 - 10 =
        // 40, which gives 6 labels.
        float Xarea = Math.abs(end - start);

        if (Xarea > 0 && Xarea <= 10) {
            interval = 2;
        } else if (Xarea > 10 && Xarea <= 20) {
            interval = 4;
        } else if (Xarea > 20 && Xarea <= 30) {
            interval = 5;
        } else if (Xarea > 30 && Xarea <= 40) {
            interval = 6;
        } else if (Xarea > 40 && Xarea <= 50) {
            interval = 8;
        } else {
            interval = 10;
        }

        leftAxis.setLabelCount(interval, true);

        leftAxis.setAxisMinimum(start);
        leftAxis.setAxisMaximum(end);

        // 禁用右侧轴
        chart.getAxisRight().setEnabled(false);
    }

    // X轴时间格式化器
    public class TimeAxisFormatter extends ValueFormatter {
        public final LineChart chart;
        public final SimpleDateFormat timeFormat;

        public TimeAxisFormatter(LineChart chart) {
            this.chart = chart;
            this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                LineData data = chart.getData();
                if (data != null) {


                    ILineDataSet dataSet = data.getDataSetByIndex(0);
                    if (dataSet != null) {
                        Entry entry = dataSet.getEntryForXValue(value, Float.NaN);

                        // With NaN as the Y hint, the lookup returns the entry closest to the axis
                        // value. substring(3) drops the "HH:" part, so 14:05:30 is shown as
                        // "05:30".
                        return  timeFormat.format(new Date((Long)entry.getData() * 1000)).substring(3);
                    }
                }
            } catch (Exception e) {
                // An empty series yields a null entry. The resulting exception lands here, and the
                // label falls back to the default number text.
                LazyLogger.error(e);
            }

            return super.getFormattedValue(value);
        }
    }
}
