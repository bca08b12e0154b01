/*
 * Declares an empty interface, usable only as a marker type.
 */
package unnamed;

public interface Marker4
{
}
