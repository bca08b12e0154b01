package unnamed;

/**
 *
 * Key holding an index, a value, a depth and a link to the next key of its bucket.
 * Equality and toString use only the index and the value.
 *
 */
class TreeKey {
    
    final int index;
    final int depth;
    Object value;
    TreeKey next;
    
    TreeKey(int d, int i, Object o, TreeKey c){
        this.value=o;
        this.next=c;
        this.index = i;
        this.depth = d;
    }
        
    public final int getIndex() { return this.index; } 
    
    public final Object getValue() { return this.value; }

    @Override
    public final boolean equals(Object ob) {
        // Depth and next take no part in equality, so keys with the same index and value are
        // equal at any depth.
        if (!(ob instanceof TreeKey)) return false;
        TreeKey childkey = (TreeKey)ob;
        Integer thiskey = this.getIndex(); Integer thatkey = childkey.getIndex();
        if (( thiskey == thatkey) || (thiskey != null && thiskey.equals(thatkey))) {
            Object thisvalue = this.getValue(); Object thatValue = childkey.getValue();
            if ((thisvalue == thatValue) || (thisvalue != null && thisvalue.equals(thatValue)))return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() { return IntHashMap.hash(index); } 

    @Override
    public final String toString( ) {
        return getIndex() + StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC") + getValue();
    }
    private static final String classId = "CL_00001491";
}
