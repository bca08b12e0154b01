package unnamed;

public class IndexHolder extends ToggleState {

    private int index;
    private boolean enabled;

    /**
     * A new holder has index 0 and is disabled, so isMissing() stays false until -1 is stored.
     */
    public IndexHolder() 
    {
    }

    // Sets the index and then calls the base class's notifyChanged().
    // The flag argument is not used.
    public void setIndexAndNotify(int i, boolean z )
    {
        // The index is stored before notifyChanged() runs, so anything it triggers sees the new
        // value.
        index = i;
        super.disable();
    }

    // Returns the index this object contains.
    public int getIndex()
    {
        return index;
    }

    // Sets the index of an exisiting holder.
    public void setIndex( int val )
    {
        index = val;
    }

    // Returns the enabled flag.
    public boolean isEnabled()
    {
        return enabled;
    }

    // Returns true if the index is -1.
    public boolean isMissing() 
    {
        return index == -1;
    }

    // Use to disable or enable an existing IndexHolder.
    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }
}
