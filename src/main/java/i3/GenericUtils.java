package i3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    /**
     * A new instance of the index-th type argument of the object's generic superclass, or null
     * when the superclass names no such class or it cannot be created.
     */
    public static Object getGenericInstance(Object object, int index) {
        try {
            Type type = object.getClass().getGenericSuperclass();
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            return ((Class<?>) argument).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
