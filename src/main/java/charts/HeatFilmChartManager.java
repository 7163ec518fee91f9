package charts;

import android.graphics.Color;

import c1.f_2;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.rallabex.epd.db.entity.HeatFilmInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.LazyLogger;

import x0.a_2;
import x0.h_2;
import x0.i_2;

import y0.k_2;
import y0.l_2;

public class HeatFilmChartManager  {

    public int visibleCount = 10; // 默认显示10个数据点
    public LineChart chart;

    /**
     * visibleCount is already 10 here, because field initialisers run before the constructor body.
     * Later changes to it only affect updateData.
     */
    public HeatFilmChartManager(LineChart chart, float minTemp, float maxTemp) {
        this.chart = chart;
        setupChart(minTemp, maxTemp);
    }





    public void updateData(HeatFilmInfo heatFilmInfo) {
        k_2 data = (k_2) chart.getData();

        if (data == null) {
            data = new k_2();
            chart.setData(data);
        }

        // 获取或创建数据集
        f_2 ambDataSet = (f_2) data.g(0);
        if (ambDataSet == null) {
            ambDataSet = createAmbSet();
            data.a(ambDataSet);
        }


        f_2 ntcDataSet = (f_2) data.g(1);
        if (ntcDataSet == null) {
            ntcDataSet = createNtcSet();
            data.a(ntcDataSet);
        }


        f_2 epdDatatSet = (f_2) data.g(2);
        if (epdDatatSet == null) {
            epdDatatSet = createEpdSet();
            data.a(epdDatatSet);
        }



        // Each set's current entry count becomes the x value of its new point, so points land on
        // consecutive x positions.
        int ntcEntryCount = ntcDataSet.z0();
        int ambEntryCount = ambDataSet.z0();
        int epdEntryCount = epdDatatSet.z0();

        LazyLogger.info("ntc entryCount:" + ntcEntryCount + ",amb entryCount:" + ambEntryCount + ",epd entryCount:" + epdEntryCount);

        // Seconds, stored as each entry's data. TimeAxisFormatter multiplies by 1000 to rebuild a
        // Date.
        long timestamp = System.currentTimeMillis() / 1000; // 当前时间戳


         float amb = heatFilmInfo.getDetectAmb();

         data.b(new Entry(ambEntryCount, amb, timestamp), 0);



         float ntc = heatFilmInfo.getDetectNtc();

         data.b(new Entry(ntcEntryCount, ntc, timestamp), 1);


          float epd =  heatFilmInfo.getTemperature();

          data.b(new Entry(epdEntryCount, epd, timestamp), 2);






        data.u();
        chart.v();
        // 设置可见范围，只显示最新的visibleCount个数据点
        chart.setVisibleXRangeMaximum(visibleCount);
        // 移动到最新的数据点
        chart.S(data.j() - visibleCount - 1, 50, i_2.a_2.LEFT);
    }





    public void release() {
        // After release chart is null, so a second call does nothing and updateData must not be
        // called.
        if (chart != null) {
            chart.i();
            chart = null;
        }
    }

    public final f_2 createAmbSet() {
        l_2 dataSet = new l_2(null,"Amb");
        dataSet.V0(Color.BLUE);
        dataSet.W0(10f);
        dataSet.e1(2.5f);
        return dataSet;
    }



    public final f_2 createEpdSet() {
        l_2 dataSet = new l_2(null, "EPD");
        dataSet.V0(Color.GREEN);
        dataSet.W0(10f);
        dataSet.e1(2.5f);
        return dataSet;
   }




    public final f_2 createNtcSet() {
        l_2 dataSet = new l_2(null,"Ntc");
        dataSet.V0(Color.RED);
        dataSet.W0(10f);
        dataSet.e1(2.5f);

        return dataSet;
    }


    public void setupChart(float minTemp, float maxTemp) {
        // 基本配置

        chart.setNoDataText("No data available");

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);


        chart.getDescription().g(false);
        chart.setVisibleXRangeMaximum(visibleCount);

        // X轴配置
        h_2 xAxis = chart.getXAxis();
        xAxis.K(new TimeAxisFormatter(chart));
        xAxis.F(4f);
        xAxis.D(0f);
        xAxis.H(visibleCount, true); // 设置显示标签数量
        xAxis.O(h_2.a_2.BOTTOM);
        xAxis.E(false);


        // Y轴配置
        a_2  leftAxis = chart.getAxisLeft();

        leftAxis.F(4f);

        int interval;
        float start;
        float  end;

         // The y-range is snapped outward in 10-degree bands. minTemp 25 gives start 10, and
         // maxTemp 35 gives end 50. Values of 0 or below, or above 50, are padded by 5 instead.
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

        // The interval comes from the span; a span of 40 gives 6, and anything above 50 gives 10.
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

        leftAxis.H(interval, true);

        leftAxis.D(start);
        leftAxis.C(end);

        // 禁用右侧轴
        chart.getAxisRight().g(false);
    }

    // X轴时间格式化器
    public class TimeAxisFormatter extends z0.e_2 {
        public final LineChart chart;
        public final SimpleDateFormat timeFormat;

        public TimeAxisFormatter(LineChart chart) {
            this.chart = chart;
            this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }

        @Override
        public String f(float value) {
            try {
                k_2 data = (k_2) chart.getData();
                if (data != null) {


                    // Times are read from set 0 (Amb) only, through the entry nearest to the axis
                    // value.
                    f_2 dataSet = (f_2) data.g(0);
                    if (dataSet != null) {
                        y0.e_2 entry = dataSet.L(value, Float.NaN);

                        // The stored value is unboxed as Long and scaled to milliseconds.
                        // substring(3) drops the hours, so "14:05:09" shows as "05:09".
                        return  timeFormat.format(new Date((Long)entry.a() * 1000)).substring(3);
                    }
                }
            } catch (Exception e) {
                LazyLogger.error(e);
            }

            // Any failure, including no data yet, is logged and falls back to the default label.
            return super.f(value);
        }
    }
}
