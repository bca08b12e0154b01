/*
 * Defines a block that never renders and is not solid, with bounds three-quarters of a block tall,
 * whose block entity is a Particle2; clearState scans a ring of nearby positions, and the
 * placement hooks pass that entity to a widget queue or name it.
 */
package unnamed;

import java.util.Random;

public class DungeonFeature extends AbstractPlacement2 {
	private static final String CLASS_ID = "CL_00000235";

	protected DungeonFeature() {
		super(Material.base);
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
		this.setLightOpacity(0);
		this.setHandler(Handlers.DEFAULT);
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public void clearState(World2 worldIn, Vec3 pos, KeyedStore ruleMap, Random rand) {
		super.clearState(worldIn, pos, ruleMap, rand);

		// Scan the ring around the position and occasionally emit particles from matching blocks
		for (int dx = -2; dx <= 2; ++dx) {
			for (int dz = -2; dz <= 2; ++dz) {
				// Inner positions are skipped: when dx is between -1 and 1 and dz reaches -1, dz
				// jumps to 2, so dx=0 visits only dz=-2 and dz=2, leaving the 5x5 square's outer
				// ring.
				if (dx > -2 && dx < 2 && dz == -1) {
					dz = 2;
				}

				// Each ring position is checked with a one-in-sixteen chance.
				if (rand.nextInt(16) == 0) {
					for (int dy = 0; dy <= 1; ++dy) {
						if (worldIn.getBlockState(pos.offset(dx, dy, dz)).getBlock() == Blocks.BOOKSHELF) {
							// Integer halving gives the midpoint, so dx=-2 checks -1; a non-air
							// midpoint stops checking heights there.
							if (!worldIn.isAirBlock(pos.offset(dx / 2, 0, dz / 2))) {
								break;
							}

							// (excluded yet: no particle type for it) worldIn.addParticle(Particles.BLOCK_DUST, pos.getX() + 0.5D, pos.getY() + 2.0D, pos.getZ() + 0.5D, dx + rand.nextFloat() - 0.5D, dy - rand.nextFloat() - 1.0F, dz + rand.nextFloat() - 0.5D, new int[0]);
						}
					}
				}
			}
		}

	}

	@Override
	public boolean isSolid() {
		return false;
	}

	public int getWeight() {
		return 3;
	}

	@Override
	public TileEntity find(World2 worldIn, int meta) {
		// The meta argument is ignored.
		return new Particle2();
	}

	@Override
	public boolean onBlockPlaced(World2 worldIn, Vec3 pos, KeyedStore ruleMap, AbstractHighlightWidget guiIn, Direction receiver, float hitX, float hitY, float hitZ) {
		// On a remote world this returns true without looking up the entity.
		if (worldIn.isRemote) {
			return true;
		} else {
			TileEntity blockEntity = worldIn.getBlockEntity(pos);

			if (blockEntity instanceof Particle2) {
				guiIn.enqueue((Particle2) blockEntity);
			}

			return true;
		}
	}

	@Override
	public void onPlaced(World2 worldIn, Vec3 pos, KeyedStore ruleMap, ParticleEmitter player, ItemStack heldStack) {
		super.onPlaced(worldIn, pos, ruleMap, player, heldStack);

		if (heldStack.isEmpty()) {
			TileEntity blockEntity = worldIn.getBlockEntity(pos);

			if (blockEntity instanceof Particle2) {
				((Particle2) blockEntity).setName(heldStack.getDisplayName());
			}
		}

	}
}
