package app.base;

import d6.ImageBitmapTask;
import d6.TaskContract;

/**
 * Joins ImageBitmapTask and TaskContract under one type parameter, adding nothing.
 */
public abstract class BaseGenericBinder<T> extends ImageBitmapTask<T> implements TaskContract<T> {

}
