package unnamed;

/**
 * Presents a panel and its widget as a WorldAccessor: location from the panel, the rest from the
 * widget.
 */
class BoundaryRenderer implements WorldAccessor
{
    private static final String classId = "CL_00002038";

    final AbstractHighlightWidget widget;

    final TextPanel panel;

    BoundaryRenderer(TextPanel panel, AbstractHighlightWidget widget)
    {
        this.panel  = panel;
        this.widget = widget;
    }

    @Override
    public String getName() {return this.widget.getName();}

    @Override
    public ElementCollection getElements() {return this.widget.getElements();}

    @Override
    public void sendMessage(ElementCollection c) {}

    /**
     * Grants every permission check.
     */
    @Override
    public boolean hasPermission(int i, String s) {return true;}

    @Override
    public Vec3 getPosition() {return this.panel.pos;}

    // Panel location shifted by half a unit on each axis
    @Override
    public Vec32 getVelocity() {return new Vec32(this.panel.pos.getX() + 0.5D, this.panel.pos.getY() + 0.5D, this.panel.pos.getZ() + 0.5D);}

    @Override
    public World2 getWorld() {return this.widget.getWorld();}

    @Override
    public AbstractAnimatedWidget getController() {return this.widget;}

    @Override
    public boolean isClientSide() {return false;}

    /**
     * Hands the handler this accessor, not the widget.
     */
    @Override
    public void handleEvent(ArgumentLimits c, int i) {this.panel.handler.handle(this, c, i);}
}
