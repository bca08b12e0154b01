package unnamed;

import com.google.common.base.Predicates;

/**
 * The jungle cat: a wild one keeps away from players and hunts chickens; fed raw fish (one try
 * in three) it is tamed, takes one of three coat kinds, sits on command and follows its owner.
 * A sitting cat on a chest keeps it shut (ConnectingBarBlock). Creepers keep away from it
 * (TypePredicate). Numbers and save keys chosen for this build.
 */
public class WanderingAnimal extends AbstractUuidEntity {

    /** Save key of the coat kind, chosen for this build. */
    private static final String VARIANT_KEY = "catType";

    /** Keeps a wild cat away from players (16 blocks, speeds 0.8 / 1.33, chosen); dropped once tamed. */
    private ChaseTask avoidPlayers;

    public WanderingAnimal(World2 world) {
        super(world);
        this.setSize(0.6F, 0.7F);
        ((VoxelRayTracer) this.getNavigator()).setFilled(true);
        this.goalSelector.addGoal(1, new ChanceTask(this));
        this.goalSelector.addGoal(2, this.enabledState);
        this.goalSelector.addGoal(5, new PathGoalNode(this, 1.0D, 10.0F, 5.0F));
        this.goalSelector.addGoal(8, new WanderGoal4(this, DecorationFeature.class, 0.8D, true));
        this.goalSelector.addGoal(9, new WanderGoal(this, 0.8D));
        this.goalSelector.addGoal(10, new WanderAI(this, 0.8D));
        this.goalSelector.addGoal(11, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 10.0F));
        this.targetSelector.addGoal(1, new FilteredTargetSearch(this, DecorationFeature.class, false, Predicates.alwaysTrue()));
        this.refreshFlags();
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D); // chosen for this build
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3D); // chosen for this build
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(18, Byte.valueOf((byte) 0)); // coat kind: 0 wild, 1-3 tamed
    }

    /** A wild cat flees players; a tamed one does not. Runs from the base constructor too (goal not made yet). */
    @Override
    protected void refreshFlags() {
        if (this.goalSelector == null) {
            return;
        }
        if (this.avoidPlayers == null) {
            this.avoidPlayers = new ChaseTask(this, new InstanceFilter(this), 16.0F, 0.8D, 1.33D);
        }
        this.goalSelector.removeGoal(this.avoidPlayers);
        if (!this.isFlagged()) {
            this.goalSelector.addGoal(4, this.avoidPlayers);
        }
    }

    @Override
    public void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        nbt.setInteger(VARIANT_KEY, this.getVariant());
    }

    @Override
    public void readNbt(NbtCompound nbt) {
        super.readNbt(nbt);
        this.setVariant(nbt.getInteger(VARIANT_KEY));
    }

    /** Coat kind (VariantMobRenderer picks the texture): 0 wild, 1-3 tamed. */
    public int getVariant() {
        return this.dataWatcher.getByte(18);
    }

    public void setVariant(int variant) {
        this.dataWatcher.updateObject(18, Byte.valueOf((byte) variant));
    }

    /** Sitting (a sitting cat keeps the chest under it shut). */
    public boolean getHorizontalSkin() {
        return this.isSitting();
    }

    /** Model poses: crouched, running (after a target), sitting. */
    public boolean isStateA() {
        return this.isSneaking();
    }

    public boolean isStateB() {
        return this.getTarget() != null;
    }

    public boolean isStateC() {
        return this.isSitting();
    }

    /** Wild cats despawn away from players (they spawn with the monsters); tamed ones stay. */
    @Override
    protected boolean canDespawn() {
        return !this.isFlagged();
    }

    /** Raw fish breeds cats. */
    @Override
    public boolean isSpawnEgg(ItemStack stack) {
        return stack != null && stack.getItem() == Items.ITEM_19;
    }

    @Override
    public boolean trySpawn(AbstractHighlightWidget user) {
        ItemStack stack = user.inventory.getCurrentItem();
        if (this.isFlagged()) {
            // The owner toggles sitting with anything but fish (server side).
            if (this.isOwner(user) && !this.world.isClient && !this.isSpawnEgg(stack)) {
                this.enabledState.setSitting(!this.isSitting());
            }
        } else if (stack != null && stack.getItem() == Items.ITEM_19 && user.getDistanceSqToEntity(this) < 9.0D) {
            if (!user.abilities.hidden) {
                stack.count--;
            }
            if (stack.count <= 0) {
                user.inventory.setSlot(user.inventory.currentSlot, (ItemStack) null);
            }
            if (!this.world.isClient) {
                // one chance in three, chosen for this build
                if (this.random.nextInt(3) == 0) {
                    this.setFlagged(true);
                    this.setVariant(1 + this.random.nextInt(3));
                    this.setDescribe2(user.getUuid().toString());
                    this.setSilent(true);
                    this.enabledState.setSitting(true);
                    this.world.sendStatus(this, (byte) 7);
                } else {
                    this.setSilent(false);
                    this.world.sendStatus(this, (byte) 6);
                }
            }
            return true;
        }
        return super.trySpawn(user);
    }

    @Override
    public ScrollBarBase createChild(ScrollBarBase partner) {
        // A kitten of a tamed cat takes its owner and coat.
        WanderingAnimal child = new WanderingAnimal(this.world);
        if (this.isFlagged()) {
            child.setDescribe2(this.describe2());
            child.setFlagged(true);
            child.setVariant(this.getVariant());
        }
        return child;
    }
}
