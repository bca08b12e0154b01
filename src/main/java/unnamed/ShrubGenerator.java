/*
 * Models a shrub with an AGE of 0 to 3 that can only connect to grass beneath it. Each reset call
 * may advance the age by one before delegating to the parent class. When spawnParticles runs
 * outside a remote world, it emits shrub item stacks, more of them once the age reaches 3.
 * Metadata and state map one-to-one through AGE.
 */
package unnamed;

import java.util.Random;

public class ShrubGenerator extends ThinPaneBlock {
  /**
   * The age property is bounded to 0..3, and its name is decoded at class load.
   */
  public static final PropertyInteger AGE =
      PropertyInteger
          .create(StringDecoder
                  .decode("OTNkMzVmNTgzOTc5YWQwMTU5OWQyZjQwYzY0NDg0OTk1MWRhMmVhZjBjSOSC"),
              0, 3);
  private static final String OBFID = "CL_00000274";

  protected ShrubGenerator() {
    this.setDefaultState(this.stateDefinition.getStore().put(AGE, 0));
    this.setVisible(true);
    float halfWidth = 0.5F;
    // With halfWidth 0.5 the x and z bounds span 0 to 1, and the height spans 0 to 0.25.
    this.setBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.25F,
        0.5F + halfWidth);
    this.setHandler((ItemKind) null);
  }

  @Override
  protected boolean canConnectTo(Box blockIn) {
    return blockIn == Blocks.GRASS;
  }

  @Override
  public boolean isConnected(World2 worldIn, Vec3 pos, KeyedStore state) {
    // Support is decided only by the block directly below pos.
    return this.canConnectTo(worldIn.getBlockState(pos.down()).getBlock());
  }

  @Override
  public void reset(World2 parWorld, Vec3 pos, KeyedStore state,
      Random parRandom) {
    int age = (Integer) state.get(AGE);
    // Each call has a one-in-ten chance to grow one step, and age never passes 3.
    if (age < 3 && parRandom.nextInt(10) == 0) {
      state = state.put(AGE, age + 1);
      parWorld.setBlockState(pos, state, 2);
    }

    // The parent class receives the updated state when growth occurred.
    super.reset(parWorld, pos, state, parRandom);
  }

  @Override
  public void spawnParticles(World2 worldIn, Vec3 pos, KeyedStore state,
      float chance, int fortune) {
    if (!worldIn.isRemote) {
      int count = 1;
      if ((Integer) state.get(AGE) >= 3) {
        // A mature shrub yields 2 to 4 stacks, and fortune adds 0 to fortune more, so fortune 2
        // gives 2 to 6; younger shrubs yield exactly one.
        count = 2 + worldIn.rand.nextInt(3);
        if (fortune > 0) {
          count += worldIn.rand.nextInt(fortune + 1);
        }
      }

      for (int i = 0; i < count; ++i) {
        Box
            .applyEffect(worldIn, pos,
                new ItemStack(Items.SHRUB));
      }
    }

  }

  @Override
  public EntryRegistry5 createChild(KeyedStore state, Random parRandom, int fortune) {
    return null;
  }

  @Override
  public int rollIntensity(Random parRandom) {
    return 0;
  }

  @Override
  public EntryRegistry5 getEntry(World2 parWorld, Vec3 pos) {
    // The shrub item is returned regardless of world or position.
    return Items.SHRUB;
  }

  @Override
  public KeyedStore getStateFromMeta(int meta) {
    // Meta is stored directly as the age, so meta 2 gives age 2 and getMetaFromState returns 2.
    return this.getDefaultState().put(AGE, meta);
  }

  @Override
  public int getMetaFromState(KeyedStore state) {
    return (Integer) state.get(AGE);
  }

  @Override
  protected GroupedElements createBlockState() {
    return new GroupedElements(this, new KeyedSource[] {AGE});
  }
}
