package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

abstract class WeightedPieceGenerator extends AbstractBoxFiller {
    protected static final List pieceWeights = Lists.newArrayList(new NodeGenome[]{new NodeGenome(Items.DIAMOND, 0, 1, 3, 5), new NodeGenome(Items.IRON_INGOT, 0, 1, 5, 5), new NodeGenome(Items.GOLD_INGOT, 0, 1, 3, 15), new NodeGenome(Items.GOLDEN_SWORD, 0, 1, 1, 5), new NodeGenome(Items.GOLDEN_CHESTPLATE, 0, 1, 1, 5), new NodeGenome(Items.FLINT_AND_STEEL, 0, 1, 1, 5), new NodeGenome(Items.NETHER_WART, 0, 3, 7, 5), new NodeGenome(Items.SADDLE, 0, 1, 1, 10), new NodeGenome(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 8), new NodeGenome(Items.IRON_HORSE_ARMOR, 0, 1, 1, 5), new NodeGenome(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 3), new NodeGenome(Item.forType(Blocks.OBSIDIAN), 0, 2, 4, 2)});
    private static final String classId = "CL_00000466";

    public WeightedPieceGenerator() {
    }

    protected WeightedPieceGenerator(int i) {
        super(i);
    }

    @Override
    protected void postPlace(NbtCompound nbt) {
    }

    @Override
    protected void postLoad(NbtCompound nbt) {
    }

    // Sum of all weights, or -1 when no entry can take another piece
    private int totalWeight(List<ClassQuota> weights) {
        int bl = 0;
        int i = 0;
        for (ClassQuota weight : weights) {
            if (weight.maxCount > 0 && weight.count < weight.maxCount) {
                bl = 1;
            }
            // Full entries still add their weight, so a draw can land on them and fail.
            i += weight.weight;
        }
        return bl != 0 ? i : -1;
    }

    private WeightedPieceGenerator pickPiece(Population start,
                                             List<ClassQuota> pieces,
                                             List generators,
                                             Random rand,
                                             int x,
                                             int y,
                                             int z,
                                             Direction facing,
                                             int type) {
        int i = totalWeight(pieces);
        // Picking stops past depth 30 and when totalWeight reports no room (-1). Since i > 0 is
        // required, nextInt below never gets a zero bound.
        boolean bl = i > 0 && type <= 30;
        int j = 0;
        block0:
        while (j < 5 && bl) {
            ++j;
            int k = rand.nextInt(i);
            for (ClassQuota n : pieces) {
                // Weighted draw: subtract each weight until k goes negative. With weights 5, 5, 15
                // and k = 7, this gives 7 - 5 = 2, then 2 - 5 = -3, so the second entry is chosen.
                if ((k -= n.weight) >= 0) continue;
                // A rejected entry uses up the whole attempt, and a fresh number is drawn. The
                // entry recorded in start.seed is refused twice in a row unless it allows repeats.
                if (!n.hasRoomFor(type) || n == start.seed && !n.allowsRepeat) continue block0;
                WeightedPieceGenerator lv = PieceFactory.createPiece(n, generators, rand, x, y, z, facing, type);
                // k stays negative, so a null piece passes the draw on to the next entry in list
                // order.
                if (lv == null) continue;
                n.count += 1;
                start.seed = n;
                if (!n.hasRoom()) {
                    // Removing inside the for-each is only safe because the method returns right
                    // after; carrying on with the loop would throw a
                    // ConcurrentModificationException.
                    pieces.remove(n);
                }
                return lv;
            }
        }
        // Reached after five failed attempts, at depth over 30, or with no weight left.
        return FallbackPiece.createDefault(generators, rand, x, y, z, facing, type);
    }

    private AbstractBoxFiller tryPlacePiece(Population start,
                                            List pieces,
                                            Random rand,
                                            int x,
                                            int y,
                                            int z,
                                            Direction direction,
                                            int type,
                                            boolean generate) {
        // Pieces more than 112 blocks from the start's minimum corner on X or Z get the fallback
        // piece instead of a drawn one.
        if (Math.abs(x - start.getBounds().minX) > 112 || Math.abs(z - start.getBounds().minZ) > 112) {
            return FallbackPiece.createDefault(pieces, rand, x, y, z, direction, type);
        }
        List<ClassQuota> lv = start.individuals;
        if (generate) {
            lv = start.survivors;
        }
        // The depth passed on is always one more than this piece's tag.
        WeightedPieceGenerator lv2 = pickPiece(start, lv, pieces, rand, x, y, z, direction, type + 1);
        // Only a non-null piece is recorded, in both the caller's list and the start's placed
        // pieces.
        if (lv2 != null) {
            pieces.add(lv2);
            start.placedPieces.add(lv2);
        }
        return lv2;
    }

    protected AbstractBoxFiller generateNext(Population start,
                                             List pieces,
                                             Random rand,
                                             int x,
                                             int y,
                                             boolean generate) {
        if (direction != null) {
            // Cases 1 and 2 face along Z and cases 3 and 4 along X. The new piece sits one block
            // past the matching face and keeps this direction.
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.minX + x, position.minY + y, position.minZ - 1, direction, createTag(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.minX + x, position.minY + y, position.maxZ + 1, direction, createTag(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + y, position.minZ + x, direction, createTag(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + y, position.minZ + x, direction, createTag(), generate);
                }
            }
        }
        return null;
    }

    // Here the first offset is vertical and the second runs along the side
    protected AbstractBoxFiller generateRandom(Population start,
                                               List pieces,
                                               Random rand,
                                               int x,
                                               int y,
                                               boolean generate) {
        if (direction != null) {
            // This branches sideways toward the minimum X or Z face, turning WEST or NORTH.
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + x, position.minZ + y, Direction.WEST, createTag(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.minX - 1, position.minY + x, position.minZ + y, Direction.WEST, createTag(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.minZ - 1, Direction.NORTH, createTag(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.minZ - 1, Direction.NORTH, createTag(), generate);
                }
            }
        }
        return null;
    }

    // Here the first offset is vertical and the second runs along the side
    protected AbstractBoxFiller generateByType(Population start,
                                               List pieces,
                                               Random rand,
                                               int x,
                                               int y,
                                               boolean generate) {
        if (direction != null) {
            // This branches sideways toward the maximum X or Z face, turning EAST or SOUTH.
            switch (DirectionSwitchMap.directionMap[direction.ordinal()]) {
                case 1: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + x, position.minZ + y, Direction.EAST, createTag(), generate);
                }
                case 2: {
                    return tryPlacePiece(start, pieces, rand, position.maxX + 1, position.minY + x, position.minZ + y, Direction.EAST, createTag(), generate);
                }
                case 3: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.maxZ + 1, Direction.SOUTH, createTag(), generate);
                }
                case 4: {
                    return tryPlacePiece(start, pieces, rand, position.minX + y, position.minY + x, position.maxZ + 1, Direction.SOUTH, createTag(), generate);
                }
            }
        }
        return null;
    }

    protected static boolean isLargeEnough(BoundingBox2 bounds) {
        // A null box counts as not large enough.
        return bounds != null && bounds.minY > 10;
    }
}
