package unnamed;

public class RouteSearch extends ConnectableBlock {

	public static final NamedEnumSet MODE = NamedEnumSet.of(StringDecoder.decode("NzRlN2Q4ZTlmYzFiYjlhNjUwMzJjNzlkMWFkYzkwODk1NDJmMzcwM2E4SOSC"), Mode3.class, new NotExcludedPredicate());
	public static final BooleanProperty ACTIVE = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
	private static final String CLASS_ID = "CL_00000288";

	protected RouteSearch() {
		super(true);
		this.setDefaultState(this.stateDefinition.getStore().put(MODE, Mode3.SOUTH).put(ACTIVE, Boolean.valueOf(false)));
	}

	// Follows the chain of connected blocks one step further, giving up after 8 steps.
	protected boolean searchPath(World2 world, Vec3 pos, KeyedStore state, boolean dir, int len) {
		if(len >= 8) {
			return false;
		} else {
			int x = pos.getX();
			int y = pos.getY();
			int z = pos.getZ();
			boolean flag = true;
			Mode3 mode = (Mode3)state.get(MODE);
			switch(mode) {
			case SOUTH:
				z = dir ? z + 1 : z - 1;
				break;
			case NORTH:
				x = dir ? x - 1 : x + 1;
				break;
			case EAST:
				if(dir) {
					--x;
				} else {
					++x;
					++y;
					flag = false;
				}

				// EAST and WEST carry on as NORTH, so searchStep then refuses a neighbour in SOUTH,
				// UP or DOWN.
				mode = Mode3.NORTH;
				break;
			case WEST:
				if(dir) {
					--x;
					++y;
					flag = false;
				} else {
					++x;
				}

				mode = Mode3.NORTH;
				break;
			case UP:
				if(dir) {
					++z;
				} else {
					--z;
					++y;
					flag = false;
				}

				// UP and DOWN carry on as SOUTH, which searchStep then refuses a neighbour in NORTH,
				// EAST or WEST for; SOUTH and NORTH keep their own mode.
				mode = Mode3.SOUTH;
				break;
			case DOWN:
				if(dir) {
					++z;
					++y;
					flag = false;
				} else {
					--z;
				}

				mode = Mode3.SOUTH;
			default:
				break;
			}

			if(this.searchStep(world, new Vec3(x, y, z), dir, len, mode)) {
				return true;
			} else {
				// When the step did not go upwards, also try the block one level below.
				return flag && this.searchStep(world, new Vec3(x, y - 1, z), dir, len, mode);
			}
		}
	}

	protected boolean searchStep(World2 world, Vec3 pos, boolean dir, int len, Mode3 pastMode) {
		KeyedStore state = world.getBlockState(pos);
		if(state.getBlock() != this) {
			return false;
		} else {
			Mode3 mode = (Mode3)state.get(MODE);
			if(pastMode == Mode3.NORTH && (mode == Mode3.SOUTH || mode == Mode3.UP || mode == Mode3.DOWN)) {
				return false;
			} else if(pastMode == Mode3.SOUTH && (mode == Mode3.NORTH || mode == Mode3.EAST || mode == Mode3.WEST)) {
				return false;
			} else {
				// A neighbour carries the search on only while ACTIVE. If canPass holds there the
				// search succeeds, otherwise it recurses with len one higher.
				return ((Boolean)state.get(ACTIVE)).booleanValue()?(world.isEnabled5(pos)?true:this.searchPath(world, pos, state, dir, len + 1)):false;
			}
		}
	}

	@Override
	protected void setBoundsForItem(World2 world, Vec3 pos, KeyedStore state, Box boundingBox) {
		boolean flag1 = ((Boolean)state.get(ACTIVE)).booleanValue();
		// True if this spot canPass, or a chain of ACTIVE neighbours reaches such a spot in either
		// direction.
		boolean flag = world.isEnabled5(pos) || this.searchPath(world, pos, state, true, 0) || this.searchPath(world, pos, state, false, 0);
		// Writes and notifies only when the result changes, so an unchanged block sends no
		// updates.
		if(flag != flag1) {
			world.setBlock(pos, state.put(ACTIVE, Boolean.valueOf(flag)), 3);
			world.notifyNeighbors(pos.up(), this);
			if(((Mode3)state.get(MODE)).isActive()) {
				world.notifyNeighbors(pos.down(), this);
			}
		}

	}

	@Override
	public KeyedSource getModeProperty() {
		return MODE;
	}

	// Lower three bits hold the mode, bit value 8 the active flag.
	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.defaultState().put(MODE, Mode3.byIndex(meta & 7)).put(ACTIVE, Boolean.valueOf((meta & 8) > 0));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		// Example: mode id 5 with ACTIVE gives 5 | 8 = 13. Ids must stay below 8 to fit the three
		// bits.
		int i = 0;
		i |= ((Mode3)state.get(MODE)).getIndex();
		if(((Boolean)state.get(ACTIVE)).booleanValue()) {
			i |= 8;
		}

		return i;
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, new KeyedSource[]{MODE, ACTIVE});
	}
}
