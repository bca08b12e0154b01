package unnamed;

import java.util.List;
import java.util.Random;

public abstract class VariantShape extends BlockFence
{
    public static final BooleanProperty FLAG = BooleanProperty.of(StringDecoder.decode("YTU2MTJmMDQ3MzNlNDUzYTU1NjYzZmE3Y2IyYjgxMmEwMDYzYmI5YzA5YjlhSOSC"));
    public static final NamedEnumSet VARIANTS = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Variant.class);
    private static final String CLASS_ID = "CL_00002087";

    public VariantShape()
    {
        super(Materials.DEFAULT);
        KeyedStore base = block.baseState();
        KeyedStore result;
        
        if (hasFlag())
        {
            result = base.put(FLAG, false);
        }
        else
        { 
            result = base.put(BlockFence.TOGGLE, Toggle.OFF);
        }
        
        setDefaultState(result.put(VARIANTS, Variant.DEFAULT));
        setCreativeTab(ItemKind.DEFAULT_TAB);
    }

    @Override
    public EntryRegistry5      createEntity(KeyedStore state, Random random, int meta)
    {
        return EntryRegistry5.create(Entries.ENTRY);
    }

    @Override
    public EntryRegistry5      createEntity(World2 world, Vec3 pos)
    {
        return EntryRegistry5.create(Entries.ENTRY);
    }

    @Override
    public String getVariantName(int meta)
    {
        return super.getBaseName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + Variant.byMeta(meta).getName();
    }

    @Override
    public KeyedSource         getProperty()
    {
        return VARIANTS;
    }

    @Override
    public Object variantOf(ItemStack stack)
    {
        // Masking with 7 drops the flag bit, so damage 13 still selects variant meta 5.
        return Variant.byMeta(stack.getDamage() & 7);
    }

    @Override
    public void addSubItems(EntryRegistry5 block, ItemKind tab, List list)
    {
        if (block != EntryRegistry5.create(Entries.EMPTY))
        {
            Variant[] variants = Variant.values();
            int i = variants.length;

            for (int j = 0; j < i; ++j)
            {
                Variant variant = variants[j];
                // Lists one stack per variant, with its meta as damage, which variantOf maps back.
                list.add(new ItemStack(block, 1, variant.getMeta()));
            }
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        // the low three bits select the variant, bit 8 holds the flag or toggle
        KeyedStore base = defaultState().put(VARIANTS, Variant.byMeta(meta & 7));
        KeyedStore result;
        
        if (hasFlag())
        {
            result = base.put(FLAG, ((meta & 8) != 0));
        }
        else 
        {
            result = base.put(BlockFence.TOGGLE, ((meta & 8) == 0 ? Toggle.OFF : Toggle.ON));
        }
        
        return result;
    }

    /**
     * Packs the state into four bits: variant meta in the low three, 8 for a set flag or toggle
     * ON. Variant meta 5 with the flag set gives 13.
     */
    @Override
    public int getMetaFromState(KeyedStore state)
    {
        int meta = 0 | ((Variant)state.get(VARIANTS)).getMeta();
        
        if (hasFlag())
        {
            if (((Boolean)state.get(FLAG)).booleanValue())
            {
                meta |= 8;
            }
        }
        else 
        {
            if (state.get(BlockFence.TOGGLE) == Toggle.ON)
            {
                meta |= 8;
            }
        }
        
        return meta;
    }

    @Override
    public int getDamage(KeyedStore state)
    {
        // Only the variant meta is returned, so the flag or toggle is never carried by the item's
        // damage.
        return ((Variant)state.get(VARIANTS)).getMeta();
    }

    @Override
    protected GroupedElements createState()
    {
        // The property chosen here must match the one the constructor and the meta conversions
        // use. All three branch on hasFlag().
        return hasFlag() ? new GroupedElements(this, FLAG, VARIANTS) : new GroupedElements(this, BlockFence.TOGGLE, VARIANTS);
    }
    
}
