package unnamed;

/**
 * Goals get distinct priority slots 0 through 7, one goal per slot, all registered at
 * construction.
 */
public class PassiveCreature2 extends AbstractEntity {
  private static final String CLASS_ID = "CL_00001640";

  public PassiveCreature2(World2 world) {
    super(world);
    setSize(0.9f, 1.3f);
    ((VoxelRayTracer)getNavigator()).setFilled(true);
    this.goals.addGoal(0, new ChanceTask(this));
    this.goals.addGoal(1, new BoundedTarget(this, 2.0d));
    this.goals.addGoal(2, new WanderGoal(this, 1.0d));
    this.goals.addGoal(3, new TimedAttackTask(this, 1.25d, Items.EGG, false));
    this.goals.addGoal(4, new RandomStrollGoal(this, 1.25d));
    this.goals.addGoal(5, new WanderAI(this, 1.0d));
    this.goals.addGoal(6, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0f));
    this.goals.addGoal(7, new CirclePlacement(this));
  }

  @Override
  protected void initAttributes() {
    super.initAttributes();
    this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0d);
    // The double nearest to the float 0.2f, so base speed is effectively 0.2 and base health is
    // 10.
    this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.20000000298023224d);
  }

  @Override
  protected String getAmbientSound() {
    return StringDecoder.decode("ODVlYWRiMTJmZjViMGU2MDU2ZGUxZjA2YjYxNDU1OTE2MTlhSOSC");
  }

  @Override
  protected String getHurtSound() {
    return StringDecoder.decode("YWFjZjkzNjY2ZjMxYWZiYWU5NDVmOTRjMDZjNmY3MjQzMmRiZGZhMDM0SOSC");
  }

  @Override
  protected String getDeathSound() {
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
  protected EntryRegistry5 getRegistryEntry() {
    return (Items.HIDE);
  }

  @Override
  protected void dropLoot(boolean flag, int lootingLevel) {
    // Hide count is nextInt(3) plus nextInt(1 + lootingLevel); with looting 2 each term spans 0 to
    // 2, giving 0 to 4 hides, and looting 0 gives 0 to 2.
    int i = this.random.nextInt(3) + this.random.nextInt(1 + lootingLevel);
    for(int k = 0; k < i; k++)
      this.dropItem((Items.HIDE), 1);
    // The added 1 guarantees at least one piece of meat, so looting 0 yields 1 to 3 pieces.
    int j = this.random.nextInt(3) + 1 + this.random.nextInt(1 + lootingLevel);
    for (int index = 0; index < j; index++) {
      // Each piece rolls isRareRoll on its own to pick cooked over raw meat.
      if (this.isRareRoll())
        this.dropItem((Items.COOKED_MEAT), 1);
      else
        this.dropItem((Items.RAW_MEAT), 1);
    }
  }

  @Override
  public boolean trySpawn(AbstractHighlightWidget widget) {
    ItemStack stack = widget.inventory.getCurrentItem();
    // The post-decrement compares the count before reducing it, so a lone bucket becomes milk in
    // its slot while a larger stack just shrinks by one.
    if (stack != null && stack.getItem() == Items.BUCKET && !widget.abilities.hidden) {
      // Replace the used stack in place, or hand the new item over when it cannot be stored
      if (stack.count-- == 1)
        widget.inventory.set(widget.inventory.currentSlot, new ItemStack((Items.MILK_BUCKET)));
      else if (!widget.inventory.canInsert(new ItemStack((Items.MILK_BUCKET))))
        widget.dropItem(new ItemStack((Items.MILK_BUCKET), 1, 0), false);
      // Returns true without calling the superclass once a bucket was used.
      return true;
    }
    return super.trySpawn(widget);
  }

  @Override
  public PassiveCreature2 createChild(ScrollBarBase scrollBar) {
    // The child is built in this entity's world; scrollBar is not used.
    return new PassiveCreature2(this.world);
  }

  @Override
  public float getEyeHeight() {
    // Eyes sit at the full entity height rather than a fraction of it.
    return this.height;
  }
}
