/*
 * A mutable Map.Entry keyed by the Byte held as hash, whose value starts as the raw key object;
 * setValue writes through to the owning iterator's map.
 */
package unnamed;

import java.util.Map;

class MapEntryView implements Map.Entry
{
    final MapEntryIterator6 owner;
    final Byte hash;    
    final Object rawKey; 
    private Object value;

    MapEntryView( MapEntryIterator6 c, Object rawKey, Byte value )
    {
        this.owner = c;
        this.rawKey = rawKey;
        this.hash = value;  
        // An entry that was never set reports its raw key as its value.
        this.value = rawKey;
    } 
    
    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Map.Entry && ((Map.Entry)obj).getKey().equals( this.hash ) && ((Map.Entry)obj).getValue().equals(this.value);
    }  
    
    public Byte getHash()
    {
        return this.hash;
    }
    
    @Override
    public Object getValue()
    {
        return this.value;
    } 
    
    @Override
    public int hashCode()
    {
        // Uses the current value, so the hash changes after setValue.
        return hash.hashCode() + value.hashCode() ;
    }     
    
    @Override
    public Object setValue(Object value)
    {
        this.value = value;
        // write the new value through to the backing store
        return owner.delegate.map.putEntry(this.hash, value);
    }  
    
    @Override
    public Object getKey()
    {
        return this.getHash(); 
    } 
}
