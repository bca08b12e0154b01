/*
 * Maps this block's FACING, POWERED and ACTIVE properties to a 4-bit metadata value and back, and
 * derives drops from that value. Bits 0–1 hold the facing meta minus 4, bit 2 is set when ACTIVE
 * is false, and bit 3 is set when POWERED is true. getStateFromMeta and getMetaFromState are
 * inverses, and getFacing decodes the facing bits for both.
 */
package unnamed;

import java.util.List;

public class DirectionalPlacementBlock extends CaveCarver
{
    public static final NamedEnumSet FACING =
        NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Blocks.class, new MinLevelPredicate());
    private static final String       ID     = "CL_00000276";

    public DirectionalPlacementBlock()
    {
        this.setDefaultState(this.blockState.base().withProperty(FACING, Blocks.NORTH).withProperty(POWERED, true).withProperty(ACTIVE, true));
    }

    @Override
    protected void dropExtra(World2 world, Vec3 pos, KeyedStore state, int chance)
    {
        // Only the DROP_VARIANT variant has a one-in-chance extra drop
        if (state.get(FACING) == Blocks.DROP_VARIANT && world.random.nextInt(chance) == 0)
        {
            Box.fillRandom(world, pos, new ItemStack(Items.SLAB, 1, 0));
        }
    }

    @Override
    public int getCapacity(KeyedStore state)
    {
        return ((Blocks) state.get(FACING)).getMeta();
    }

    @Override
    public int getMeta(World2 world, Vec3 pos)
    {
        KeyedStore state = world.getBlockState(pos);
        // Masking with 3 keeps only the facing index and drops the ACTIVE and POWERED bits.
        return state.getBlock().getMetaFromState(state) & 3;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void addEntry(EntryRegistry5 entry, ItemKind kind, List list)
    {
        // Only damage values 0 and 1 are listed, so only the first two facing values appear here.
        list.add(new ItemStack(entry, 1, 0));
        list.add(new ItemStack(entry, 1, 1));
    }

    @Override
    protected ItemStack getDrop(KeyedStore state)
    {
        return new ItemStack(EntryRegistry5.fromBlock(this), 1, ((Blocks) state.get(FACING)).getMeta() - 4);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(FACING, this.getFacing(meta)).withProperty(ACTIVE, (meta & 4) == 0)
                .withProperty(POWERED, (meta & 8) > 0);
    }

    @Override
    public int getMetaFromState(KeyedStore state)
    {
        int i = 0;
        // Subtraction binds tighter than |, so this ORs in (meta - 4). For example, facing meta 6
        // with ACTIVE false and POWERED true gives 2 | 4 | 8 = 14.
        i = i | ((Blocks) state.get(FACING)).getMeta() - 4;

        if (!(Boolean) state.get(ACTIVE))
        {
            i |= 4;
        }

        if ((Boolean) state.get(POWERED))
        {
            i |= 8;
        }

        return i;
    }

    @Override
    public Blocks getFacing(int meta)
    {
        // Reverses the -4 offset. For example, 14 & 3 = 2, and 2 + 4 = 6 returns the facing that
        // was stored.
        return Blocks.fromMeta((meta & 3) + 4);
    }

    @Override
    protected GroupedElements createBlockState()
    {
        return new GroupedElements(this, FACING, POWERED, ACTIVE);
    }

    @Override
    public void postCarve(World2 world, Player player, Vec3 pos, KeyedStore state, BlockEntity blockEntity)
    {
        // On the server, a player holding Items.NONE gets the block itself as a drop
        if (!world.isClient && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.NONE)
        {
            player.incrementStat(Stats.BLOCK_MINED[Box.idOf(this)]);
            // The damage value matches getDrop, so this drop keeps the facing index.
            Box.fillRandom(world, pos, new ItemStack(EntryRegistry5.fromBlock(this), 1, ((Blocks) state.get(FACING)).getMeta() - 4));
        }
        else
        {
            super.postCarve(world, player, pos, state, blockEntity);
        }
    }
}
