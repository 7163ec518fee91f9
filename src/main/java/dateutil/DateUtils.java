package dateutil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提供日期处理、输出等功能
 */
public class DateUtils {


    /**
     * 时间戳格式化
     * @param timeMillis 时间
     * @param format 格式字符串
     * @return 时间字符串
     */
    public static String formatTimeMillis(long timeMillis, String format){
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeMillis);
        return formatDate(instance.getTime(), format);
    }


    /**
     * 时间格式化
     * @param date 时间
     * @param format 格式字符串
     * @return 时间字符串
     */
    public static String formatDate(Date date, String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 生成偏移日期字符串（当前日期偏移day天）
     * @param day 偏移天数
     * @return 日期字符串
     */
    public static String offsetDateString(int day){
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) + day);
        Date time = instance.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }

    /**
     * 列出日期字符串（当前日期，当前日期前、后若干天）
     * @param days 默认列表条数（正数表示当前日期之后，负数表示当前日期之前）
     * @return 日期列表
     */
    public static List<String> listDateStrings(int days){
        List<String> result = new ArrayList<>();
        for(int i = 0; i < Math.abs(days); i++){
            result.add(offsetDateString(days < 0 ? - i : i));
        }
        return result;
    }
}
