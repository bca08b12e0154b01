package unnamed;

class SeparatedListWriter implements IndexedFilter
{    
    SeparatedListWriter(BackingCollection6 target, StringBuilder builder) {
        this.target = target;
        this.builder = builder;
        this.first = true;
    }

    /**
     * Cleared by the first accept call, so only later entries get a separator; a new writer is
     * needed to start over.
     */
    private boolean first;
    
    final StringBuilder builder;
    final BackingCollection6 target; 
    
    @Override
    public boolean accept(int index, Object item)
    {
        // every entry after the first is preceded by a separator
        if(first) first = false;
        else builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        
        builder.append(index).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(item);
        // Never rejects an item, so every entry offered is written.
        return true;
    }

}
