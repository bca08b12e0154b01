package unnamed;

public class PassiveCreature2 extends AbstractEntity {
  private static final String CLASS_ID = "CL_00001640";

  public PassiveCreature2(World2 world) {
    super(world);
    setSize(0.9f, 1.3f);
    ((VoxelRayTracer)createTracer()).setFilled(true);
    this.goals.addGoal(0, new ChanceTask(this));
    this.goals.addGoal(1, new BoundedTarget(this, 2.0d));
    this.goals.addGoal(2, new WanderGoal(this, 1.0d));
    this.goals.addGoal(3, new TimedAttackTask(this, 1.25d, Items.ITEM_A, false));
    this.goals.addGoal(4, new NearestTargetGoal3(this, 1.25d));
    this.goals.addGoal(5, new WanderAI(this, 1.0d));
    this.goals.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0f));
    this.goals.addGoal(7, new CirclePlacement(this));
  }

  @Override
  protected void initAttributes() {
    super.initAttributes();
    this.getAttribute(Attributes.ATTRIBUTE_A).setBaseValue(10.0d);
    // This is the float 0.2f widened to double, so the stored value matches a float 0.2 exactly.
    this.getAttribute(Attributes.ATTRIBUTE_B).setBaseValue(0.20000000298023224d);
  }

  @Override
  protected String getDefaultName() {
    return StringDecoder.decode("ODVlYWRiMTJmZjViMGU2MDU2ZGUxZjA2YjYxNDU1OTE2MTlhSOSC");
  }

  @Override
  protected String getAmbientSound() {
    return StringDecoder.decode("YWFjZjkzNjY2ZjMxYWZiYWU5NDVmOTRjMDZjNmY3MjQzMmRiZGZhMDM0SOSC");
  }

  @Override
  protected String getDeathSound() {
    // Uses the same lookup key as the ambient sound.
    return StringDecoder.decode("YWFjZjkzNjY2ZjMxYWZiYWU5NDVmOTRjMDZjNmY3MjQzMmRiZGZhMDM0SOSC");
  }

  @Override
  protected void playStepSound(Vec3 pos, Box state) {
    this.playSound(StringDecoder.decode("N2FjOTM0NTkwNmI4MDU4OGQ0YTQ5YzIzMzE4ZjJmNWU2ZWQ1SOSC"), 0.15f, 1.0f);
  }

  @Override
  protected float getStepHeight() {
    return 0.4f;
  }

  @Override
  protected EntryRegistry5 getDropItem() {
    return (Items.ITEM_B);
  }

  @Override
  protected void dropLoot(boolean flag, int lootingLevel) {
    // Each loop draws its own count. Here the count runs from 0 to 2 plus lootingLevel, so with
    // lootingLevel 0 it is 0 to 2.
    int i = this.random.nextInt(3) + this.random.nextInt(1 + lootingLevel);
    for(int k = 0; k < i; k++)
      this.dropItem((Items.ITEM_B), 1);
    // The +1 makes this count at least 1, so one of ITEM_E or ITEM_F always drops. With
    // lootingLevel 2 it is 1 to 5.
    int j = this.random.nextInt(3) + 1 + this.random.nextInt(1 + lootingLevel);
    for (int index = 0; index < j; index++) {
      if (this.isRareRoll())
        this.dropItem((Items.ITEM_E), 1);
      else
        this.dropItem((Items.ITEM_F), 1);
    }
  }

  @Override
  public boolean trySpawn(AbstractHighlightWidget widget) {
    ItemStack stack = widget.sleepTimer.getController();
    // When the held stack is null, is another item, or NO_SPAWN is set, the call falls through to
    // the inherited behaviour.
    if (stack != null && stack.getItem() == Items.ITEM_D && !widget.flags.NO_SPAWN) {
      // Replace the used stack in place, or hand the new item over when it cannot be stored
      if (stack.count-- == 1)
        widget.sleepTimer.setSlot(widget.sleepTimer.index, new ItemStack((Items.ITEM_C)));
      else if (!widget.sleepTimer.canAccept(new ItemStack((Items.ITEM_C))))
        widget.giveItem(new ItemStack((Items.ITEM_C), 1, 0), false);
      return true;
    }
    return super.trySpawn(widget);
  }

  @Override
  public PassiveCreature2 createChild(ScrollBarBase scrollBar) {
    return new PassiveCreature2(this.world);
  }

  @Override
  public float getEyeHeight() {
    return EYE_HEIGHT;
  }
}
