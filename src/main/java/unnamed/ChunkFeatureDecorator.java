/*
 * Keeps one boolean property per side for a block that clings to solid neighbours on four
 * horizontal sides and on its top. Placement sets the flag that faces the clicked block.
 * getActualState recomputes the top flag from the block above, and visitPair clears any flag whose
 * support is gone, removing the block when no flag is left. Only the four horizontal flags are
 * packed into metadata, through bits taken from each direction's horizontal index. On random
 * ticks, reset grows copies upward, sideways, around corners or downward, and a local crowding
 * count limits that growth.
 */
package unnamed;

import java.util.Random;

public class ChunkFeatureDecorator extends Box {
    public static final BooleanProperty FIRST_FLAG;
    public static final BooleanProperty SECOND_FLAG;
    public static final BooleanProperty THIRD_FLAG;
    public static final BooleanProperty FOURTH_FLAG;
    public static final BooleanProperty FIFTH_FLAG;
    /**
     * Holds all five side properties. The constructor and countSet need only membership, so this
     * order, which differs from the field order, does not change their results.
     */
    public static final BooleanProperty[] FLAGS;
    public static final int FIRST_BIT;
    public static final int SECOND_BIT;
    public static final int THIRD_BIT;
    public static final int FOURTH_BIT;
    private static final String SOURCE_ID = "CL_00000330";

    static {
        FIRST_FLAG = BooleanProperty.of(StringDecoder.decode("MjM1ODI5MWQwNmMwYzU4YTVmMGI3NmZkOTIzMWRlMGQxMDdiNDUzSOSC"));
        SECOND_FLAG = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
        THIRD_FLAG = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
        FOURTH_FLAG = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
        FIFTH_FLAG = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
        FLAGS = new BooleanProperty[]{ChunkFeatureDecorator.FIRST_FLAG, ChunkFeatureDecorator.SECOND_FLAG, ChunkFeatureDecorator.FOURTH_FLAG, ChunkFeatureDecorator.FIFTH_FLAG, ChunkFeatureDecorator.THIRD_FLAG};
        // Each bit is 1 shifted by the direction's horizontal index, so distinct indices give
        // distinct bits; an index of 2, for example, gives 4. The up side gets no bit.
        FIRST_BIT = bitForSlot(Direction.SOUTH);
        SECOND_BIT = bitForSlot(Direction.WEST);
        THIRD_BIT = bitForSlot(Direction.NORTH);
        FOURTH_BIT = bitForSlot(Direction.EAST);
    }

    // Sides: FIRST south, SECOND west, THIRD north, FOURTH east, FIFTH up (chosen for this build).
    public ChunkFeatureDecorator(Material material) {
        super(material);
        // Every flag starts false, so a default state clings to nothing until placement or
        // spreading sets a side.
        KeyedStore state = this.stateDefinition.getStore();
        for (BooleanProperty flag : FLAGS) {
            state = state.put(flag, Boolean.FALSE);
        }
        this.setDefaultState(state);
        this.setVisible(true);
        // Random ticks are what drive reset, the spreading logic below.
        this.setTickRandomly(true);
    }

    private static int bitForSlot(Direction dir) {
        return 1 << dir.getHorizontalIndex();
    }

    public static BooleanProperty propertyOf(Direction side) {
        switch (side) {
            case SOUTH: return FIRST_FLAG;
            case WEST: return SECOND_FLAG;
            case NORTH: return THIRD_FLAG;
            case EAST: return FOURTH_FLAG;
            // Every direction that is not horizontal, DOWN included, maps to the top flag.
            default: return FIFTH_FLAG;
        }
    }

    public static int countSet(KeyedStore state) {
        int count = 0;
        for (BooleanProperty property : FLAGS) {
            // The top flag is counted too, so a block held only from above does not count as
            // empty.
            if ((Boolean) state.get(property)) count++;
        }
        return count;
    }

    private boolean isConnectable(Box block) {
        return block.isSolid();
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canConnectTo(World2 world, Vec3 pos, Direction side) {
        // Placement against a face needs a solid block one step opposite that face, which is the
        // block this one would cling to. The DOWN face is refused outright.
        return side != Direction.DOWN && this.isConnectable(world.getBlockState(pos.offset(side.getOpposite())).getBlock());
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        // Flags the side that points back at the clicked block; clicking the SOUTH face, for
        // example, sets the NORTH flag (THIRD_FLAG). A DOWN click yields the all-false default
        // state.
        return side == Direction.DOWN ? this.getDefaultState() : this.getDefaultState().put(propertyOf(side.getOpposite()), Boolean.TRUE);
    }

    // Clears every side that lost its support (a side also holds under the same side above); drops when none is left.
    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
        // Returns at once when world.isClient, so supports are rechecked only on the non-client
        // side.
        if (world.isClient) return;
        KeyedStore old = state;
        for (Direction side : new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}) {
            BooleanProperty flag = propertyOf(side);
            if ((Boolean) state.get(flag) && !this.isConnectable(world.getBlockState(pos.offset(side)).getBlock())) {
                KeyedStore above = world.getBlockState(pos.up());
                // A flagged side with no solid neighbour survives if the same kind of block above
                // still carries that flag, so a column can hang from one support at its top.
                if (above.getBlock() == this && (Boolean) above.get(flag)) continue;
                state = state.put(flag, Boolean.FALSE);
            }
        }
        if ((Boolean) state.get(FIFTH_FLAG) && !this.isConnectable(world.getBlockState(pos.up()).getBlock())) {
            state = state.put(FIFTH_FLAG, Boolean.FALSE);
        }
        // When no flag is left, the top one included, the block emits a burst using its state from
        // before this update and is then set to air.
        if (countSet(state) == 0) {
            this.emitBurst(world, pos, old, 0);
            world.setAir(pos);
        } else if (old != state) {
            // state is reassigned only when a flag is cleared, so the identity check against old
            // skips the write when every support held.
            world.setBlockState(pos, state, 2);
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // The top flag stays at its default because metadata never stores it; getActualState fills
        // it in from the block above. For example, a meta with only FIRST_BIT set yields only
        // FIRST_FLAG true.
        return this.getDefaultState().put(FIRST_FLAG, (meta & FIRST_BIT) > 0).put(SECOND_FLAG, (meta & SECOND_BIT) > 0)
                .put(THIRD_FLAG, (meta & THIRD_BIT) > 0).put(FOURTH_FLAG, (meta & FOURTH_BIT) > 0);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        // Mirrors getStateFromMeta bit for bit. FIFTH_FLAG is dropped, so a state passed through
        // meta loses it until getActualState recomputes it.
        int bits = 0;
        if ((Boolean) state.get(FIRST_FLAG)) bits |= FIRST_BIT;
        if ((Boolean) state.get(SECOND_FLAG)) bits |= SECOND_BIT;
        if ((Boolean) state.get(THIRD_FLAG)) bits |= THIRD_BIT;
        if ((Boolean) state.get(FOURTH_FLAG)) bits |= FOURTH_BIT;
        return bits;
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, FIRST_FLAG, SECOND_FLAG, THIRD_FLAG, FOURTH_FLAG, FIFTH_FLAG);
    }

    // The up side holds when a solid block stands above.
    @Override
    public KeyedStore getActualState(KeyedStore state, BlockAccessor world, Vec3 pos) {
        return state.put(FIFTH_FLAG, Boolean.valueOf(this.isConnectable(world.getBlockState(pos.up()).getBlock())));
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public boolean isReplaceable(World2 world, Vec3 pos) {
        return true;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return null;
    }

    @Override
    public int rollIntensity(Random rand) {
        return 0;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random rand, int fortune) {
        return null;
    }

    // Each flagged side gives a 1/16 slab against that side; with none flagged, a slab at the top
    // when the block above connects.
    @Override
    public void getShapeInternal(BlockAccessor world, Vec3 pos) {
        KeyedStore state = world.getBlockState(pos);
        // Bounds start inverted (minimums at 1, maximums at 0) so that Math.min and Math.max take
        // the first flag's edge. Each later flag resets the other two axes to full, so two
        // opposite sides widen to a full span: FOURTH and SECOND together end with x1 at 0 and x2
        // at 1.
        float x1 = 1.0F, y1 = 1.0F, z1 = 1.0F, x2 = 0.0F, y2 = 0.0F, z2 = 0.0F;
        boolean connect = false;
        if ((Boolean) state.get(FOURTH_FLAG)) {
            x1 = Math.min(x1, 0.9375F); x2 = 1.0F; y1 = 0.0F; y2 = 1.0F; z1 = 0.0F; z2 = 1.0F; connect = true;
        }
        if ((Boolean) state.get(SECOND_FLAG)) {
            x2 = Math.max(x2, 0.0625F); x1 = 0.0F; y1 = 0.0F; y2 = 1.0F; z1 = 0.0F; z2 = 1.0F; connect = true;
        }
        if ((Boolean) state.get(THIRD_FLAG)) {
            z2 = Math.max(z2, 0.0625F); z1 = 0.0F; x1 = 0.0F; x2 = 1.0F; y1 = 0.0F; y2 = 1.0F; connect = true;
        }
        if ((Boolean) state.get(FIRST_FLAG)) {
            z1 = Math.min(z1, 0.9375F); z2 = 1.0F; x1 = 0.0F; x2 = 1.0F; y1 = 0.0F; y2 = 1.0F; connect = true;
        }
        // A solid block above gives the top slab, from y 0.9375 to 1, only when no side is
        // flagged.
        if (!connect && this.isConnectable(world.getBlockState(pos.up()).getBlock())) {
            y1 = Math.min(y1, 0.9375F); y2 = 1.0F; x1 = 0.0F; x2 = 1.0F; z1 = 0.0F; z2 = 1.0F;
        }
        this.setBounds(x1, y1, z1, x2, y2, z2);
    }

    private static final Direction[] SIDES = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};

    private static boolean hasSide(KeyedStore state) {
        // Ignores the top flag, so spreading never places a copy that is held only from above.
        return (Boolean) state.get(FIRST_FLAG) || (Boolean) state.get(SECOND_FLAG) || (Boolean) state.get(THIRD_FLAG) || (Boolean) state.get(FOURTH_FLAG);
    }

    // Spreads on one random tick in four, unless five of its kind stand in the 9 x 3 x 9 box around it.
    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        // Three ticks in four return at once, and the client side never spreads.
        if (world.isClient || world.rand.nextInt(4) != 0) return;
        int remaining = 5;
        boolean crowded = false;
        search:
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    // Counts blocks of this kind in the 9 by 9 columns, three high, around this
                    // block, including this one; the fifth one found sets crowded and ends the
                    // search. crowded stops only upward and sideways growth; growth below still
                    // runs.
                    if (world.getBlockState(pos.add(dx, dy, dz)).getBlock() == this && --remaining <= 0) {
                        crowded = true;
                        break search;
                    }
                }
            }
        }
        // Picks one of six directions. UP and a horizontal side that is not yet flagged each have
        // their own branch; every other result falls through to growth below.
        Direction direction = Direction.fromIndex(random.nextInt(6));
        if (direction == Direction.UP && pos.getY() < 255 && world.isAir(pos.up())) {
            if (crowded) return;
            KeyedStore cursor = state;
            for (Direction side : SIDES) {
                // The copy keeps each side with even odds, and only where the neighbour beside
                // this block, not beside the new one, is solid.
                if (random.nextBoolean() || !this.isConnectable(world.getBlockState(pos.offset(side)).getBlock())) {
                    cursor = cursor.put(propertyOf(side), Boolean.FALSE);
                }
            }
            // The copy is written only if at least one horizontal side survives.
            if (hasSide(cursor)) world.setBlockState(pos.up(), cursor, 2);
            return;
        }
        // A direction counts as horizontal here only when its horizontal index is non-negative.
        if (direction.getHorizontalIndex() >= 0 && !(Boolean) state.get(propertyOf(direction))) {
            if (crowded) return;
            Vec3 target = pos.offset(direction);
            Box targetBlock = world.getBlockState(target).getBlock();
            if (targetBlock.material == Material.AIR) {
                // The tries run in order: a copy at target clinging to a solid block diagonal from
                // this one on a flagged left or right side; then a copy wrapping round the corner
                // into air beside target; then an empty copy at target if a solid block is above
                // it.
                Direction left = direction.rotateY();
                Direction right = left.getOpposite();
                boolean leftSet = (Boolean) state.get(propertyOf(left));
                boolean rightSet = (Boolean) state.get(propertyOf(right));
                Vec3 leftPos = target.offset(left);
                Vec3 rightPos = target.offset(right);
                if (leftSet && this.isConnectable(world.getBlockState(leftPos).getBlock())) {
                    world.setBlockState(target, this.getDefaultState().put(propertyOf(left), Boolean.TRUE), 2);
                } else if (rightSet && this.isConnectable(world.getBlockState(rightPos).getBlock())) {
                    world.setBlockState(target, this.getDefaultState().put(propertyOf(right), Boolean.TRUE), 2);
                } else if (leftSet && world.isAir(leftPos) && this.isConnectable(world.getBlockState(pos.offset(left)).getBlock())) {
                    // The new block at leftPos flags the side opposite direction, which faces
                    // pos.offset(left), the solid block just checked.
                    world.setBlockState(leftPos, this.getDefaultState().put(propertyOf(direction.getOpposite()), Boolean.TRUE), 2);
                } else if (rightSet && world.isAir(rightPos) && this.isConnectable(world.getBlockState(pos.offset(right)).getBlock())) {
                    world.setBlockState(rightPos, this.getDefaultState().put(propertyOf(direction.getOpposite()), Boolean.TRUE), 2);
                } else if (this.isConnectable(world.getBlockState(target.up()).getBlock())) {
                    // The default state has no flag set; its top flag comes from getActualState.
                    world.setBlockState(target, this.getDefaultState(), 2);
                }
            } else if (this.isConnectable(targetBlock)) {
                // A solid block in the growth direction just adds that side's flag to this block.
                world.setBlockState(pos, state.put(propertyOf(direction), Boolean.TRUE), 2);
            }
            return;
        }
        // Growth below happens only above y 1, and only into air or into a block of this same
        // kind.
        if (pos.getY() > 1) {
            Vec3 below = pos.down();
            KeyedStore belowState = world.getBlockState(below);
            if (belowState.getBlock().material == Material.AIR || belowState.getBlock() == this) {
                boolean same = belowState.getBlock() == this;
                // When the block below is air, the copy starts from this state and drops each side
                // with even odds.
                KeyedStore cursor = same ? belowState : state;
                for (Direction side : SIDES) {
                    BooleanProperty flag = propertyOf(side);
                    if (same ? (random.nextBoolean() || !(Boolean) state.get(flag)) : random.nextBoolean()) {
                        cursor = cursor.put(flag, Boolean.FALSE);
                    }
                }
                // The result is written only if a horizontal side survives.
                if (hasSide(cursor)) world.setBlockState(below, cursor, 2);
            }
        }
    }
}
