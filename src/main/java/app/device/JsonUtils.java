/*
 * Holds one shared Gson for converting objects to and from JSON. It leaves HTML characters
 * unescaped and writes dates as "yyyy-MM-dd HH:mm:ss". toMap turns an object into JSON with that
 * Gson, and parseMap reads the JSON back through ObjectTypeAdapter. As a result, numbers in the
 * resulting map are strings rather than Doubles, and nested objects and arrays become maps and
 * lists.
 */
package app.device;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static Gson gson = new GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static Gson getGson() {
        return gson;
    }

    @SuppressWarnings("unchecked")
    public static Map toMap(Object object) {
        if (object == null) {
            // Null input gives an empty map, not null.
            return new HashMap();
        }
        String jsonStr = JsonUtils.getGson().toJson(object);
        return parseMap(jsonStr);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseMap(String json) {
        // A new Gson is built on each call with the adapter registered for Map<String, Object>.
        // Because read recurses, the adapter also converts nested values.
        return new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new JsonUtils.ObjectTypeAdapter())
                .create()
                .fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
    }

    /**
     * 将数字统一解析为字符串，避免整数变为浮点数
     */
    public static class ObjectTypeAdapter extends TypeAdapter<Object> {

        /**
         * Plain Gson's adapter for Object, used only for writing.
         */
        private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

        @Override
        public Object read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(read(reader));
                    }
                    reader.endArray();
                    return list;
                case BEGIN_OBJECT:
                    // LinkedTreeMap keeps keys in the order they appear in the JSON.
                    Map<String, Object> map = new LinkedTreeMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        map.put(reader.nextName(), read(reader));
                    }
                    reader.endObject();
                    return map;
                case STRING:
                    return reader.nextString();
                case NUMBER:
                    // Whole numbers lose the decimal part and other numbers keep it. For example,
                    // 5 gives "5" rather than "5.0", and 2.5 gives "2.5".
                    double dbl = reader.nextDouble();
                    // Values above this bound skip the long cast, which would otherwise clamp them
                    // to Long.MAX_VALUE. For example, 1e20 gives "1.0E20".
                    if (dbl > 9223372036854775806D) {
                        return String.valueOf(dbl);
                    }
                    long longValue = (long) dbl;
                    if (dbl == (double) longValue) {
                        return String.valueOf(longValue);
                    }
                    return String.valueOf(dbl);
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    // The remaining token kinds (END_ARRAY, END_OBJECT, NAME, END_DOCUMENT) cannot
                    // start a value here.
                    throw new IllegalStateException();
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Writing does not convert numbers to strings; it serializes exactly as plain Gson
            // would.
            delegate.write(out, value);
        }
    }
}
