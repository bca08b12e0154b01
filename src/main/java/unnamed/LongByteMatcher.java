/*
 * Single-method test deciding whether a long and a byte match.
 */
package unnamed;

public interface LongByteMatcher {

    boolean matches(long l, byte b);
    
}
