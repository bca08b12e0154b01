package unnamed;

/**
 * A firework rocket, set off from its item (DropFeature) or a dispenser (BoxAppender): it rises
 * faster and faster, leaving a trail, and after its lifetime bursts (status 17) in the colour of
 * its first explosion. The lifetime grows with the flight the stack's firework tag holds: 10 ticks
 * a flight level plus a little chance. Size, speeds, lifetime and trail numbers chosen for this build.
 */
public class DriftingEntity extends AbstractAnimatedWidget {
    /** Keys of the firework tag, as the item (DropFeature) and the burst particle read them. */
    static final String FIREWORKS_KEY = StringDecoder.decode("ZWE0Zjg1OGFjNjQwYTZhMjliZWJiMjE1OTIzMDJjOGI1MWVmZjUzMTdjN2M3SOSC");
    static final String FLIGHT_KEY = StringDecoder.decode("MWZmOGZjOTdmNzZiZmViYmZjOGNjOTJiNGI1NzMxNjZmMjFhSOSC");
    static final String EXPLOSIONS_KEY = StringDecoder.decode("YjM2ZTZkMzVjY2QyMDc5NzBkNGZkNTA5OWUzY2M1MmIzNTMzSOSC");
    static final String COLORS_KEY = StringDecoder.decode("YjEzZjc0ZmZhMmMyMTBiMWQ2ZDVkMThhZDE5ZDZmZDUxSOSC");
    /** The colour of a burst with no explosion colour (white, chosen for this build). */
    public static final int PLAIN_COLOR = 0xFFFFFF;

    /** The stack it was made from (null on a client's copy). */
    public ItemStack stack;
    /** Ticks flown, and the tick it bursts at. */
    public int life;
    public int lifetime;
    /** The burst colour (the spawn packet carries it to clients). */
    public int color = PLAIN_COLOR;

    public DriftingEntity(World2 world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public DriftingEntity(World2 world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.setPosition(x, y, z);
        this.stack = stack == null ? null : stack.copy();
        int flight = 1;
        if (stack != null && stack.hasTag()) {
            NbtCompound fireworks = stack.getTag().getCompound(FIREWORKS_KEY);
            if (fireworks != null) {
                flight += fireworks.getByte(FLIGHT_KEY);
                ListTag explosions = fireworks.getList(EXPLOSIONS_KEY, 10);
                if (explosions != null && explosions.size() > 0) {
                    int[] colors = explosions.getCompound(0).getIntArray(COLORS_KEY);
                    if (colors.length > 0) {
                        this.color = colors[0];
                    }
                }
            }
        }
        this.motionX = this.random.nextGaussian() * 0.001D;
        this.motionZ = this.random.nextGaussian() * 0.001D;
        this.motionY = 0.05D;
        this.lifetime = 10 * flight + this.random.nextInt(6) + this.random.nextInt(7);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        super.tick();
        // speeds up sideways by 15% a tick and rises by 0.04 more each tick
        this.motionX *= 1.15D;
        this.motionZ *= 1.15D;
        this.motionY += 0.04D;
        this.move(this.motionX, this.motionY, this.motionZ);
        float horizontal = MathUtil.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.yaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.pitch = (float) (Math.atan2(this.motionY, horizontal) * 180.0D / Math.PI);
        ++this.life;
        if (this.world.isRemote && this.life % 2 == 0) {
            this.world.spawnParticle(ParticleType.TRAIL, this.posX, this.posY - 0.3D, this.posZ, this.random.nextGaussian() * 0.05D, -this.motionY * 0.5D, this.random.nextGaussian() * 0.05D);
        }
        if (!this.world.isRemote && this.life > this.lifetime) {
            this.world.sendStatus(this, (byte) 17);
            this.remove();
        }
    }

    /** What the spawn packet (kind 76) carries: the lifetime in the low 8 bits, the colour above. */
    public int getSpawnData() {
        return Math.min(this.lifetime, 255) | this.color << 8;
    }

    /** A client's copy made from the spawn packet's data. */
    public static DriftingEntity fromSpawnData(World2 world, double x, double y, double z, int data) {
        DriftingEntity rocket = new DriftingEntity(world, x, y, z, null);
        rocket.lifetime = data & 255;
        rocket.color = data >>> 8;
        return rocket;
    }

    /** No status reaches clients: a client's copy bursts when the server takes it away at its end. */
    @Override
    public void remove() {
        if (this.world.isRemote && !this.removed && this.life >= this.lifetime - 5) {
            this.onEvent((byte) 17);
        }
        super.remove();
    }

    /** Status 17: the burst, a ball of sparks in its colour (SwirlParticle). */
    @Override
    public void onEvent(byte status) {
        if (status == 17 && this.world.isRemote) {
            // one explosion in its colour, as the firework tag holds them, for the burst particle
            NbtCompound explosion = new NbtCompound();
            explosion.putIntArray(COLORS_KEY, new int[]{this.color});
            ListTag explosions = new ListTag();
            explosions.add(explosion);
            NbtCompound fireworks = new NbtCompound();
            fireworks.put(EXPLOSIONS_KEY, explosions);
            CacheLevels particles = AppBootstrap.getInstance().effectRenderer;
            particles.addToCell(new SwirlParticle(this.world, this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, particles, fireworks));
        }
        super.onEvent(status);
    }

    /** Tag keys chosen for this build. */
    @Override
    protected void writeAdditional(NbtCompound tag) {
        tag.putInt("life", this.life);
        tag.putInt("lifetime", this.lifetime);
        tag.putInt("color", this.color);
        if (this.stack != null) {
            tag.put("item", this.stack.save(new NbtCompound()));
        }
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.life = tag.getInt("life");
        this.lifetime = tag.getInt("lifetime");
        this.color = tag.getInt("color");
        if (tag.contains("item")) {
            this.stack = ItemStack.load(tag.getCompound("item"));
        }
    }
}
