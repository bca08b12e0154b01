package unnamed;

/**
 * The player this client plays: each tick its movement input (the keyboard) sets where it walks,
 * the mouse turns it, and it tells the server where it is and how it looks over its connection.
 */
public class LocalPlayer extends PlayerWithSkin {
    private final String name;
    /** The connection to the server the player plays on; its packets go out through it. */
    public final NetworkClient connection;
    /** What the player is asked to do this tick: walk, strafe, jump, sneak. */
    public RenderOptions movement = new RenderOptions();
    /** The player's statistics counts as the server last sent them (the statistics screen reads them). */
    public final ConcurrentTypeMap stats = new ConcurrentTypeMap();
    private double lastX;
    private double lastY;
    private double lastZ;
    private float lastYaw;
    private float lastPitch;
    private boolean wasSneaking;
    /** Ticks since the position was last sent; it is sent at least once a second. */
    int positionUpdateTicks;
    /** Whether the player stood on the ground when this tick began. */
    public boolean prevOnGround;

    public LocalPlayer(World2 world, NetworkClient connection, String name) {
        super(world, new com.mojang.authlib.GameProfile(null, name));
        this.connection = connection;
        this.name = name;
        this.stepHeight = 0.5F; // chosen for this build
    }

    /** The add-on bus hears a step before it (locked, the height) and may change the height to step by. */
    @Override
    protected float beforeStep() {
        ScaleConfig step = (ScaleConfig) SubscriberRegistry.getEvent(ScaleConfig.class);
        step.configure(true, this.stepHeight);
        return (float) step.getScale();
    }

    /** The add-on bus hears the height actually stepped up after the step (not locked). */
    @Override
    protected void afterStep(double height) {
        ((ScaleConfig) SubscriberRegistry.getEvent(ScaleConfig.class)).configure(false, height);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** A writable book used opens the book screen here (BookEditScreen). */
    @Override
    public void onMaterialChanged(ItemStack book) {
        AppBootstrap.getInstance().displayGuiScreen(new BookEditScreen(this, book));
    }

    /** The command block used opens its editor here (CommandEditScreen). */
    @Override
    public void openEditor(AbstractPacket logic) {
        AppBootstrap.getInstance().displayGuiScreen(new CommandEditScreen(logic));
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
    }

    /**
     * Turns the player by the mouse's movement: yaw follows x, pitch follows y upwards, and the
     * pitch stays between straight down and straight up.
     */
    public void turn(float dx, float dy) {
        this.yaw = (float) ((double) this.yaw + (double) dx * 0.15D);
        this.pitch = (float) ((double) this.pitch - (double) dy * 0.15D);
        this.pitch = MathUtil.clamp(this.pitch, -90.0F, 90.0F);
        this.prevPitch = MathUtil.clamp(this.prevPitch, -90.0F, 90.0F);
    }

    /**
     * The movement input decides this tick's walk: forward and jumping for the living entity's
     * move, the strafe added here at right angles to the look.
     */
    @Override
    protected void updateAi() {
        this.movement.reset();
        float speed = (float) this.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
        this.setAIMoveSpeed(speed);
        this.forward = this.movement.moveForward;
        this.strafe = this.movement.moveStrafe;
        this.setActive(this.movement.jumping);
        this.setSneaking(this.movement.sneaking);
        float step = this.strafe * (this.onGround ? speed : 0.02F);
        this.motionX += MathUtil.cos(this.yaw * 0.017453292F) * step;
        this.motionZ += MathUtil.sin(this.yaw * 0.017453292F) * step;
    }

    /** The move passes the add-on bus first (Vector3D): a module may change its parts. */
    @Override
    public void move(double dx, double dy, double dz) {
        Vector3D event = (Vector3D) SubscriberRegistry.getEvent(Vector3D.class);
        event.setMotion(dx, dy, dz);
        super.move(event.getXCoord(), event.getYCoord(), event.getZCoord());
    }

    /**
     * Ticks only where the server has sent the ground: over a chunk with no blocks at all (none
     * received yet) the player waits instead of falling out of the world.
     */
    @Override
    public void tick() {
        if (this.world.getChunk(MathUtil.floor(this.posX) >> 4, MathUtil.floor(this.posZ) >> 4).isRangeEmpty(0, 255)) {
            return;
        }
        this.prevOnGround = this.onGround;
        super.tick();
        // the item in use counts down here too (a bow's draw); the server finishes the use
        if (this.itemInUse != null && --this.itemInUseCount <= 0) {
            this.itemInUse = null;
        }
        this.sendMovement();
        if (this.ridingEntity != null) {
            // riding: the mount steers by this input on the server
            this.connection.sendPacket(new FloatPairFlags(this.strafe, this.forward, this.jumping, this.isSneaking()));
        }
    }

    /**
     * Tells the server of a change of sneaking, then of the move and turn of this tick: position
     * and look together, either alone, or only the ground contact when nothing changed.
     */
    private void sendMovement() {
        // the add-on bus hears the motion update before (Sprite configured) and after (disabled) it
        ((Sprite) SubscriberRegistry.getEvent(Sprite.class)).configure(this.posY, this.yaw, this.pitch, this.onGround);
        boolean sneaking = this.isSneaking();
        if (sneaking != this.wasSneaking) {
            this.connection.sendPacket(new IndexedDescriptor(this, sneaking ? Labels.FIRST : Labels.SECOND));
            this.wasSneaking = sneaking;
        }
        double dx = this.posX - this.lastX;
        double dy = this.posY - this.lastY;
        double dz = this.posZ - this.lastZ;
        boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4D || ++this.positionUpdateTicks >= 20;
        boolean turned = this.yaw != this.lastYaw || this.pitch != this.lastPitch;
        if (moved && turned) {
            this.connection.sendPacket(new SerializedBox(this.posX, this.posY, this.posZ, this.yaw, this.pitch, this.onGround));
        } else if (moved) {
            this.connection.sendPacket(new PositionData(this.posX, this.posY, this.posZ, this.onGround));
        } else if (turned) {
            this.connection.sendPacket(new FloatPairPacket(this.yaw, this.pitch, this.onGround));
        } else {
            this.connection.sendPacket(new ScaledFlagHolder(this.onGround));
        }
        if (moved) {
            this.lastX = this.posX;
            this.lastY = this.posY;
            this.lastZ = this.posZ;
            this.positionUpdateTicks = 0;
        }
        if (turned) {
            this.lastYaw = this.yaw;
            this.lastPitch = this.pitch;
        }
        SubscriberRegistry.getEvent(Sprite.class).disable();
    }

    /** Sends a chat line to the server (a command when it starts with a slash). */
    public void sendChatMessage(String message) {
        // a line the module commands take (their prefix) stays on the client
        LabelComponent line = (LabelComponent) SubscriberRegistry.getEvent(LabelComponent.class);
        line.setLabel(message);
        if (line.isEnabled()) {
            return;
        }
        this.connection.sendPacket(new BoundedText(message));
    }
}
