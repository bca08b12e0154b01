package unnamed;

public class IntValueHolder extends ToggleState
{
    private int value;

    public void setValue(int par1)
    {
        this.value = par1;
        // Called after the store, so anything refresh reads already holds the new value.
        super.disable();
    }

    public int getValue()
    {
        return this.value;
    }

    /**
     * Sets the value without calling refresh.
     */
    public void setAlternateValue(int i)
    {
        this.value = i;
    }

    /** The key code (getValue) under the name the ring menu reads. */
    public int getAction()
    {
        return this.value;
    }
}
