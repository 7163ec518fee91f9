package charts;

import android.graphics.Color;

import c1.f_2;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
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

import x0.a_2;
import x0.h_2;
import x0.i_2;

import y0.k_2;
import y0.l_2;

public class TemperatureChartManager {

    public int visibleCount = 7; // 显示7个数据点
    public LineChart chart;


    public TemperatureChartManager(LineChart chart, float minTemp, float maxTemp) {
        this.chart = chart;
        // The axis is padded by 5 on each side; min 12 and max 30 give a range of 7 to 35.
        setupChart(minTemp - 5, maxTemp + 5);
    }

    public void updateData(List<TemperatureCount> dataList) {
        k_2 data = (k_2) chart.getData();

        if (data == null) {
            data = new k_2();
            chart.setData(data);
        }

        l_2 minDataSet = (l_2) data.g(0);
        if (minDataSet == null) {
            minDataSet = createMinSet();
            data.a(minDataSet);
        }

         l_2 maxDataSet = (l_2) data.g(1);
         if (maxDataSet == null) {
             maxDataSet = createMaxSet();
             data.a(maxDataSet);
         }

        List<Entry> minEntries = new ArrayList<>(dataList.size());
        List<Entry> maxEntries = new ArrayList<>(dataList.size());

        // The x value of each point is the date's position in this sorted list.
        List<String> last7Days = DateUtils.listDateStrings(-7);

        // String order equals date order only for fixed-width strings such as yyyy-MM-dd, the
        // format DateAxisFormatter parses.
        Collections.sort(last7Days, new Comparator<String>() {
            @Override
            public int compare(String date1, String date2) {
                // 按日期字符串比较
                return date1.compareTo(date2);
            }
        });



        // Keyed by date string; if dates repeat, the later item in dataList wins.
        Map<String, TemperatureCount> dataMap = new LinkedHashMap<>();
        for(int i = 0; i < dataList.size(); i++){
            TemperatureCount count = dataList.get(i);
            dataMap.put(count.getDate(), count);
        }

        // Every listed date gets exactly one point in each set, so both sets always have the same
        // length.
        for (int i = 0; i < last7Days.size(); i++) {

            String date = last7Days.get(i);
            TemperatureCount count = dataMap.get(date);

            if (count != null) {
                // A null min or max throws NullPointerException when unboxed for the float cast.
                Integer minTemp = count.getMinTemp();
                Integer maxTemp = count.getMaxTemp();

                minEntries.add(new Entry((float) i, (float) minTemp, date));
                maxEntries.add(new Entry((float) i, (float) maxTemp, date));
            }else{
               // Dates without a record are plotted at 0 rather than skipped, so x positions stay
               // aligned with the date list.
               minEntries.add(new Entry((float) i, (float) 0, date));
               maxEntries.add(new Entry((float) i, (float) 0, date));
            }

        }





        // 更新数据
        minDataSet.c1(minEntries);
        maxDataSet.c1(maxEntries);





        data.u();
        chart.v();
        // 设置可见范围
        chart.setVisibleXRangeMaximum(visibleCount);
        // 移动到最新数据
        chart.S(data.j() - visibleCount-1, 50, i_2.a_2.LEFT);

    }


    public final l_2 createMaxSet() {
        l_2 set = new l_2(null,"Max");
        set.V0(Color.RED);
        set.W0(6);
        set.e1(2);
        set.f1(l_2.a_2.CUBIC_BEZIER); // 曲线模式
        return set;
    }


    public final l_2 createMinSet() {
        l_2 set = new l_2(null,"Min");
        set.V0(Color.GREEN);
        set.W0(6);
        set.e1(2);
        set.f1(l_2.a_2.CUBIC_BEZIER); // 曲线模式
        return set;
    }

    public void setupChart(float minTemp, float maxTemp) {
        chart.setNoDataText("No data available");
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.getDescription().g(false);

        // X轴配置
        h_2 xAxis = chart.getXAxis();
        xAxis.K(new DateAxisFormatter(chart));
        xAxis.F(4f);
        xAxis.D(0f);
        xAxis.H(7, true);
        xAxis.O(h_2.a_2.BOTTOM);
        xAxis.E(false);

        // Y轴配置
        a_2  leftAxis = chart.getAxisLeft();
        leftAxis.F(4f);

        leftAxis.H(5, true);

        leftAxis.D(minTemp);
        leftAxis.C(maxTemp);

        chart.getAxisRight().g(false);

        // 设置动画
        chart.g(500);
    }

    public class DateAxisFormatter extends z0.e_2 {
        public SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd");
        public SimpleDateFormat shortFormat  = new SimpleDateFormat("MM-dd");
        public final LineChart chart;
        public DateAxisFormatter(LineChart chart) {
            this.chart = chart;
        }

        @Override
        public String f(float value) {
             try {
                k_2 data = (k_2) chart.getData();

                if (data != null) {
                  // Labels come from set 0 (Min), whose entry data holds the date string.
                  f_2   dataSet = (f_2) data.g(0);
                    if (dataSet != null) {
                        y0.e_2 entry = dataSet.L(value, Float.NaN);
                        String dateStr = (String)entry.a();
                        // A string not in yyyy-MM-dd form fails to parse, is logged, and falls
                        // back to the default label.
                        Date date = fullFormat.parse(dateStr);

                        return shortFormat.format(date);
                    }
                }

            } catch (Exception e) {
                LazyLogger.error(e);
            }

            return super.f(value);
        }
    }
}
