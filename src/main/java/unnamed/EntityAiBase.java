package unnamed;

import java.util.UUID;

public class EntityAiBase extends BoataDeceDaoEntity {
    protected static final EntityAttribute CHANCE_ATTRIBUTE = new RangedEntityAttribute((EntityAttribute) null,
            StringDecoder.decode("MmQ4MmU0NjNiMDBmYTEyYjY5NTE4YTExYzI5YmZhYmQ5ZjgxNjhlY2E5SOSC"),
            0.0, 0.0, 1.0)
            .withDescription(StringDecoder.decode("MjVmMDllN2E0NTlkMTQ5MTAyNTk2ZGUwZGQ1M2IxMWI4MmIwOWI4MjRhSOSC"));
    /**
     * A fixed UUID gives every instance the same modifier identity instead of a fresh random one.
     */
    private static final UUID MODIFIER_UUID = UUID.nameUUIDFromBytes(StringDecoder.decode("N2YxMmJiZGE1MjVhNjhiNjNlYmEyY2EyODVhMTQ2Zjc5ZDY1NTI5ZDYySOSC").getBytes());
    private static final AttributeModifier BONUS_MODIFIER = new AttributeModifier(EntityAiBase.MODIFIER_UUID,
            StringDecoder.decode("YTU4ODE2NmU3YzYxZjFmNGZiMzA3NzBlZGNhMGIxYmM5NjQzN2M0SOSC"),
            0.5, 1);
    private final MobAiHelper aiHelper = new MobAiHelper(this);
    private int counter;
    private boolean flagged = false;
    private float primaryValue = -1.0F;
    private float secondaryValue;
    private static final String CLASS_ID = "CL_00001702";

    public EntityAiBase(World2 worldIn) {
        super(worldIn);
        ((VoxelRayTracer) this.getRayTracer()).setActive(true);
        // ChanceTask alone gets priority 0. The two goals at 2 and the two at 8 are registered
        // with equal priority.
        this.goalSelector.addGoal(0, new ChanceTask(this));
        this.goalSelector.addGoal(2, new WanderGoal4(this, AbstractHighlightWidget.class, 1.0D, false));
        this.goalSelector.addGoal(2, this.targetGoals);
        this.goalSelector.addGoal(5, new VeinFeature(this, 1.0D));
        this.goalSelector.addGoal(7, new WanderAI(this, 1.0D));
        this.goalSelector.addGoal(8, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        this.describe2();
        this.setSize(0.6F, 1.95F);
    }
}
