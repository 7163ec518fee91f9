/*
 * Checks what the two chart managers put into a LineChart: the left-axis range, label count and
 * entries derived from their bounds and data. The temperature chart plots seven days ending today,
 * and the heat-film chart adds one point per set for each reading.
 */
package charts;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.entity.TemperatureCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import dateutil.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class ChartManagersTest {

    /** Seven days, one point per day and set; a day without a record is plotted at 0. */
    @Test
    public void temperatureChartPlotsTheLastSevenDays() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        // With bounds 12 and 30 the axis comes out at 7 and 35, five below and above.
        TemperatureChartManager manager = new TemperatureChartManager(chart, 12, 30);
        String today = DateUtils.offsetDateString(0);
        List<TemperatureCount> counts = new ArrayList<>();
        // Only today has a record, so it lands at index 6 and the older six days are plotted at 0.
        counts.add(new TemperatureCount(today, 18, 26));
        manager.updateData(counts);

        assertEquals(7f, chart.getAxisLeft().axisMinimum, 0f);
        assertEquals(35f, chart.getAxisLeft().axisMaximum, 0f);
        LineData data = chart.getData();
        LineDataSet min = (LineDataSet) data.getDataSetByIndex(0), max = (LineDataSet) data.getDataSetByIndex(1);
        assertEquals(7, min.getEntryCount());
        assertEquals(18f, min.values.get(6).getY(), 0f);
        assertEquals(26f, max.values.get(6).getY(), 0f);
        assertEquals(0f, max.values.get(0).getY(), 0f);
        // The label at x = 6 is today's date with its first five characters removed.
        assertEquals(today.substring(5), chart.getXAxis().valueFormatter.getFormattedValue(6f));
    }

    /** The y range snaps outward to 10-degree bands; each reading adds one point to each set. */
    @Test
    public void heatFilmChartBandsAndReadings() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        // Bounds 25 and 35 give an axis from 10 to 50 with six labels.
        HeatFilmChartManager manager = new HeatFilmChartManager(chart, 25f, 35f);
        assertEquals(10f, chart.getAxisLeft().axisMinimum, 0f);
        assertEquals(50f, chart.getAxisLeft().axisMaximum, 0f);
        assertEquals(6, chart.getAxisLeft().labelCount);

        HeatFilmInfo info = new HeatFilmInfo();
        info.setDetectAmb(21f);
        info.setDetectNtc(30f);
        info.setTemperature(28);
        manager.updateData(info);
        manager.updateData(info);
        // Two readings across three sets make six entries.
        assertEquals(6, chart.getData().getEntryCount());
        // Set 1 holds the NTC reading, so the second reading's point there is 30.
        assertEquals(30f, ((LineDataSet) chart.getData().getDataSetByIndex(1)).values.get(1).getY(), 0f);
    }
}
