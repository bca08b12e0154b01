/*
 * Single-method contract that maps a Box to a raw, untyped Map.
 */
package unnamed;

import java.util.Map;

public interface Registry3 {
   Map lookup(Box box);
}
