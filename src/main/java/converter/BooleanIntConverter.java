package converter;

import androidx.room.TypeConverter;

/**
 * Stores a Boolean column as an integer: true is 1, false and null are 0. Reading gives true only
 * for 1.
 */
public class BooleanIntConverter {

    @TypeConverter
    public static int booleanToInt(Boolean value) {
        return value != null && value ? 1 : 0;
    }

    @TypeConverter
    public static Boolean intToBoolean(int value) {
        return value == 1;
    }
}
