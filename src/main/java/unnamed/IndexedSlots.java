/*
 * Exposes the slot at the iterator's current index as a property, reading its flags from the
 * backing keys array and its value from the elements array.
 */
package unnamed;

class IndexedSlots<V> extends BaseIterator implements Property2<V> {
   private final ListBacking<V> backing;
   final ListBacking backingRaw;

   public IndexedSlots(ListBacking raw, ListBacking backing) {
      super(backing);
      backingRaw = raw;
      this.backing = backing;
   }

   /**
    * Advances the iterator only; the backing arrays keep their contents.
    */
   @Override
   public void refresh() {
      advance();
   }

   @Override
   public short getFlags() {
      return backing.keys[index];
   }

   @Override
   public V getValue() {
      return backing.elements[index];
   }

   @Override
   public V setValue(V value) {
      // Captures the old element before overwriting so it can be returned.
      V old = getValue();
      backing.elements[index] = value;
      return old;
   }
}
