/*
 * Holds a static Method, an initialized flag and a lock object.
 */
package app.util;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static Method cachedMethod;
    public static boolean initialized;
    public static final Object lock = new Object();
}
