/*
 * Single-method check of whether a given format and version pair is supported.
 */
package unnamed;

public interface PackSupport {
    boolean supports(short format, int version);
}
