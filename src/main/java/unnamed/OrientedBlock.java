/*
 * Defines a block whose state combines a wood variant and an axis, and converts between that state
 * and a packed four-bit metadata number. getStateFromMeta and getMetaFromState are mirror images:
 * the variant's meta occupies the low bits and the axis selects one of four values in bits 2–3.
 * The variant's meta number is also what the item stacks, the pick-block stack and getCapacity
 * use, so all of these agree on the same variant numbering.
 */
package unnamed;

import java.util.List;

public class OrientedBlock extends BoundedLayoutNode
{
    private static final String SOURCE_ID = "CL_00000281";

    public static final NamedEnumSet VARIANT_PROPERTY = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"),
                                                                        WoodType.class,
                                                                        new BelowFourPredicate());

    public OrientedBlock()
    {
        super();
        // The default state is PALE wood lying along the X axis.
        setDefaultState(stateDefinition.getStore()
                .withProperty(VARIANT_PROPERTY,
                              WoodType.PALE)
                .withProperty(BoundedLayoutNode.AXIS_PROPERTY,
                              Axis.X));
    }

    @Override
    public void addPlacement(EntryRegistry5 emitter,
                            ItemKind type,
                            List items)
    {
        // Adds one single-count stack per variant, in the order PALE, DARK, LIGHT, RED, each keyed
        // by that variant's meta.
        items.add(new ItemStack(emitter,
                                1,
                                WoodType.PALE.getMeta()));
        items.add(new ItemStack(emitter,
                                1,
                                WoodType.DARK.getMeta()));
        items.add(new ItemStack(emitter,
                                1,
                                WoodType.LIGHT.getMeta()));
        items.add(new ItemStack(emitter,
                                1,
                                WoodType.RED.getMeta()));
    }

    protected ItemStack getPickBlock(KeyedStore blockState)
    {
        // The picked stack carries the current variant's meta, matching one of the stacks added in
        // addPlacement.
        return new ItemStack(EntryRegistry5.getByKey(this),
                             1,
                             ((WoodType) blockState.getValue(VARIANT_PROPERTY)).getMeta());
    }

    @Override
    public int getCapacity(KeyedStore blockState)
    {
        return ((WoodType) blockState.getValue(VARIANT_PROPERTY)).getMeta();
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        // The low two bits hold the variant, the next two bits the axis.
        KeyedStore blockState = getDefaultState()
                .withProperty(VARIANT_PROPERTY,
                              WoodType.byMeta((meta & 3) % 4));
        // Masking with 0xC keeps only the axis bits; for example, meta 6 gives 6 & 0xC = 4, so the
        // axis is Y, and 6 & 3 = 2 selects variant 2.
        switch (meta & 0xC)
        {
        case 0:
            blockState = blockState.withProperty(BoundedLayoutNode.AXIS_PROPERTY,
                                                 Axis.X);
            break;
        case 4:
            blockState = blockState.withProperty(BoundedLayoutNode.AXIS_PROPERTY,
                                                 Axis.Y);
            break;
        case 8:
            blockState = blockState.withProperty(BoundedLayoutNode.AXIS_PROPERTY,
                                                 Axis.Z);
            break;
        // Only 12 (both axis bits set) reaches this case, and it yields NONE.
        default:
            blockState = blockState.withProperty(BoundedLayoutNode.AXIS_PROPERTY,
                                                 Axis.NONE);
            break;
        }

        return blockState;
    }

    @Override
    public int getMetaFromState(KeyedStore blockState)
    {
        int meta = 0;
        meta |= ((WoodType) blockState.getValue(VARIANT_PROPERTY)).getMeta();
        // X adds no bits, so an X-axis state packs to the variant's meta alone; NONE sets both
        // bits, giving 12 plus the variant, which getStateFromMeta maps back to NONE.
        switch ((Axis) blockState.getValue(BoundedLayoutNode.AXIS_PROPERTY))
        {
        case Y:
            meta |= 4;
            break;
        case Z:
            meta |= 8;
            break;
        case NONE:
            meta |= 8 | 4;
            break;
        default:
            break;
        }
        return meta;
    }

    @Override
    protected GroupedElements createBlockState()
    {
        // Both properties must be listed here for the getValue and withProperty calls on them
        // elsewhere in this class.
        return new GroupedElements(this,
                                   VARIANT_PROPERTY,
                                   BoundedLayoutNode.AXIS_PROPERTY);
    }
}
