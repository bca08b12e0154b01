/*
 * Models a stair block that wraps a model block and its state, and passes most hooks (rendering,
 * ticking, light, explosions, placement, colour) on to that block. Its shape comes from the FACING
 * and HALF properties and from stairs next to it. setBaseBounds and setCornerBounds inspect
 * neighbours to pick straight, inner or outer corner shapes for getActualState, and to build
 * collision pieces in addIfMatching. choosePlacement traces a ray through eight half-size cubes by
 * setting circleShape and count2, which getShapeInternal reads to size the bounds; it must clear
 * circleShape again afterwards. Metadata packs HALF into value 4 and facing into the low two bits.
 */
package unnamed;

import java.util.Random;

public class BlockBehaviorBase extends Box {
    /**
     * Facing property limited to the Direction.HORIZONTAL values; every neighbour check below
     * branches on these four.
     */
    public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"),
            Direction.HORIZONTAL);
    /**
     * Upper or lower half of the block; it decides which vertical half each bounds method uses.
     */
    public static final NamedEnumSet HALF = NamedEnumSet.of(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"),
            BlockHalf.class);
    /**
     * Shape property, set only by getActualState from the neighbour checks and reset to STRAIGHT
     * on placement.
     */
    public static final NamedEnumSet SHAPE = NamedEnumSet.of(StringDecoder.decode("NzRlN2Q4ZTlmYzFiYjlhNjUwMzJjNzlkMWFkYzkwODk1NDJmMzcwM2E4SOSC"),
            Ops.class);
    /**
     * One row per facing and half, indexed by horizontal index plus 4 when on top, listing the two
     * half-size cubes left empty; in a cube index bit 0 is x, bit 1 z and bit 2 y, so row 0 {4,5}
     * drops the upper cubes at low z.
     */
    private static final int[][] PAIRS = {{4,
            5}, {5, 7}, {6, 7}, {4, 6}, {0, 1}, {1, 3}, {2, 3}, {0, 2}};
    /**
     * The model block taken from the store; most overrides below forward to it.
     */
    private final Box shape;
    /**
     * The model block's state; several hooks pass this in place of the caller's state.
     */
    private final KeyedStore store;
    /**
     * True only inside the ray loop of choosePlacement; while set, getShapeInternal sizes the
     * bounds to one cube.
     */
    private boolean circleShape;
    /**
     * Index 0 to 7 of the half-size cube currently traced; only meaningful while circleShape is
     * true.
     */
    private int count2;
    private static final String classId = "CL_00000314";

    /**
     * The material and hardness come from the model block; the default state faces NORTH, on the
     * BOTTOM half, STRAIGHT.
     */
    protected BlockBehaviorBase(KeyedStore c) {
        super(c.getBlock().getMaterial());
        // The default is set before the fields, so it depends only on the state definition.
        this.setDefaultState(this.stateDefinition.getStore().with(FACING, Direction.NORTH).with(HALF, BlockHalf.BOTTOM).with(SHAPE, Ops.STRAIGHT));
        this.shape = c.getBlock();
        this.store = c;
        this.setHardness(this.shape.getHardness());
        this.setHandler(this.shape.handler);
        this.setLightOpacity(255);
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public boolean useNeighborBrightness() {
        return true;
    }

    /**
     * Sets a full-width slab covering one vertical half; addIfMatching uses it as the first
     * collision piece.
     */
    public void setHalfBounds(BlockAccessor c, Vec3 c1) {
        // Only TOP takes the upper half; any other HALF value takes the lower.
        if (c.getBlockState(c1).get(HALF) == BlockHalf.TOP) {
            setBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    /**
     * Subclasses count as stairs too, since this is an instanceof test.
     */
    public static boolean isBehavior(Box c) {
        return c instanceof BlockBehaviorBase;
    }

    /**
     * True only when the block at c1 is stairs and matches c2 in both HALF and FACING.
     */
    public static boolean canMerge(BlockAccessor c, Vec3 c1, KeyedStore c2) {
        // The state at c1 is read fresh from the accessor; a non-stair block there gives false
        // before any property is compared.
        KeyedStore c3 = c.getBlockState(c1);
        return isBehavior(c3.getBlock())
                && c3.get(HALF) == c2.get(HALF)
                && c3.get(FACING) == c2.get(FACING);
    }

    // Returns 0 when the block in front forms no corner with this one, else 1 or 2 for the two corner sides;
    // the two sides swap when this block is in the top half.
    public int getCornerShape(BlockAccessor world, Vec3 pos) {
        // Reads the neighbour in front (facing NORTH reads pos.north()) and reports an outer
        // corner when that neighbour is turned across this one and the side it turns away from
        // holds no matching stair; facing NORTH, bottom, neighbour faces EAST, west not matching
        // gives 2.
        KeyedStore state = world.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        BlockHalf half = (BlockHalf) state.getValue(HALF);
        // Kept as an int, and only compared with zero, to swap the two corner codes.
        int topHalf = half == BlockHalf.TOP ? 1 : 0;
        if (facing == Direction.NORTH) {
            KeyedStore neighbour = world.getBlockState(pos.north());
            if (isBehavior(neighbour.getBlock())
                    && half == neighbour.getValue(HALF)) {
                Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
                if (neighbourFacing == Direction.EAST
                        && !canMerge(world, pos.west(), state)) {
                    return topHalf != 0 ? 1 : 2;
                }

                if (neighbourFacing == Direction.WEST
                        && !canMerge(world, pos.east(), state)) {
                    return topHalf != 0 ? 2 : 1;
                }
            }
        } else if (facing == Direction.SOUTH) {
            KeyedStore neighbour = world.getBlockState(pos.south());
            if (isBehavior(neighbour.getBlock())
                    && half == neighbour.getValue(HALF)) {
                Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
                if (neighbourFacing == Direction.EAST
                        && !canMerge(world, pos.west(), state)) {
                    return topHalf != 0 ? 2 : 1;
                }

                if (neighbourFacing == Direction.WEST
                        && !canMerge(world, pos.east(), state)) {
                    return topHalf != 0 ? 1 : 2;
                }
            }
        } else if (facing == Direction.WEST) {
            KeyedStore neighbour = world.getBlockState(pos.west());
            if (isBehavior(neighbour.getBlock())
                    && half == neighbour.getValue(HALF)) {
                Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
                if (neighbourFacing == Direction.SOUTH
                        && !canMerge(world, pos.north(), state)) {
                    return topHalf != 0 ? 2 : 1;
                }

                if (neighbourFacing == Direction.NORTH
                        && !canMerge(world, pos.south(), state)) {
                    return topHalf != 0 ? 1 : 2;
                }
            }
        } else if (facing == Direction.EAST) {
            KeyedStore neighbour = world.getBlockState(pos.east());
            if (isBehavior(neighbour.getBlock())
                    && half == neighbour.getValue(HALF)) {
                Direction neighbourFacing = (Direction) neighbour.getValue(FACING);
                if (neighbourFacing == Direction.SOUTH
                        && !canMerge(world, pos.north(), state)) {
                    return topHalf != 0 ? 1 : 2;
                }

                if (neighbourFacing == Direction.NORTH
                        && !canMerge(world, pos.south(), state)) {
                    return topHalf != 0 ? 2 : 1;
                }
            }
        }
        return 0;
    }

    // Looks for a matching neighbour beside the block at pos: 0 when none fits, else 1 or 2 for the side it is on.
    public int getConnectionSide(BlockAccessor level,
            Vec3 pos) {
        // Mirrors getCornerShape but reads the neighbour behind (facing NORTH reads pos.south());
        // getActualState maps its 1 and 2 to the inner corner shapes. Facing NORTH, bottom, south
        // neighbour faces WEST, no matching stair at west gives 2.
        KeyedStore state = level.getBlockState(pos);
        Direction facing = (Direction) state.getValue(FACING);
        BlockHalf half = (BlockHalf) state.getValue(HALF);
        int isUpper = half
                == BlockHalf.TOP
                ? 1 : 0;
        if (facing == Direction.NORTH) {
            // Behind, not in front, so inner corners come from a stair turning off the back of
            // this one.
            KeyedStore neighbor = level.getBlockState(pos.south());
            if (isBehavior(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST
                        && !canMerge(level,
                        pos.west(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
                if (neighborFacing == Direction.EAST
                        && !canMerge(level,
                        pos.east(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
            }
        } else if (facing
                == Direction.SOUTH) {
            KeyedStore neighbor = level.getBlockState(pos.north());
            if (isBehavior(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.WEST
                        && !canMerge(level,
                        pos.west(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
                if (neighborFacing == Direction.EAST
                        && !canMerge(level,
                        pos.east(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
            }
        } else if (facing
                == Direction.EAST) {
            KeyedStore neighbor = level.getBlockState(pos.west());
            if (isBehavior(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.SOUTH
                        && !canMerge(level,
                        pos.south(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
                if (neighborFacing == Direction.NORTH
                        && !canMerge(level,
                        pos.north(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
            }
        } else if (facing
                == Direction.WEST) {
            KeyedStore neighbor = level.getBlockState(pos.east());
            if (isBehavior(neighbor.getBlock())
                    && half
                    == neighbor.getValue(HALF)) {
                Direction neighborFacing = (Direction) neighbor.getValue(FACING);
                if (neighborFacing == Direction.SOUTH
                        && !canMerge(level,
                        pos.south(),
                        state)) {
                    return isUpper != 0 ? 1 : 2;
                }
                if (neighborFacing == Direction.NORTH
                        && !canMerge(level,
                        pos.north(),
                        state)) {
                    return isUpper != 0 ? 2 : 1;
                }
            }
        }
        return 0;
    }

    // Sets the base bounds from facing and half; returns false when a neighbouring stair cuts the shape to a corner.
    public boolean setBaseBounds(BlockAccessor world, Vec3 pos) {
        // Leaves the block bounds set to the upper step even when only the boolean is wanted, as
        // in getActualState.
        KeyedStore state = world.getBlockState(pos);
        Direction facing = (Direction) state.get(FACING);
        BlockHalf half = (BlockHalf) state.get(HALF);
        boolean isTop = half == BlockHalf.TOP;
        // The step sits on the opposite half from HALF: a BOTTOM stair gets y 0.5 to 1, a TOP
        // stair y 0 to 0.5.
        float minY = 0.5F;
        float maxY = 1.0F;
        if (isTop) {
            minY = 0.0F;
            maxY = 0.5F;
        }

        // These defaults are the SOUTH box, x 0 to 1 and z 0 to 0.5, which is why the SOUTH branch
        // changes no bounds before its check.
        float minX = 0.0F;
        float maxX = 1.0F;
        float minZ = 0.0F;
        float maxZ = 0.5F;
        boolean fullBounds = true;
        // WEST keeps x 0.5 to 1 and reads the neighbour to the west; a crossing neighbour halves
        // z, so facing WEST with a SOUTH neighbour and no match to the north leaves z 0 to 0.5.
        if (facing == Direction.WEST) {
            minX = 0.5F;
            maxZ = 1.0F;
            KeyedStore westNeighbor = world.getBlockState(pos.west());
            if (isBehavior(westNeighbor.getBlock()) && half == westNeighbor.get(HALF)) {
                Direction neighborFacing = (Direction) westNeighbor.get(FACING);
                // The else-if means only one corner cut is applied, even if both neighbours would
                // qualify.
                if (neighborFacing == Direction.SOUTH && !canMerge(world, pos.north(), state)) {
                    maxZ = 0.5F;
                    fullBounds = false;
                } else if (neighborFacing == Direction.NORTH && !canMerge(world, pos.south(), state)) {
                    minZ = 0.5F;
                    fullBounds = false;
                }
            }
        } else if (facing == Direction.EAST) {
            maxX = 0.5F;
            maxZ = 1.0F;
            KeyedStore eastNeighbor = world.getBlockState(pos.east());
            if (isBehavior(eastNeighbor.getBlock()) && half == eastNeighbor.get(HALF)) {
                Direction neighborFacing = (Direction) eastNeighbor.get(FACING);
                if (neighborFacing == Direction.SOUTH && !canMerge(world, pos.north(), state)) {
                    maxZ = 0.5F;
                    fullBounds = false;
                } else if (neighborFacing == Direction.NORTH && !canMerge(world, pos.south(), state)) {
                    minZ = 0.5F;
                    fullBounds = false;
                }
            }
        } else if (facing == Direction.NORTH) {
            minZ = 0.5F;
            maxZ = 1.0F;
            KeyedStore northNeighbor = world.getBlockState(pos.north());
            if (isBehavior(northNeighbor.getBlock()) && half == northNeighbor.get(HALF)) {
                Direction neighborFacing = (Direction) northNeighbor.get(FACING);
                if (neighborFacing == Direction.EAST && !canMerge(world, pos.west(), state)) {
                    maxX = 0.5F;
                    fullBounds = false;
                } else if (neighborFacing == Direction.WEST && !canMerge(world, pos.east(), state)) {
                    minX = 0.5F;
                    fullBounds = false;
                }
            }
        } else if (facing == Direction.SOUTH) {
            KeyedStore southNeighbor = world.getBlockState(pos.south());
            if (isBehavior(southNeighbor.getBlock()) && half == southNeighbor.get(HALF)) {
                Direction neighborFacing = (Direction) southNeighbor.get(FACING);
                if (neighborFacing == Direction.EAST && !canMerge(world, pos.west(), state)) {
                    maxX = 0.5F;
                    fullBounds = false;
                } else if (neighborFacing == Direction.WEST && !canMerge(world, pos.east(), state)) {
                    minX = 0.5F;
                    fullBounds = false;
                }
            }
        }

        // The bounds are set whether or not a corner was found; only the return value tells the
        // two cases apart.
        setBounds(minX, minY, minZ, maxX, maxY, maxZ);
        return fullBounds;
    }

    // Shrinks the bounds to one quarter piece when the neighbour along the facing axis
    // has the same half and turns a corner; returns whether the bounds were set.
    public boolean setCornerBounds(BlockAccessor access, Vec3 pos) {
        // Uses the neighbour behind, as getConnectionSide does, and so adds the quarter that fills
        // an inner corner.
        KeyedStore state = access.getBlockState(pos);
        Direction facing = (Direction) state.get(FACING);
        BlockHalf half = (BlockHalf) state.get(HALF);
        boolean top = half == BlockHalf.TOP;
        // Same vertical half as setBaseBounds, so the quarter stands on the step's level.
        float minY = 0.5F;
        float maxY = 1.0F;
        if (top) {
            minY = 0.0F;
            maxY = 0.5F;
        }
        // Default quarter is x 0 to 0.5, z 0.5 to 1; each branch moves one or both axes.
        float minX = 0.0F;
        float maxX = 0.5F;
        float minZ = 0.5F;
        float maxZ = 1.0F;
        boolean changed = false;
        if (facing == Direction.EAST) {
            KeyedStore neighbor = access.getBlockState(pos.west());
            if (isBehavior(neighbor.getBlock()) && half == neighbor.get(HALF)) {
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.SOUTH && !canMerge(access, pos.south(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    changed = true;
                } else if (neighborFacing == Direction.NORTH && !canMerge(access, pos.north(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.WEST) {
            KeyedStore neighbor = access.getBlockState(pos.east());
            if (isBehavior(neighbor.getBlock()) && half == neighbor.get(HALF)) {
                // These x values are applied only when a corner is found, because setBounds below
                // runs only when changed is true.
                minX = 0.5F;
                maxX = 1.0F;
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.SOUTH && !canMerge(access, pos.south(), state)) {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    changed = true;
                } else if (neighborFacing == Direction.NORTH && !canMerge(access, pos.north(), state)) {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.NORTH) {
            // Facing NORTH with a south neighbour facing WEST and no match to the west gives x 0
            // to 0.5, z 0 to 0.5.
            KeyedStore neighbor = access.getBlockState(pos.south());
            if (isBehavior(neighbor.getBlock()) && half == neighbor.get(HALF)) {
                minZ = 0.0F;
                maxZ = 0.5F;
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.WEST && !canMerge(access, pos.west(), state)) {
                    changed = true;
                } else if (neighborFacing == Direction.EAST && !canMerge(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    changed = true;
                }
            }
        } else if (facing == Direction.SOUTH) {
            KeyedStore neighbor = access.getBlockState(pos.north());
            if (isBehavior(neighbor.getBlock()) && half == neighbor.get(HALF)) {
                Direction neighborFacing = (Direction) neighbor.get(FACING);
                if (neighborFacing == Direction.WEST && !canMerge(access, pos.west(), state)) {
                    changed = true;
                } else if (neighborFacing == Direction.EAST && !canMerge(access, pos.east(), state)) {
                    minX = 0.5F;
                    maxX = 1.0F;
                    changed = true;
                }
            }
        }

        // When nothing changed, the bounds left by the earlier call stay in place.
        if (changed) {
            setBounds(minX, minY, minZ, maxX, maxY, maxZ);
        }

        return changed;
    }

    /**
     * Calls super.addIfMatching up to three times, after setHalfBounds, after setBaseBounds, and
     * after setCornerBounds, then restores the bounds.
     */
    @Override
    public void addIfMatching(World2 world, Vec3 pos, KeyedStore state, BoundingBox box, java.util.List list, AbstractAnimatedWidget widget) {
        // First piece: the solid slab half.
        this.setHalfBounds(world, pos);
        super.addIfMatching(world, pos, state, box, list, widget);

        // Whether the step is whole is read before the second super call, so whatever that call
        // does cannot change it.
        boolean eligible = this.setBaseBounds(world, pos);
        super.addIfMatching(world, pos, state, box, list, widget);

        // Short-circuit: setCornerBounds runs only when eligible is true.
        if (eligible && this.setCornerBounds(world, pos)) {
            // Third piece: the quarter for an inner corner, added only when the step was whole.
            super.addIfMatching(world, pos, state, box, list, widget);
        }
        // Back to a full cube so later users of the bounds do not see the last piece.
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * From here on, most hooks forward to the model block so the stairs share its behaviour.
     */
    @Override
    public EnumBlockRenderType getRenderType() {
        return this.shape.getRenderType();
    }

    @Override
    public int tickRate(World2 world) {
        return this.shape.tickRate(world);
    }

    @Override
    public boolean shouldProcess(KeyedStore state, boolean flag) {
        return this.shape.shouldProcess(state, flag);
    }

    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random)
    {
        this.shape.clearState(world, pos, state, random);
    }

    @Override
    public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget widget)
    {
        this.shape.applyOffset(world, pos, widget);
    }

    @Override
    public void onVisit(World2 world, Vec3 pos, KeyedStore state)
    {
        this.shape.onVisit(world, pos, state);
    }

    @Override
    public int getLightOpacity(BlockAccessor accessor, Vec3 pos)
    {
        return this.shape.getLightOpacity(accessor, pos);
    }

    @Override
    public float getScale(AbstractAnimatedWidget widget)
    {
        return this.shape.getScale(widget);
    }

    @Override
    public Vec32 pickFallback(World2 world, Vec3 pos, AbstractAnimatedWidget widget, Vec32 vec)
    {
        return this.shape.pickFallback(world, pos, widget, vec);
    }

    @Override
    public boolean alwaysTrue()
    {
        return this.shape.alwaysTrue();
    }

	@Override
	public void attachPart(World2 world, Vec3 pos, AbstractAnimatedWidget widget) {
		this.shape.attachPart(world, pos, widget);
	}

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        // Tells of the change before the wrapped hook runs; both get the model's state, so the
        // caller's state is never read.
        this.visitPair(world, pos, this.store, Blocks.AIR);
        this.shape.onAdded(world, pos, this.store);
    }

    /**
     * The model block's stored state replaces the caller's state.
     */
    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        this.shape.initEmitter(world, pos, this.store);
    }

    @Override
    public boolean canPlaceAt(World2 world, Vec3 pos) {
        return this.shape.canPlaceAt(world, pos);
    }

    @Override
    public void onBind(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player) {
        // As with initEmitter, the stored model state is passed in place of the caller's state.
        this.shape.onBind(world, pos, this.store, player);
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        // The caller's side and hit point are dropped; the model block sees DOWN at 0,0,0.
        return this.shape.onBlockPlaced(world, pos, this.store, player, Direction.DOWN, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void onExplosion(World2 world, Vec3 pos, Explosion explosion) {
        this.shape.onExplosion(world, pos, explosion);
    }

    @Override
    public float getExplosionResistance() {
        return this.shape.getExplosionResistance();
    }

    /**
     * While a ray is traced, the bounds shrink to the half-size cube that count2 selects. For
     * example, count2 = 5 gives x 0.5-1, y 0.5-1, z 0-0.5. Otherwise they cover the whole block.
     */
    @Override
    public void getShapeInternal(BlockAccessor world, Vec3 pos) {
        if (this.circleShape) {
            // bit 0 of count2 picks the x half, bit 2 the y half and bit 1 the z half
            this.setBounds(0.5F * (this.count2 % 2), 0.5F * (this.count2 / 4 % 2), 0.5F * (this.count2 / 2 % 2),
                    0.5F + 0.5F * (this.count2 % 2), 0.5F + 0.5F * (this.count2 / 4 % 2), 0.5F + 0.5F * (this.count2 / 2 % 2));
        } else {
            // Reached outside choosePlacement's loop and once right after it, so the bounds return
            // to the full cube.
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Traces the ray through the eight half-size cubes the stairs fill, leaving out the two that
     * PAIRS marks empty for the facing and half, and keeps the hit farthest from end's side: the
     * first one the ray meets.
     */
    @Override
    public Payload choosePlacement(World2 world, Vec3 pos, Vec32 start, Vec32 end) {
        Payload[] segments = new Payload[8];
        KeyedStore state = world.getBlockState(pos);
        // Horizontal index selects a PAIRS row; top adds 4, so index 2 on top reads row 6, {2, 3}.
        int i = ((Direction) state.get(FACING)).getHorizontalIndex();
        boolean top = state.get(HALF) == BlockHalf.TOP;
        int[] excluded = PAIRS[i + (top ? 4 : 0)];
        // Set before the loop so each trace below uses the single cube chosen by count2.
        this.circleShape = true;
        for (int j = 0; j < 8; j++) {
            this.count2 = j;
            // Arrays.binarySearch needs each PAIRS row sorted ascending.
            if (java.util.Arrays.binarySearch(excluded, j) < 0) {
                // Each result comes from the inherited trace with the bounds for cube j; skipped
                // cubes stay null.
                segments[j] = super.choosePlacement(world, pos, start, end);
            }
        }
        // Clearing the flag first makes the following getShapeInternal call restore the full cube.
        this.circleShape = false;
        this.getShapeInternal(world, pos);
        for (int k : excluded) {
            segments[k] = null;
        }
        Payload best = null;
        // Starting at zero means a hit exactly at end is never chosen; with no hits at all the
        // result is null.
        double bestScore = 0.0;
        for (Payload candidate : segments) {
            if (candidate != null) {
                // Squared distance keeps the same order as true distance without a square root;
                // hits 0.3 and 0.8 from end keep the 0.8 hit.
                double score = candidate.pos.squareDistanceTo(end);
                if (score > bestScore) {
                    bestScore = score;
                    best = candidate;
                }
            }
        }
        return best;
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        // Unlike onAdded, this passes the caller's state through unchanged.
        this.shape.reset(world, pos, state, random);
    }

    @Override
    public PaletteColor encodeColor(KeyedStore state) {
        // Colour is taken from the model block's state, whatever state is passed in.
        return this.shape.encodeColor(this.store);
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int i, ParticleEmitter placer) {
        // Facing comes from the placer's direction and shape starts STRAIGHT; only HALF depends on
        // where the block was hit.
        KeyedStore state = super.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, i, placer)
                .put(FACING, placer.getDirection())
                .put(SHAPE, Ops.STRAIGHT);

        // DOWN always yields TOP.
        return side != Direction.DOWN && (side == Direction.UP || hitY <= 0.5) ? state.put(HALF, BlockHalf.BOTTOM)
                : state.put(HALF, BlockHalf.TOP);
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        // Bit 4 selects TOP and the low two bits set facing: i = 6 gives TOP, index 5 - 2 = 3.
        return this.getDefaultState().put(HALF, (i & 4) > 0 ? BlockHalf.TOP : BlockHalf.BOTTOM).put(FACING,
                Direction.fromIndex(5 - (i & 3)));
    }

    @Override
    public int getMetaFromState(KeyedStore c) {
        // For a facing index from 2 to 5 this inverts getStateFromMeta: BOTTOM with index 5 gives
        // 0.
        int i = 0;
        if (c.get(HALF) == BlockHalf.TOP) {
            i |= 4;
        }
        // Subtraction binds before OR, so this is i | (5 - index); index 2 on top gives 4 | 3
        // = 7.
        return i | 5
                - ((Direction) c.get(FACING)).getIndex();
    }

    @Override
    public KeyedStore getActualState(KeyedStore c, BlockAccessor c1, Vec3 c2) {
        KeyedStore ret = c;
        // A true result means no outer corner, so the neighbour behind is checked for an inner
        // one; false means an outer corner from the neighbour in front. Both helpers return only
        // 0, 1 or 2, so each switch covers every result.
        if (setBaseBounds(c1, c2)) {
            switch (getConnectionSide(c1, c2)) {
                case 0 -> ret = ret.with(SHAPE, Ops.STRAIGHT);
                case 1 -> ret = ret.with(SHAPE, Ops.INNER_RIGHT);
                case 2 -> ret = ret.with(SHAPE, Ops.INNER_LEFT);
            }
        }
        else switch (getCornerShape(c1, c2)){
            case 0 -> ret = ret.with(SHAPE, Ops.STRAIGHT);
            case 1 -> ret = ret.with(SHAPE, Ops.OUTER_RIGHT);
            case 2 -> ret = ret.with(SHAPE, Ops.OUTER_LEFT);
        }
        return ret;
    }

    @Override
    protected GroupedElements createBlockState() {
        // The set must hold every property this class reads or writes, or the with and put calls
        // have nothing to set.
        return new GroupedElements(this,
                FACING, HALF,
                SHAPE);
    }
}
