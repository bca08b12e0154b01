/*
 * Registers four piece classes under names and grows a structure one child piece at a time.
 * generateChildPiece applies depth and distance limits, then pickPiece rolls to choose a piece
 * type and asks that type's static method for a bounding box. Each new piece is appended to the
 * shared pieces list before its own addChildren runs, so the recursion builds that list in place.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class VillagePieces {
    /* (excluded yet: the chest cart loot, GroupSpawner.4)
    static final List pieceWeights = Lists.newArrayList(
    		new NodeGenome(LootItems.STAPLE, 0, 1, 5, 10), 
    		new NodeGenome(LootItems.VALUABLE, 0, 1, 3, 5), 
    		new NodeGenome(LootItems.BULK, 0, 4, 9, 5), 
    		new NodeGenome(LootItems.COLORED, ItemVariant.PRIMARY.getMetadata(), 4, 9, 5), 
    		new NodeGenome(LootItems.RARE, 0, 1, 2, 3), 
    		new NodeGenome(LootItems.PLENTIFUL, 0, 3, 8, 10), 
    		new NodeGenome(LootItems.PROVISION, 0, 1, 3, 15), 
    		new NodeGenome(LootItems.SINGLE_ITEM, 0, 1, 1, 1), 
    		new NodeGenome(ItemLookup.fromBlock(BlockTypes.PLACED_BLOCK), 0, 4, 8, 1), 
    		new NodeGenome(LootItems.LIGHT_BATCH, 0, 2, 4, 10), 
    		new NodeGenome(LootItems.SMALL_BATCH, 0, 2, 4, 10), 
    		new NodeGenome(LootItems.UNCOMMON_ITEM, 0, 1, 1, 3), 
    		new NodeGenome(LootItems.TROPHY_ITEM, 0, 1, 1, 1)); 
    (excluded yet) */
    private static final String classId = "CL_00000444";

    public static void registerPieces() {
        // Each of the four piece classes is registered with a name produced by
        // StringDecoder.decode.
        NameRegistry2.registerSecondary(GroupSpawner.class, StringDecoder.decode("NjU2MDZkNDhjMjEwYjNhNjc1NjZhMTk0M2RjM2JiYTRmZTQ3MTYwN2Y1ZmY4SOSC"));
        NameRegistry2.registerSecondary(RandomPlacementRules.class, StringDecoder.decode("NTM2NDg4NGMwYTc1YzQ0OTc3OTI0MDQ0OGRiZWI5M2QxMjNkNWY2MDhlZGExSOSC"));
        NameRegistry2.registerSecondary(ScatteredRoomStructure.class, StringDecoder.decode("OWZmMGNlZTg5MmFkMTRlODRiMmI1NTVjODkyYjljMDVhNjE0SOSC"));
        NameRegistry2.registerSecondary(ChainPiece.class, StringDecoder.decode("NWIzYzBiMWNiM2EyODcyNTcwMzUwN2IxZGI1MDU4ZjA1YTgySOSC"));
    }

    // Picks one of three piece types from a roll out of 100; returns null if the chosen piece does not fit.
    private static AbstractBoxFiller pickPiece(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        // A roll of 80 to 99 (20%) picks RandomPlacementRules, 70 to 79 (10%) picks ChainPiece,
        // and 0 to 69 (70%) picks GroupSpawner; if the chosen type finds no box, no other type is
        // tried.
        int i = random.nextInt(100);
        if (i >= 80) {
            BoundingBox2 box = RandomPlacementRules.findPlacement(pieces, random, x, y, z, facing);
            if (box != null) {
                // The depth received here is already one more than the caller's depth.
                return new RandomPlacementRules(depth, random, box, facing);
            }
        } else if(i >= 70) {
            BoundingBox2 box = ChainPiece.findBox(pieces, random, x, y, z, facing);
            if (box != null) {
                return new ChainPiece(depth, random, box, facing);
            }
        } else {
            BoundingBox2 box = GroupSpawner.createBounds(pieces, random, x, y, z, facing);
            if (box != null) {
                return new GroupSpawner(depth, random, box, facing);
            }
        }

        return null;
    }

    static AbstractBoxFiller generateChildPiece(AbstractBoxFiller parentPiece, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        // A caller at depth 8 still passes and yields a child at depth 9, while depth 9 stops
        // here. Otherwise x and z must lie within 80 of the parent's child-box minimum corner, so
        // minX 100 with x 181 is rejected.
        if (depth > 8) {
            return null;
        } else if (Math.abs(x - parentPiece.getChildBox().minX) <= 80 && Math.abs(z - parentPiece.getChildBox().minZ) <= 80) {
            AbstractBoxFiller piece = pickPiece(pieces, random, x, y, z, facing, depth + 1);
            if (piece != null) {
                // The piece is added before addChildren, so the pieces list that its children's
                // box searches receive already contains it.
                pieces.add(piece);
                piece.addChildren(parentPiece, pieces, random);
            }

            // This is null when pickPiece found no fitting box.
            return piece;
        } else {
            return null;
        }
    }
}
