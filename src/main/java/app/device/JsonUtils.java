package app.device;

import j1.f_2;
import j1.g_2;
import j1.w_2;
import l1.h_2;
import q1.b_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * One shared instance built with the pattern yyyy-MM-dd HH:mm:ss and used by every static
     * helper.
     */
    public static f_2 gson = new g_2().c().e("yyyy-MM-dd HH:mm:ss").b();

    public static String toJson(Object object) {
        return gson.r(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.h(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        return gson.i(json, typeOfT);
    }

    public static f_2 getGson() {
        return gson;
    }

    @SuppressWarnings("unchecked")
    public static Map toMap(Object object) {
        if (object == null) {
            return new HashMap();
        }
        // Converting through JSON makes every nested number in the result a string, by way of
        // ObjectTypeAdapter. A null object gives an empty HashMap.
        String jsonStr = JsonUtils.getGson().r(object);
        return parseMap(jsonStr);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> parseMap(String json) {
        // A new converter is built on each call so that ObjectTypeAdapter applies only to this map
        // type and not to the shared gson.
        return new g_2()
                .d(new p1.a_2<Map<String, Object>>() {
                }.e(), new JsonUtils.ObjectTypeAdapter())
                .b()
                .i(json, new p1.a_2<Map<String, Object>>() {
                }.e());
    }

    /**
     * 将数字统一解析为字符串，避免整数变为浮点数
     */
    public static class ObjectTypeAdapter extends w_2<Object> {

        private final w_2<Object> delegate = new f_2().k(Object.class);

        @Override
        public Object b(q1.a_2 reader) throws IOException {
            b_2 token = reader.f0();
            switch (token) {
                // Arrays and objects recurse, so numbers at any depth come back as strings too.
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    reader.a();
                    while (reader.R()) {
                        list.add(b(reader));
                    }
                    reader.O();
                    return list;
                case BEGIN_OBJECT:
                    Map<String, Object> map = new h_2<>();
                    reader.c();
                    while (reader.R()) {
                        map.put(reader.Z(), b(reader));
                    }
                    reader.P();
                    return map;
                case STRING:
                    return reader.d0();
                case NUMBER:
                    // Numbers are read as double, so integers above 2^53 lose precision. For
                    // example, 9007199254740993 comes back as "9007199254740992".
                    double dbl = reader.W();
                    // Beyond this bound the long cast would saturate, so the double's own text is
                    // used instead, for example "1.0E19".
                    if (dbl > 9223372036854775806D) {
                        return String.valueOf(dbl);
                    }
                    long longValue = (long) dbl;
                    // Whole values drop the fraction, so 5.0 becomes "5", while 2.5 stays "2.5".
                    if (dbl == (double) longValue) {
                        return String.valueOf(longValue);
                    }
                    return String.valueOf(dbl);
                case BOOLEAN:
                    return reader.V();
                case NULL:
                    reader.b0();
                    return null;
                default:
                    // Any other token, such as an end-of-document token, is rejected.
                    throw new IllegalStateException();
            }
        }

        @Override
        public void d(q1.c_2 out, Object value) throws IOException {
            // Only reading is customized, and writing uses the default Object adapter.
            delegate.d(out, value);
        }
    }
}
