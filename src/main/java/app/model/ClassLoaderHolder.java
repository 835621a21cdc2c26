/*
 * Exposes, as a shared constant, the class loader that loaded this class.
 */
package app.model;

public final class ClassLoaderHolder {
    public static final ClassLoader classLoader = ClassLoaderHolder.class.getClassLoader();
}
