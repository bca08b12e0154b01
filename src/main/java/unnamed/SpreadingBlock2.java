package unnamed;

import java.util.List;
import java.util.Random;

public class SpreadingBlock2 extends Box {
    public static final PropertyInteger AGE = PropertyInteger.create(StringDecoder.decode("ZDYzOTdiYzIzYjViYmFlZmIzNDYxMTg2NGViOGY5NzUySOSC"), 0, 3);
    private static final String SOURCE_ID = "CL_00000213";
    public SpreadingBlock2() {
        super(Material.base);
        this.setDefaultState(this.stateDefinition.getStore().withProperty(AGE, 0));
    }

    @Override
    public void addIfMatching(World2 world, Vec3 pos, KeyedStore state, BoundingBox bounds, List list, AbstractAnimatedWidget entity) {
        // floor, then the four walls
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.3125f, 1.0f);
        super.addIfMatching(world, pos, state, bounds, list, entity);
        float inset = 0.125f;
        this.setBounds(0.0f, 0.0f, 0.0f, inset, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, bounds, list, entity);
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, inset);
        super.addIfMatching(world, pos, state, bounds, list, entity);
        this.setBounds(1.0f - inset, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, bounds, list, entity);
        this.setBounds(0.0f, 0.0f, 1.0f - inset, 1.0f, 1.0f, 1.0f);
        super.addIfMatching(world, pos, state, bounds, list, entity);
        this.setDefaultBounds();
    }

    public void setDefaultBounds() {
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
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
    public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
        int age = (Integer) state.get(AGE);
        // Height the entity's bottom must reach, rising with age: age 1 gives y + 9/16, age 3
        // gives y + 15/16.
        float limit = (float)pos.getY() + (float)(6 + 3 * age) / 16.0f;
        // Runs only on the server, and only when the block holds something (age above 0); each
        // contact lowers age by one.
        if (!world.isRemote && entity.canSpread() && age > 0 && entity.getBoundingBox().minY <= (double)limit) {
            entity.extinguish();
            this.spreadTo(world, pos, state, age - 1);
        }
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction dir, float x, float y, float z) {
        // The client always reports success without changing the state, leaving the change to the
        // server.
        if (world.isRemote) {
            return true;
        }
        ItemStack held = player.inventory.getCurrentStack();
        if (held == null) {
            return true;
        }
        int age = (Integer) state.get(AGE);
        EntryRegistry5 block = held.getItem();
        if (block == Items.WATER_BUCKET) {
            // Filling only happens below 3, but a DIRT click still returns true when the block is
            // full.
            if (age < 3) {
                if (!player.abilities.hidden) {
                    player.inventory.setSlot(player.inventory.currentSlot, new ItemStack(Items.BUCKET));
                }
                this.spreadTo(world, pos, state, 3);
            }
            return true;
        }
        /* (excluded yet: no glass bottle or potion item)
        if (block == Blocks.FARMLAND) {
            if (age > 0) {
                if (!player.offhand.isEmpty) {
                    ItemStack seeds = new ItemStack(Blocks.SEEDS, 1, 0);
                    // Seeds that canInsert refuses are spawned 1.5 above the block's corner offset
                    // by half a block.
                    if (player.inventory.canInsert(seeds)) {
                        if (player instanceof ClientPlayer) {
                            ((ClientPlayer)player).syncSlot(player.slot);
                        }
                    } else {
                        world.addEntity(new ConfigApplier(world, (double)pos.getX() + 0.5, (double)pos.getY() + 1.5, (double)pos.getZ() + 0.5, seeds));
                    }
                    // The stack is used up one at a time, and the slot is cleared at zero.
                    --held.stackSize;
                    if (held.stackSize <= 0) {
                        player.inventory.setSlot(player.inventory.currentSlot, (ItemStack) null);
                    }
                }
                this.spreadTo(world, pos, state, age - 1);
            }
            return true;
        }
        */
        if (age > 0 && block instanceof ColorTintedTile) {
            ColorTintedTile tile = (ColorTintedTile)block;
            if (tile.getCategory() == Category2.TARGET && tile.isValidFor(held)) {
                tile.clearColor(held);
                this.spreadTo(world, pos, state, age - 1);
                return true;
            }
        }
        /* (excluded yet: the banner item FlowerBlock; StateHelper has no file)
        if (age > 0 && block instanceof FlowerBlock && StateHelper.getGrowth(held) > 0) {
            ItemStack grown = held.copy();
            grown.stackSize = 1;
            StateHelper.grow(grown);
            // A single held item is swapped in place for the grown copy instead of being split.
            if (held.stackSize <= 1 && !player.offhand.isEmpty) {
                player.inventory.setSlot(player.inventory.currentSlot, grown);
            } else {
                if (player.inventory.canInsert(grown)) {
                    if (player instanceof ClientPlayer) {
                        ((ClientPlayer)player).syncSlot(player.slot);
                    }
                } else {
                    world.addEntity(new ConfigApplier(world, (double)pos.getX() + 0.5, (double)pos.getY() + 1.5, (double)pos.getZ() + 0.5, grown));
                }
                if (!player.offhand.isEmpty) {
                    --held.stackSize;
                }
            }
            // Age drops under the same condition that consumes the held item.
            if (!player.offhand.isEmpty) {
                this.spreadTo(world, pos, state, age - 1);
            }
            return true;
        }
        */
        return false;
    }

    public void spreadTo(World2 world, Vec3 pos, KeyedStore state, int i) {
        // The clamp keeps callers such as age - 1 inside AGE's range of 0 to 3.
        world.setBlock(pos, state.withProperty(AGE, MathUtil.clamp(i, 0, 3)), 2);
        world.notifyNeighbors(pos, this);
    }

    @Override
    public void randomTick(World2 world, Vec3 pos) {
        // A 1 in 20 chance per random tick; a block already at 3 is left unchanged.
        if (world.random.nextInt(20) == 1) {
            KeyedStore state = world.getBlockState(pos);
            if ((Integer) state.get(AGE) < 3) {
                world.setBlock(pos, state.cycle(AGE), 2);
            }
        }
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return EntryRegistry5.fromBlock(this);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int i) {
        return EntryRegistry5.fromBlock(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos) {
        return (Integer) world.getBlockState(pos).get(AGE);
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        return this.defaultState().withProperty(AGE, i);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return (Integer) state.get(AGE);
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, AGE);
    }
}
