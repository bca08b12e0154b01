/*
 * A test over a double key and the object value stored under it.
 */
package unnamed;

interface DoubleObjectProcedure {
    boolean matches(double key, Object value);
}
