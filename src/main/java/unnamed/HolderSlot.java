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

    /** The scaled screen under the name the HUD list module reads it by. */
    public ScaledImage getScaledResolution() {
        return holder;
    }

    /** The same scaled screen under the name the armour HUD reads it by. */
    public ScaledImage getResolution() {
        return holder;
    }

    public ScaledImage getHolder() {
        return holder;
    }

}
