/*
 * A minecart with a one-slot hopper container that, on the non-remote side, calls pulse while it
 * is active and able to operate. Rail power passed to update switches the active flag, and a
 * counter saved to NBT spaces the pulses apart. When no rail is found, checkForConfigs applies
 * settings from a nearby ConfigApplier entity instead of letting a pulse happen.
 */
package unnamed;

import java.util.List;

public class HopperRailCart extends MinecartContainer implements Geometry {
  private boolean active = true;
  /**
   * Starts at -1, so hasCounter is false and the first eligible tick checks at once.
   */
  private int counter = -1;
  private Vec3 lastPos = Vec3.ZERO;
  
  private static final String ID = "CL_00001676";
  
  public HopperRailCart(final World2 world) {
    super(world);
  }

  public HopperRailCart(final World2 world, final double x, final double y, final double z) {
    super(world, x, y, z);
  }

  @Override
  public ActionState getBoundingBox() {
    return ActionState.EMPTY;
  }

  @Override
  public KeyedStore getDefaultState() {
    return Blocks.RAIL.getDefaultState();
  }

  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public int getMaxSpeed() {
    return 5;
  }
  
  @Override
  public boolean interact(final AbstractHighlightWidget player) {
    // Only the non-remote side hands the cart to the player, but the interaction is reported as
    // handled on both sides.
    if (!this.world.isRemote) {
      player.onBoundsChanged((DoubleSequence)this);
    }

    return true;
  }
  
  // A powered rail switches the cart off, an unpowered one switches it on
  @Override
  public void update(final int x, final int y, final int z, final boolean powered) {
    final boolean unpowered = !powered;

    // The flag is written only when it differs from the new state.
    if ((unpowered != this.isActive())) {
      this.setActive(unpowered);
    }
  }

  public boolean isActive() {
    return this.active;
  }

  public void setActive(final boolean value) {
    this.active = value;
  }

  @Override
  public World2 getWorld() {
    return this.world;
  }

  @Override
  public double getHeight() {
    return this.height;
  }

  @Override
  public double getWidth() {
    return this.width;
  }

  @Override
  public double getDepth() {
    return this.depth;
  }

  @Override
  public void tick() {
    super.tick();

    if (!this.world.isRemote) {
      if (this.canOperate() && this.isActive()) {
        // Counts down while the cart stays in place, resets once it has moved
        if (new Vec3(this).equals(this.lastPos)) {
          this.counter--;
        } else {
          this.setCounter(0);
        }
        // Trace: after a pulse sets 4, a cart that stays put drops to 3, 2, 1 and 0 over the next
        // four ticks, and at 0 it checks again, so pulses come at most every fourth tick. Moving
        // sets 0, which triggers the check on that same tick.
        if (!this.hasCounter()) {
          this.setCounter(0);

          if (this.checkForConfigs()) {
            this.setCounter(4);
            this.pulse();
          }
        }
      }

    }
  }

  /**
   * Returns true only when RailUtil.hasRail finds a rail. Otherwise it returns false, so no pulse
   * follows, after first applying the first ConfigApplier, if any, inside the cart's bounds
   * widened by 0.25 on x and z.
   */
  public boolean checkForConfigs() {
    if (RailUtil.hasRail(this)){
      return true;
    }
    
    final List list = this.world.getEntitiesOfClass(ConfigApplier.class, this.getBounds().expand(0.25D, 0.0D, 0.25D), EntitySelectors.ANY);

    if (list.size() > 0){
      RailUtil.applyConfig(this, (ConfigApplier)list.get(0));
    }
    
    return false;
  }

  @Override
  public void applyStyle(final StyleModifier style) {
    super.applyStyle(style);
    this.shiftBy(ItemStack.fromBlock(Blocks.RAIL), 1, 0.0F);
  }

  @Override
  protected void writeAdditional(final NbtCompound nbt) {
    super.writeAdditional(nbt);
    // Saved and read back under the same key, so the countdown survives a reload.
    nbt.setInteger(StringDecoder.decode("NGQzNmFhNjk5NjU4YjBmOTM3ZjNjNzg4MTJlOTA1ZTgyZGU3NWJhNzc0SOSC"), this.counter);
  }

  @Override
  protected void readAdditional(final NbtCompound nbt) {
    super.readAdditional(nbt);
    this.counter = nbt.getInteger(StringDecoder.decode("NGQzNmFhNjk5NjU4YjBmOTM3ZjNjNzg4MTJlOTA1ZTgyZGU3NWJhNzc0SOSC"));
  }

  public void setCounter(final int value){
    this.counter = value;
  }
  
  /**
   * Zero and negative values, including the initial -1, both count as no counter.
   */
  public boolean hasCounter(){
    return this.counter > 0;
  }

  @Override
  public String getName() {
    return StringDecoder.decode("NzBkN2Y4M2Q0MWIyMTE0MjBjYTI4ZGJmNjIyODNlOGIxSOSC");
  }

  @Override
  public Container createContainer(final PlayerInventory inventory, final AbstractHighlightWidget player) {
    return new HopperContainer(inventory, this, player);
  }
}
