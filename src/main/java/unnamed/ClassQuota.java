package unnamed;

class ClassQuota
{
    public Class  targetClass = null;
    /**
     * Fixed at construction, unlike the other public fields.
     */
    public final int    index;
    public int    count;
    public int    maxCount;
    public boolean      exact;
    /** index and exact under the names the fortress piece picker reads: draw weight, may follow itself. */
    public final int    weight;
    public final boolean allowsRepeat;
    private static final String CLASS_ID = "CL_00000467";
    
    
    public ClassQuota(Class targetClass, int index, int maxCount, boolean exact) 
    {
        this.targetClass = targetClass;
        this.index       = index;
        this.maxCount    = maxCount;
        this.exact       = exact;
        this.weight      = index;
        this.allowsRepeat = exact;
    }
    
    public ClassQuota(Class targetClass, int index, int maxCount) 
    {
        this(targetClass, index, maxCount, false);
    }
    

    // amount is not taken into account; only the current count is checked
    public boolean hasRoomFor(int amount) 
    {
        return maxCount == 0 || count < maxCount;
    }

    /**
     * A maxCount of zero means no limit. Otherwise there is room while count is below maxCount, so
     * maxCount 3 allows counts 0 through 2.
     */
    public boolean hasRoom() 
    {
        return maxCount == 0 || count < maxCount;
    }


}
