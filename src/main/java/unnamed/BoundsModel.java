package unnamed;

/**
 * Keeps a tamed flag in bit 0 of data slot 16, saves it to NBT, and registers its AI tasks under
 * indices 0 to 8 in the constructor.
 */
public class BoundsModel extends AbstractEntity {
    private static final String classId = "CL_00001647";
    private final LimbSwingAnimator swimTask;

    public BoundsModel(World2 c) {
        super(c);
        this.setSize(0.9F, 0.9F);
        {
            ((VoxelRayTracer) this.getNavigator()).setFilled(true);
            this.tasks.setSpacing(0, new ChanceTask(this));
            this.tasks.setSpacing(
                    1,
                    new BoundedTarget(
                            this,
                            1.25
                    )
            );
            {
                // The swim task is also kept in a field so that getSwimTask can return this same
                // instance.
                this.tasks.setSpacing(2, this.swimTask = new LimbSwingAnimator(this, 0.3f));
                this.tasks.setSpacing(3, new WanderGoal(this, 1.0));
                this.tasks.setSpacing(4, new TimedAttackTask(
                        this,
                        1.2D,
                        Items.steeringItem,
                        false
                ));
                this.tasks.setSpacing(4, new TimedAttackTask(
                        this,
                        1.2D,
                        Items.breedingItem,
                        false
                ));
                this.tasks.setSpacing(5, new RandomStrollGoal(this, 1.1));
                this.tasks.setSpacing(6, new WanderAI(this, 1.0));
                this.tasks.setSpacing(
                        7,
                        new SpawnGroupEntry(
                                this,
                                AbstractHighlightWidget.class,
                                6.0F
                        )
                );
                this.tasks.setSpacing(8, new CirclePlacement(this));
            }
        }
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public boolean canTarget() {
        final ItemStack slot = this.passenger instanceof AbstractHighlightWidget ? ((AbstractHighlightWidget) this.passenger).inventory.getCurrentItem() : null;
        // Returns true only while the rider's slot holds the steering item. An empty slot gives
        // false.
        return slot != null && slot.getItem() == Items.steeringItem;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 must be registered here, starting at 0 (not tamed), before isTamed or setTamed
        // use it.
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
    }

    @Override
    public void writeNbt(NbtCompound c) {
        super.writeNbt(c);
        // The key written here must match the one readNbt reads, or the tamed state is lost on
        // reload.
        c.putBoolean(StringDecoder.decode(
                "N2MwMWE5YjEwMGM5NzI5Yjc3NmUyZmRiYjNhZDczYTA0NWRiYjI0YzZhMzA3SOSC"),
                this.isTamed()
        );
    }

    @Override
    public void readNbt(NbtCompound c) {
        super.readNbt(c);
        this.setTamed(c.getBoolean(
                StringDecoder.decode(
                        "N2MwMWE5YjEwMGM5NzI5Yjc3NmUyZmRiYjNhZDczYTA0NWRiYjI0YzZhMzA3SOSC")
        ));
    }

    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode(
                "MDY2OWNlOTAwZmNhMjhkMzM1YzBhMWQ0ZTRkMDIxNWUyZmUyNzMyYzFjSOSC"
        );
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode(
                "MDY2OWNlOTAwZmNhMjhkMzM1YzBhMWQ0ZTRkMDIxNWUyZmUyNzMyYzFjSOSC"
        );
    }

    @Override
    protected String getDeathSound() {
        return StringDecoder.decode(
                "ZjBmMjcwMjgxNzVmZDg3NjUwZjMwMDhlZTRhN2Y3NjA3SOSC"
        );
    }

    @Override
    protected void playStepSound(Vec3 c, Box c1) {
        this.playSound(
                StringDecoder.decode(
                        "ZjQ4YzkzY2JlOWUxZGIxYjA4MjNhYTE2MGNjNzRmOTI5YzAyNWUySOSC"),
                0.15F,
                1.0F);
    }

    @Override
    public boolean trySpawn(AbstractHighlightWidget c) {
        if (super.trySpawn(c)) {
            return true;
        } else if (this.isTamed() && !this.world.isRemote && (this.passenger == null || this.passenger == c)) {
            c.mountEntity(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return this.isRareRoll() ? Items.burningDrop : Items.normalDrop;
    }

    @Override
    protected void dropLoot(boolean z, int i) {
        // The count is 1 to 3 plus 0 to i. For example, with i = 2 it is 1 to 5 drops.
        final int i1 = this.random.nextInt(3) + 1 + this.random.nextInt(1 + i);

        for (int i2 = 0; i2 < i1; ++i2) {
            if (this.isRareRoll()) {
                this.dropItem(Items.burningDrop,
                        1);
            } else {
                this.dropItem(Items.normalDrop,
                        1);
            }
        }

        if (this.isTamed()) {
            this.dropItem(Items.tamedDrop,
                    1);
        }

    }

    public boolean isTamed() {
        // bit 0 of data slot 16 holds the tamed flag
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setTamed(boolean z) {
        if (z) {
            // This writes the whole byte, so any other bits in slot 16 are cleared.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) 1));
        } else {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) 0));
        }

    }

    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) @Override
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) public void tick(TickContext ctx) {
        // On the server, every tick replaces this entity with an EntityMover at the same position
        // and rotation, holding the converted item. The client does nothing here.
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) if (!this.world.isRemote) {
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) final EntityMover c = new EntityMover(this.world);
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) c.setEquipment(0, new ItemStack(Items.convertedHeldItem));
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) c.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) this.world.spawnEntity(c);
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) this.setDead();
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) }
    // (excluded yet: no zombie pig class EntityMover, no lightning strike hook) }

    @Override
    public void setSpeed(float f, float f1) {
        super.setSpeed(f, f1);
        // (excluded yet: no achievement table) if (f > 5.0F && this.rider instanceof Player2) {
        // (excluded yet: no achievement table) ((Player2) this.rider).awardAchievement(Achievements.longFall);
        // (excluded yet: no achievement table) }
    }

    @Override
    public BoundsModel createChild(ScrollBarBase c) {
        // The child starts untamed, because initData sets slot 16 to 0.
        BoundsModel c1 = new BoundsModel(this.world);
        return c1;
    }

    @Override
    public boolean isSpawnEgg(ItemStack c) {
        return c != null && c.getItem() == Items.breedingItem;
    }

    public LimbSwingAnimator getSwimTask() {
        return this.swimTask;
    }
}
