/*
 * Holds a typed array whose append and removal replace it with a resized copy, so arrays returned
 * earlier by getArray stop reflecting changes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public abstract class TypedArray<E> {

    private final Class elementType;
    protected E[] elements;

    public TypedArray(Class<E> elementType, int size) {
        this.elementType = elementType;
        createArray(size);
    }

    public abstract void reset();

    public void setElement(E object, int pos) {
        elements[pos] = object;
    }

    public E getElement(int pos) {
        return elements[pos];
    }

    /**
     * Matches the exact runtime class and skips null slots, so instances of a subclass of clazz do
     * not match.
     */
    public E findByClass(Class clazz) {
        for (E element : elements)
            if (element != null && element.getClass().equals(clazz))
                return element;
        return null;
    }

    public void append(E element) {
        elements = Arrays.copyOf(elements, elements.length + 1);
        elements[elements.length - 1] = element;
    }

    public void removeElement(E element) {
        // Drops only the first element equal to the argument.
        elements = (E[]) ArrayUtils.removeElement(elements, element);
    }

    public void createArray(int size) {
        // Replaces any existing contents with size null slots.
        elements = (E[]) Array.newInstance(elementType, size);
    }

    public E[] getArray() {
        return elements;
    }
}
