/*
 * Builds an 18-character ID from the current time, formatted as yyyyMMddHHmmss, followed by a
 * zero-padded random number from 0000 to 9998.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class IdGenerator {

    /**
     * 生成ID：时间戳加四位随机数
     */
    public static String generateId() {
        String millisecond = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String uuid = String.format("%04d", new Random().nextInt(9999));
        return millisecond + uuid;
    }
}
