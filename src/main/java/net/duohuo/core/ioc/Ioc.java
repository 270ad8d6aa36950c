/*
 * Static registry keyed by exact class. bind replaces any earlier bean for that key, and get
 * returns null for a class never bound, so getApplicationContext needs MagApplication.onCreate to
 * have run.
 */
package net.duohuo.core.ioc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Ioc {
    private static final Map<Class<?>, Object> beans = new HashMap<>();

    public static <T> void bind(Class<T> type, T bean) {
        beans.put(type, bean);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(beans.get(type));
    }

    public static Context getApplicationContext() {
        return get(Context.class);
    }
}
