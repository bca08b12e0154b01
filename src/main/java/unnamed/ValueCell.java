/*
 * Exposes the backing map's entry at the iterator's last position as a handle, reading the key and
 * long amount from parallel arrays indexed by lastIndex and writing amounts in place.
 */
package unnamed;

class  ValueCell<K> extends ElementIterator2<K> implements Handle<K> {
  private final BackingCollection5<K> map;

  final  BackingCollection5 owner;

  public ValueCell(BackingCollection5 c, BackingCollection5 map) {
    super(map);
    this.owner = c;
    this.map = map;
  }

  @Override
  public void refresh() {
    invalidate();
  }

  // Key stored in the backing map's slot at the iterator's current position.
  @Override
  public K getValue() {
    return (K) map.keys[lastIndex];
  }

  @Override
  public long getAmount() {
    return map.values[lastIndex];
  }

  @Override
  public long setAmount(long amount) {
    // Read before overwriting so the old amount can be returned; the key slot stays unchanged.
    long previous = getAmount();
    map.values[lastIndex] = amount;
    return previous;
  }


}
