/*
 * Chooses and builds the pieces of a generated structure from a fixed, weighted table of piece
 * types. buildCandidateList resets the shared per-type counters. Each tryGeneratePiece call then
 * checks depth and distance limits and asks pickPiece for one piece. pickPiece recomputes the
 * total weight over the types still listed, tries a one-shot pending class first, and then makes
 * up to five weighted rolls before falling back to a filler piece. All of this state is static and
 * shared between runs: the candidate list, the pending class, the total weight and the cursors'
 * counters.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StructurePieceRegistry {
    private static final String __OBFID = "CL_00000483";
    /**
     * Contains a list of all the possible piece blueprints.
     */
    private static final BoundedCursor[] pieceTypes;
    private static List candidates;
    static Class pendingPieceClass;
    static int totalWeight;
    static final ChanceDecorator NO_DECORATOR = new ChanceDecorator(null);

    public static void registerAll() {
        // Passes PieceRegistry each piece class with the string from StringDecoder.decode. This
        // includes the start and fallback classes, which the weighted table does not hold.
        PieceRegistry.register(StructureVillagePiece.class, StringDecoder.decode("ZTQ1NWI2MDQ4YjZhMTUxN2Q4MTM5NjFlOTczMDVjYWVkSOSC"));
        PieceRegistry.register(VillagePiece2.class, StringDecoder.decode("MjBmN2VkZWUyNDNkYmVmYjdiZDRhNGVjYWI4NWI1MDI3YTgyODQ3SOSC"));
        PieceRegistry.register(CorridorPiece2.class, StringDecoder.decode("Y2MzNWMzNTM3YjY5MzljY2IyM2ExODE4NTVhN2Q2NDhiMDkyZmI5NDc4SOSC"));
        PieceRegistry.register(HouseWingPiece.class, StringDecoder.decode("YjdlOGMwOGFmZDM5NWE2ODk1YWIwNDYxMzE3MjM1YmJkZDYyOGY3Njc3SOSC"));
        PieceRegistry.register(VillageStreetPiece.class, StringDecoder.decode("ZDUzYzk0NDYwMGQyOGIzYTMxYzAyZjUyNGVmZGVkNzZlNGVlSOSC"));
        PieceRegistry.register(WellTowerPiece.class, StringDecoder.decode("OTEwZTcwOWE4YWMxMDk3NzlkNTQwZmU1ZmUzNmYzNmNmODJkZmE2SOSC"));
        PieceRegistry.register(StrongholdRoomPiece.class, StringDecoder.decode("YjNiZjhhMjcxOWM0YjZjOWJmNDMxMzkzMzc5MWU4Y2U3ZTE0NjA0NDQ1SOSC"));
        PieceRegistry.register(StructureFeature2.class, StringDecoder.decode("MTcyMjYyZmI3MjQ1OTQ4ZTNmNDFmZTlmZDJhMjIxZjRjZTkxNmE0SOSC"));
        PieceRegistry.register(DungeonPiece.class, StringDecoder.decode("YTQ4MWVlY2FjYzM0NzM5ODE4NjExZWMyMzRkNGQ4OTdjYjY3SOSC"));
        PieceRegistry.register(VillageHousePiece2.class, StringDecoder.decode("MjZlMDBkNjg1NWM0ZjRmODk1NzlmM2RlYjhiZGMwZjIwMzNlNGQzNjM5NjY4SOSC"));
        PieceRegistry.register(RandomStructureStart.class, StringDecoder.decode("Y2MyZWEzMzdmOTQxZmIxNDYzN2UzMjU0MTU1MTFmYmVjNWFhNDU2SOSC"));
        PieceRegistry.register(CorridorPiece.class, StringDecoder.decode("ODYzYzUyMjA4NWE1MzkzOTRhYTZmMTViNDdlY2ZhNTVjNmE2MGQ3SOSC"));
        PieceRegistry.register(LayeredHallPiece.class, StringDecoder.decode("MjJlZjQ2YmMyZWY2ZDgyZjY2OGIyOWU4NjExNTZmMGRmZmI4SOSC"));
    }

    /**
     * Must run before the first pick of a run, because candidates is assigned only here; it also
     * clears any pending class.
     */
    public static void buildCandidateList() {
        candidates = Lists.newArrayList();

        for (BoundedCursor cursor : pieceTypes) {
            // The cursors are static and reused, so their counts from a previous run are cleared
            // here.
            cursor.index = 0;
            candidates.add(cursor);
        }

        pendingPieceClass = null;
    }

    /**
     * Returns true if at least one candidate has a positive limit not yet reached; cursors with a
     * limit of 0 never count. The sum of every listed cursor's weight, exhausted or not, is left
     * in totalWeight for the roll in pickPiece.
     */
    private static boolean hasRemainingCandidates() {
        boolean found = false;
        totalWeight = 0;

        for (BoundedCursor cursor : (List<BoundedCursor>) candidates) {
            if (cursor.limit > 0 && cursor.index < cursor.limit) {
                found = true;
            }

            totalWeight += cursor.weight;
        }

        return found;
    }

    /**
     * Dispatches by class identity to each type's createPiece factory. A class not listed here, or
     * a factory that cannot fit its piece, yields null, which pickPiece treats as a failed try.
     */
    private static PieceChainBuilder createPieceOfType(Class pieceClass, List list, Random random, int x, int y, int z, Direction direction, int depth) {
        PieceChainBuilder piece = null;

        if (pieceClass == CorridorPiece.class) {
            piece = CorridorPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == StrongholdRoomPiece.class) {
            piece = StrongholdRoomPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == HouseWingPiece.class) {
            piece = HouseWingPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == StructureFeature2.class) {
            piece = StructureFeature2.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == DungeonPiece.class) {
            piece = DungeonPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == LayeredHallPiece.class) {
            piece = LayeredHallPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == VillageHousePiece2.class) {
            piece = VillageHousePiece2.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == CorridorPiece2.class) {
            piece = CorridorPiece2.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == StructureVillagePiece.class) {
            piece = StructureVillagePiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == VillageStreetPiece.class) {
            piece = VillageStreetPiece.createPiece(list, random, x, y, z, direction, depth);
        } else if (pieceClass == WellTowerPiece.class) {
            piece = WellTowerPiece.createPiece(list, random, x, y, z, direction, depth);
        }

        return piece;
    }

    /**
     *  Picks a weighted random piece type that is still available, creates it, increments its counter and returns it.
     */
    private static PieceChainBuilder pickPiece(RandomStructureStart start, List list, Random random, int x, int y, int z, Direction direction, int depth) {
        if (!hasRemainingCandidates()) {
            return null;
        }

        // A pending class is tried once before any roll and is cleared whether or not it fits. Its
        // cursor's count and start.lastCursor are left unchanged.
        if (pendingPieceClass != null) {
            PieceChainBuilder piece = createPieceOfType(pendingPieceClass, list, random, x, y, z, direction, depth);
            pendingPieceClass = null;

            if (piece != null) {
                return piece;
            }
        }

        int attempts = 0;

        while (attempts < 5) {
            ++attempts;
            // nextInt needs totalWeight to be positive. Walking the list subtracts weights until
            // the roll drops below zero. With weights 40, 5 and 20 (total 65), a roll of 42 leaves
            // 2 after the first and -3 after the second, so the second is chosen.
            int roll = random.nextInt(totalWeight);

            for (BoundedCursor cursor : (List<BoundedCursor>) candidates) {
                roll -= cursor.weight;

                if (roll < 0) {
                    // Either break ends this attempt and starts a new roll; five failed attempts
                    // reach the fallback.
                    if (!cursor.hasNext(depth)) {
                        break;
                    }

                    // Keeps the same type from being placed twice in a row within one start.
                    if (cursor == start.lastCursor) {
                        break;
                    }

                    // If this returns null the loop goes on with the roll still negative, so the
                    // next listed cursor is tried in turn.
                    PieceChainBuilder result = createPieceOfType(cursor.owner, list, random, x, y, z, direction, depth);

                    if (result != null) {
                        cursor.index++;
                        start.lastCursor = cursor;

                        // Removing during the iteration is harmless because the method returns
                        // right after.
                        if (!cursor.hasRemaining()) {
                            candidates.remove(cursor);
                        }

                        return result;
                    }
                }
            }
        }

        // Fall back to a filler piece when no weighted type could be placed
        BoundingBox2 box = VillagePiece2.createPiece(list, random, x, y, z, direction);

        // The fallback piece is built only when a box comes back with minY above 1; otherwise null
        // ends this branch.
        if (box != null && box.minY > 1) {
            return new VillagePiece2(depth, random, box, direction);
        } else {
            return null;
        }
    }

    static PieceResult tryGeneratePiece(RandomStructureStart start, List list, Random random, int x, int y, int z, Direction direction, int depth) {
        // A depth above 50, or a point more than 112 from the start's child box minimum on x or z,
        // ends the branch with null. For example, x = 300 with minX = 180 gives 120 and is
        // refused.
        if (depth > 50) {
            return null;
        } else if (Math.abs(x - start.getChildBox().minX) <= 112 && Math.abs(z - start.getChildBox().minZ) <= 112) {
            // The child gets depth + 1, so each step away from the start uses one level of the
            // 50-level budget.
            PieceChainBuilder piece = pickPiece(start, list, random, x, y, z, direction, depth + 1);

            if (piece != null) {
                // A placed piece is recorded both in the caller's list, which later factory calls
                // receive, and in the start's own pieces.
                list.add(piece);
                start.pieces.add(piece);
            }

            return piece;
        } else {
            return null;
        }
    }

    static {
        // Eleven types in a fixed order, which is also the order of the roll walk since removals
        // keep it. The last two entries use the RangeRule and BoundedSlot subclasses.
        pieceTypes = new BoundedCursor[] {
                new BoundedCursor(CorridorPiece.class, 40, 0),
                new BoundedCursor(StrongholdRoomPiece.class, 5, 5),
                new BoundedCursor(HouseWingPiece.class, 20, 0),
                new BoundedCursor(StructureFeature2.class, 20, 0),
                new BoundedCursor(DungeonPiece.class, 10, 6),
                new BoundedCursor(LayeredHallPiece.class, 5, 5),
                new BoundedCursor(VillageHousePiece2.class, 5, 5),
                new BoundedCursor(CorridorPiece2.class, 5, 4),
                new BoundedCursor(StructureVillagePiece.class, 5, 4),
                new RangeRule(VillageStreetPiece.class, 10, 2),
                new BoundedSlot(WellTowerPiece.class, 20, 1)
        };
    }
}
