/*
 * Adds an expiry query to ShapeProperties and Refreshable.
 */
package unnamed;

public interface Validatable extends ShapeProperties, Refreshable {
    boolean isExpired();
}
