package unnamed;

import java.lang.reflect.Field;

/**
 * Reads and writes fields found by a FieldAccessor, and matches parameter type lists for the
 * constructor and method lookups. A missing field reads as null and is not written.
 */
public class ReflectionHelper {

    public static Object get(Object target, FieldAccessor accessor) {
        try {
            Field field = accessor.getField();
            return field == null ? null : field.get(target);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void set(Object target, FieldAccessor accessor, Object value) {
        try {
            Field field = accessor.getField();
            if (field != null) {
                field.set(target, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // the same types in the same order
    public static boolean matches(Class[] expected, Class[] actual) {
        if (expected.length != actual.length) {
            return false;
        }
        for (int i = 0; i < actual.length; ++i) {
            if (expected[i] != actual[i]) {
                return false;
            }
        }
        return true;
    }
}
