/*
 * A wall-attached block with a horizontal facing and a growth stage from 0 to 2. Random ticks
 * either remove and drop it when its supporting block no longer qualifies, or, one time in five,
 * advance the stage until it reaches 2. The stage sizes the bounding box, sets how many stacks
 * placeAt spawns, and decides whether canPlaceAt lets tickAt advance. Facing and stage are packed
 * into a small integer id and unpacked again.
 */
package unnamed;

import java.util.Random;

public class WallMountedBlock extends AbstractContainer2 implements FeaturePlacer
{
	/**
	 * Stage values run from 0 to 2 inclusive, and the checks in randomTick and canPlaceAt keep
	 * increments inside that range.
	 */
	public static final PropertyInteger STATE = PropertyInteger.create(StringDecoder.decode(""
			+ "OTNkMzVmNTgzOTc5YWQwMTU5OWQyZjQwYzY0NDg0OTk1MWRhMmVhZjBjSOSC"), 0, 2);
	
	private static final String CLASS_ID = "CL_00000216";

	public WallMountedBlock()
	{
		super(MaterialType.WALL);
		
		setDefaultState(stateDefinition.any()
				.setValue(AbstractContainer2.FACING, Direction.NORTH)
				.setValue(STATE, 0));
		
		setReplaceable(true);
	}
	
	@Override
	public void randomTick(World world, BlockPos pos, BlockState state, Random random)
	{
		if(!canSurvive(world, pos, state))
		{
			updateConnection(world, pos, state);
		}
		else if(world.rand.nextInt(5) == 0)
		{
			// The stage is only raised, never lowered, and stops at 2; flag 2 is used here, unlike
			// the flag 3 used on removal.
			int integer = (Integer)state.getValue(STATE);
			
			if(integer < 2)
			{
				world.setBlock(pos, state.setValue(STATE, integer + 1), 2);
			}
		}
	}
	
	public boolean canSurvive(World world, BlockPos pos, BlockState state)
	{
		// FACING points from this block toward the block it hangs on, which must be solid and have
		// its own FACING value equal to Visibility.NONE.
		BlockState attached = world.getBlockState(pos.relative((Direction)state.getValue((FACING))));
		return attached.getMaterial() == Material.SOLID && attached.getValue(Properties.FACING) == Visibility.NONE;
	}
	
	@Override
	public boolean isFullCube()
	{
		return false;
	}
	
	@Override
	public boolean isOpaque()
	{
		return false;
	}
	
	@Override
	public BoundingBox getShape(World world, BlockPos pos, BlockState state)
	{
		// Bounds are recomputed from this position's state before the parent returns the shape.
		updateShape(world, pos);
		return super.getShape(world, pos, state);
	}
	
	@Override
	public BoundingBox getCollisionShape(World world, BlockPos pos)
	{
		updateShape(world, pos);
		return super.getCollisionShape(world, pos);
	}
	
	@Override
	public void updateShape(BlockAccessor access, BlockPos pos)
	{
		BlockState state = access.getTile(pos);
		Direction facing = (Direction)state.getValue(FACING);
		int integer = (Integer)state.getValue(STATE);
		// At stage 0, i=4, j=5, f=2, so case 1 spans x 6/16..10/16, y 7/16..0.75 and z
		// 11/16..15/16. At stage 2, i=8, j=9, f=4, giving x 4/16..12/16, y 3/16..0.75 and z
		// 7/16..15/16.
		int i = 4 + integer * 2;
		int j = 5 + integer * 2;
		float f = (float)i / 2.0F;
		
		// bounds grow with the stage and sit against the attached side
		switch(Blocks5.FACING_ORDINALS[facing.ordinal()])
		{
		case 1:
			setBounds((8.0F - f) / 16.0F, (12.0F - j) / 16.0F, (15.0F - i) / 16.0F, (8.0F + f) / 16.0F, 0.75F, 0.9375F);
			break;
		case 2:
			setBounds((8.0F - f) / 16.0F, (12.0F - j) / 16.0F, 0.0625F, (8.0F + f) / 16.0F, 0.75F, (1.0F + i) / 16.0F);
			break;
		case 3:
			setBounds(0.0625F, (12.0F - j) / 16.0F, (8.0F - f) / 16.0F, (1.0F + i) / 16.0F, 0.75F, (8.0F + f) / 16.0F);
			break;
		case 4:
			setBounds((15.0F - i) / 16.0F, (12.0F - j) / 16.0F, (8.0F - f) / 16.0F, 0.9375F, 0.75F, (8.0F + f) / 16.0F);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBind(World world, BlockPos pos, BlockState state, ParticleEmitter placer, ItemStack stack)
	{
		// Placement by an emitter replaces the facing chosen at placement with one derived from
		// the placer's yaw.
		Direction facing = Direction.fromAngle(placer.yaw);
		world.setBlock(pos, state.setValue(AbstractContainer2.FACING, facing), 2);
	}
	
	@Override
	public BlockState getStateForPlacement(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer)
	{
		// Clicks on a top or bottom face fall back to NORTH, and the stored facing is the opposite
		// side, pointing back at the clicked block.
		if(!side.getAxis().isHorizontal())
		{
			side = Direction.NORTH;
		}
		
		return defaultBlockState()
				.setValue(AbstractContainer2.FACING, side.getOpposite())
				.setValue(STATE, 0);
	}
	
	@Override
	public void onPlace(World world, BlockPos pos, BlockState state, Box neighbor)
	{
		if(!canSurvive(world, pos, state))
		{
			updateConnection(world, pos, state);
		}
	}
	
	private void updateConnection(World world, BlockPos pos, BlockState state)
	{
		// The block is cleared first, then the drop is made from the state that was passed in.
		world.setBlock(pos, Material.AIR.defaultBlockState(), 3);
		dropAsItem(world, pos, state, 0);
	}
	
	@Override
	public void placeAt(World world, BlockPos pos, BlockState state, float chance, int fortune)
	{
		int integer = (Integer)state.getValue(STATE);
		int count = 1;
		
		// A fully grown block yields three stacks, and any earlier stage yields one.
		if(integer >= 2)
		{
			count = 3;
		}
		
		for(int k = 0; k < count; ++k)
		{
			Box.fillRandom(world, pos, new ItemStack(Presets.TRIGGER,
					1, Colors.WHITE.getId()));
		}
	}
	
	@Override
	public EntryRegistry5 getBlockEntity(World world, BlockPos pos)
	{
		return Presets.TRIGGER;
	}
	
	@Override
	public int getRenderType(World world, BlockPos pos)
	{
		return Colors.WHITE.getId();
	}
	
	@Override
	public boolean canPlaceAt(World world, BlockPos pos, BlockState state, boolean b)
	{
		// tickAt adds one without its own bound check, so stage-2 states are refused here.
		return ((Integer)(Integer)state.getValue(STATE)).intValue() < 2;
	}
	
	@Override
	public boolean isValidPosition(World world, Random random, BlockPos pos, BlockState state)
	{
		return true;
	}
	
	@Override
	public void tickAt(World world, Random random, BlockPos pos, BlockState state)
	{
		world.setBlock(pos, state.setValue(STATE, ((Integer)(Integer)state.getValue(STATE)).intValue() + 1), 2);
	}
	
	@Override
	public EnumBlockRenderType getRenderShape()
	{
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public BlockState getStateFromId(int i)
	{
		// Bits 2 and 3 give the stage, so id 9 (binary 1001) yields stage 2.
		return defaultBlockState()
				.setValue(AbstractContainer2.FACING, Direction.fromBlock(i))
				.setValue(STATE, (i & 15) >> 2);
	}
	
	@Override
	public int getIdFromState(BlockState state)
	{
		// low two bits hold the facing, the next ones the stage
		int i = 0;
		i |= ((Direction)state.getValue(FACING)).getId();
		// For example, facing id 1 at stage 2 gives 1 | 8 = 9.
		i |= ((Integer)state.getValue(STATE)).intValue() << 2;
		return i;
	}
	
	@Override
	protected StructureData createBlockStateDefinition()
	{
		// Both properties must be registered here for setValue on FACING and STATE to work.
		return new StructureData(this, AbstractContainer2.FACING, STATE);
	}
}
