/*
 * Wraps MMKV's default instance as a lazily created singleton. getInstance builds the object with
 * double-checked locking and sets the shared MMKV handle, so the object it returns is the one
 * whose methods work. put picks the encode overload from the value's runtime type. The getters
 * return false, "" or 0 for missing keys. MMKV must already be initialised before defaultMMKV is
 * called.
 */
package app.device;

import com.tencent.mmkv.MMKV;

public class KvStore {

    public static MMKV kv;
    public static KvStore instance;

    public static KvStore getInstance() {
        if (instance == null) {
            synchronized (KvStore.class) {
                if (instance == null) {
                    instance = new KvStore();
                }
            }
        }
        // Checked outside the lock on every call, and set only here.
        if (null == kv) {
            kv = MMKV.defaultMMKV();
        }
        return instance;
    }

    public void put(String key, Object object) {
        if (object instanceof String) {
            kv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            kv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            kv.encode(key, (Boolean) object);
        } else if (object instanceof Float) {
            kv.encode(key, (Float) object);
        } else if (object instanceof Long) {
            kv.encode(key, (Long) object);
        } else if (object instanceof Double) {
            kv.encode(key, (Double) object);
        } else if (object instanceof byte[]) {
            kv.encode(key, (byte[]) object);
        } else {
            // Any other type is stored as its toString text and can only be read back with
            // getString. A null value fails every instanceof check and throws NullPointerException
            // here.
            kv.encode(key, object.toString());
        }
    }

    public Boolean getBoolean(String key) {
        // A missing key reads as false; likewise getString gives "" and getLong gives 0.
        return kv.decodeBool(key, false);
    }

    public String getString(String key) {
        return kv.decodeString(key, "");
    }

    public Long getLong(String key) {
        return kv.decodeLong(key, 0L);
    }
}
