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
    /** Where the cape hangs from: a point trailing the player's position (drawn by the cape layer). */
    public double prevCapeX;
    public double prevCapeY;
    public double prevCapeZ;
    public double capeX;
    public double capeY;
    public double capeZ;
    /** The ground walked, which sways the cape. */
    public float prevWalkDistance;
    public float walkDistance;
    /** The share of the gap the cape point closes each tick, and the gap past which it jumps to the player (chosen for this build). */
    private static final double CAPE_FOLLOW = 1.0D / 3.0D;
    private static final double CAPE_SNAP = 8.0D;
    /** The player's list entry (skin, cape), kept once found. */
    PlayerListEntry playerInfo;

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

    /** The player's list entry on the client's connection, or null while the server has not listed him. */
    public PlayerListEntry getPlayerInfo() {
        if (this.playerInfo == null) {
            ArrayVisitor handler = AppBootstrap.getInstance() == null || this.profile == null ? null : AppBootstrap.getInstance().getNetHandler();
            this.playerInfo = handler == null ? null : handler.getPlayerInfo(this.profile.getId());
        }
        return this.playerInfo;
    }

    public boolean hasPlayerInfo() {
        return this.getPlayerInfo() != null;
    }

    /** The cape fetched for the player's list entry, or null: no cape. */
    public ResourceKey getCapeTexture() {
        PlayerListEntry entry = this.getPlayerInfo();
        return entry == null ? null : entry.getLocationCape();
    }

    /** The same as isPartShown (the cape layer's name). */
    public boolean isPartVisible(SkinPart part) {
        return this.isPartShown(part);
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
        this.updateCape();
    }

    /** The cape point closes part of its gap to the player (jumping to him when far), and the ground walked grows. */
    private void updateCape() {
        this.prevCapeX = this.capeX;
        this.prevCapeY = this.capeY;
        this.prevCapeZ = this.capeZ;
        double dx = this.posX - this.capeX;
        double dy = this.posY - this.capeY;
        double dz = this.posZ - this.capeZ;
        if (Math.abs(dx) > CAPE_SNAP || Math.abs(dy) > CAPE_SNAP || Math.abs(dz) > CAPE_SNAP) {
            this.prevCapeX = this.capeX = this.posX;
            this.prevCapeY = this.capeY = this.posY;
            this.prevCapeZ = this.capeZ = this.posZ;
        } else {
            this.capeX += dx * CAPE_FOLLOW;
            this.capeY += dy * CAPE_FOLLOW;
            this.capeZ += dz * CAPE_FOLLOW;
        }
        this.prevWalkDistance = this.walkDistance;
        double mx = this.posX - this.prevX;
        double mz = this.posZ - this.prevZ;
        this.walkDistance += (float) Math.sqrt(mx * mx + mz * mz);
    }

    /** The living update of a client player; nothing by default. */
    public void applyDamping() {
    }
}
