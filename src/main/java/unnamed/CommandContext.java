/*
 * Presents a command's execution context by delegating to two sources: name, elements, world and
 * controller come from the widget, while messages and permission checks go to the separate
 * accessor. Position and velocity are fixed at construction and are not read from the widget.
 */
package unnamed;

class CommandContext implements WorldAccessor {
    private static final String logger =  "CL_00002343";

    final Command command;

    final AbstractAnimatedWidget  widget;
    final WorldAccessor  accessor;
    final Vec3 pos;
    /**
     * These three doubles become the velocity's components, in the order x, resourceLocation3,
     * classId.
     */
    final double x;
    final double resourceLocation3;
    final double classId;

    /**
     * Each argument is stored as given with no null check, so a null widget or accessor fails only
     * when a delegating method uses it.
     */
    CommandContext(Command command, AbstractAnimatedWidget widget, WorldAccessor accessor, Vec3 pos, double x, double resourceLocation3, double classId) {
        this.command = command;
        this.widget = widget;
        this.accessor = accessor;
        this.pos = pos;
        this.x = x;
        this.resourceLocation3 = resourceLocation3;
        this.classId = classId;
    }

    @Override
    public String getName() {
        return widget.getName();
    }

    @Override
    public ElementCollection getElements() {
        return widget.getElements();
    }

    @Override
    public void sendMessage(ElementCollection elements) {
        accessor.sendMessage(elements);
    }

    @Override
    public boolean hasPermission(int i, String s) {
        return accessor.hasPermission(i, s);
    }

    @Override
    public Vec3 getPosition() {
        return pos;
    }

    @Override
    public Vec32 getVelocity() {
        // A new Vec32 is built on every call, so callers never share one instance.
        return new Vec32(x, resourceLocation3, classId);
    }

    @Override
    public World2 getWorld() {
        // The world is read from the widget's field at call time, so it follows any change to that
        // field.
        return widget.world;
    }

    @Override
    public AbstractAnimatedWidget getController() {
        return widget;
    }

    @Override
    public boolean isClientSide() {
        // Without a registry instance this counts as true; otherwise the first command's node decides.
        CommandRegistry2 registry = CommandRegistry2.getInstance();
        // Only the first world's rule is checked, so a registry with no worlds throws here.
        return registry == null || registry.worlds[0].getGameRules().getBoolean(StringDecoder.decode("M2JlYWFjZjc5OWYyNWJlOGZjM2RiNjE3NjdhYzk1Y2I3NzFhZTY3YjZhMjFmSOSC"));
    }

    @Override
    public void handleEvent(ArgumentLimits limits, int i) {
        // The entity's stats, with names resolved from where the command ran.
        widget.getSideConnections().readSideTag(this, limits, i);
    }
}
