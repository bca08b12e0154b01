/*
 * Drives a wander goal that either breaks a grown block or places into an empty space at its
 * anchor. Once the cooldown runs out, canStart checks a registry entry, resets the phase and
 * re-reads the active and target flags. isValidTarget then picks the mode: phase 0 for a variant-7
 * hut piece when a target exists, or phase 1 for an empty piece when active. On detach it spawns
 * at the anchor and, if paused, acts on the chosen phase, then resets it and sets a cooldown of
 * 10.
 */
package unnamed;

public class PathSwitcher extends AbstractWanderGoal {
	private final ConfigHolder configHolder;
	private boolean active;
	private boolean hasTarget;
	// -1: nothing chosen yet, 0: break the grown block, 1: place into the empty space
	private int phase;
	private static final String CLASS_TAG = "CL_00002253";

	public PathSwitcher(ConfigHolder holder, double speed) {
		super(holder, speed, 16);
		this.configHolder = holder;
	}

	@Override
	public boolean canStart() {
		if (cooldown <= 0) {
			// Without this registry entry, canStart returns false before phase or flags are reset.
			if (!configHolder.world.getRegistry().contains(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
				return false;
			}
			this.phase = -1;
			this.active = configHolder.isActive();
			this.hasTarget = configHolder.computeTarget();
		}

		return super.canStart();
	}

	@Override
	public boolean shouldContinue() {
		// Phase stays -1 until isValidTarget accepts a position, so no mode means no continuation.
		return this.phase >= 0 && super.shouldContinue();
	}

	@Override
	public void stop() {
		super.stop();
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		configHolder.getWorld().spawnAt(anchor.getX() + 0.5D, anchor.getY() + 1, anchor.getZ() + 0.5D, 10.0F, configHolder.getSpawnCount());

		if (isPaused()) {
			final World2 world = configHolder.world;
			final Vec3 pos = anchor.toVec3();
			final KeyedStore state = world.getState(pos);
			final Box piece = state.getPiece();
			// The state is read again here, so each action runs only if the block still matches
			// the phase chosen earlier.
			if (phase == 0 && piece instanceof StructureHutPiece && state.get(StructureHutPiece.VARIANT) == 7) {
				world.breakBlock(pos, true);
			} else if (phase == 1 && piece == PathType.EMPTY) {
				final BaseOption options = configHolder.getOptions();
				// Only the first stack facing FRONT, BACK or SIDE is used; for example, a FRONT
				// stack of count 1 spawns toward LEFT, then its slot becomes null.
				for (int i = 0; i < options.size(); i++) {
					final ItemStack stack = options.getItem(i);
					boolean placed = false;
					if (stack != null) {
						if (stack.getFacing() == Facing.FRONT) {
							world.spawnItem(pos, PathType.LEFT.getDirection(), 3);
							placed = true;
						} else if (stack.getFacing() == Facing.BACK) {
							world.spawnItem(pos, PathType.RIGHT.getDirection(), 3);
							placed = true;
						} else if (stack.getFacing() == Facing.SIDE) {
							world.spawnItem(pos, PathType.UP.getDirection(), 3);
							placed = true;
						}
					}
					if (placed) {
						stack.count--;
						if (stack.count <= 0) {
							options.setItem(i, null);
						}
						break;
					}
				}
			}
			this.phase = -1;
			// While cooldown is above zero, canStart skips the registry check and keeps the
			// earlier phase and flags.
			this.cooldown = 10;
		}
	}

	@Override
	protected boolean isValidTarget(World2 world, Vec3 pos) {
		if (world.getState(pos).getPiece() == PathType.FULL) {
			final KeyedStore state = world.getState(pos.toVec3());
			final Box piece = state.getPiece();
			// Accepting phase < 0 lets the first match fix the mode, and later candidates must fit
			// that same phase.
			if (piece instanceof StructureHutPiece && state.get(StructureHutPiece.VARIANT) == 7 && hasTarget && (phase == 0 || phase < 0)) {
				phase = 0;
				return true;
			} else if (piece == PathType.EMPTY && active && (phase == 1 || phase < 0)) {
				phase = 1;
				return true;
			}
		}
		return false;
	}
}
