/*
 * Holds a config, batch, direction and index fixed at construction, plus a set of directions that
 * starts empty.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

class FlagSet {
	final VertexBatch batch;
	final Direction direction;
	final Set flags;
	final int index;
	private static final String ID = "CL_00002534";
	final Config2 config;

	private FlagSet(Config2 config, VertexBatch batch, Direction direction, int index) {
		this.config = config;
		// The EnumSet rejects non-Direction elements at runtime, even through the raw Set field.
		this.flags = EnumSet.noneOf(Direction.class);
		this.batch = batch;
		this.direction = direction;
		this.index = index;
	}
}
