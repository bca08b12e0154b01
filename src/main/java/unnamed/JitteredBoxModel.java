/*
 * A short-lived particle with a random size and lifetime that moves by its own velocity each tick,
 * slowed by drag and by extra friction on the ground, and is drawn as one textured quad between
 * its previous and current position. The float setPosition, and setColor, which calls it, store
 * the colour in red, green and blue, and progress holds the alpha. Lowering the alpha below 1 or
 * raising it back to 1 tells the effect renderer through promote or demote. Its texture is either
 * a cell of a 16×16 sheet picked with setIndex, allowed only at stage 0, or a CacheEntry given to
 * attach, allowed only at stage 1. The stage comes from getRenderType, which is 0 unless
 * overridden.
 */
package unnamed;

public class JitteredBoxModel extends AbstractAnimatedWidget {

    /**
     * Column and row of the sheet cell; buildBox divides each by 16 to get the texture
     * coordinates.
     */
    protected int texU;
    protected int texV;

    protected float swayX;
    protected float swayY;
    protected int tick;
    /**
     * When tick passes this count, tick() removes the particle.
     */
    protected int tickLimit;

    /**
     * Multiplies the quad's half-size, 0.1 × jitterScale, in buildBox.
     */
    protected float jitterScale;
    protected float minSize;

    protected float red;
    protected float green;
    protected float blue;
    /** The particle's own motion per tick (x, y, z). */
    protected double anchorX;
    protected double depth;
    protected double mass;

    /**
     * Starts at 1, fully opaque, so the first drop below 1 is what triggers promote.
     */
    protected float progress = 1F;

    protected CacheEntry entry;

    /**
     * Shared by every instance and subtracted from each particle's position when it is drawn, so
     * vertices are relative to this origin.
     */
    public static double originOffsetX;
    public static double originOffsetY;
    public static double originOffsetZ;

    private static final String CLASS_ID = "CL_00000914";

    /**
     * Copies the start into prev* so the first frame does not interpolate from 0.
     */
    protected JitteredBoxModel(World2 world, double originX, double originY, double originZ) {
        super(world);
        setSize(0.2F, 0.2F);
        setPosition(originX, originY, originZ);
        this.prevX = originX;
        this.prevY = originY;
        this.prevZ = originZ;
        this.red = this.green = this.blue = 1.0F;
        this.swayX = this.random.nextFloat() * 3.0F;
        this.swayY = this.random.nextFloat() * 3.0F;
        // A random value in [0,1) gives a factor from 1 up to just under 2, so the drawn half-size
        // is between 0.1 and 0.2.
        this.jitterScale = (this.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
        // The divisor runs from 0.1 to just under 1, so the limit is from 4 up to about 40 ticks.
        // For example, 0.5 gives 4 / 0.55 ≈ 7.27, which truncates to 7.
        this.tickLimit = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
        this.tick = 0;
    }

    public JitteredBoxModel(World2 world, double originX, double originY, double originZ, double velocityX, double velocityY, double velocityZ) {
        this(world, originX, originY, originZ);
        // Each component gets the caller's velocity plus a uniform random term in (-0.4, 0.4).
        anchorX = velocityX + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645;
        depth = velocityY + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645;
        mass = velocityZ + (Math.random() * 2.0D - 1.0D) * 0.4000000059604645;

        // The sum of two randoms plus 1 falls in [1,3), so speed falls in [0.15, 0.45).
        float speed = (float) (Math.random() + Math.random() + 1.0D) * 0.15F;
        float length = MathUtil.sqrt(anchorX * anchorX + depth * depth + mass * mass);

        // Normalises the direction and sets its length to speed × 0.4 (0.06 to 0.18), then adds a
        // fixed upward 0.1 to y only.
        anchorX = anchorX / length * speed * 0.4000000059604645;
        depth = depth / length * speed * 0.4000000059604645 + 0.10000000149011612;
        mass = mass / length * speed * 0.4000000059604645;
    }

    public JitteredBoxModel scale(float value) {
        anchorX *= value;
        // Scales only the part above the fixed 0.1 lift. Depth 0.15 with value 2 becomes 0.05 × 2
        // + 0.1 = 0.2.
        depth = (depth - 0.10000000149011612) * value + 0.10000000149011612;
        mass *= value;
        return this;
    }

    public JitteredBoxModel scaleSize(float value) {
        // Keeps the collision box and the drawn quad in proportion. The base box is 0.2 wide.
        setSize(0.2F * value, 0.2F * value);
        jitterScale *= value;
        return this;
    }

    public void setPosition(float px, float py, float pz) {
        this.red = px;
        this.green = py;
        this.blue = pz;
    }

    public void setProgress(float value) {
        // Notifies only when the alpha crosses the opaque line. Moves between values below 1 call
        // neither method, so each promote is matched by at most one demote.
        if (this.progress == 1.0F && value < 1.0F) {
            AppBootstrap.getInstance().effectRenderer.promote(this);
        } else if (this.progress < 1.0F && value == 1.0F) {
            AppBootstrap.getInstance().effectRenderer.demote(this);
        }
        this.progress = value;
    }

    public float getPosX() {
        return this.red;
    }

    public float getPosY() {
        return this.green;
    }

    public float getPosZ() {
        return this.blue;
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public void tick() {
        this.prevX = posX;
        this.prevY = posY;
        this.prevZ = posZ;

        // Post-increment compares the old count. With tickLimit 7, the eighth call removes the
        // particle, and that same call still applies motion.
        if (this.tick++ >= this.tickLimit) {
            remove();
        }

        // Nothing in this class assigns minSize, so this downward pull is zero unless something
        // else sets it.
        depth -= 0.04D * minSize;
        move(anchorX, depth, mass);

        // Drag of 0.98 per tick, so after 10 ticks about 0.817 of the speed remains.
        anchorX *= 0.9800000190734863D;
        depth *= 0.9800000190734863D;
        mass *= 0.9800000190734863D;

        // On the ground, horizontal motion also keeps only 0.7 per tick. Vertical motion is left
        // to move().
        if (this.onGround) {
            anchorX *= 0.699999988079071D;
            mass *= 0.699999988079071D;
        }
    }

    public void buildBox(VertexBufferWriter c, AbstractAnimatedWidget widget, float scale, float x, float y, float z, float offsetX, float offsetZ) {
        // Cell (3, 2) gives u from 0.1875 to 0.2499375. The width is just under 1/16 (0.0625), so
        // the quad samples inside its own cell.
        float u1 = this.texU / 16.0F;
        float u2 = u1 + 0.0624375F;
        float v1 = this.texV / 16.0F;
        float v2 = v1 + 0.0624375F;
        float s = 0.1F * this.jitterScale;
        // An attached entry replaces the sheet cell's coordinates entirely.
        if (this.entry != null) {
            u1 = this.entry.getMinU();
            u2 = this.entry.getMaxU();
            v1 = this.entry.getMinV();
            v2 = this.entry.getMaxV();
        }

        // interpolate between the previous and current position by the partial step
        float posX = (float) (prevX + (this.posX - prevX) * scale - originOffsetX);
        float posY = (float) (this.prevY + (this.posY - this.prevY) * scale - originOffsetY);
        float posZ = (float) (this.prevZ + (this.posZ - this.prevZ) * scale - originOffsetZ);

        // The colour, with progress as its alpha.
        c.setColor(this.red, this.green, this.blue, progress);
        // Builds four corners at pos ± (x, y, z)·s combined with ± (offsetX, offsetZ)·s, matching
        // the cell's corners u2/v2, u2/v1, u1/v1, u1/v2 in that order.
        c.addVertexWithUV(posX - x * s - offsetX * s, posY - y * s, posZ - z * s - offsetZ * s, u2, v2);
        c.addVertexWithUV(posX - x * s + offsetX * s, posY + y * s, posZ - z * s + offsetZ * s, u2, v1);
        c.addVertexWithUV(posX + x * s + offsetX * s, posY + y * s, posZ + z * s + offsetZ * s, u1, v1);
        c.addVertexWithUV(posX + x * s - offsetX * s, posY - y * s, posZ + z * s - offsetZ * s, u1, v2);
    }

    /**
     * getStage, getLayer and getRenderType chain together, so overriding getRenderType alone
     * changes all three and decides whether attach or setIndex is allowed.
     */
    public int getStage() {
        return getLayer();
    }

    /** The level of the particle manager the particle is kept and drawn in (0-3; 3 draws itself). */
    public int getLayer() {
        return getRenderType();
    }

    public int getRenderType() {
        return 0;
    }

    /** Draws the particle; the particle manager calls this, by default the quad of buildBox. */
    public void render(VertexBufferWriter buffer, AbstractAnimatedWidget viewer, float partialTicks, float x, float y, float z, float offsetX, float offsetZ) {
        renderParticle(buffer, viewer, partialTicks, x, y, z, offsetX, offsetZ);
    }

    public void renderParticle(VertexBufferWriter buffer, AbstractAnimatedWidget viewer, float partialTicks, float x, float y, float z, float offsetX, float offsetZ) {
        buildBox(buffer, viewer, partialTicks, x, y, z, offsetX, offsetZ);
    }

    /** The lightmap value the particle is lit by: the light where it is. */
    public int getBrightnessForRender(float partialTicks) {
        return getPackedLight(partialTicks);
    }

    @Override
    protected void readAdditional(NbtCompound nbt) {
    }

    @Override
    protected void writeAdditional(NbtCompound nbt) {
    }

    public void attach(CacheEntry entry) {
        // A CacheEntry is accepted only at stage 1. Any other stage throws, and the entry is left
        // unchanged.
        if (getStage() == 1) {
            this.entry = entry;
        } else {
            throw new RuntimeException(StringDecoder.decode("Nzk4YTYxMmIzMDA4MGRmZjY0MDYyOTdlYjc4MGU0OGRhMzliN2IwOWYzSOSC"));
        }
    }

    public void setIndex(int index) {
        // Splits a flat index into column and row: index 37 gives texU 5 and texV 2.
        if (getStage() == 0) {
            this.texU = index % 16;
            this.texV = index / 16;
        } else {
            throw new RuntimeException(StringDecoder.decode("Y2Y4M2VlOGY5Nzk1YWE1YjYyNGYwYzkxZjQ4YjQ5ODQxN2RiM2FjMzY0SOSC"));
        }
    }

    // The names the particle subclasses and factories call these under.
    public void setColor(float r, float g, float b) {
        setPosition(r, g, b);
    }

    /** Sets the alpha (see setProgress). */
    public void setScale(float alpha) {
        setProgress(alpha);
    }

    /** The alpha the particle is drawn with (see setProgress). */
    public float getAlpha(float partialTicks) {
        return this.progress;
    }

    public void setDead() {
        remove();
    }

    public void markDead() {
        remove();
    }

    public void setFrame(int index) {
        setIndex(index);
    }

    public void setTexture(int index) {
        setIndex(index);
    }

    public void setTextureIndex(int index) {
        setIndex(index);
    }

    public void setState(int index) {
        setIndex(index);
    }

    public void setSprite(int index) {
        setIndex(index);
    }

    public void setParticleTexture(int index) {
        setIndex(index);
    }

    public void setParticleTextureIndex(int index) {
        setIndex(index);
    }

    /**
     * Moves one column right without carrying into texV, so column 15 becomes 16, which puts u1 at
     * 1.0.
     */
    public void advance() {
        this.texU++;
    }

    /** The particle's own lifetime in ticks, for subclasses that count age against it in their tick. */
    protected int lifetime;

    /** Ends the particle when its lifetime is over. */
    public void onExpire() {
        remove();
    }

    /** Moves by the given amounts, colliding with blocks (the name some particles call move under). */
    public void setSizes(double dx, double dy, double dz) {
        move(dx, dy, dz);
    }

    /** The particle's own motion per tick, under the names the burst factory (ItemSpawnFactory) reads it by. */
    public double getVelocityX() {
        return this.anchorX;
    }

    public double getVelocityY() {
        return this.depth;
    }

    public double getVelocityZ() {
        return this.mass;
    }

    /**
     * Replaces all three components as given. No upward lift is added, unlike the constructor.
     */
    public void setVelocity(double x, double y, double z) {
        this.anchorX = x;
        this.depth = y;
        this.mass = z;
    }

    /** Readies a factory's variant of a particle: it is drawn with the next frame of the sheet (chosen for this build). */
    public void spawn() {
        advance();
    }

    /**
     * Always false in this class.
     */
    public boolean isLocked() {
        return false;
    }

    @Override
    public String toString() {
        // Joins the simple class name with posX/Y/Z, the colour, the alpha and the tick count,
        // with decoded text between them.
        return getClass().getSimpleName()
                + StringDecoder.decode("MDUzMjNiZGI4YTVmMTE5ZWE0OTA0YzRlOTJlN2M1MmJjNDFjZmNkSOSC") + posX
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + posY
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + posZ
                + StringDecoder.decode("MmNhMjUyMzQ2YmVhY2M4NjAxZThhZDQyZjkyNDcyMzVmSOSC") + this.red
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + this.green
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + this.blue
                + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + this.progress
                + StringDecoder.decode("NWFjOTM0ZDk1NDZmZjAyYWRjMDI5OGUxZTFiMDY0ZTRhNjQwSOSC") + this.tick;
    }
}
