package unnamed;

/**
 * The base of players: their abilities (flying, creative, editing) and what they may edit.
 */
public abstract class AbstractHighlightWidget extends ParticleEmitter {
    public ThresholdSettings abilities = new ThresholdSettings();
    /** Set once the add-on's armed-player report told of this player (ThresholdEventHandler). */
    public boolean handled;
    /** The player's inventory; the main hand holds its selected hotbar slot. */
    public final SlotTable inventory = new SlotTable(this.getName(), this);
    /** The player's own container: crafting grid, armour, inventory and hotbar. */
    public final PlayerInventoryContainer3 inventoryContainer = new PlayerInventoryContainer3(this.inventory, this);
    /** The container the player has open (its own inventory when no block's window is open). */
    public BlockSlider openContainer = this.inventoryContainer;

    /** Opens a block's container (SourcePair: crafting table); the server player (ClientPlayer) does it. */
    public void enqueue(Resolver2 source) {
    }

    /** Opens the command editor of a command block used (AbstractPacket); the client's own player (LocalPlayer) does it. */
    public void openEditor(AbstractPacket logic) {
    }

    /** Opens the book screen for a writable book used (StringListValidator); the client's own player (LocalPlayer) does it. */
    public void onMaterialChanged(ItemStack book) {
    }

    /** The same as addStat (the writable book counts its use by this name). */
    public void setTarget(RegistryKey key) {
        this.addStat(key);
    }

    /** The same as addStat (the written book's name). */
    public void triggerStat(RegistryKey key) {
        this.addStat(key);
    }

    /** The same as onMaterialChanged: a written book used opens the book screen, to read. */
    public void openItemScreen(ItemStack book) {
        this.onMaterialChanged(book);
    }

    /** Opens the editor of a sign just placed (FenceBlock4); the server player (ClientPlayer) does it. */
    public void onRender(TextPanel panel) {
    }

    /** Opens the window of an inventory that is a block's container (the hopper's name for enqueue). */
    public void onBoundsChanged(DoubleSequence inventory) {
        if (inventory instanceof Resolver2) {
            this.enqueue((Resolver2) inventory);
        }
    }

    /** The player's own 27 slots an ender chest opens, kept with the player. */
    private final PaletteContainer enderInventory = new PaletteContainer();

    /** Slots 0-35 the main inventory, 100-103 the armour (inventory 36-39), 200 on the ender chest. */
    @Override
    public boolean accepts(int slot, ItemStack stack) {
        if (slot >= 0 && slot < 36) {
            this.inventory.set(slot, stack);
            return true;
        }
        if (slot >= 100 && slot < 104) {
            this.inventory.set(36 + slot - 100, stack);
            return true;
        }
        if (slot >= 200 && slot < 200 + this.enderInventory.size()) {
            this.enderInventory.set(slot - 200, stack);
            return true;
        }
        return false;
    }

    public PaletteContainer getPalette() {
        return this.enderInventory;
    }
    /** The stack held in use (a raised sword, a drawn bow) and the ticks it may still be used. */
    public ItemStack itemInUse;
    /** The fishing hook this player has cast (ArmModel2), or null. */
    public ArmModel2 controller;
    public int itemInUseCount;

    public void setItemInUse(ItemStack stack, int duration) {
        this.itemInUse = stack;
        this.itemInUseCount = duration;
    }

    /** The same as swingArm (the fishing rod's name). */
    public void resetProgress() {
        this.swingArm();
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    /** The use key was let go: the item in use hears it with the ticks it had left (a bow shoots). */
    public void stopUsingItem() {
        ItemStack used = this.itemInUse;
        this.itemInUse = null;
        if (used != null) {
            used.getItem().draw(used, this.world, this, this.itemInUseCount);
        }
        this.itemInUseCount = 0;
    }

    /** The player's food: level, saturation and exhaustion (GlideController). */
    private final GlideController foodStats = new GlideController();

    public GlideController getEmitters() {
        return this.foodStats;
    }

    /** Adds food exhaustion for work done (a block broken); none while invulnerable, and only on the server. */
    public void setSpeed(float exhaustion) {
        if (!this.abilities.active && !this.world.isRemote) {
            this.foodStats.boostGlide(exhaustion);
        }
    }

    /** Counts a statistic up; only the server's player keeps statistics. */
    public void addStat(RegistryKey key, int amount) {
    }

    public void addStat(RegistryKey key) {
        this.addStat(key, 1);
    }

    /** The same as grant (an achievement crafting grants: InventorySlot). */
    public void triggerAchievement(RegistryKey key) {
        this.grant(key);
    }

    /** The same as dropItem. */
    public ConfigApplier dropPlayerItem(ItemStack stack, boolean around) {
        return this.dropItem(stack, around);
    }

    /** The same as addStat (an achievement a block grants: PathGenerator). */
    public void grant(RegistryKey key) {
        this.addStat(key);
    }

    /** Whether the player is hurt and alive, so food may heal him. */
    public boolean isInteractable() {
        return this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth();
    }

    /** Whether the player may eat: hungry, or the food is always edible; never while invulnerable. */
    public boolean isInteractable(boolean always) {
        return (always || this.foodStats.canAccumulate()) && !this.abilities.active;
    }

    /**
     * On the server the player's food runs, and an item held in use counts down: when it runs out
     * the item finishes its use (food is eaten) and its result takes the held slot.
     */
    @Override
    public void tick() {
        super.tick();
        this.inventory.tickItems();
        if (this.world.isRemote) {
            return;
        }
        this.foodStats.tick(this);
        if (this.itemInUse != null && --this.itemInUseCount <= 0) {
            ItemStack used = this.itemInUse;
            this.itemInUse = null;
            ItemStack result = used.getItem().apply(used, this.world, this);
            if (used == this.inventory.getCurrentItem()) {
                this.inventory.set(this.inventory.currentSlot, result != null && result.count > 0 ? result : null);
            }
        }
    }

    /** Experience: the level, the share of the way to the next one (0 to 1), and all ever taken. */
    public int experienceLevel;
    public float experience;
    public int experienceTotal;

    /** The experience one level takes: 10 more than the last, from 10 (chosen for this build). */
    public int xpBarCap() {
        return 10 + this.experienceLevel * 10;
    }

    /** Takes experience points: the bar fills, and each full bar is a level more. */
    public void addExperience(int amount) {
        this.experienceTotal += amount;
        this.experience += (float) amount / (float) this.xpBarCap();
        while (this.experience >= 1.0F) {
            this.experience = (this.experience - 1.0F) * (float) this.xpBarCap();
            ++this.experienceLevel;
            this.experience /= (float) this.xpBarCap();
        }
    }

    /** Where the player comes back to life (a command or bed sets it), or null: the world's spawn. */
    public Vec3 spawnPoint;
    /** Whether the spawn point holds even without a bed there. */
    public boolean spawnForced;

    public void setSpawnPoint(Vec3 pos, boolean forced) {
        this.spawnPoint = pos;
        this.spawnForced = pos != null && forced;
    }

    /** The seed the enchanting offers are rolled from; a new one after every enchanting. */
    private int enchantSeed = this.random.nextInt();

    public int getValue() {
        return this.enchantSeed;
    }

    /** Pays the levels an enchanting costs and rolls a new offer seed. */
    public void setIndex(int levels) {
        this.addExperienceLevel(-levels);
        this.enchantSeed = this.random.nextInt();
    }

    /** Gives or takes whole levels (an anvil charges levels); never below 0. */
    public void addExperienceLevel(int levels) {
        this.experienceLevel = Math.max(0, this.experienceLevel + levels);
        if (this.experienceLevel == 0) {
            this.experience = 0.0F;
            this.experienceTotal = 0;
        }
    }

    @Override
    public ItemStack getMainHandItem() {
        return this.inventory.getCurrentItem();
    }

    /** The worn armour is in the inventory slots 36 (feet) to 39 (head). */
    @Override
    public ItemStack getSlot(int slot) {
        return this.inventory.getStack(36 + slot);
    }

    @Override
    public void setSlot(int slot, ItemStack stack) {
        this.inventory.set(36 + slot, stack);
    }

    @Override
    public ItemStack[] getArmorItems() {
        return new ItemStack[] {this.getSlot(0), this.getSlot(1), this.getSlot(2), this.getSlot(3)};
    }

    public AbstractHighlightWidget(World2 world) {
        super(world);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.10000000149011612D);
    }

    /** The share of armor slots that hold something (0 to 1): an invisible player is seen by his armor. */
    public float getVisibilityPercent() {
        int worn = 0;
        for (ItemStack stack : this.getArmorItems()) {
            if (stack != null) {
                ++worn;
            }
        }
        return (float) worn / (float) this.getArmorItems().length;
    }

    /**
     * Drops the stack as an item entity from the player's eyes: thrown where he looks, or scattered
     * around him when around is true. The player cannot pick it up again for 40 ticks (chosen for
     * this build). Null for no stack.
     */
    public ConfigApplier dropItem(ItemStack stack, boolean around) {
        if (stack == null || stack.count == 0) {
            return null;
        }
        ConfigApplier drop = new ConfigApplier(this.world, this.posX, this.posY + (double) this.getEyeHeight() - 0.3D, this.posZ, stack);
        drop.pickupDelay = 40;
        if (around) {
            float speed = this.random.nextFloat() * 0.5F;
            float angle = this.random.nextFloat() * (float) Math.PI * 2.0F;
            drop.motionX = -MathUtil.sin(angle) * speed;
            drop.motionZ = MathUtil.cos(angle) * speed;
            drop.motionY = 0.2D;
        } else {
            float yawRad = this.yaw / 180.0F * (float) Math.PI;
            float pitchRad = this.pitch / 180.0F * (float) Math.PI;
            drop.motionX = -MathUtil.sin(yawRad) * MathUtil.cos(pitchRad) * 0.3F;
            drop.motionZ = MathUtil.cos(yawRad) * MathUtil.cos(pitchRad) * 0.3F;
            drop.motionY = -MathUtil.sin(pitchRad) * 0.3F + 0.1F;
        }
        this.world.spawnEntity(drop);
        return drop;
    }

    /** Whether the player only watches (a spectator); such players are left out of targeting and spawning. */
    public boolean isLeaf() {
        return false;
    }

    /**
     * Whether the player may change the block at pos from side with the stack in hand.
     */
    public boolean canMergeInto(Vec3 pos, Direction side, ItemStack stack) {
        return this.abilities.ready;
    }

    /** The same as canMergeInto, under the name the banner item calls it by. */
    public boolean isTargetValid(Vec3 pos, Direction side, ItemStack stack) {
        return this.canMergeInto(pos, side, stack);
    }

    /** The same as canMergeInto, under the name the fire charge calls it by. */
    public boolean canEdit(Vec3 pos, Direction side, ItemStack stack) {
        return this.canMergeInto(pos, side, stack);
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        this.abilities.writeToNbt(tag);
        this.foodStats.writeToNbt(tag);
        // experience keys chosen for this build
        tag.putInt("xpLevel", this.experienceLevel);
        tag.putFloat("xpBar", this.experience);
        tag.putInt("xpTotal", this.experienceTotal);
        // the inventory and the selected hotbar slot; keys chosen for this build
        tag.put("inventory", this.inventory.writeNbt(new ListTag()));
        tag.putInt("selectedSlot", this.inventory.currentSlot);
        // the ender chest slots; key chosen for this build
        tag.put("enderItems", this.enderInventory.save());
        if (this.spawnPoint != null) {
            // spawn point keys chosen for this build
            tag.putInt("spawnX", this.spawnPoint.getX());
            tag.putInt("spawnY", this.spawnPoint.getY());
            tag.putInt("spawnZ", this.spawnPoint.getZ());
            tag.putBoolean("spawnForced", this.spawnForced);
        }
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.abilities.readFromNbt(tag);
        this.foodStats.readFromNbt(tag);
        this.experienceLevel = tag.getInt("xpLevel");
        this.experience = tag.getFloat("xpBar");
        this.experienceTotal = tag.getInt("xpTotal");
        this.inventory.readNbt(tag.getList("inventory", 10));
        this.inventory.currentSlot = tag.getInt("selectedSlot");
        this.enderInventory.load(tag.getList("enderItems", 10));
        if (tag.contains("spawnX")) {
            this.setSpawnPoint(new Vec3(tag.getInt("spawnX"), tag.getInt("spawnY"), tag.getInt("spawnZ")), tag.getBoolean("spawnForced"));
        }
    }

    /** The profile id of a connected player (the owner id tamed animals keep); null otherwise. */
    public java.util.UUID getUuid() {
        return this instanceof ClientPlayer && ((ClientPlayer) this).getProfile() != null ? ((ClientPlayer) this).getProfile().getId() : null;
    }

    /** The same as dropItem. */
    public ConfigApplier drop(ItemStack stack, boolean around) {
        return this.dropItem(stack, around);
    }
}
