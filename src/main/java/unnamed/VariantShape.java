package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Each state holds a wood variant plus one extra property: FLAG when useAlternate() is true,
 * otherwise FACING with BOTTOM or TOP.
 */
public abstract class VariantShape extends BlockFence
{
    public static final BooleanProperty FLAG = BooleanProperty.of(StringDecoder.decode("YTU2MTJmMDQ3MzNlNDUzYTU1NjYzZmE3Y2IyYjgxMmEwMDYzYmI5YzA5YjlhSOSC"));
    public static final NamedEnumSet VARIANTS = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), WoodType.class);
    private static final String CLASS_ID = "CL_00002087";

    public VariantShape()
    {
        super(Material.HIDDEN);
        KeyedStore base = this.stateDefinition.getStore();
        KeyedStore result;
        
        // The default sets the extra property to false or BOTTOM, the values that getStateFromMeta
        // gives when the bit with value 8 is clear.
        if (useAlternate())
        {
            result = base.put(FLAG, false);
        }
        else
        { 
            result = base.put(BlockFence.FACING, BlockHalf.BOTTOM);
        }
        
        setDefaultState(result.put(VARIANTS, WoodType.DEFAULT));
        setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public EntryRegistry5      createChild(KeyedStore state, Random random, int meta)
    {
        // Returns the single wooden slab entry whatever the state, random source or meta passed
        // in.
        return EntryRegistry5.getByKey(Blocks.WOODEN_SLAB);
    }

    @Override
    public EntryRegistry5      getEntry(World2 world, Vec3 pos)
    {
        return EntryRegistry5.getByKey(Blocks.WOODEN_SLAB);
    }

    @Override
    public String getVariantName(int meta)
    {
        // The name joins the base name, a decoded separator and the name of the variant chosen by
        // meta.
        return super.getName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + WoodType.byMeta(meta).getName();
    }

    @Override
    public KeyedSource         getKeyType()
    {
        return VARIANTS;
    }

    @Override
    public Object getSubtype(ItemStack stack)
    {
        // Only the low three bits of the damage value pick the variant, so damage 11 (binary 1011)
        // gives variant meta 3.
        return WoodType.byMeta(stack.getDamage() & 7);
    }

    @Override
    public void addPlacement(EntryRegistry5 block, ItemKind tab, List list)
    {
        // The double slab adds nothing, and any other block adds one stack per variant, with the
        // variant meta as the stack's damage value.
        if (block != EntryRegistry5.getByKey(Blocks.DOUBLE_WOODEN_SLAB))
        {
            WoodType[] variants = WoodType.values();
            int i = variants.length;

            for (int j = 0; j < i; ++j)
            {
                WoodType variant = variants[j];
                list.add(new ItemStack(block, 1, variant.getMeta()));
            }
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        // the low three bits select the variant, bit 8 holds the flag or toggle
        KeyedStore base = defaultState().put(VARIANTS, WoodType.byMeta(meta & 7));
        KeyedStore result;
        
        if (useAlternate())
        {
            result = base.put(FLAG, ((meta & 8) != 0));
        }
        else 
        {
            result = base.put(BlockFence.FACING, ((meta & 8) == 0 ? BlockHalf.BOTTOM : BlockHalf.TOP));
        }
        
        return result;
    }

    @Override
    public int getMetaFromState(KeyedStore state)
    {
        // For example, variant meta 2 with FLAG true or FACING TOP gives 2 | 8 = 10, and
        // getStateFromMeta decodes 10 back to the same variant and extra value.
        int meta = 0 | ((WoodType)state.get(VARIANTS)).getMeta();
        
        if (useAlternate())
        {
            if (((Boolean)state.get(FLAG)).booleanValue())
            {
                meta |= 8;
            }
        }
        else 
        {
            if (state.get(BlockFence.FACING) == BlockHalf.TOP)
            {
                meta |= 8;
            }
        }
        
        return meta;
    }

    @Override
    public int getCapacity(KeyedStore state)
    {
        // Uses the variant meta alone, so a variant's top and bottom states, or its flagged and
        // unflagged states, give the same value.
        return ((WoodType)state.get(VARIANTS)).getMeta();
    }

    @Override
    protected GroupedElements createBlockState()
    {
        // The property chosen here must match the one the constructor and the meta conversions
        // use. All three branch on useAlternate().
        return useAlternate() ? new GroupedElements(this, FLAG, VARIANTS) : new GroupedElements(this, BlockFence.FACING, VARIANTS);
    }
    
}
