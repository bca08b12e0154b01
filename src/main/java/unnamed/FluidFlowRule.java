/*
 * Makes a block fall when the space below it is passable: being added or visitPair schedules an
 * update two ticks out, and reset then moves it on the server only. With the surrounding area
 * loaded and flowDownAllowed false, it spawns a FlyingMob carrying its state; otherwise it
 * teleports itself straight to the landing spot.
 */
package unnamed;

import java.util.Random;

public class FluidFlowRule extends Box {
	public FluidFlowRule() {
		super(Material.FLUID);
		this.setHandler(Handlers.DEFAULT);
	}
	
	public FluidFlowRule(Material c) {
		super(c);
	}
	
	public static boolean flowDownAllowed;
	private static final String CLASS_CODE = "CL_00000240";
	
	@Override
	public void onAdded(World2 c, Vec3 c1, KeyedStore c2) {
		c.scheduleUpdate(c1, this, tickRate(c));
	}
	
	@Override
	public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
		c.scheduleUpdate(c1, this, tickRate(c));
	}
	
	@Override
	public void reset(World2 c, Vec3 c1, KeyedStore c2, Random random) {
		if(!c.isRemote) {
			this.pullFluidFrom(c, c1);
		}
	}
	
	private void pullFluidFrom(World2 c, Vec3 c1) {
		if(
		   canPassInto(c, c1.down()) &&
		   c1.getY() >= 0 ) {

			// Half-width of the cube that must be loaded, spanning 32 blocks each way from this
			// block.
			int i = 32;
			
			// spawn a moving entity only while the surrounding area is loaded, otherwise move the block directly
			if (!flowDownAllowed && c.isAreaLoaded(c1.add(-i, -i, -i), c1.add(i, i, i)) ) {
				if (!c.isRemote) {
					FlyingMob c2 = new FlyingMob(c, c1.getX() + 0.5D, c1.getY(), c1.getZ() + 0.5D, c.getBlockState(c1));
					// Hook that runs before the entity is spawned, so subclasses can adjust it.
					this.onFluidFlowEnd(c2);
					c.spawnEntity(c2);
				}

			} else {
				c.removeBlock(c1);
				Vec3 c2;
				// walk down to the lowest position the block can pass into
				for(c2 = c1.down(); canPassInto(c, c2) && c2.getY() > 0; c2 = c2.down()) {
					;
				}

				// The block is lost if the walk reached y 0; e.g. from y 5 with air down to solid
				// y 2, it lands at y 3.
				if (c2.getY() > 0 ) {
					c.setBlockState(c2.up(), this.getDefaultState());
				}
			}
		}
	}
	
	protected void onFluidFlowEnd(FlyingMob c) { }
	
	@Override
	public int tickRate(World2 c) {
		return 2;
	}
	
	public static boolean canPassInto(World2 c, Vec3 c1) {
		Box c2 = c.getBlockState(c1).getBlock();
		Material c3 = c2.getMaterial();
		// Air or these three materials count as passable.
		return c2 == Blocks.AIR || c3 == Material.CHARGED || c3 == Material.TINTED || c3 == Material.MIRRORED;
	}
	
	public void onLanded(World2 c, Vec3 c1) { }
}
