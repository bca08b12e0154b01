/*
 * Declares width, height and element collection accessors for implementing types.
 */
package unnamed;

public interface Measurable {
    float getWidth();

    float getHeight();

    ElementCollection getElements();
}
