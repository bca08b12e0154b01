/*
 * Pairs each key with the value at the same position in a second sequence and puts the pairs into
 * a map; zip uses an insertion-ordered map, so entries follow key order.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapZipper {
  private static final String idTag = "CL_00002318";
  
  public static Map zip(Iterable keys, Iterable values) {
    return zipInto(keys, values, Maps.newLinkedHashMap());
  }

  public static Map zipInto(Iterable keys, Iterable values, Map map) {
    Iterator iterator = values.iterator();
    
    for (Object object : keys) {
      // A repeated key keeps its last value, and if values run out first, next throws.
      map.put(object, iterator.next());
    }
    
    // Leftover values also throw, but only after the map is already filled.
    if (iterator.hasNext()) {
      throw new NoSuchElementException();
    }
    
    return map;
  }
}
