/*
 * Wraps a Float weight as the key and a Short as the value in a raw Map.Entry; setting the value
 * also puts the pair into the owner's parent map.
 */
package unnamed;

import java.util.Map;

class WeightedEntry2 implements Map.Entry {
   private Short shortValue ;
   final Short key;
   final Float weight;
   final Owner3 owner;

   WeightedEntry2(Owner3 owner, Short key, Float weight) {

      this.owner=owner;

      this.key=key;
      this.weight=weight;
      // The value starts as the key argument; only setShortValue changes it afterwards.
      this.shortValue=key;
   }

   @Override
   public boolean equals(final Object entry) {
      // Equality follows the current value, so it shifts after setShortValue.
      return (entry instanceof Map.Entry) && ((Map.Entry) entry).getKey().equals(this.weight) && ((Map.Entry) entry).getValue().equals(this.shortValue);
   }

   public Float getWeight() {
      return weight;
    }

   public Short getShortValue() {
    return shortValue;
    }

   @Override
   public int hashCode() {
      return weight.hashCode() + shortValue.hashCode();
    }

    /**
     * Returns what put returns: the map's previous value for this weight.
     */
    public Short setShortValue(final Short value) {
       this.shortValue = value;
       // write the new value through to the owner's backing store
       return owner.parent.map.put(weight, shortValue);
    }

   @Override
   public Object setValue(final Object value) {

      return setShortValue((Short)value);
   }

   @Override
   public Object getValue() {
      return getShortValue();
   }

   @Override
   public Object getKey() {
      return getWeight();
   }

}
