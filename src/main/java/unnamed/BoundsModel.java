package unnamed;

/**
 * Keeps a tamed flag in bit 0 of data slot 16, saves it to NBT, and registers its AI tasks under
 * indices 0 to 8 in the constructor.
 */
public class BoundsModel extends AbstractEntity {
    private static final String classId = "CL_00001647";
    private final RandomSwimAITask swimTask;

    public BoundsModel(World2 c) {
        super(c);
        this.setSize(0.9F, 0.9F);
        {
            ((VoxelRayTracer) this.getResult()).setFilled(true);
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
                this.tasks.setSpacing(2, this.swimTask = new RandomSwimAITask(this, 0.3f));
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
                this.tasks.setSpacing(5, new NearestTargetGoal3(this, 1.1));
                this.tasks.setSpacing(6, new WanderAI(this, 1.0));
                this.tasks.setSpacing(
                        7,
                        new SpawnGroupEntry(
                                this,
                                Player2.class,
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
        this.getAttribute(EntityAttributes.maxHealth).setValue(10.0D);
        this.getAttribute(EntityAttributes.movementSpeed).setValue(0.25D);
    }

    @Override
    public boolean canTarget() {
        final ItemStack slot = ((Player2) this.rider).getSlot();
        // Returns true only while the rider's slot holds the steering item. An empty slot gives
        // false.
        return slot != null && slot.getItem() == Items.steeringItem;
    }

    @Override
    protected void initData() {
        super.initData();
        // Slot 16 must be registered here, starting at 0 (not tamed), before isTamed or setTamed
        // use it.
        this.dataWatcher.addData(16, Byte.valueOf((byte) 0));
    }

    @Override
    public void writeNbt(NbtCompound c) {
        super.writeNbt(c);
        // The key written here must match the one readNbt reads, or the tamed state is lost on
        // reload.
        c.put(StringDecoder.decode(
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
    protected String getSoundName() {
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
    protected void playStepSound(BlockPos c, BlockState2 c1) {
        this.playSound(
                StringDecoder.decode(
                        "ZjQ4YzkzY2JlOWUxZGIxYjA4MjNhYTE2MGNjNzRmOTI5YzAyNWUySOSC"),
                0.15F,
                1.0F);
    }

    @Override
    public boolean damage(Player2 c) {
        if (super.damage(c)) {
            return true;
        } else if (this.isTamed() && !this.world.isRemote && (this.rider == null || this.rider == c)) {
            c.setTarget(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected EntryRegistry5 getLootTable() {
        return this.isBurning() ? Items.burningDrop : Items.normalDrop;
    }

    @Override
    protected void dropLoot(boolean z, int i) {
        // The count is 1 to 3 plus 0 to i. For example, with i = 2 it is 1 to 5 drops.
        final int i1 = this.rand.nextInt(3) + 1 + this.rand.nextInt(1 + i);

        for (int i2 = 0; i2 < i1; ++i2) {
            if (this.isBurning()) {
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
        return (this.dataWatcher.getFlags(16) & 1) != 0;
    }

    public void setTamed(boolean z) {
        if (z) {
            // This writes the whole byte, so any other bits in slot 16 are cleared.
            this.dataWatcher.setData(16, Byte.valueOf((byte) 1));
        } else {
            this.dataWatcher.setData(16, Byte.valueOf((byte) 0));
        }

    }

    @Override
    public void tick(TickContext ctx) {
        // On the server, every tick replaces this entity with an EntityMover at the same position
        // and rotation, holding the converted item. The client does nothing here.
        if (!this.world.isRemote) {
            final EntityMover c = new EntityMover(this.world);
            c.setEquipment(0, new ItemStack(Items.convertedHeldItem));
            c.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.world.spawnEntity(c);
            this.setDead();
        }
    }

    @Override
    public void updatePosition(float f, float f1) {
        super.updatePosition(f, f1);
        if (f > 5.0F && this.rider instanceof Player2) {
            ((Player2) this.rider).awardAchievement(Achievements.longFall);
        }
    }

    @Override
    public BoundsModel createChild(AgeableEntity c) {
        // The child starts untamed, because initData sets slot 16 to 0.
        BoundsModel c1 = new BoundsModel(this.world);
        return c1;
    }

    @Override
    public boolean canBreed(ItemStack c) {
        return c != null && c.getItem() == Items.breedingItem;
    }

    public RandomSwimAITask getSwimTask() {
        return this.swimTask;
    }
}
