/*
 * Represents one Integer-keyed Double weight as a Map.Entry. The weight starts equal to the fixed
 * base value. Setting the value updates this entry and also writes through to the map reached via
 * the owning iterator's entries.
 */
package unnamed;

import java.util.Map;

class DoubleKeyEntry implements Map.Entry {
   private Double weight;
   final Double baseValue;
   final Integer index;
   final IntDoubleEntryIterator iterator;
   
   DoubleKeyEntry(IntDoubleEntryIterator iterator, Double baseValue, Integer index) {
      this.iterator = iterator;
      this.baseValue = baseValue;
      this.index = index;
      this.weight = this.baseValue;
   }

   @Override
   public boolean equals(Object o) {
      // Equality uses the current weight, not baseValue, so an entry's equality changes after
      // setWeight.
      return o instanceof Map.Entry && ((Map.Entry)o).getKey().equals(this.index) && ((Map.Entry)o).getValue().equals(this.weight);
   }

   public Integer getIndex() {
      return this.index;
   }

   public Double getWeight() {
      return this.weight;
   }

   @Override
   public int hashCode() {
      // The hash also depends on the mutable weight, so it changes whenever setWeight is called.
      return this.index.hashCode() + this.weight.hashCode();
   }

   public Double setWeight(Double weight) {
      this.weight = weight;
      // Writes through to the backing map so the change is visible there as well as in this entry.
      return this.iterator.entries.map.put(this.index, weight);
   }

   @Override
   public Object setValue(Object o) {
      return this.setWeight((Double)o);
   }

   @Override
   public Object getValue() {
      return this.getWeight();
   }

   @Override
   public Object getKey() {
      return this.getIndex();
   }
}
