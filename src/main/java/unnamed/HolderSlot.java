package unnamed;

public class HolderSlot extends ToggleState
{
    private ScaledImage holder;

    /**
     * Every new holder, including null, triggers a parent refresh.
     */
    public void setHolder(ScaledImage c) {
        holder = c;
        super.disable();
    }

    public ScaledImage getHolder() {
        return holder;
    }

}
