/*
 * A thin, flat block with no collision box that gives out a signal whose strength subclasses read
 * from its state. Subclasses supply three hooks: getSignalStrength reads the strength from a
 * state, getPowerInput measures it from the world, and getPowerPos builds a state holding a given
 * strength. On the server, reset and detachPart both lead to setPowerState, which rewrites the
 * state, notifies this position and the one below, plays a sound when the signal turns on or off,
 * and can schedule a follow-up tick.
 */
package unnamed;

import java.util.Random;

public abstract class PressurePlateBase extends Box {
  private static final String CLASS_ID = "CL_00000194";

  protected PressurePlateBase(Material material) {
    super(material);
    setHandler(Handlers.DEFAULT);
    setTickRandomly(true);
  }

  @Override
  public void getShapeInternal(BlockAccessor access, Vec3 pos) {
    this.setBoundsFromPower(access.getBlockState(pos));
  }

  /**
   * Both shapes inset 1/16 on each horizontal side; the top sits at 1/32 when the strength is
   * above zero and at 1/16 at zero, so strength 3 gives a 0.03125-high box.
   */
  protected void setBoundsFromPower(KeyedStore state) {
    boolean powered = this.getSignalStrength(state) > 0;
    float inset = 0.0625F;
    if (powered)
      setBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.03125F, 0.9375F);
    else
      setBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
  }

  @Override
  public int tickRate(World2 world) {
    return 20;
  }

  @Override
  public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
    return null;
  }

  @Override
  public boolean isEnabled5() {
    return false;
  }

  @Override
  public boolean canRender() {
    return false;
  }

  @Override
  public boolean isPassable(BlockAccessor access, Vec3 pos) {
    return true;
  }

  @Override
  public boolean canPlaceAt(World2 world, Vec3 pos) {
    return this.isSupported(world, pos.down());
  }

  @Override
  public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box other) {
    // emitBurst runs before removeBlock, while the block and its state are still in place.
    if (!this.isSupported(world, pos.down())) {
      this.emitBurst(world, pos, state, 0);
      world.removeBlock(pos);
    }
  }

  @Override
  public void randomTick(World2 world, Vec3 pos, KeyedStore state, Random random) {
  }

  @Override
  public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
    // Only the server changes state; remote worlds skip this.
    if (!world.isRemote) {
      int power = this.getSignalStrength(state);
      if (power > 0)
        this.setPowerState(world, pos, state, power);
    }
  }

  @Override
  public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget part) {
    if (!world.isRemote) {
      int power = this.getSignalStrength(state);
      if (power == 0)
        this.setPowerState(world, pos, state, power);
    }
  }

  /**
   * The requested power is compared with the freshly measured input. If they differ, the state is
   * rebuilt from the measured value and written with flag 2. For example, requested 0 and measured
   * 15 writes a state of 15 and takes the 0.6-pitch sound branch.
   */
  protected void setPowerState(World2 world, Vec3 pos, KeyedStore state, int power) {
    int currentPower = this.getPowerInput(world, pos);
    boolean powered = power > 0;
    boolean wasPowered = currentPower > 0;
    if (power != currentPower) {
      state = this.getPowerPos(state, currentPower);
      world.setBlockState(pos, state, 2);
      this.updateNeighbors(world, pos);
      world.markDirty(pos, pos);
    }

    if (!wasPowered && powered) {
      world.playSound(pos.getX() + 0.5D, pos.getY() + 0.1D, pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.5F);
    } else if (wasPowered && !powered) {
      world.playSound(pos.getX() + 0.5D, pos.getY() + 0.1D, pos.getZ() + 0.5D, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, 0.6F);
    }

    // The follow-up tick uses tickRate, so it comes 20 ticks later.
    if (wasPowered) {
      world.scheduleUpdate(pos, this, this.tickRate(world));
    }
  }

  protected void updateNeighbors(World2 world, Vec3 pos) {
    // The block below is notified too, because getStrongPower sends the signal only downward.
    world.notifyNeighbors(pos, this);
    world.notifyNeighbors(pos.down(), this);
  }

  protected BoundingBox getSensitiveAABB(Vec3 pos) {
    float inset = 0.125F;
    // This box is inset 1/8 horizontally and is 0.25 high; at x = 10 it spans 10.125 to 10.875.
    return new BoundingBox(pos.getX() + 0.125F, pos.getY(), pos.getZ() + 0.125F, pos.getX() + 1 - 0.125F, pos.getY() + 0.25D, pos.getZ() + 1 - 0.125F);
  }

  @Override
  public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
    if (this.getSignalStrength(state) > 0) {
      // When the state already holds a signal, neighbours hear of it before the superclass runs.
      this.updateNeighbors(world, pos);
    }

    super.initEmitter(world, pos, state);
  }

  @Override
  public int getPowerTo(BlockAccessor access, Vec3 pos, KeyedStore state, Direction dir) {
    // The weak signal is the same on every side.
    return this.getSignalStrength(state);
  }

  @Override
  public int getStrongPower(BlockAccessor access, Vec3 pos, KeyedStore state, Direction dir) {
    // Only the block below (asking the way UP) gets the signal; every other side reads 0.
    return dir == Direction.UP ? this.getSignalStrength(state) : 0;
  }

  @Override
  public boolean canProvidePower() {
    return true;
  }

  @Override
  public void updateShape() {
    float inset = 0.5F;
    float edge = 0.125F;
    float depth = 0.5F;
    // A fixed slab of the full width, from 0.375 to 0.625 in height, that does not depend on the
    // state.
    this.setBounds(0.0F, 0.375F, 0.0F, 1.0F, 0.625F, 1.0F);
  }

  @Override
  public int getMobilityFlag() {
    return 1;
  }

  protected abstract int getPowerInput(World2 world, Vec3 pos);

  protected abstract int getSignalStrength(KeyedStore state);

  protected abstract KeyedStore getPowerPos(KeyedStore state, int power);

  // The block below must be solid or a pane-type block.
  private boolean isSupported(World2 world, Vec3 pos) {
    // Callers pass pos.down(), so this position is the block beneath.
    return World2.isSideSolid(world, pos) || world.getBlockState(pos).getBlock() instanceof PaneBlock5;
  }
}
