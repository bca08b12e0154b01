package unnamed;

/**
 * The horse: a wild one is tamed by riding it (MoveToTargetGoal bucks its rider off or takes
 * them as owner, as its temper allows), a tame one carries a saddle and armour in its own
 * inventory (slot 0 saddle, slot 1 armour, slots 2-16 a chest's worth once it carries a chest),
 * opened by a sneaking owner (StatusPanel over PlayerInventoryContainer4), and a saddled one is
 * steered by its rider: it turns to the rider's look and walks on the rider's forward input
 * (FloatPairFlags brings the input to the server), jumping when the rider jumps.
 * Values marked "chosen" are chosen for this build.
 */
public class BlockProcessor extends AbstractEntity {

    /** Data slot 16 flag bits: tame, saddled, carrying a chest (chosen). */
    private static final int TAME = 2, SADDLED = 4, CHESTED = 8;

    /** The temper a horse reaches at most; riding it rolls temper out of this (chosen). */
    private static final int MAX_TEMPER = 100;

    /** Inventory size: saddle and armour, and a 3 by 5 chest's worth more once it carries a chest (the container's slots). */
    private static final int INVENTORY_SIZE = 2, CHEST_SIZE = 15;

    /** Upward speed of a ridden horse's jump and armour points of horse armour (chosen). */
    private static final double JUMP_SPEED = 0.6D;
    private static final int ARMOR_POINTS = 5;

    /** Window kind the client opens StatusPanel for (chosen). */
    public static final String WINDOW_KIND = "horse";

    private BaseOption inventory;
    private int temper;
    private int rearTicks;
    private String ownerName = "";

    public BlockProcessor(World2 world) {
        super(world);
        this.setSize(1.4F, 1.6F); // chosen for this build
        this.initInventory();
        this.tasks.setSpacing(0, new ChanceTask(this));
        this.tasks.setSpacing(1, new BoundedTarget(this, 1.2D));
        this.tasks.setSpacing(1, new MoveToTargetGoal(this, 1.2D));
        this.tasks.setSpacing(2, new WanderGoal(this, 1.0D));
        this.tasks.setSpacing(4, new RandomStrollGoal(this, 1.0D));
        this.tasks.setSpacing(6, new WanderAI(this, 0.7D));
        this.tasks.setSpacing(7, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
        this.tasks.setSpacing(8, new CirclePlacement(this));
    }

    /** A new inventory of the size its chest allows, keeping what the old one held. */
    private void initInventory() {
        BaseOption old = this.inventory;
        this.inventory = new BaseOption(this.getName(), false, this.hasStorage() ? INVENTORY_SIZE + CHEST_SIZE : INVENTORY_SIZE);
        if (old != null) {
            for (int i = 0; i < Math.min(old.size(), this.inventory.size()); ++i) {
                this.inventory.set(i, old.getStack(i));
            }
        }
        this.inventory.addListener(option -> this.updateFromInventory());
    }

    /** The saddle slot sets the saddled flag (seen by the client and the renderer). */
    private void updateFromInventory() {
        if (!this.world.isRemote) {
            ItemStack saddle = this.inventory.getStack(0);
            this.setFlag2(SADDLED, saddle != null && saddle.getItem() == Items.tamedDrop);
        }
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D); // chosen for this build
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.225D); // chosen for this build
    }

    private boolean getFlag2(int bit) {
        return (this.dataWatcher.getByte(16) & bit) != 0;
    }

    private void setFlag2(int bit, boolean set) {
        byte flags = this.dataWatcher.getByte(16);
        this.dataWatcher.updateObject(16, Byte.valueOf((byte) (set ? flags | bit : flags & ~bit)));
    }

    /** Whether it is tame (and so may wear armour). */
    public boolean isReady() {
        return this.getFlag2(TAME);
    }

    public void setTame(boolean tame) {
        this.setFlag2(TAME, tame);
    }

    public boolean hasSaddle() {
        return this.getFlag2(SADDLED);
    }

    /** Whether it carries a chest: the inventory's slots 2-16 are open. */
    public boolean hasStorage() {
        return this.getFlag2(CHESTED);
    }

    public void setChested(boolean chested) {
        this.setFlag2(CHESTED, chested);
        this.initInventory();
    }

    /** The screen's name for hasStorage: the chest slots' panel is drawn. */
    public boolean hasWater() {
        return this.hasStorage();
    }

    /** The screen's name for isReady: the armour slot's panel is drawn. */
    public boolean hasLava() {
        return this.isReady();
    }

    /** Whether the item is horse armour (the armour slot takes only it). */
    public static boolean isValidFor(EntryRegistry5 item) {
        return item != null && item == Items.HORSE_ARMOR;
    }

    /** Its inventory, sized again first where the chest flag came in from the server (the client's copy). */
    public BaseOption getInventory() {
        if (this.hasStorage() != this.inventory.size() > INVENTORY_SIZE) {
            this.initInventory();
        }
        return this.inventory;
    }

    /** Its temper: the chance out of getChoiceCount that riding tames it. */
    public int getSlotCount() {
        return this.temper;
    }

    public int getChoiceCount() {
        return MAX_TEMPER;
    }

    /** Raises its temper by the amount (a rider thrown off leaves it calmer next time). */
    public void setCooldown(int amount) {
        this.temper = Math.max(0, Math.min(this.temper + amount, MAX_TEMPER));
    }

    /** Tamed by the player riding it: the player becomes its owner. */
    public void configure(AbstractHighlightWidget player) {
        this.ownerName = player.getName();
        this.setTame(true);
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    /** Rears up after throwing its rider: it stands still for a second (chosen). */
    public void makeRear() {
        this.rearTicks = 20;
    }

    public boolean isRearing() {
        return this.rearTicks > 0;
    }

    /** Its distance to the entity (a player using its container). */
    public float getDistanceTo(SpatialEntity entity) {
        return this.distanceTo((AbstractAnimatedWidget) entity);
    }

    @Override
    public void tick() {
        if (this.rearTicks > 0) {
            --this.rearTicks;
        }
        super.tick();
    }

    /** A saddled horse walks where its rider looks, on the rider's forward input; a rearing one stands. */
    @Override
    public void travelWithInput(float strafe, float forward) {
        if (this.passenger instanceof ParticleEmitter && this.hasSaddle()) {
            ParticleEmitter rider = (ParticleEmitter) this.passenger;
            this.prevYaw = this.yaw = rider.yaw;
            forward = this.isRearing() ? 0.0F : rider.forward;
            if (forward < 0.0F) {
                forward *= 0.25F; // backing up is slow, chosen for this build
            }
            if (rider.jumping && this.onGround && !this.isRearing()) {
                this.motionY = JUMP_SPEED;
            }
            this.setAIMoveSpeed(this.getMoveSpeed());
        } else if (this.isRearing()) {
            forward = 0.0F;
        }
        super.travelWithInput(strafe, forward);
    }

    /**
     * Using the horse: a tame one's owner opens its inventory by sneaking (or holding a saddle),
     * gives it a chest, feeds it; anyone else gets on an adult with nobody on it.
     */
    @Override
    public boolean trySpawn(AbstractHighlightWidget player) {
        ItemStack held = player.inventory.getCurrentItem();
        if (held != null && held.getItem() == Items.SPAWN_EGG) {
            return super.trySpawn(player);
        }
        if (this.isReady() && !this.isBaby() && (player.isSneaking() || held != null && held.getItem() == Items.tamedDrop && !this.hasSaddle())) {
            this.openInventory(player);
            return true;
        }
        if (this.isReady() && !this.isBaby() && !this.hasStorage() && held != null && held.getItem() == EntryRegistry5.fromBlock(Blocks.CHEST)) {
            this.setChested(true);
            if (!player.abilities.hidden && --held.count <= 0) {
                player.inventory.set(player.inventory.currentSlot, (ItemStack) null);
            }
            return true;
        }
        if (super.trySpawn(player)) {
            return true;
        }
        if (this.passenger == null && !this.isBaby()) {
            if (!this.world.isRemote) {
                player.mountEntity(this);
            }
            return true;
        }
        return false;
    }

    /** Opens its inventory window for the player (on the server). */
    public void openInventory(AbstractHighlightWidget player) {
        if (!this.world.isRemote && (this.passenger == null || this.passenger == player)) {
            player.enqueue(new Window(this));
        }
    }

    /** Breeds on golden apples once tame (chosen for this build). */
    @Override
    public boolean isSpawnEgg(ItemStack stack) {
        return stack != null && this.isReady() && stack.getItem() == Items.GOLDEN_APPLE;
    }

    @Override
    public BlockProcessor createChild(ScrollBarBase partner) {
        return new BlockProcessor(this.world);
    }

    /** Horse armour takes a fifth of every blow per 5 points (chosen for this build). */
    @Override
    protected float modifyDamage(StyleModifier source, float amount) {
        amount = super.modifyDamage(source, amount);
        ItemStack armour = this.inventory.getStack(1);
        return isValidFor(armour == null ? null : armour.getItem()) ? amount * (25 - ARMOR_POINTS) / 25.0F : amount;
    }

    @Override
    public void onEvent(byte status) {
        if (status == 7 || status == 6) {
            // 7: tamed (hearts), 6: threw its rider (smoke)
            ParticleType type = status == 7 ? ParticleType.SILENT_PARTICLE : ParticleType.NORMAL_PARTICLE;
            for (int i = 0; i < 7; ++i) {
                this.world.addParticle(type, this.posX + this.random.nextFloat() * this.width * 2.0F - this.width, this.posY + 0.5D + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0F - this.width, this.random.nextGaussian() * 0.02D, this.random.nextGaussian() * 0.02D, this.random.nextGaussian() * 0.02D, new int[0]);
            }
        } else {
            super.onEvent(status);
        }
    }

    @Override
    protected void dropLoot(boolean byPlayer, int lootingLevel) {
        int count = this.random.nextInt(3 + lootingLevel); // 0 to 2 hides, chosen for this build
        for (int i = 0; i < count; ++i) {
            this.dropItem(Items.HIDE, 1);
        }
    }

    /** Dying drops what it carries: its inventory, and the chest it wore. */
    @Override
    public void onDeath(StyleModifier source) {
        super.onDeath(source);
        if (!this.world.isRemote) {
            for (int i = 0; i < this.inventory.size(); ++i) {
                ItemStack stack = this.inventory.getStack(i);
                if (stack != null) {
                    this.dropStack(stack, 0.0F);
                    this.inventory.set(i, null);
                }
            }
            if (this.hasStorage()) {
                this.dropStack(new ItemStack(EntryRegistry5.fromBlock(Blocks.CHEST), 1), 0.0F);
            }
        }
    }

    // NBT keys chosen for this build
    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putBoolean("Tame", this.isReady());
        tag.putBoolean("ChestedHorse", this.hasStorage());
        tag.putInt("Temper", this.temper);
        tag.putString("OwnerName", this.ownerName);
        ListTag items = new ListTag();
        for (int i = 0; i < this.inventory.size(); ++i) {
            ItemStack stack = this.inventory.getStack(i);
            if (stack != null) {
                NbtCompound entry = new NbtCompound();
                entry.putByte("Slot", (byte) i);
                stack.save(entry);
                items.add(entry);
            }
        }
        tag.put("Items", items);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.setTame(tag.getBoolean("Tame"));
        this.setChested(tag.getBoolean("ChestedHorse"));
        this.temper = tag.getInt("Temper");
        this.ownerName = tag.getString("OwnerName");
        ListTag items = tag.getList("Items", 10);
        for (int i = 0; i < items.size(); ++i) {
            NbtCompound entry = items.getCompound(i);
            int slot = entry.getByte("Slot") & 0xFF;
            if (slot < this.inventory.size()) {
                this.inventory.set(slot, ItemStack.load(entry));
            }
        }
        this.updateFromInventory();
    }

    /** The horse near the player whose window the client opens: the one ridden, else the nearest within 8 blocks. */
    public static BlockProcessor near(AbstractHighlightWidget player) {
        if (player.ridingEntity instanceof BlockProcessor) {
            return (BlockProcessor) player.ridingEntity;
        }
        BlockProcessor nearest = null;
        for (Object entry : player.world.entities) {
            if (entry instanceof BlockProcessor && ((BlockProcessor) entry).isAlive()) {
                BlockProcessor horse = (BlockProcessor) entry;
                if (horse.distanceTo(player) < 8.0F && (nearest == null || horse.distanceTo(player) < nearest.distanceTo(player))) {
                    nearest = horse;
                }
            }
        }
        return nearest;
    }

    /** The horse's inventory window: saddle, armour and chest slots over the player's inventory. */
    public static class Window implements Resolver2 {
        private final BlockProcessor horse;

        public Window(BlockProcessor horse) {
            this.horse = horse;
        }

        @Override
        public String getName() {
            return this.horse.getName();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public ElementCollection getElements() {
            return new TextComponent(this.getName());
        }

        @Override
        public String describe() {
            return WINDOW_KIND;
        }

        @Override
        public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
            return new PlayerInventoryContainer4(inventory, this.horse.getInventory(), this.horse, player);
        }
    }
}
