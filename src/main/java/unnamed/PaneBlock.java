/*
 * A glass block with an AGE property from 0 to 6 whose slab-height shape loses width from its
 * low-x side as AGE grows. Both placement and applyOffset route through placeConnection, which,
 * when the widget is interactable, either raises AGE by one or removes the block at AGE 6. The
 * block may only be placed on, and only survives above, a block whose material is solid. AGE
 * doubles as the metadata value and drives the comparator output.
 */
package unnamed;

import java.util.Random;

public class PaneBlock extends Box
{
    public static final PropertyInteger AGE = PropertyInteger.create(StringDecoder.decode("ODJlMDQ3NDM1MmZiYWVhNWUyNDFiODMzOTMyNDk2YTA2SOSC"), 0, 6);
    private static final String ID = "CL_00000211";

    protected PaneBlock()
    {
        super(Material.GLASS);
        this.setDefaultState(this.stateDefinition.getStore().setValue(AGE, 0));
        this.setVisible(true);
    }

    @Override
    public void getShapeInternal(BlockAccessor accessor, Vec3 pos)
    {
        float f = 0.0625f;
        // The low-x edge is (1 + 2·AGE)/16, so AGE 2 gives 5/16 and AGE 6 gives 13/16, while the
        // other sides stay inset by 1/16.
        int age = (Integer) accessor.getBlockState(pos).get(AGE);
        float sideOffset = (1 + age * 2) / 16.0f;
        this.setBounds(sideOffset, 0.0F, f, 1.0F - f, 0.5F, 1.0F - f);
    }

    /**
     * These are the same bounds as AGE 0, since (1 + 0)/16 equals the 1/16 inset.
     */
    public void setDefaultBounds()
    {
        float f = 0.0625f;
        this.setBounds(f, 0.0F, f, 1.0F - f, 0.5F, 1.0F - f);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore extendedState)
    {
        float f = 0.0625f;
        // The world box uses the same edge formula as getShapeInternal, offset by the block
        // position, so collision matches the drawn shape for each AGE.
        float f1 = (1 + ((int) extendedState.get(AGE)) * 2) / 16.0f;
        return new BoundingBox(pos.getX() + f1, pos.getY(), pos.getZ() + f, pos.getX() + 1 - f, pos.getY() + 0.5F, pos.getZ() + 1 - f);
    }

    @Override
    public BoundingBox getCollisionShape(World2 world, Vec3 pos)
    {
        return this.getCollisionBox(world, pos, world.getBlockState(pos));
    }

    @Override
    public boolean canRender()
    {
        return false;
    }

    @Override
    public boolean isEnabled5()
    {
        return false;
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget h, Direction direction, float hitOffset, float hitX, float hitY)
    {
        this.placeConnection(world, pos, state, h);
        return true;
    }

    @Override
    public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget h)
    {
        this.placeConnection(world, pos, world.getBlockState(pos), h);
    }

    private void placeConnection(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget h)
    {
        // Nothing changes, including AGE, unless the widget reports itself interactable.
        if (h.isInteractable(false))
        {
            h.getEmitters().accumulate(2, 0.1f);

            int age = (int) state.get(AGE);
            if (age < 6)
            {
                // advance to the next age
                world.setBlock(pos, state.setValue(AGE, age + 1), 3);
            } else
            {
                // last age reached; remove the block
                world.removeBlock(pos);
            }
        }
    }

    @Override
    public boolean canPlaceAt(World2 worldIn, Vec3 pos)
    {
        // Both checks must pass: the base placement rule and a solid block directly below.
        return super.canPlaceAt(worldIn, pos) ? this.canConnectTo(worldIn, pos) : false;
    }

    @Override
    public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box blockIn)
    {
        // Re-checks support whenever this callback runs, so losing the solid block below removes
        // this block.
        if (!this.canConnectTo(worldIn, pos))
        {
            worldIn.removeBlock(pos);
        }
    }

    private boolean canConnectTo(World2 worldIn, Vec3 pos)
    {
        return worldIn.getBlockState(pos.down()).getBlock().getMaterial().isSolid();
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int i)
    {
        return null;
    }

    @Override
    public int rollIntensity(Random random)
    {
        return 0;
    }

    public EntryRegistry5 getPickBlock(World2 world, Vec3 pos)
    {
        return EntryRegistry5.getByKey(this);
    }

    @Override
    public EnumBlockRenderType getRenderType()
    {
        return EnumBlockRenderType.MODEL;
    }


    @Override
    public KeyedStore getStateFromMeta(int i)
    {
        // Metadata maps directly to AGE, making getMetaFromState its inverse for values 0 to 6.
        return this.getDefaultState().setValue(AGE, i);
    }

    @Override
    public int getMetaFromState(KeyedStore state)
    {
        return (Integer) state.get(AGE);
    }

    @Override
    protected GroupedElements createBlockState()
    {
        return new GroupedElements(this, AGE);
    }

    @Override
    public int getComparatorLevel(World2 world, Vec3 pos)
    {
        // Output falls as AGE rises: AGE 0 gives 14 and AGE 6 gives 2.
        return (7 - (Integer) world.getBlockState(pos).get(AGE)) * 2;
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }
}
