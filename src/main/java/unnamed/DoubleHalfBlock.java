/*
 * A block with four variants chosen by the TYPE_SET property and two boolean properties. Per state
 * it picks a tint colour, a drop chance, the dropped stack and creative-list entries, and it packs
 * its state into one integer. Most methods read TYPE_SET and hand other variants, or states of
 * other blocks, to the superclass.
 */
package unnamed;

import java.util.List;

public class DoubleHalfBlock extends CaveCarver {
    public static final NamedEnumSet TYPE_SET = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Blocks.class, new SmallSizePredicate());
    private static final String ID = "CL_00000280";

    public DoubleHalfBlock() {
        // The default state is the HALF variant with both booleans true, so encodeFlags gives it
        // bit 3 set and bit 2 clear.
        this.setDefaultState(this.stateDefinition.createBuilder().set(TYPE_SET, Blocks.HALF).set(HALF_STATE, Boolean.valueOf(true)).set(FLAG_KEY, Boolean.valueOf(true)));
    }

    @Override
    public int getDefaultColorFor(KeyedStore state) {
        // Only this block's states carry TYPE_SET, so any other block goes straight to the
        // superclass.
        if (state.getBlock() != this) {
            return super.getDefaultColorFor(state);
        } else {
            Blocks type = (Blocks)state.getProperty(TYPE_SET);
            // Only HALF_TOP and LOWER get fixed colours; HALF and UPPER use the superclass colour.
            return type == Blocks.HALF_TOP ? Phase.upper() : (type == Blocks.LOWER ? Phase.lower() : super.getDefaultColorFor(state));
        }
    }

    @Override
    public int colorOrDefault(BlockAccessor material, Vec3 blockpos, int side) {
        // Same mapping as getDefaultColorFor, but the state is read from the world at the
        // position.
        KeyedStore state = material.getTile(blockpos);

        if (state.getBlock() == this) {
            Blocks type = (Blocks)state.getProperty(TYPE_SET);
            if (type == Blocks.HALF_TOP) {
                return Phase.upper();
            }

            if (type == Blocks.LOWER) {
                return Phase.lower();
            }
        }

        return super.colorOrDefault(material, blockpos, side);
    }

    @Override
    protected void postCarve(World2 worldIn, Vec3 pos, KeyedStore state, int difficulty) {
        // Only the HALF variant spawns anything, and only when nextInt(difficulty) returns zero.
        if (state.getProperty(TYPE_SET) == Blocks.HALF && worldIn.random.nextInt(difficulty) == 0) {
            Box.spawnParticles(worldIn, pos, new ItemStack(Status.ITEM, 1, 0));
        }
    }

    @Override
    protected int dropChance(KeyedStore state) {
        // UPPER always uses a chance of 40; every other variant keeps the inherited value.
        return state.getProperty(TYPE_SET) == Blocks.UPPER ? 40 : super.dropChance(state);
    }

    /**
     * Adds one stack for each of the four types to the given list.
     */

    @Override
    public void addEntry(EntryRegistry5 maxStackSize, ItemKind tab, List list) {
        list.add(new ItemStack(maxStackSize, 1, Blocks.HALF.getItem()));
        list.add(new ItemStack(maxStackSize, 1, Blocks.HALF_TOP.getItem()));
        list.add(new ItemStack(maxStackSize, 1, Blocks.LOWER.getItem()));
        list.add(new ItemStack(maxStackSize, 1, Blocks.UPPER.getItem()));
    }

    @Override
    protected ItemStack createStack(KeyedStore state) {
        // The stack's value is the variant's item value, the same one addEntry uses.
        return new ItemStack(EntryRegistry5.forBlock(this), 1, ((Blocks)state.getProperty(TYPE_SET)).getItem());
    }

    /**
     * Decodes the low two bits as the type, a clear 4 bit as the flag and a set 8 bit as the half state.
     */

    @Override
    public KeyedStore fromFlags(int meta) {
        // Example: meta 13 (binary 1101) gives type index 1, bit 2 set so FLAG_KEY is false, and
        // bit 3 set so HALF_STATE is true.
        return this.getDefaultState().set(TYPE_SET, this.blockFromIndex(meta)).set(FLAG_KEY, Boolean.valueOf((meta & 4) == 0)).set(HALF_STATE, Boolean.valueOf((meta & 8) > 0));
    }

    /**
     * Packs the type index, a 4 bit for an unset flag and an 8 bit for the half state.
     */

    @Override
    public int encodeFlags(KeyedStore state) {
        byte initial = 0;
        // Example: a type whose item value is 1, with FLAG_KEY false and HALF_STATE true, packs to
        // 1 | 4 | 8 = 13.
        int meta = initial | ((Blocks)state.getProperty(TYPE_SET)).getItem();

        if (!((Boolean)state.getProperty(FLAG_KEY)).booleanValue()) {
            meta |= 4;
        }

        if (((Boolean)state.getProperty(HALF_STATE)).booleanValue()) {
            meta |= 8;
        }

        return meta;
    }

    @Override
    public Blocks blockFromIndex(int meta) {
        // meta & 3 is already 0 to 3, so % 4 leaves it unchanged.
        return Blocks.fromIndex((meta & 3) % 4);
    }

    @Override
    protected GroupedElements createGroups() {
        return new GroupedElements(this, TYPE_SET, HALF_STATE, FLAG_KEY);
    }

    @Override
    public int getColorIndex(KeyedStore state) {
        return ((Blocks)state.getProperty(TYPE_SET)).getItem();
    }

    @Override
    public void refreshLayer(World2 world, AbstractHighlightWidget level, Vec3 pos, KeyedStore state, TileEntity tile) {
        // Runs only when world.isFlag is false and the widget's tile reports Status.OK; every
        // other case uses the superclass.
        if (!world.isFlag && level.getTile() != null && level.getTile().getState() == Status.OK) {
            level.setTarget(Counters.BY_BLOCK[Box.idOf(this)]);
            Box.spawnParticles(world, pos, new ItemStack(EntryRegistry5.forBlock(this), 1, ((Blocks)state.getProperty(TYPE_SET)).getItem()));
        } else {
            super.refreshLayer(world, level, pos, state, tile);
        }
    }
}
