/*
 * Contract exposing a resource's name, enabled flag and element collection.
 */
package unnamed;

public interface NamedResource {
    String getName();

    boolean isEnabled();

    ElementCollection getElements();
}
