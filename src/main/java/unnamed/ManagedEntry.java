/*
 * Map entry keyed by its Long expiry, with a value that starts as the stored key object; setValue
 * updates the field and writes the pair through to the owner's delegate map, returning that map's
 * previous value.
 */
package unnamed;

import java.util.Map;

class ManagedEntry
  implements Map.Entry {
 
 private Object value;
 final Object key;
 final Long expiry;
 final EntryIterator18 owner;
 
 ManagedEntry(EntryIterator18 owner, Object key, Long expiry) {
  this.owner = owner;
  
  this.key = key;
  this.expiry = expiry;
  
  // the value starts out as the key object
  this.value = key;
 }
 
 @Override
 public boolean equals(Object obj) {
  // Equal when the other entry's key equals this expiry and its value equals this value.
  return (obj instanceof Map.Entry) &&
         ((Map.Entry)obj).getKey().equals(this.expiry) &&
         ((Map.Entry)obj).getValue().equals(this.value);
 }
 public Long getExpiry() {
  return this.expiry;
 }
 @Override
 public Object getValue() {
  return this.value;
 }
 @Override
 public int hashCode() {
  return this.expiry.hashCode() + this.value.hashCode();
 }
 @Override
 public Object setValue(Object value) {
  this.value = value;
  return owner.map.delegate.put(this.expiry, this.value);
 }
 // the entry's map key is the Long
 @Override
 public Object getKey() {
  return getExpiry();
 }
}
