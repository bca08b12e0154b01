package unnamed;

public class EntityAiBase extends BoatEntity {

    protected void describe2() {
        goalSelector.addAbstractAnimationGoal(4, new WanderGoal4(this, ConfigHolder.class, 1.0D, true));
        goalSelector.addAbstractAnimationGoal(4, new WanderGoal4(this, PassiveCreature.class, 1.00D, true));
        goalSelector.addAbstractAnimationGoal(6, new MoveThroughVillageGoal(this, 1.00D, false));
        targetSelector.addAbstractAnimationGoal(1, new AbstractCacheNode(this, true, EntityGuardian.class));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, ConfigHolder.class, false));
        targetSelector.addAbstractAnimationGoal(2, new WanderGoal7(this, PassiveCreature.class, true));
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.getAttributeType(SharedMonsterAttributes.DETECTION_RANGE).setBaseValue(35.0D);
        this.getAttributeType(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
        this.getAttributeType(SharedMonsterAttributes.FOLLOW_RANGE).setBaseValue(3.0D);
        // Max health base is rolled again for each instance rather than fixed.
        this.getAttributes().registerAttribute(MAX_HEALTH).setBaseValue(random.nextDouble() * 0.10000000149011612D);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Slots 12, 13 and 14 all start at byte zero for every new instance, after the parent's
        // own slots are defined.
        this.getEntityData().define(12, (byte) 0);
        this.getEntityData().define(13, (byte) 0);
        this.getEntityData().define(14, (byte) 0);
    }

    @Override
    public int getSpawnLimit() {
        // Raises the inherited limit by two but never returns more than 20; a parent limit of 10
        // gives 12, while 19 gives 21, clamped to 20.
        int i = super.getSpawnLimit() + 2;
        if (i > 20) {
            i = 20;
        }
        return i;
    }

    public boolean isCompatible() {
        return enabled13;
    }
}
