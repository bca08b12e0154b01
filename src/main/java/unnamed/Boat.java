/*
 * Gives an entity a fuse that ends in an explosion. Once dropItems lights it, damageTimer counts
 * down from 80 by one each tick with fuse particles, and at 0 onUpdate calls spawnSplash, whose
 * explosion power grows with the value it is given. Horizontal collisions, rider updates, player
 * interactions and large setMotion amounts can also call spawnSplash directly. On the server,
 * dropItems sends event byte 10 so onEvent lights the fuse on the client too, and the timer is
 * saved to and loaded from NBT.
 */
package unnamed;

public class Boat extends AbstractContactSolver {
    /**
     * Fuse ticks left: -1 means unlit, a positive value counts down, and 0 fires spawnSplash on
     * each update.
     */
    private int damageTimer;
    private static final String CLASS_CODE = "CL_00001680";

    public Boat(World2 worldIn) {
        super(worldIn);
        this.damageTimer = -1;
    }

    public Boat(World2 worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
        this.damageTimer = -1;
    }

    @Override
    public ActionState getBounds() {
        return ActionState.TNT;
    }

    @Override
    public KeyedStore getDisplayBlockState() {
        return Items.BOAT.getDefaultState();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.damageTimer > 0) {
            --this.damageTimer;
            this.world.spawnParticle(ParticleType.FUSE, this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0, new int[0]);
        } else if (this.damageTimer == 0) {
            this.spawnSplash(this.motionX * this.motionX + this.motionZ * this.motionZ);
        }
        if (this.isCollidedHorizontally) {
            double speedSquared = this.motionX * this.motionX + this.motionZ * this.motionZ;
            // A squared speed of about 0.01 is a horizontal speed of about 0.1 per tick.
            if (speedSquared >= 0.009999999776482582) {
                this.spawnSplash(speedSquared);
            }
        }
    }

    @Override
    public boolean interact(StyleModifier player, float sys) {
        AbstractAnimatedWidget entity = player.getEntity();
        if (entity instanceof ClientSettingsWriter) {
            ClientSettingsWriter writer = (ClientSettingsWriter) entity;
            if (writer.isPlayer()) {
                // The player's squared speed uses all three axes, not only the horizontal ones.
                this.spawnSplash(writer.motionX * writer.motionX
                        + writer.motionY * writer.motionY
                        + writer.motionZ * writer.motionZ);
            }
        }
        return super.interact(player, sys);
    }

    @Override
    public void updateRider(StyleModifier entityIn) {
        super.updateRider(entityIn);
        double speedSquared = this.motionX * this.motionX + this.motionZ * this.motionZ;
        if (!entityIn.isOnGround()) {
            // This runs before the splash check, so a rider that is not on the ground both adds
            // one stack and triggers the splash.
            this.addItem(new ItemStack(Items.BOAT, 1), 0.0f);
        }
        if (entityIn.isSneaking() || entityIn.isOnGround() || speedSquared >= 0.009999999776482582) {
            this.spawnSplash(speedSquared);
        }
    }

    protected void spawnSplash(double x) {
        if (!this.world.isClientSide) {
            // The argument is a squared speed. Its root is capped at 5, so power runs from 4.0 up
            // to just under 11.5. With x = 1, power falls between 4.0 and 5.5.
            double sqrt = Math.sqrt(x);
            if (sqrt > 5.0) {
                sqrt = 5.0;
            }
            this.world.explode(this, this.posX, this.posY, this.posZ, (float) (4.0 + this.random.nextDouble() * 1.5 * sqrt), true);
            this.playSplashSound();
        }
    }

    @Override
    public void setMotion(float amount, float factor) {
        if (amount >= 3.0f) {
            // For example, amount 10 gives scaled 1, so spawnSplash(1) runs before the superclass
            // call.
            float scaled = amount / 10.0f;
            this.spawnSplash(scaled * scaled);
        }
        super.setMotion(amount, factor);
    }

    @Override
    public void update(int collisionEvent, int ignored, int deltaX, boolean directionZ) {
        // A fuse that is already lit (timer 0 or more) is not restarted.
        if (directionZ && this.damageTimer < 0) {
            this.dropItems();
        }
    }

    @Override
    public void onEvent(byte id) {
        // Byte 10 is the event that dropItems broadcasts, so clients light their own fuse.
        if (id == 10) {
            this.dropItems();
        } else {
            super.onEvent(id);
        }
    }

    public void dropItems() {
        // This is set on both sides so the client counts down and shows particles, while only the
        // server broadcasts and plays the sound.
        this.damageTimer = 80;
        if (!this.world.isClientSide) {
            this.world.play(this, (byte) 10);
            if (!this.isQuiet()) {
                this.world.playAt(this, StringDecoder.decode("MGMxYzM0NzcwZGU3NGQ3NTIwZTExODNhNTg4M2NjZmVjZjc1NTZmSOSC"), 1.0f, 1.0f);
            }
        }
    }

    public int getDamageTimer() {
        return this.damageTimer;
    }

    public boolean isDamageTimerActive() {
        return this.damageTimer > -1;
    }

    @Override
    public float getBlastResistance(Explosion explosion, World2 worldIn, Vec3 pos, KeyedStore blockStateIn) {
        // While the fuse is lit, liquid or floating blocks offer zero resistance. canExplodeAt
        // uses the same test to refuse to break them.
        return this.isDamageTimerActive() && (Blocks.isLiquid(blockStateIn) || Blocks.canFloat(worldIn, pos.toBlockPos())) ? 0.0f : super.getBlastResistance(explosion, worldIn, pos, blockStateIn);
    }

    @Override
    public boolean canExplodeAt(Explosion explosion, World2 worldIn, Vec3 pos, KeyedStore blockStateIn, float power) {
        return this.isDamageTimerActive() && (Blocks.isLiquid(blockStateIn) || Blocks.canFloat(worldIn, pos.toBlockPos())) ? false : super.canExplodeAt(explosion, worldIn, pos, blockStateIn, power);
    }

    @Override
    protected void readAdditional(NbtCompound tagCompund) {
        super.readAdditional(tagCompund);
        // The timer is read only when the key is present with type id 99. Otherwise it keeps the
        // -1 set by the constructor.
        if (tagCompund.hasKeyOfType(StringDecoder.decode("ODhmNWMzMTMyN2VlZTBjMmRiZDY3YjllYjc1NGFmY2MzZmFmYWY1Zjg4MmY1SOSC"), 99)) {
            this.damageTimer = tagCompund.getInt(StringDecoder.decode("ODhmNWMzMTMyN2VlZTBjMmRiZDY3YjllYjc1NGFmY2MzZmFmYWY1Zjg4MmY1SOSC"));
        }
    }

    @Override
    protected void writeAdditional(NbtCompound tagCompound) {
        super.writeAdditional(tagCompound);
        // This is written under the same key readAdditional checks, including -1 for an unlit
        // fuse.
        tagCompound.setInt(StringDecoder.decode("ODhmNWMzMTMyN2VlZTBjMmRiZDY3YjllYjc1NGFmY2MzZmFmYWY1Zjg4MmY1SOSC"), this.damageTimer);
    }

    /** The fuse ticks left (-1 when not lit), under the name its renderer LabelRenderer2 reads. */
    public int getCountdown() {
        return this.damageTimer;
    }
}
