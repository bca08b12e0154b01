/*
 * Defines a block with three boolean state flags, packed into the low bits of its metadata and
 * backed by a SlotInventory tile entity. When an item stack that has a display name places the
 * block, that name is copied onto the tile entity. On the server, onBlockPlaced passes the tile
 * entity to the player through onBoundsChanged. Collision is built from two boxes: a thin centered
 * post and a flat base slab.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PlantBlock
        extends AbstractPlacement2 {
    /**
     * The three flags are all false in the default state, and their array index is also their bit
     * position in the metadata.
     */
    public static final BooleanProperty[] PROPERTIES = new BooleanProperty[]{BooleanProperty.of(StringDecoder.decode("OTQ1YjAzZTA0ZDVmMTQ1ZDQyNWRlOGMxZmU3YmFlNzQzSOSC")), BooleanProperty.of(StringDecoder.decode("MmU2MGU1ODJmNWM4ZjUyZTQ0NTAwYjJkZmYwNjBiMzYxMzIwNTU1ODI4ZDE3SOSC")), BooleanProperty.of(StringDecoder.decode("MTY4YjdhYjZhNWIxNTdhY2VjOTE5ZDU4YzRiNDhjMzZiMjcxOTcxMDQySOSC"))};
    private final Random random = new Random();
    private static final String ID = "CL_00000207";

    public PlantBlock() {
        super(Material.base);
        this.setDefaultState(this.stateDefinition.any().put(PROPERTIES[0], false).put(PROPERTIES[1], false).put(PROPERTIES[2], false));
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public TileEntity find(World2 world, int meta) {
        return new SlotInventory();
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public void addIfMatching(World2 world, Vec3 blockPos, KeyedStore blockState, BoundingBox axisAlignedBB, List list, AbstractAnimatedWidget entity) {
        // The first box is a post 0.125 wide, centered in x and z and 0.875 tall. After the
        // superclass adds it, updateShape switches the bounds to the base slab and the superclass
        // adds that box too, so the bounds stay on the slab afterwards.
        this.setBounds(0.4375f, 0.0f, 0.4375f, 0.5625f, 0.875f, 0.5625f);
        super.addIfMatching(world, blockPos, blockState, axisAlignedBB, list, entity);
        this.updateShape();
        super.addIfMatching(world, blockPos, blockState, axisAlignedBB, list, entity);
    }

    @Override
    public void updateShape() {
        // The slab covers the full footprint and is 0.125 high.
        this.setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 blockPos, KeyedStore blockState, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        // Only the server hands the tile entity to the player, but both sides return true.
        if (!world.isClientSide) {
            TileEntity tileEntity = world.getBlockEntity(blockPos);
            if (tileEntity instanceof SlotInventory) {
                player.onBoundsChanged((DoubleSequence)((SlotInventory)tileEntity));
            }
        }
        return true;
    }

    @Override
    public void onPlaced(World2 worldIn, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack) {
        if (stack.hasDisplayName()) {
            TileEntity tileentity = worldIn.getBlockEntity(pos);
            if (tileentity instanceof SlotInventory) {
                ((SlotInventory)tileentity).setCustomName(stack.getDisplayName());
            }
        }
    }

    @Override
    public void clearState(World2 worldIn, Vec3 pos, KeyedStore state, Random rand) {
        // Offsets fall in [0.4, 0.6) for x and z and in [0.7, 1.0) for y. For example, a random
        // value of 0.5 gives x + 0.5 and y + 0.85, and the smoke has zero velocity.
        double d0 = pos.getX() + 0.4f + rand.nextFloat() * 0.2f;
        double d1 = pos.getY() + 0.7f + rand.nextFloat() * 0.3f;
        double d2 = pos.getZ() + 0.4f + rand.nextFloat() * 0.2f;
        worldIn.addParticle(ParticleType.SMOKE, d0, d1, d2, 0.0, 0.0, 0.0, new int[0]);
    }

    @Override
    public void initEmitter(World2 worldIn, Vec3 pos, KeyedStore state) {
        TileEntity tileentity = worldIn.getBlockEntity(pos);
        if (tileentity instanceof SlotInventory) {
            SpawnHelper.spawnFeatures(worldIn, pos, (SlotInventory)tileentity);
        }
        // SpawnHelper runs with the tile entity before the superclass call.
        super.initEmitter(worldIn, pos, state);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore blockState, Random rand, int fortune) {
        // The result is the same entry for this block whatever the state, random source or
        // fortune.
        return EntryRegistry5.getByKey(this);
    }

    @Override
    public EntryRegistry5 getEntry(World2 worldIn, Vec3 pos) {
        return EntryRegistry5.getByKey(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public int getComparatorLevel(World2 worldIn, Vec3 pos) {
        return ContainerUtil.comparatorSignal(worldIn.getBlockEntity(pos));
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        KeyedStore iblockstate = this.defaultState();
        // each bit of the metadata sets one of the boolean properties
        for (int i = 0; i < PlantBlock.PROPERTIES.length; ++i) {
            // Only bits 0 to 2 are read, so meta 5 (binary 101) sets flags 0 and 2 and clears flag
            // 1.
            iblockstate = iblockstate.put(PROPERTIES[i], (meta & 1 << i) > 0);
        }
        return iblockstate;
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        int i = 0;
        for (int j = 0; j < PlantBlock.PROPERTIES.length; ++j) {
            // This is the inverse of getStateFromMeta: flags 0 and 2 give 1 | 4 = 5, and results
            // range from 0 to 7.
            if (!((Boolean)state.get(PROPERTIES[j])).booleanValue()) continue;
            i |= 1 << j;
        }
        return i;
    }

    @Override
    protected GroupedElements createBlockState() {
        // The registered properties must match the three that the metadata methods encode.
        return new GroupedElements(this, PROPERTIES[0], PROPERTIES[1], PROPERTIES[2]);
    }
}
