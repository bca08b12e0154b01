package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * A player as the client sees it: known by its profile (id and name), drawn with a skin and its
 * skin parts. Each tick runs the player tick (updateState), where the living update (applyDamping)
 * comes after the entity tick; the limb swing (walkSpeed, walkTime) is kept for the renderer.
 */
public abstract class PlayerWithSkin extends AbstractHighlightWidget {
    /** The skin a player is drawn with until its own is fetched (path chosen for this build). */
    private static final ResourceKey DEFAULT_SKIN = new ResourceKey("textures/entity/player.png");

    /** The default skin (player heads without a skin of their own show it too: DefaultSkins). */
    static ResourceKey getDefaultSkin() {
        return DEFAULT_SKIN;
    }

    private final GameProfile profile;
    public float prevWalkSpeed;
    public float walkSpeed;
    public float walkTime;
    public float prevCameraYaw;
    public float cameraYaw;
    public float cameraPitch;

    public PlayerWithSkin(World2 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    /** A player seen on the client is never saved there. */
    @Override
    protected void readAdditional(NbtCompound tag) {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public String getName() {
        return this.profile == null || this.profile.getName() == null ? super.getName() : this.profile.getName();
    }

    /** The skin drawn: the default one until a skin image processor (ImageProcessor) sets another. */
    public ResourceKey skinKey = DEFAULT_SKIN;

    /** The skin fetched for the player's list entry once it has come (asked for here), else skinKey. */
    public ResourceKey getSkinLocation() {
        ArrayVisitor handler = AppBootstrap.getInstance() == null || this.profile == null ? null : AppBootstrap.getInstance().getNetHandler();
        PlayerListEntry entry = handler == null ? null : handler.getPlayerInfo(this.profile.getId());
        ResourceKey fetched = entry == null ? null : entry.getLocationSkin();
        if (entry != null && entry.hasLocationSkin()) {
            return fetched;
        }
        return this.skinKey;
    }

    /** Whether the skin has slim arms: the default skin has wide ones (chosen for this build). */
    public boolean isSlim() {
        return false;
    }

    /** The skin image on a canvas whose sides are the next powers of two, the rest left transparent. */
    public java.awt.image.BufferedImage scaleToPowerOfTwo(java.awt.image.BufferedImage image) {
        java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(MathUtil.roundUpToPowerOfTwo(image.getWidth()),
                MathUtil.roundUpToPowerOfTwo(image.getHeight()), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics g = out.getGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return out;
    }

    /** Whether a skin part is drawn: no part settings are sent for other players, so all are. */
    public boolean isPartShown(SkinPart part) {
        return true;
    }

    /** Whether the player crouches (drawn lowered, in the crouching pose). */
    public boolean isSitting() {
        return this.isSneaking();
    }

    /**
     * Whether the player lies in a bed, drawn at the bed's offset (offsetX/Y/Z) turned to its
     * heading (getAngle): no beds are in the build yet, so never.
     */
    public boolean isRendered() {
        return false;
    }

    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public float getAngle() {
        return this.yaw;
    }

    /** Whether the player is using its held item (synced entity flag 4, chosen for this build). */
    public boolean isWalking() {
        return this.getFlag(4);
    }

    @Override
    public void tick() {
        this.updateState();
    }

    /** The player tick: the entity tick, then the living update. */
    public void updateState() {
        super.tick();
        this.applyDamping();
    }

    /** The living update of a client player; nothing by default. */
    public void applyDamping() {
    }
}
