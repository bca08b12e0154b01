package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntityPathTest {
	/** A flat grid where cells with x == 2 and z < 3 are walls. */
	static class Grid extends AbstractRenderer2 {
		public PackedPoint3 lookup(AbstractAnimatedWidget e) {
			return getOrCreate(MathUtil.floor(e.posX), 0, MathUtil.floor(e.posZ));
		}

		public PackedPoint3 lookupAt(AbstractAnimatedWidget e, double x, double y, double z) {
			return getOrCreate(MathUtil.floor(x), 0, MathUtil.floor(z));
		}

		public int blend(PackedPoint3[] out, AbstractAnimatedWidget e, PackedPoint3 at, PackedPoint3 target, float range) {
			int n = 0;
			int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
			for (int[] s : steps) {
				int x = at.cellX + s[0];
				int z = at.cellZ + s[1];
				PackedPoint3 p = getOrCreate(x, 0, z);
				if (!(x == 2 && z < 3) && x >= 0 && z >= 0 && x < 6 && z < 6 && !p.isIndexed && p.distanceTo(target) < range) {
					out[n++] = p;
				}
			}
			return n;
		}
	}

	@Test
	void pathGoesAroundWall() {
		EntityTest.Mob mob = new EntityTest.Mob(new World2(null, false));
		mob.setPosition(0.5D, 0.0D, 0.5D);
		Path path = new PathFinder(new Grid()).findPath(null, mob, new Vec3(4, 0, 0), 16.0F);
		assertEquals(4, path.getLastPoint().cellX);
		assertEquals(0, path.getLastPoint().cellZ);
		for (int i = 1; i < path.getPathLength(); i++) {
			PackedPoint3 p = path.getPathPoint(i);
			assertFalse(p.cellX == 2 && p.cellZ < 3, "through the wall at " + p);
			assertEquals(1.0F, p.distanceTo(path.getPathPoint(i - 1)));
		}
		assertEquals(11, path.getPathLength());
	}

	@Test
	void navigatorSwimsMobAlongWaterChannelToTarget() {
		World2 world = new World2(null, false);
		for (int x = 0; x < 12; x++) {
			for (int z = 0; z < 3; z++) {
				world.setBlockState(new Vec3(x, 63, z), Blocks.STONE.getDefaultState());
				world.setBlockState(new Vec3(x, 64, z), Blocks.WATER.getDefaultState());
				world.setBlockState(new Vec3(x, 65, z), Blocks.WATER.getDefaultState());
			}
		}
		EntityTest.Mob mob = new EntityTest.Mob(world) {
			protected CacheConfig createNavigator(World2 world) { return new GroundPathNavigator2(this, world); }
		};
		mob.setSize(0.6F, 0.8F);
		mob.setPosition(1.5D, 64.0D, 1.5D);
		assertTrue(mob.getNavigator().moveTo(9.5D, 64.0D, 1.5D, 1.0D));
		for (int i = 0; i < 200 && !mob.getNavigator().isDone(); i++) mob.tick();
		assertTrue(mob.getNavigator().isDone());
		assertEquals(9.5D, mob.posX, 1.5D);
		assertEquals(1.5D, mob.posZ, 0.5D);
	}

	/** A stone floor at y 0 from x -2..9, z -2..6, with a wall two high along x == 3 for z <= 3. */
	static World2 floorWithLongWall() {
		World2 world = new World2(null, false);
		for (int x = -2; x < 10; x++)
			for (int z = -2; z < 7; z++) world.setBlockState(new Vec3(x, 0, z), Blocks.STONE.getDefaultState());
		for (int z = -2; z <= 3; z++) {
			world.setBlockState(new Vec3(3, 1, z), Blocks.STONE.getDefaultState());
			world.setBlockState(new Vec3(3, 2, z), Blocks.STONE.getDefaultState());
		}
		return world;
	}

	@Test
	void groundNavigatorWalksMobAroundWallToTarget() {
		World2 world = floorWithLongWall();
		EntityTest.Mob mob = new EntityTest.Mob(world);
		mob.setPosition(0.5D, 1.0D, 0.5D);
		mob.tick();
		mob.tick();
		assertTrue(mob.onGround);
		assertTrue(mob.getNavigator() instanceof VoxelRayTracer);
		assertTrue(mob.getNavigator().moveTo(6.5D, 1.0D, 0.5D, 1.0D));
		for (int i = 1; i < mob.getNavigator().getPath().getPathLength(); i++) {
			PackedPoint3 p = mob.getNavigator().getPath().getPathPoint(i);
			assertFalse(p.cellX == 3 && p.cellZ <= 3, "through the wall at " + p);
			assertEquals(1, p.cellY);
		}
		for (int i = 0; i < 400 && !mob.getNavigator().isDone(); i++) mob.tick();
		assertTrue(mob.getNavigator().isDone());
		assertTrue(mob.getDistanceSq(6.5D, 1.0D, 0.5D) < 1.0D, "ended at " + mob.posX + ", " + mob.posZ);
	}

	@Test
	void groundPathsAvoidWaterWhenToldAndNeverDropFurtherThanThree() {
		World2 world = floorWithLongWall();
		for (int z = -2; z < 7; z++) world.setBlockState(new Vec3(5, 0, z), Blocks.WATER.getDefaultState());
		EntityTest.Mob mob = new EntityTest.Mob(world);
		mob.setPosition(0.5D, 1.0D, 5.5D);
		mob.tick();
		mob.tick();
		VoxelRayTracer navigator = (VoxelRayTracer) mob.getNavigator();
		assertNotNull(navigator.createPath(new Vec3(7, 1, 5)));
		navigator.setFilled(true);
		Path blocked = navigator.createPath(new Vec3(7, 1, 5));
		assertTrue(blocked == null || blocked.getLastPoint().cellX < 5);
		// a ledge four blocks high: the path may not step off it
		World2 high = new World2(null, false);
		for (int x = 0; x < 3; x++) high.setBlockState(new Vec3(x, 4, 0), Blocks.STONE.getDefaultState());
		for (int x = 3; x < 6; x++) high.setBlockState(new Vec3(x, 0, 0), Blocks.STONE.getDefaultState());
		EntityTest.Mob climber = new EntityTest.Mob(high);
		climber.setPosition(0.5D, 5.0D, 0.5D);
		climber.tick();
		climber.tick();
		Path down = climber.getNavigator().createPath(new Vec3(4, 1, 0));
		assertTrue(down == null || down.getLastPoint().cellY == 5);
	}
}
