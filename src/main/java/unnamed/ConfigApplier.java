package unnamed;

import java.util.List;

/**
 * A dropped item lying in the world: it holds one stack, falls and slides with the entity base's
 * move, joins equal stacks lying near it, and goes into the inventory of a player touching it once
 * its pickup delay has run out. It vanishes when it has lain for DESPAWN_AGE ticks.
 */
public class ConfigApplier extends AbstractAnimatedWidget {
    /** Ticks a dropped stack lies before it vanishes (6000, chosen for this build). */
    public static final int DESPAWN_AGE = 6000;
    /** Ticks before a thrown or ejected stack may be picked up (10, chosen for this build). */
    public static final int DEFAULT_PICKUP_DELAY = 10;
    /** A pickup delay that never runs out. */
    private static final int NO_PICKUP = 32767;

    private ItemStack stack;
    /** Ticks left before a player may pick the stack up. */
    public int pickupDelay;
    /** Only this player may pick the stack up while it is set (a given stack); null lets anyone. */
    private String owner;
    /** Where in its bobbing and turning the drawn stack starts, so drops do not move in step. */
    public float phase;

    public ConfigApplier(World2 world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
        this.stack = stack;
        if (stack != null) {
            // the stack is synced data (id 10), so the clients that see the drop get it
            this.dataWatcher.addObject(10, stack);
        }
        this.phase = (float) (Math.random() * Math.PI * 2.0D);
        this.yaw = (float) (Math.random() * 360.0D);
        // A fresh drop pops out in a random direction, a little upward.
        this.motionX = Math.random() * 0.2D - 0.1D;
        this.motionY = 0.2D;
        this.motionZ = Math.random() * 0.2D - 0.1D;
    }

    @Override
    protected void entityInit() {
    }

    public ItemStack getItem() {
        return this.stack != null ? this.stack : this.dataWatcher.getItemStack(10);
    }

    public void setItem(ItemStack stack) {
        this.stack = stack;
        if (stack != null && this.dataWatcher.getItemStack(10) != null) {
            this.dataWatcher.updateObject(10, stack);
        }
    }

    /** Ticks the stack has lain, for its bobbing when drawn. */
    public int getTime() {
        return this.age;
    }

    /** Gives the stack the usual pickup delay (a stack thrown or ejected from a block). */
    public void spawn() {
        this.pickupDelay = DEFAULT_PICKUP_DELAY;
    }

    /** Lets the stack be picked up at once. */
    public void reset() {
        this.pickupDelay = 0;
    }

    /** Makes the stack a show-only drop: nobody picks it up and it vanishes on its next tick. */
    public void flush() {
        this.pickupDelay = NO_PICKUP;
        this.age = DESPAWN_AGE - 1;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public void tick() {
        if (this.stack == null || this.stack.count <= 0) {
            this.remove();
            return;
        }
        super.tick();
        if (this.pickupDelay > 0 && this.pickupDelay != NO_PICKUP) {
            --this.pickupDelay;
        }
        this.motionY -= 0.04D;
        this.move(this.motionX, this.motionY, this.motionZ);
        // Air drag 0.98; on the ground the block below adds its slipperiness (0.6 for most).
        float friction = 0.98F;
        if (this.onGround) {
            friction = this.world.getBlockState(new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.getBoundingBox().minY) - 1, MathUtil.floor(this.posZ))).getBlock().slipperiness * 0.98F;
        }
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
        if (this.onGround) {
            this.motionY *= -0.5D;
        }
        // Looks for equal stacks nearby every 25 ticks (chosen for this build) on the server.
        if (!this.world.isRemote && this.age % 25 == 1) {
            this.searchForOtherItemsNearby();
        }
        if (!this.world.isRemote) {
            for (Object player : this.world.getEntities(AbstractHighlightWidget.class, this.getBoundingBox())) {
                this.onCollideWithPlayer((AbstractHighlightWidget) player);
            }
        }
        if (this.age >= DESPAWN_AGE) {
            this.remove();
        }
    }

    /** Joins every equal stack lying within half a block into this one where they fit. */
    private void searchForOtherItemsNearby() {
        List others = this.world.getEntities(ConfigApplier.class, this.getBoundingBox().inflate(0.5D, 0.0D, 0.5D));
        for (Object other : others) {
            if (other != this) {
                this.combineItems((ConfigApplier) other);
            }
        }
    }

    /**
     * Moves the other drop's stack into this one when both hold the same item, damage and tag and
     * the sum fits one stack; the smaller stack joins the larger. True if they were joined.
     */
    public boolean combineItems(ConfigApplier other) {
        if (other == this || !this.isAlive() || !other.isAlive()) {
            return false;
        }
        ItemStack mine = this.stack;
        ItemStack theirs = other.getItem();
        if (mine == null || theirs == null || this.pickupDelay == NO_PICKUP || other.pickupDelay == NO_PICKUP) {
            return false;
        }
        if (theirs.count < mine.count) {
            return other.combineItems(this);
        }
        if (!mine.isStackable() || !ItemStack.matches(mine, theirs) || theirs.count + mine.count > theirs.getMaxStackSize()) {
            return false;
        }
        theirs.count += mine.count;
        other.pickupDelay = Math.max(other.pickupDelay, this.pickupDelay);
        other.age = Math.min(other.age, this.age);
        this.remove();
        return true;
    }

    /** A player touching the drop takes what fits of its stack once the delay has run out. */
    public void onCollideWithPlayer(AbstractHighlightWidget player) {
        if (this.pickupDelay != 0 || this.removed || (this.owner != null && !this.owner.equals(player.getName()))) {
            return;
        }
        if (player.inventory.canInsert(this.stack)) {
            this.remove();
        }
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        // Key names chosen for this build.
        tag.putShort("age", (short) this.age);
        tag.putShort("pickupDelay", (short) this.pickupDelay);
        if (this.owner != null) {
            tag.putString("owner", this.owner);
        }
        if (this.stack != null) {
            tag.put("item", this.stack.save(new NbtCompound()));
        }
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.age = tag.getShort("age");
        this.pickupDelay = tag.getShort("pickupDelay");
        if (tag.contains("owner")) {
            this.owner = tag.getString("owner");
        }
        this.stack = ItemStack.load(tag.getCompound("item"));
        if (this.stack == null) {
            this.remove();
        }
    }
}
