package unnamed;

public class AnimationState extends AbstractUuidEntity {
    private float moveSpeed;
    private float attackDamage;
    private boolean canBreakDoors;
    private boolean isAggressive;
    private float followRange;
    private float attackRange;
   private static final String ID = "CL_00001654";

   /**
    * Registers goals in goalSelector and targeting goals in targetSelector. Each selector numbers
    * its priorities separately, starting from 1.
    */
   public AnimationState(World2 world) {
      super(world);
      this.setSize(0.6F, 0.8F);
      ((VoxelRayTracer)this.createResult()).setFilled(true);
      this.goalSelector.addGoal(1, new ChanceTask(this));
      // Priority 2 uses the inherited presetGoal field rather than a new instance, so this is the
      // same object the superclass holds.
      this.goalSelector.addGoal(2, this.presetGoal);
      this.goalSelector.addGoal(3, new FollowEntityGoal(this, 0.4F));
      this.goalSelector.addGoal(4, new WanderGoal4(this, 1.0D, true));
      this.goalSelector.addGoal(5, new PathGoalNode(this, 1.0D, 10.0F, 2.0F));
      this.goalSelector.addGoal(6, new WanderGoal(this, 1.0D));
      this.goalSelector.addGoal(7, new WanderAI(this, 1.0D));
      this.goalSelector.addGoal(8, new TimedTargetTask(this, 8.0F));
      this.goalSelector.addGoal(9, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
      // This goal shares priority 9 with the one above.
      this.goalSelector.addGoal(9, new CirclePlacement(this));
      this.targetSelector.addGoal(1, new SlotHandler(this));
      this.targetSelector.addGoal(2, new SlotTicker(this));
      this.targetSelector.addGoal(3, new AbstractCacheNode(this, true));
      this.targetSelector.addGoal(4, new FilteredTargetSearch(this, AbstractEntity.class, false, new TypeMatchPredicate2(this)));
      this.targetSelector.addGoal(5, new WanderGoal7(this, WanderingMob3.class, false));
      this.setFlagged(false);
   }
}
