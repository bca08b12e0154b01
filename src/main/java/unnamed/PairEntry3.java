/*
 * Map.Entry pairing a Double key with a Short value whose setters write through to
 * owner.parent.store; initialValue keeps the construction value while value tracks updates.
 */
package unnamed;

import java.util.Map;

class PairEntry3 implements Map.Entry {

  final EntryOwner5 owner;

  final Double keyDouble;
  final Short initialValue;
  private Short value;

  PairEntry3(EntryOwner5 owner, Short initialValue, Double keyDouble) {
    this.owner = owner;
    this.initialValue = initialValue;
    this.keyDouble = keyDouble;
    this.value = initialValue;
  }

  @Override
  public boolean equals(Object o) {
    // Compares against the current value rather than initialValue, so equality follows later
    // updates.
    return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(keyDouble) && ((Map.Entry)o).getValue().equals(value);
  }

  public Double getKeyDouble() {
    return keyDouble;
  }

  public Short getStoredValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Sums key and current-value hashes, so the hash changes after setStoredValue.
    return keyDouble.hashCode() + value.hashCode();
  }

  // Updates this entry and writes the new value through to the backing store.
  public Short setStoredValue(Short value) {
    this.value = value;
    return owner.parent.store.put(keyDouble, value);
  }

  @Override
  public Object setValue(Object o) {
    // A non-Short argument throws ClassCastException before any state changes.
    return setStoredValue((Short)o);
  }

  @Override
  public Object getValue() {
    return getStoredValue();
  }

  @Override
  public Object getKey() {
    return getKeyDouble();
  }
}
