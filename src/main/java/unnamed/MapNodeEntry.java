/*
 * Map entry pairing a key with a Short amount, where changes are written back to the map reached
 * through the owning iterator's entry set. setValue goes through setAmount, which updates the
 * local amount first and then puts it into that map, returning the map's previous value for the
 * key.
 */
package unnamed;

import java.util.Map;

class MapNodeEntry implements Map.Entry {
    private Short amount;
   /**
    * Keeps the construction-time amount; setAmount never changes it.
    */
   final Short initialAmount;
   final Object key;
   final PageEntryIterator owner;
  
   MapNodeEntry(PageEntryIterator owner, Short initialAmount, Object key) {
      this.owner = owner;
      this.initialAmount = initialAmount;
      this.key = key;
      this.amount = initialAmount;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.key) && ((Map.Entry)o).getValue().equals(this.amount);
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   public Short getAmount() {
      return this.amount;
   }

   @Override
   public int hashCode() {
      // Depends on the current amount, so the hash changes after setAmount.
      return this.key.hashCode() + this.amount.hashCode();
   }

   public Short setAmount(Short amount) {
      this.amount = amount;
      return this.owner.entrySet.map.put(this.key, amount);
   }

   @Override
   public Object setValue(Object o) {
      return this.setAmount((Short)o);
   }

   @Override
   public Object getValue() {
      return this.getAmount();
   }
}
