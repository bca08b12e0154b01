/*
 * Map entry over Byte values tied to a ByteEntryIterator, where the value field serves as the
 * entry's key and mirror as its value; setting the value updates mirror and writes through the
 * owner's backing map.
 */
package unnamed;

class OwnedEntry implements java.util.Map.Entry {

   final Byte key;
   final ByteEntryIterator owner;
   final Byte value;
   private Byte mirror;


   OwnedEntry(ByteEntryIterator owner, Byte key, Byte value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
      // Mirror starts equal to key, so a new entry reports key as its value until setMirror runs.
      this.mirror = this.key;
   }

   public boolean equals(Object obj) {
      // A null key or value in obj throws NullPointerException here.
      return obj instanceof java.util.Map.Entry && ((java.util.Map.Entry) obj).getKey().equals(this.value) && ((java.util.Map.Entry) obj).getValue().equals(this.mirror);
   }

   public Byte getValueByte() {
      return this.value;
   }

   public Byte getMirror() {
      return this.mirror;
   }

   public int hashCode() {
      return this.value.hashCode() + this.mirror.hashCode();
   }

   public Byte setMirror(Byte value) {
      this.mirror = value;
      // writes the new value through to the backing map
      return this.owner.entrySet.backingMap.put(this.value, value);
   }

   public Object setValue(Object obj) {
      // Non-Byte arguments fail the cast with ClassCastException.
      return this.setMirror((Byte) obj);
   }

   @Override
   public Object getValue() {
      return this.getMirror();
   }

   @Override
   public Object getKey() {
      return this.getValueByte();
   }
}
