package app.adapter;

import java.util.List;

/**
 * The items behind an adapter, as its listeners see them.
 */
public interface AdapterItem<T> {
    T getItem(int position);

    List<T> getData();
}
