/*
 * Keeps a target processor plus enabled and expanded flags on top of ToggleState; each init
 * overload sets the target and the expanded flag, then calls the parent's disable.
 */
package unnamed;

public class StatefulToggle extends ToggleState
{

    private Processor target;

    private boolean enabled;
    private boolean expanded;

    public boolean isExpanded()
    {
        return this.expanded;
    }

    /** An outgoing (expanded) packet is the active one. */
    public boolean isActive()
    {
        return this.expanded;
    }

    public boolean isCollapsed()
    {
        return !this.expanded;
    }

    public void init(final Processor target, final boolean enabled)
    {
        this.target = target;
        this.enabled = enabled;
        // This overload marks the toggle expanded, so isActive then reports true.
        this.expanded = true;

        super.disable();
    }

    public void init(final Processor target)
    {
        this.target = target;
        // Enabled is left as it was, so a reused instance keeps its earlier value and a new one
        // reads false.
        this.expanded = false;

        super.disable();
    }

    public Processor getTarget()
    {
        return this.target;
    }

    public void setTarget(final Processor target)
    {
        this.target = target;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isDisabled()
    {
        return !this.enabled;
    }

}
