package reflect;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the ViewBinding class a screen names as a type argument of its base class.
 */
public class BindingReflector {

    /**
     * Walks up from clazz and returns the first type argument that is a ViewBinding class. Throws
     * IllegalArgumentException when there is none (e.g. BaseActivity&lt;ViewBinding&gt;).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> Class<VB> getBindingClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)
                        && argument != ViewBinding.class) {
                    return (Class<VB>) argument;
                }
            }
        }
        throw new IllegalArgumentException("No ViewBinding type argument on " + clazz.getName());
    }
}
