package unnamed;

/**
 * The sign block entity as the sender its text lines are resolved for when read: placed at the
 * panel, in its world, with no entity behind it.
 */
public class BlockPosHolder implements WorldAccessor {
    private final TextPanel panel;

    public BlockPosHolder(TextPanel panel) {
        this.panel = panel;
    }

    // name chosen for this build
    public String getName() {
        return "Sign";
    }

    public ElementCollection getElements() {
        return new TextComponent(this.getName());
    }

    public void sendMessage(ElementCollection message) {
    }

    // the resolving needs level 2 (commands of game masters); chosen for this build
    public boolean hasPermission(int action, String player) {
        return action <= 2;
    }

    public Vec3 getPosition() {
        return this.panel.getPos();
    }

    public Vec32 getVelocity() {
        return new Vec32(this.panel.getPos().getX() + 0.5D, this.panel.getPos().getY() + 0.5D, this.panel.getPos().getZ() + 0.5D);
    }

    public World2 getWorld() {
        return this.panel.getWorld();
    }

    public AbstractAnimatedWidget getController() {
        return null;
    }

    public boolean isClientSide() {
        return false;
    }

    public void handleEvent(ArgumentLimits matrix, int id) {
    }
}
