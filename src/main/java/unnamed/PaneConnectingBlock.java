/*
 * Defines a block whose state holds a direction and an age from 0 to 2, packed together into one
 * metadata integer. On placement the direction comes from the placer's rotated facing and the age
 * from the placement meta. The age is reported as the capacity, and the direction picks which
 * horizontal axis the bounding box is trimmed on.
 */
package unnamed;

import java.util.List;

public class PaneConnectingBlock extends FluidFlowRule
{
	public static final FilteredEnumSet CONNECTIONS = FilteredEnumSet.ofCollection(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), DirectionFilter.constants);
	public static final AgeProperty AGE = AgeProperty.create(StringDecoder.decode("Njk1OGNlMTlhMTA5ZmU0NmI2ZGM4MTg0YzRlMGI5MzBiOGJmMzYwZWQ1ZmY4SOSC"), 0, 2);
	private static final String TYPE_ID = "CL_00000192";
	
	protected PaneConnectingBlock()
	{
		super(Material.DEFAULT);
		this.setDefaultState(this.blockState.baseState().withProperty(CONNECTIONS, Direction.NORTH).withProperty(AGE, Integer.valueOf(0)));
		this.setOpacity(0);
		this.setItemKind(ItemKind.STANDARD);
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
	public KeyedStore getConnectedState(World2 worldIn, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer)
	{
		Direction enumfacing = placer.friction().rotated();
		// The age is meta >> 2, so a placement meta of 8 gives age 2, the same upper bits that
		// getStateFromMeta reads.
		return super.getConnectedState(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(CONNECTIONS, enumfacing).withProperty(AGE, Integer.valueOf(meta >> 2));
	}

	@Override
	public boolean checkBounds(World2 worldIn, Vec3 pos, KeyedStore state, AbstractHighlightWidget playerIn, Direction side, float hitX, float hitY, float hitZ)
	{
		// The handler is set only when isSolid is false, but true is returned in both cases.
		if (!worldIn.isSolid)
		{
			playerIn.setHandled(new PageCacheSpec(worldIn, pos));
		}

		return true;
	}

	@Override
	public int getCapacity(KeyedStore state)
	{
		return ((Integer)state.get(AGE)).intValue();
	}
	
	@Override
	public void setBoundingBox(BlockAccessor worldIn, Vec3 pos)
	{
		// When the direction's isSolid() is Connection.NONE, the box spans full x and is trimmed
		// to 0.125..0.875 on z. Otherwise the trim is on x.
		if (((Direction)worldIn.getTile(pos).get(CONNECTIONS)).isSolid() == Connection.NONE)
		{
			this.setBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
		}
		else
		{
			this.setBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
		}
	}
	
	@Override
	public void addEntry(EntryRegistry5 itemIn, ItemKind tab, List subItems)
	{
		// Damage values 0, 1 and 2 match the AGE range.
		subItems.add(new ItemStack(itemIn, 1, 0));
		subItems.add(new ItemStack(itemIn, 1, 1));
		subItems.add(new ItemStack(itemIn, 1, 2));
	}
	
	@Override
	protected void registerBlockIcons(FlyingMob iconRegisterIn)
	{
		iconRegisterIn.setRegistered(true);
	}
	
	@Override
	public void setRegistered(World2 worldIn, Vec3 pos)
	{
		worldIn.playEvent(1022, pos, 0);
	}

	@Override
	public boolean canPlaceBlockAt(BlockAccessor worldIn, Vec3 pos, Direction side)
	{
		 return true;
	}

	@Override
	public KeyedStore getActualState(KeyedStore state)
	{
		return this.getDefaultState().withProperty(CONNECTIONS, Direction.SOUTH);
	}

	// the low two bits hold the direction, the next two bits the age
	@Override
	public KeyedStore getStateFromMeta(int meta)
	{
		return this.getDefaultState().withProperty(CONNECTIONS, Direction.getHorizontal(meta & 3)).withProperty(AGE, Integer.valueOf((meta & 15) >> 2));
	}
	
	@Override
	public int getMetaFromState(KeyedStore state)
	{
		// Example: direction index 1 and age 2 give 1 | (2 << 2) = 9. getStateFromMeta splits this
		// back with 9 & 3 and 9 >> 2 = 2.
		int i = 0;
		i = i | ((Direction)state.get(CONNECTIONS)).getIndex();
		i = i | ((Integer)state.get(AGE)).intValue() << 2;
		return i;
	}
	
	@Override
	protected GroupedElements createBlockState()
	{
		// Lists the two properties the state container holds. Both are set in the default state.
		return new GroupedElements(this, CONNECTIONS, AGE);
	}
}
