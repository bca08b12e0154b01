/*
 * Wraps a primitive int-to-short map cursor as a java.util.Iterator of boxed entries, where keys
 * and values equal to the map's no-entry sentinels become null; next delegates to nextEntry, and
 * hasNext and remove go straight to the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator16 implements Iterator {

  private final BooleanRegister cursor;

  public Map.Entry<Integer, Short> nextEntry() {
    // The cursor must advance before key() and value() read its current position.
    cursor.advance();
    int key = cursor.key();
    // the map's "no entry" sentinels are reported as null
    Integer boxedKey = key == backingMap.map.primitiveMap.getNoEntryKey()
      ? null
      : backingMap.map.primitiveMap.wrapKey(key);
    short value = cursor.value();
    Short boxedValue = value == backingMap.map.primitiveMap.getNoEntryValue()
      ? null
      : backingMap.map.primitiveMap.wrapValue(value);
    // Value is passed before key, and this iterator is handed to the entry.
    return new IntegerShortEntry(this, boxedValue, boxedKey);
  }

  @Override
  public boolean hasNext() {
    return cursor.hasNext();
  }

  @Override
  public void remove() {
    cursor.remove();
  }

  @Override
  public Object next() {
    return nextEntry();
  }

  final MapEntrySetView4 backingMap;
  /** The same entry set under the name the entries read. */
  final MapEntrySetView4 outer;

  EntryIterator16(final MapEntrySetView4 backingMap1) {
    backingMap = backingMap1;
    outer = backingMap1;
    cursor = backingMap.map.primitiveMap.iterator();
  }
}
