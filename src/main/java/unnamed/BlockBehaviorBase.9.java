package unnamed;

import java.util.Arrays;

public class BlockBehaviorBase extends Box {

	@Override
	public KeyedStore pickSegment(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ,
			int i, ParticleEmitter emitter) {
		KeyedStore state = super.pickSegment(world, pos, side, hitX, hitY, hitZ, i, emitter)
				.put(FACING, emitter.weight())
				.put(VARIANT, Registry.DEFAULT);

		// NONE always yields SECONDARY.
		return side != Direction.NONE && (side == Direction.DOWN || hitY <= 0.5) ? state.put(MODE, Mode.PRIMARY)
				: state.put(MODE, Mode.SECONDARY);
	}

	@Override
	public Payload choosePlacement(World2 block, Vec3 pos, Vec32 context, Vec32 vec) {
		Payload[] segments = new Payload[8];
		KeyedStore state = block.getState(pos);
		int i = state.get(FACING).index();
		boolean secondary = state.get(MODE) == Mode.SECONDARY;
		int[] excluded = EXCLUSIONS[i + (secondary ? 4 : 0)];

		// Evaluate each of the eight segments that this state does not exclude
		segmentSearchActive = true;
		for (int j = 0; j < 8; j++) {
			currentSegment = j;
			// Arrays.binarySearch needs each EXCLUSIONS row sorted ascending.
			if (Arrays.binarySearch(excluded, j) < 0) {
				segments[j] = super.choosePlacement(block, pos, context, vec);
			}
		}

		for (int k : excluded) {
			segments[k] = null;
		}

		Payload best = null;
		// Starting at zero means candidates scoring zero or below are never picked, so null comes
		// back when none scores positive.
		double bestScore = 0.0;

		for (Payload candidate : segments) {
			if (candidate != null) {
				double score = candidate.settings.score(vec);
				if (score > bestScore) {
					bestScore = score;
					best = candidate;
				}
			}
		}

		return best;
	}

	@Override
	public KeyedStore stateAt(int i) {
		// Bit 4 selects SECONDARY and the low two bits set facing: i = 6 gives SECONDARY, index 5
		// - 2 = 3.
		return createDefault().put(MODE, (i & 4) > 0 ? Mode.SECONDARY : Mode.PRIMARY).put(FACING,
				Direction.byIndex(5 - (i & 3)));
	}
}
