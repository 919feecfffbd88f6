package host;

import java.lang.reflect.Field;

/** Reads private fields of the app's objects, for tests that check state the app keeps to itself. */
public final class Fields {
    private Fields() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        return (T) read(target.getClass(), target, name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getStatic(Class<?> type, String name) {
        return (T) read(type, null, name);
    }

    private static Object read(Class<?> type, Object target, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + type);
    }
}
