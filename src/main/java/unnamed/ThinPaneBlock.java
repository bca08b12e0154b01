/*
 * Keeps a small block alive only while grass, dirt or farmland lies below it. A neighbour change
 * (visitPair) and a random tick (reset) both run addCollisionBoxes, which calls spawnParticles and
 * sets the position to air once canConnectTo fails for the block below. Placing and staying use
 * the same test.
 */
package unnamed;

import java.util.Random;

public class ThinPaneBlock extends Box {
	private static final String CLASS_ID = "CL_00000208";

	protected ThinPaneBlock(Material materialIn) {
		super(materialIn);
		// Random ticks make reset run periodically, rechecking support even without a neighbour
		// change.
		setTickRandomly(true);
		float f = 0.2F;
		// With f = 0.2 the bounds span 0.3 to 0.7 on x and z and 0 to 0.6 in height.
		setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 3.0F, 0.5F + f);
		setHandler(ItemKind.SIZED_SPEC);
	}

	protected ThinPaneBlock() {
		this(Material.BRITTLE);
	}

	@Override
	public boolean canPlaceAt(World2 worldIn, Vec3 pos) {
		// Placement needs both the inherited check and a connectable block at pos.down().
		return super.canPlaceAt(worldIn, pos) && canConnectTo(worldIn.getBlockState(pos.down()).getBlock());
	}

	protected boolean canConnectTo(final Box block) {
		// Support is matched by block identity, so any other block below fails.
		return block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.FARMLAND;
	}

	@Override
	public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box connectingBlock) {
		super.visitPair(worldIn, pos, state, connectingBlock);
		addCollisionBoxes(worldIn, pos, state);
	}

	@Override
	public void reset(World2 worldIn, Vec3 pos, KeyedStore state, Random rand) {
		addCollisionBoxes(worldIn, pos, state);
	}

	/**
	 * Drops this block and replaces it when the supporting block no longer fits
	 */
	protected void addCollisionBoxes(World2 worldIn, Vec3 pos,
			KeyedStore state) {
		if (!isConnected(worldIn, pos, state)) {
			spawnParticles(worldIn, pos, state, 1.0F, 0);
			worldIn.setBlockState(pos, Blocks.AIR.getDefaultState(),  3);
		}
	}

	/** A plant stays where the block below supports it (isConnected). */
	@Override
	public boolean canPlace(World2 w, Vec3 pos, KeyedStore state) {
		return this.isConnected(w, pos, state);
	}

	public boolean isConnected(World2 w, Vec3 pos, KeyedStore state) {
		return canConnectTo(w.getBlockState(pos.down()).getBlock());
	}

	@Override
	public BoundingBox getCollisionBox(World2 worldIn, Vec3 pos, KeyedStore state) {
		// Returning null gives this block no collision box.
		return null;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public EnumBlockRenderType getRenderType() {
		return EnumBlockRenderType.PANE;
	}
}
