/*
 * Grows a village-like structure out of weighted piece types. createPieceList rolls a random
 * maximum count for each type from a size value and keeps the types whose count is above zero.
 * pickAndGeneratePiece draws from start.pieceWeights by weight, calls the chosen type's factory
 * through generatePiece, and updates the shared counts and start.lastPieceWeight.
 * generateChildPiece and generateBranchPiece cap the depth and keep new pieces within 112 of the
 * start's minimum corner on x and z. They then test the area with the start's layout before adding
 * a piece to the shared list and to one of the start's pending lists.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructurePieceGenerator {
    private static final String __OBFID = "CL_00000516";

    /**
     * Pairs each piece class shown here with the key that StringDecoder produces from its string,
     * and registers the pair with StructureRegistry.
     */
    public static void registerPieceTypes() {
        StructureRegistry.register(VillageHouse.class, StringDecoder.decode("YmEwZWM4OTBkMTVjNTZlYWJiMDJmM2RiN2U5ODMyOGQ4SOSC"));
        /* (excluded yet: no file for this house)
        StructureRegistry.register(WorldgenRoomPiece.class, StringDecoder.decode("N2E3OGZjYmYyNDViNGEwMTk5MzlmMzg1YzcyZjYxZDVmN2I4MTkySOSC"));
        (excluded yet) */
        StructureRegistry.register(FieldPiece.class, StringDecoder.decode("MWYzNmU3NjNiMGE5MDIwZTE4MzQwYjM2OTI0ZmQ1ZmZmSOSC"));
        StructureRegistry.register(StructurePieceLayout.class, StringDecoder.decode("MjkyMjY1ODg3ZWJmYTg1ZjYwZGNmYWQ5ZWE2YjMzZjIwOWNkNTJkSOSC"));
        StructureRegistry.register(RoomPiece2.class, StringDecoder.decode("ZjNhN2U2NjhhODA1N2EwMDJjY2VmODViZjVjZDY5YTE2MzhkNWI3MmIySOSC"));
        StructureRegistry.register(StructureRoomPiece2.class, StringDecoder.decode("ZTExZDcxODBlMDg0MWUzMTRmNjI4N2I0ZjI0NzEzYzVmZTQ5SOSC"));
        StructureRegistry.register(GridRoomPiece2.class, StringDecoder.decode("M2U5ZDVmNjk2MDdjMGI0NzYzYTY2Y2JhNmEwYTljZjk3ZGExMjZlY2ZkNDkxSOSC"));
        /* (excluded yet: no file for this house)
        StructureRegistry.register(StructurePiece.class, StringDecoder.decode("MGUxYzVlNTU5MmJkZmQyYzY4YTk0ZDA2Y2NhOTExMDE4YjQyN2EwMGQ1SOSC"));
        StructureRegistry.register(VillageWorkshopPiece.class, StringDecoder.decode("OTg1ZGVjZDRlNmIxODI3OWEwMWZmNWU3YThkZmFjM2EySOSC"));
        (excluded yet) */
        StructureRegistry.register(TexturedBoxPart.class, StringDecoder.decode("NmFkYjg5ZDlkYzk0YTNlMTY0ZmZlYmNhMWI1YzNhYTJkMjk2ZGI3ZjM2SOSC"));
        StructureRegistry.register(BranchingStructurePiece.class, StringDecoder.decode("MTUxZTZkYTlmMThhNDUzZmExZTkzMTIzNmM4NWY4OWViZWQwMzI1SOSC"));
        StructureRegistry.register(RoomPiece6.class, StringDecoder.decode("MzY4YjhiNGNiZWZjMGMxOTQzMjVmZWJhOWE1YzQ3ZDA0NzNmSOSC"));
        StructureRegistry.register(VillageHousePiece3.class, StringDecoder.decode("MTEyYTY2YzJmMzA2NzVmMzk0YzMzYmE2MDQyNzE4MzM1OTkyZTEzY2VkSOSC"));
    }

    /**
     * Each SpanCursor holds a piece class, its selection weight and the most pieces of that class
     * allowed, drawn by MathUtil.randomInRange from bounds that grow with size. For example, with
     * size 1, StructureRoomPiece2's bounds are 3 and 6, and VillageHouse's are 1 and 3. The random
     * draws happen in the order the entries are added, so reordering them changes which value each
     * type gets for the same seed.
     */
    public static List createPieceList(Random random, int size) {
        ArrayList weights = Lists.newArrayList();
        weights.add(new SpanCursor(StructureRoomPiece2.class, 4, MathUtil.randomInRange(random, 2 + size, 4 + size * 2)));
        /* (excluded yet: no file for this house)
        weights.add(new SpanCursor(StructurePiece.class, 20, MathUtil.randomInRange(random, 0 + size, 1 + size)));
        (excluded yet) */
        weights.add(new SpanCursor(VillageHouse.class, 20, MathUtil.randomInRange(random, 0 + size, 2 + size)));
        weights.add(new SpanCursor(GridRoomPiece2.class, 3, MathUtil.randomInRange(random, 2 + size, 5 + size * 3)));
        weights.add(new SpanCursor(RoomPiece2.class, 15, MathUtil.randomInRange(random, 0 + size, 2 + size)));
        /* (excluded yet: no file for this house)
        weights.add(new SpanCursor(WorldgenRoomPiece.class, 3, MathUtil.randomInRange(random, 1 + size, 4 + size)));
        (excluded yet) */
        weights.add(new SpanCursor(FieldPiece.class, 3, MathUtil.randomInRange(random, 2 + size, 4 + size * 2)));
        /* (excluded yet: no file for this house)
        weights.add(new SpanCursor(VillageWorkshopPiece.class, 15, MathUtil.randomInRange(random, 0, 1 + size)));
        (excluded yet) */
        weights.add(new SpanCursor(RoomPiece6.class, 8, MathUtil.randomInRange(random, 0 + size, 3 + size * 2)));
        // When size is 0, several lower bounds are 0, so a type such as VillageHouse can draw a
        // count of 0 and be removed here.
        Iterator iterator = weights.iterator();

        // Drop entries that may not be placed at all
        while (iterator.hasNext()) {
            if (((SpanCursor) iterator.next()).length == 0) {
                iterator.remove();
            }
        }

        return weights;
    }

    // Sum of all weights, or -1 when no entry can be placed any more
    private static int totalWeight(List weights) {
        boolean anyRemaining = false;
        int total = 0;
        SpanCursor pieceWeight;

        // The weight is added in the loop's update step, so entries that are already used up still
        // count toward the total. Only the returned flag depends on whether some entry has
        // position below length.
        for (Iterator iterator = weights.iterator(); iterator.hasNext(); total += pieceWeight.weight) {
            pieceWeight = (SpanCursor) iterator.next();

            if (pieceWeight.length > 0 && pieceWeight.position < pieceWeight.length) {
                anyRemaining = true;
            }
        }

        return anyRemaining ? total : -1;
    }

    /**
     * Picks the factory by comparing class identity, one branch per type that can be chosen. A
     * class with no branch leaves piece null, and the caller treats that the same as a factory
     * that could not fit a piece.
     */
    private static VillagePiece generatePiece(TexturedBoxPart start, SpanCursor pieceWeight, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        Class source = pieceWeight.source;
        VillagePiece piece = null;

        if (source == StructureRoomPiece2.class) {
            piece = StructureRoomPiece2.create(start, pieces, random, x, y, z, direction, depth);
        /* (excluded yet: no file for this house)
        } else if (source == StructurePiece.class) {
            piece = StructurePiece.create(start, pieces, random, x, y, z, direction, depth);
        (excluded yet) */
        } else if (source == VillageHouse.class) {
            piece = VillageHouse.create(start, pieces, random, x, y, z, direction, depth);
        } else if (source == GridRoomPiece2.class) {
            piece = GridRoomPiece2.create(start, pieces, random, x, y, z, direction, depth);
        } else if (source == RoomPiece2.class) {
            piece = RoomPiece2.create(start, pieces, random, x, y, z, direction, depth);
        /* (excluded yet: no file for this house)
        } else if (source == WorldgenRoomPiece.class) {
            piece = WorldgenRoomPiece.createPiece(start, pieces, random, x, y, z, direction, depth);
        (excluded yet) */
        } else if (source == FieldPiece.class) {
            piece = FieldPiece.create(start, pieces, random, x, y, z, direction, depth);
        /* (excluded yet: no file for this house)
        } else if (source == VillageWorkshopPiece.class) {
            piece = VillageWorkshopPiece.createPiece(start, pieces, random, x, y, z, direction, depth);
        (excluded yet) */
        } else if (source == RoomPiece6.class) {
            piece = RoomPiece6.tryCreate(start, pieces, random, x, y, z, direction, depth);
        }

        // the houses give their box and facing under their own names: set them on the base fields
        if (piece != null) {
            piece.link();
        }

        return (VillagePiece) piece;
    }

    // Weighted random choice among the remaining entries, falling back to a layout piece
    private static VillagePiece pickAndGeneratePiece(TexturedBoxPart start, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        // Checking for a total of 0 or less also covers the -1 returned when nothing is left, and
        // it has to come first because random.nextInt needs a positive bound.
        int total = totalWeight(start.pieceWeights);

        if (total <= 0) {
            return null;
        } else {
            int attempt = 0;
            VillagePiece piece;

            // Tries up to five weighted draws. Weights are subtracted in list order until roll
            // goes negative. For example, with weights 4, 20 and 3 and a roll of 23, the
            // remainders are 19 and then -1, so the second entry is picked.
            while (attempt < 5) {
                ++attempt;
                int roll = random.nextInt(total);
                Iterator iterator = start.pieceWeights.iterator();

                while (iterator.hasNext()) {
                    SpanCursor pieceWeight = (SpanCursor) iterator.next();
                    roll -= pieceWeight.weight;

                    if (roll < 0) {
                        // Ends this draw and starts the next attempt if the picked type has no
                        // room at this depth, or if it repeats the last placed type while other
                        // types are still in the list.
                        if (!pieceWeight.hasRemaining(depth) || pieceWeight == start.lastPieceWeight && start.pieceWeights.size() > 1) {
                            break;
                        }

                        // If the factory returns null, roll stays negative, so the loop goes on to
                        // try each later entry in turn instead of drawing again.
                        piece = generatePiece(start, pieceWeight, pieces, random, x, y, z, direction, depth);

                        if (piece != null) {
                            // The count goes up only after a piece is made. The entry is removed
                            // once hasRemaining() is false, so later calls to totalWeight no
                            // longer see it.
                            ++pieceWeight.position;
                            start.lastPieceWeight = pieceWeight;

                            if (!pieceWeight.hasRemaining()) {
                                start.pieceWeights.remove(pieceWeight);
                            }

                            return piece;
                        }
                    }
                }
            }

            // If all five attempts fail, a StructurePieceLayout is placed in the free box when
            // createPiece finds one. It is not counted against any weight entry.
            BoundingBox2 box = StructurePieceLayout.createPiece(start, pieces, random, x, y, z, direction);

            if (box != null) {
                piece = new StructurePieceLayout(start, depth, random, box, direction);
                piece.link();
                return piece;
            } else {
                return null;
            }
        }
    }

    /**
     * Stops beyond depth 50 or more than 112 from the start's minimum corner on x or z, and passes
     * depth + 1 on to the picked piece.
     */
    static AbstractBoxFiller generateChildPiece(TexturedBoxPart start, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        if (depth > 50) {
            return null;
        } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
            VillagePiece piece = pickAndGeneratePiece(start, pieces, random, x, y, z, direction, depth + 1);

            if (piece != null) {
                // The area check uses the box centre and a radius of half the longer side plus 4.
                // For example, x 10 to 20 and z 0 to 6 give a centre of (15, 3), a longest side of
                // 10 and a radius of 9.
                int centerX = (piece.boundingBox.minX + piece.boundingBox.maxX) / 2;
                int centerZ = (piece.boundingBox.minZ + piece.boundingBox.maxZ) / 2;
                int sizeX = piece.boundingBox.maxX - piece.boundingBox.minX;
                int sizeZ = piece.boundingBox.maxZ - piece.boundingBox.minZ;
                int largest = sizeX > sizeZ ? sizeX : sizeZ;

                // A piece that fails this check is dropped, but pickAndGeneratePiece has already
                // raised its type's count, so it still uses up one of that type's slots.
                if (start.getLayout().checkArea(centerX, centerZ, largest / 2 + 4, ScatterPiece.BIOMES)) {
                    pieces.add(piece);
                    start.pendingPieces.add(piece);
                    return piece;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Unlike generateChildPiece, the depth limit here follows start.maxDepth, and the depth is
     * passed on unchanged.
     */
    static AbstractBoxFiller generateBranchPiece(TexturedBoxPart start, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        if (depth > 3 + start.maxDepth) {
            return null;
        } else if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
            BoundingBox2 box = BranchingStructurePiece.findFreeSpace(start, pieces, random, x, y, z, direction);

            // A branch is built only where its box starts above y 10.
            if (box != null && box.minY > 10) {
                BranchingStructurePiece branch = new BranchingStructurePiece(start, depth, random, box, direction);
                int centerX = (branch.boundingBox.minX + branch.boundingBox.maxX) / 2;
                int centerZ = (branch.boundingBox.minZ + branch.boundingBox.maxZ) / 2;
                int sizeX = branch.boundingBox.maxX - branch.boundingBox.minX;
                int sizeZ = branch.boundingBox.maxZ - branch.boundingBox.minZ;
                int largest = sizeX > sizeZ ? sizeX : sizeZ;

                if (start.getLayout().checkArea(centerX, centerZ, largest / 2 + 4, ScatterPiece.BIOMES)) {
                    pieces.add(branch);
                    // Branches go into pendingBoxes rather than pendingPieces, so they are kept
                    // separate from the pieces chosen by weight.
                    start.pendingBoxes.add(branch);
                    return branch;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
