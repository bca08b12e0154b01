package unnamed;

import java.lang.reflect.Array;

public class ArrayHelper {

    /**
     * A new array of the same component type holding the elements of array followed by value.
     */
    public static Object[] append(Object[] array, Object value) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = value;
        return result;
    }
}
