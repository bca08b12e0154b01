/*
 * Unit tests for geometry and utility types: directions, integer positions and their packing into
 * a long, spans of positions, bounding boxes, a type-indexed set, reflective lookups and an
 * integer range list. Each test builds its own inputs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class UtilGeometryTest {
	@Test
	void directionOffsetsOppositesAndTurns() {
		// For each direction the opposite differs, inverts back and shares the axis, and the
		// offsets cancel per coordinate. The absolute offsets summing to 1 means exactly one
		// coordinate moves, by one.
		for (Direction d : Direction.VALUES) {
			Direction o = d.getOpposite();
			assertNotEquals(d, o);
			assertEquals(d, o.getOpposite());
			assertEquals(d.getAxis(), o.getAxis());
			assertEquals(0, d.getOffsetX() + o.getOffsetX());
			assertEquals(0, d.getOffsetY() + o.getOffsetY());
			assertEquals(0, d.getOffsetZ() + o.getOffsetZ());
			assertEquals(1, Math.abs(d.getOffsetX()) + Math.abs(d.getOffsetY()) + Math.abs(d.getOffsetZ()));
			assertEquals(d, Direction.fromIndex(d.getIndex()));
		}
		assertEquals(1, Direction.UP.getOffsetY());
		assertEquals(-1, Direction.NORTH.getOffsetZ());
		assertEquals(1, Direction.EAST.getOffsetX());
		// rotateY maps south to west and north to east, while UP has no horizontal turn and
		// throws.
		assertEquals(Direction.WEST, Direction.SOUTH.rotateY());
		assertEquals(Direction.EAST, Direction.NORTH.rotateY());
		assertEquals(Direction.SOUTH, Direction.byHorizontalIndex(Direction.SOUTH.getHorizontalIndex()));
		assertThrows(IllegalStateException.class, Direction.UP::rotateY);
	}

	@Test
	void positionArithmeticAndNeighbours() {
		Vec3 p = new Vec3(1, 2, 3);
		assertEquals(new Vec3(1, 3, 3), p.up());
		assertEquals(new Vec3(1, 2, 1), p.north(2));
		assertEquals(new Vec3(0, 2, 3), p.offset(Direction.WEST));
		assertEquals(new Vec3(4, 0, 8), p.add(3, -2, 5));
		assertEquals(new Vec3(0, 0, 0), p.subtract(p));
		// Doubles are floored: -0.5 becomes -1, 0.9 becomes 0 and 2.1 becomes 2.
		assertEquals(new Vec3(-1, 0, 2), new Vec3(-0.5D, 0.9D, 2.1D));
		assertEquals(new Vec3(2, 2, 3).hashCode(), p.east().hashCode());
		CachedVec3 c = new CachedVec3(5, 5, 5, 1);
		// Repeated offsets in one direction return the same object, yet after set the offset
		// follows the new coordinates rather than the earlier ones.
		assertSame(c.offset(Direction.DOWN), c.offset(Direction.DOWN));
		c.set(0, 0, 0);
		assertEquals(new Vec3(0, -1, 0), c.offset(Direction.DOWN));
	}

	@Test
	void positionPackingRoundTrips() {
		// The fourth case puts x and z at the edges of a signed 26-bit range (2^25 - 1 and -2^25)
		// and y at 2047, the top of a signed 12-bit range; the fifth puts y at -2048.
		int[][] cases = {{0, 0, 0}, {1, 2, 3}, {-1, -1, -1}, {33554431, 2047, -33554432}, {-30000000, -2048, 30000000}};
		for (int[] c : cases) {
			Vec3 p = new Vec3(c[0], c[1], c[2]);
			assertEquals(p, Vec3.fromLong(p.toLong()));
		}
		assertNotEquals(new Vec3(1, 0, 0).toLong(), new Vec3(0, 0, 1).toLong());
	}

	@Test
	void spansVisitEveryPositionOnce() {
		List<Object> seen = new ArrayList<>();
		// Corners given in reverse order still yield all 2 x 2 x 2 = 8 positions, from the minimum
		// corner to the maximum.
		for (Object o : Vec3.spanRange(new Vec3(1, 1, 1), new Vec3(0, 0, 0))) {
			seen.add(o);
		}
		assertEquals(8, seen.size());
		assertEquals(new Vec3(0, 0, 0), seen.get(0));
		assertEquals(new Vec3(1, 1, 1), seen.get(7));
		int n = 0;
		// Inclusive bounds from (0,0,0) to (2,0,1) cover 3 x 1 x 2 = 6 positions.
		for (Object o : CachedVec3.boundsOf(new Vec3(0, 0, 0), new Vec3(2, 0, 1))) {
			n++;
		}
		assertEquals(6, n);
	}

	@Test
	void boxesIntersectClampMovementAndTakeRayHits() {
		BoundingBox box = new BoundingBox(0, 0, 0, 1, 1, 1);
		assertTrue(box.intersects(new BoundingBox(0.5, 0.5, 0.5, 2, 2, 2)));
		// Touching is not intersecting: this box only shares the face x = 1.
		assertFalse(box.intersects(new BoundingBox(1, 0, 0, 2, 1, 1)));
		// The other box ends at x -0.5 and this one starts at 0, so a move of 2.0 toward it is cut
		// to the 0.5 gap.
		assertEquals(0.5, box.calculateXOffset(new BoundingBox(-1, 0, 0, -0.5, 1, 1), 2.0));

		// A ray from x -1 to 2 enters through the west face at x 0. A ray falling from above hits
		// the top, and one passing at y 2 misses, giving null.
		Payload hit = box.rayTrace(new Vec32(-1, 0.5, 0.5), new Vec32(2, 0.5, 0.5));
		assertEquals(Direction.WEST, hit.direction);
		assertEquals(0.0, hit.pos.xCoord);
		assertEquals(Direction.UP, box.rayTrace(new Vec32(0.5, 3, 0.5), new Vec32(0.5, 0.5, 0.5)).direction);
		assertNull(box.rayTrace(new Vec32(-1, 2, 0.5), new Vec32(2, 2, 0.5)));
	}

	@Test
	void typeIndexedSetFilesValuesUnderTheirTypes() {
		TypeIndexedSet set = new TypeIndexedSet(Object.class);
		set.add("a");
		set.add(1);
		set.add(2L);
		List<Object> numbers = new ArrayList<>();
		// Values are found under any supertype: for Number the Integer and the Long come back, but
		// the String does not.
		for (Object o : set.valuesOf(Number.class)) {
			numbers.add(o);
		}
		assertEquals(2, numbers.size());
		assertTrue(set.remove(1));
		assertFalse(set.valuesOf(Integer.class).iterator().hasNext());
		assertEquals(2, set.size());
	}

	@Test
	void reflectiveLookupsFindMembersByNameAndTypes() {
		ClassResolver resolver = new ClassResolver(ArrayHelper.class);
		// Methods are matched by name and exact parameter types, so append(Object[], Object) is
		// found and append(Object) is not.
		assertTrue(new ReflectiveMethodFinder(resolver, "append", new Class[] {Object[].class, Object.class}).hasMethod());
		assertFalse(new ReflectiveMethodFinder(resolver, "append", new Class[] {Object.class}).hasMethod());
		assertSame(RuleParser.NULL, new FieldAccessor(new ClassResolver(RuleParser.class), "NULL").get());
		assertTrue(new ConstructorCache(new ClassResolver(RuleEntry.class), new Class[] {String.class, BaseRule.class}).hasConstructor());
		assertFalse(new ClassResolver("unnamed.NoSuchClass").isResolvable());
	}

	@Test
	void rangeListMatchesAnyOfItsRanges() {
		ItemList8 ranges = new ItemList8();
		assertFalse(ranges.contains(3));
		ranges.add(new IntRange(2, 5));
		// The range (10, -1) matches 50, so -1 leaves it open above; 7 lies between the two
		// ranges.
		ranges.add(new IntRange(10, -1));
		assertTrue(ranges.contains(3));
		assertTrue(ranges.contains(50));
		assertFalse(ranges.contains(7));
	}
}
