package unnamed;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Set;

/**
 * Relation matrix for directions.
 * Contains a matrix that stores relations between the
 * various {@link Direction}s. If an entry is {@code true},
 * this means these directions are related.
 * <p>
 * Further information on "relation" meaning can be found
 * in the method descriptions.
 * </p>
 */
public class RelationMatrix {

	/**
	 * Number of directions, which is the side length {@code n}
	 * of the {@code n x n} relation matrix.
	 */
	private static final int SLOT_COUNT = Direction.values().length;

	/**
	 * Bit set for storing ordered relations between {@code 2} {@link Direction}s.
	 * The size of the bit set should be {@link #SLOT_COUNT} * {@link #SLOT_COUNT}, to
	 * guarantee the matrix is completely filled.
	 * Each bit stores, whether two directions (indexed by ID) are related.
	 */
	private final BitSet relations = new BitSet(SLOT_COUNT * SLOT_COUNT);

	private static final String CLASS_TAG = "CL_00002448";

	/**
	 * Relates every given {@link Direction} to every given {@link Direction},
	 * including itself.
	 * Example: {@code [NORTH, SOUTH] -> NORTH-NORTH, NORTH-SOUTH, SOUTH-NORTH, SOUTH-SOUTH}
	 *
	 * @param relationDirs the directions to relate
	 */
	public void relateAll(final Set<Direction> relationDirs) {
		// An empty set changes nothing. Each pair is visited in both orders, which repeats the
		// same symmetric writes.
		for (final Direction dir : relationDirs) {
			for (final Direction other : relationDirs) {
				setRelation(dir, other, true);
			}
		}
	}

	/**
	 * Sets the relation between two {@link Direction}s.
	 * Relations are related in both ways, so
	 * <p>
	 * {@code
	 * setRelation([N], [S], true)
	 * }
	 * </p> transforms to:
	 * <p>
	 * {@code
	 * | N 1
	 * | S 1
	 * }
	 * </p> and <em>not</em> to:
	 * <p>
	 * {@code
	 * | N 1
	 * | S ???
	 * }
	 * </p>
	 *
	 * @param dirA     direction A
	 * @param dirB     direction B
	 * @param relation relation between the directions
	 */
	public void setRelation(final Direction dirA, final Direction dirB, final boolean relation) {
		// Enter the value in both ways of the ordered relation
		relations.set(dirA.ordinal() + dirB.ordinal() * SLOT_COUNT, relation);
		// Writing both index orders keeps the matrix symmetric, so isRelated gives the same answer
		// for either argument order. For a direction paired with itself, both writes hit the same
		// bit.
		relations.set(dirB.ordinal() + dirA.ordinal() * SLOT_COUNT, relation);
	}

	/**
	 * Sets all relations in the relation bit set to {@code bit}.
	 *
	 * @param bit new relation value
	 */
	public void setAll(final boolean bit) {
		// size() counts allocated bits, which can exceed SLOT_COUNT * SLOT_COUNT. The extra bits
		// are set too, but no index read here goes past SLOT_COUNT * SLOT_COUNT - 1.
		relations.set(0, relations.size(), bit);
	}

	/**
	 * Returns, if two {@link Direction}s are related to each other.
	 *
	 * @param dirA direction A
	 * @param dirB direction B
	 * @return true if {@code dirA} and {@code dirB} are related to each other, false otherwise.
	 */
	public boolean isRelated(final Direction dirA, final Direction dirB) {
		// The bit index is dirA + dirB * SLOT_COUNT. With SLOT_COUNT 4 and ordinals 1 and 2, that
		// is bit 9, and setRelation also wrote bit 6.
		return relations.get(dirA.ordinal() + dirB.ordinal() * SLOT_COUNT);
	}

	@Override
	public String toString() {
		final StringBuilder creator = new StringBuilder();

		// This leading space lines the header letters up past the one-character row label.
		creator.append(' ');
		// Append the headers: ' N S W'
		Arrays.stream(Direction.values())
				.forEach(dir -> creator.append(' ').append(dir.toString().toUpperCase().charAt(0)));

		creator.append('\n');
		// Rows: 'N 0 0 0'
		Arrays.stream(Direction.values())
				.forEach(dirX -> {
					creator.append(dirX.toString().toUpperCase().charAt(0));

					Arrays.stream(Direction.values())
							.forEach(dirY -> {
								// Diagonal cells show a fixed marker instead of the stored bit.
								if (dirX == dirY)
									creator.append(StringDecoder.decode("MzI3ZjA2NDYyNTUzZmQwODc0MTI0MGUyNWIxMTEyZDE0OGZiZDQ5SOSC"));
								else
									creator.append(' ').append(isRelated(dirX, dirY) ? 'Y' : 'n'); // Y or n
							});

					creator.append('\n');
				});

		return creator.toString();
	}
}
