/*
 * A block that attaches to a neighbouring block, storing the side it faces under SENTINEL_SET.
 * Placement and every neighbour change run canConnectSide against the block behind it, and
 * tryUpdate and updateConnections remove it once that support is gone. choosePlacement sizes its
 * small box to match the facing, clearState emits smoke from the same spot, and getMetaFromState
 * and getStateFromMeta turn the facing into a number and back.
 */
package unnamed;

import java.util.Random;

public class FenceBlock3 extends Box {

	/**
	 * The facing property: every state of this block holds one value from this set.
	 */
	public static final FilteredEnumSet SENTINEL_SET = FilteredEnumSet
			.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), new NotSentinelPredicate());
	private static final String __OBFID = "CL_00000325";

	protected FenceBlock3() {

		super(Material.BRITTLE);
		// UP is the default facing, and getStateFromMeta also falls back to it.
		setDefaultState(this.stateDefinition.getStore().put(SENTINEL_SET, Direction.UP));
		setVisible(true);
		setHandler(ItemKind.SIZED_SPEC);
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public BoundingBox getCollisionBox(World2 paramWorld, Vec3 paramBlockPos, KeyedStore paramIBlockState) {

		return null;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public boolean canPlaceAt(World2 world, Vec3 pos) {

		// The block can be placed if at least one facing in the set finds support.
		for (Object enumfacing : SENTINEL_SET.getValues()) {
			if (canConnectSide(world, pos, (Direction) enumfacing)) {
				return true;
			}
		}

		return false;
	}

	private boolean canConnectSide(World2 world, Vec3 pos, Direction side) {

		Vec3 blockpos = pos.offset(side.getOpposite());
		// The support is the neighbour opposite the facing. A horizontal facing needs that
		// neighbour to pass isPassable. Only UP checks canConnectTo on the block below, so DOWN
		// always returns false.
		return side.getAxis().isHorizontal() && world.isPassable(blockpos, true) ? true : side.equals(Direction.UP) && (this.canConnectTo(world, blockpos));
	}

	private boolean canConnectTo(World2 world, Vec3 pos) {

		// Beyond solid blocks, only the two pane classes and GLASS count as support.
		if (world.getBlockState(pos).getBlock().isSolid()) {
			return true;
		}

		Box block = world.getBlockState(pos).getBlock();
		return block instanceof PaneBlock5 || block == Blocks.GLASS || block instanceof PaneBlock6;
	}

	@Override
	protected GroupedElements createBlockState() {

		return new GroupedElements(this, SENTINEL_SET);
	}

	@Override
	public void clearState(World2 paramWorld, Vec3 paramBlockPos, KeyedStore paramIBlockState, Random paramRandom) {

		Direction enumfacing = (Direction) paramIBlockState.get(SENTINEL_SET);
		// The base point is the centre of the block at 0.7 height. A horizontal facing shifts the
		// particles 0.27 toward the support and 0.22 higher. For example, NORTH gives the point
		// (x+0.5, y+0.92, z+0.77).
		double d0 = paramBlockPos.getX() + 0.5D;
		double d1 = paramBlockPos.getY() + 0.7D;
		double d2 = paramBlockPos.getZ() + 0.5D;
		double d3 = 0.22D;
		double d4 = 0.27D;

		if (enumfacing.getAxis().isHorizontal()) {
			Direction enumfacing1 = enumfacing.getOpposite();
			paramWorld.spawnParticles(ParticleType.SMOKE, d0 + d4 * enumfacing1.getOffsetX(), d1 + d3, d2 + d4 * enumfacing1.getOffsetZ(), 0.0D, 0.0D, 0.0D,
					new int[0]);
			paramWorld.spawnParticles(ParticleType.NORMAL_PARTICLE, d0 + d4 * enumfacing1.getOffsetX(), d1 + d3, d2 + d4 * enumfacing1.getOffsetZ(), 0.0D, 0.0D, 0.0D,
					new int[0]);
		} else {
			paramWorld.spawnParticles(ParticleType.SMOKE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
			paramWorld.spawnParticles(ParticleType.NORMAL_PARTICLE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}

	@Override
	public KeyedStore getStateForPlacement(World2 paramWorld, Vec3 paramBlockPos, Direction paramEnumFacing, float paramFloat1, float paramFloat2, float paramFloat3, int paramInt,
			ParticleEmitter paramEntityLivingBase) {

		// The clicked face is used if it has support. If not, the first entry in Direction.VALUES
		// whose opposite neighbour passes isPassable is taken, and UP is the last fallback.
		if (this.canConnectSide(paramWorld, paramBlockPos, paramEnumFacing)) {
			return getDefaultState().put(SENTINEL_SET, paramEnumFacing);
		} else {
			for (Direction enumfacing : Direction.VALUES) {
				if (paramWorld.isPassable(paramBlockPos.offset(enumfacing.getOpposite()), true)) {
					return getDefaultState().put(SENTINEL_SET, enumfacing);
				}
			}

			return getDefaultState();
		}
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {

		tryUpdate(world, pos, state);

	}

	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {

		this.updateConnections(world, pos, state);
	}

	/**
	 * Returns true when the block is gone or was just removed, and false when it stays.
	 */
	protected boolean updateConnections(World2 paramWorld, Vec3 paramBlockPos, KeyedStore paramIBlockState) {

		if (!this.tryUpdate(paramWorld, paramBlockPos, paramIBlockState)) {
			return true;
		} else {
			Direction enumfacing = (Direction) paramIBlockState.get(SENTINEL_SET);
			Axis enumFacing$Axis = enumfacing.getAxis();
			Direction enumfacing1 = enumfacing.getOpposite();
			boolean flag = false;

			// Checks the neighbour at offset(getOpposite()) again: isPassable for a horizontal
			// facing, canConnectTo for a vertical one.
			if (enumFacing$Axis.isHorizontal() && !paramWorld.isPassable(paramBlockPos.offset(enumfacing1), true)) {
				flag = true;
			} else if (enumFacing$Axis.isVertical() && !this.canConnectTo(paramWorld, paramBlockPos.offset(enumfacing1))) {
				flag = true;
			}

			if (flag) {
				this.spawnParticles(paramWorld, paramBlockPos, paramIBlockState, 1.0F, 0);
				paramWorld.removeBlock(paramBlockPos);
				return true;
			} else {
				return false;
			}
		}
	}

	protected boolean tryUpdate(World2 world, Vec3 pos, KeyedStore state) {

		// Fails if the state belongs to another block or its facing has no support.
		if (this != state.getBlock() || !this.canConnectSide(world, pos, (Direction) state.get(SENTINEL_SET))) {
			// The block is removed only if the world still holds this block at pos, so a stale
			// state never removes some other block.
			if (world.getBlockState(pos).getBlock() == this) {
				this.spawnParticles(world, pos, state, 1.0F, 0);
				world.removeBlock(pos);
			}

			return false;
		}

		return true;
	}

	@Override
	public EnumBlockRenderType getRenderType() {

		return EnumBlockRenderType.MODEL;
	}

	@Override
	public Payload choosePlacement(World2 paramWorld, Vec3 paramBlockPos, Vec32 paramVec3, Vec32 paramVec31) {

		KeyedStore iblockstate = paramWorld.getBlockState(paramBlockPos);
		Direction enumfacing = (Direction) iblockstate.get(SENTINEL_SET);
		// f = 0.15 gives a box 0.3 deep that touches the supporting face. NORTH spans x 0 to 0.3,
		// y 0.2 to 0.8 and z 0.35 to 0.65. A vertical facing gives a 0.2-wide post from y 0 to
		// 0.6.
		float f = 0.15F;

		if (enumfacing == Direction.NORTH) {
			this.setBounds(0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f);
		} else if (enumfacing == Direction.SOUTH) {
			this.setBounds(1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f);
		} else if (enumfacing == Direction.WEST) {
			this.setBounds(0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F);
		} else if (enumfacing == Direction.EAST) {
			this.setBounds(0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F);
		} else {
			f = 0.1F;
			this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.6F, 0.5F + f);
		}

		// setBounds changes this shared block instance, so it has to run before the super call
		// reads the bounds.
		return super.choosePlacement(paramWorld, paramBlockPos, paramVec3, paramVec31);
	}

	@Override
	public int getMetaFromState(KeyedStore paramIBlockState) {

		// b0 is 0, so each OR gives just the number: NORTH 1, SOUTH 2, WEST 3, EAST 4, and 5 for
		// any other facing.
		byte b0 = 0;
		int i;

		switch ((Direction) paramIBlockState.get(SENTINEL_SET)) {
			case NORTH:
				i = b0 | 1;
				break;
			case SOUTH:
				i = b0 | 2;
				break;
			case WEST:
				i = b0 | 3;
				break;
			case EAST:
				i = b0 | 4;
				break;
			default:
				i = b0 | 5;
				break;
		}

		return i;
	}

	@Override
	public KeyedStore getStateFromMeta(int metadata) {

		KeyedStore iblockstate = getDefaultState();

		// Values 1 to 4 map back to the horizontal facings. Any other value, including 0 and 5,
		// reads back as UP, so DOWN does not come back as DOWN.
		switch (metadata) {
			default:
				iblockstate = iblockstate.put(SENTINEL_SET, Direction.UP);
				break;
			case 1:
				iblockstate = iblockstate.put(SENTINEL_SET, Direction.NORTH);
				break;
			case 2:
				iblockstate = iblockstate.put(SENTINEL_SET, Direction.SOUTH);
				break;
			case 3:
				iblockstate = iblockstate.put(SENTINEL_SET, Direction.WEST);
				break;
			case 4:
				iblockstate = iblockstate.put(SENTINEL_SET, Direction.EAST);
				break;
		}

		return iblockstate;
	}
}
