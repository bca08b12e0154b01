package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * The stronghold library (StructurePieceRegistry: at most two, only deep in the chain): a long
 * room lined with bookshelves and a chest of books, tall (11 high) where it fits, else 6 high.
 * Its size and layout are chosen for this build.
 */
public class VillageStreetPiece extends PieceChainBuilder {
    private static final List LOOT = Lists.newArrayList(new NodeGenome(Items.BOOK, 0, 1, 3, 20), new NodeGenome(Items.FEATHER, 0, 1, 2, 10));
    private boolean tall;

    public VillageStreetPiece() {
    }

    public VillageStreetPiece(int depth, Random random, BoundingBox2 box, Direction facing) {
        super(depth);
        this.orientation = facing;
        this.pieceType = randomPieceType(random);
        this.boundingBox = box;
        this.tall = box.getYSize() > 6;
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        nbt.putBoolean("tall", this.tall);
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        this.tall = nbt.getBoolean("tall");
    }

    public static VillageStreetPiece createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -4, -1, 0, 14, 11, 15, facing);
        if (!isWithinLimit(box) || AbstractBoxFiller.findIntersecting(pieces, box) != null) {
            box = BoundingBox2.createBox(x, y, z, -4, -1, 0, 14, 6, 15, facing);
            if (!isWithinLimit(box) || AbstractBoxFiller.findIntersecting(pieces, box) != null) {
                return null;
            }
        }
        return new VillageStreetPiece(depth, random, box, facing);
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        if (collidesWith(world, box)) {
            return false;
        }
        int top = this.tall ? 10 : 5;
        fillWithRandomizedBlocks(world, box, 0, 0, 0, 13, top, 14, true, random, StructurePieceRegistry.NO_DECORATOR);
        placeEntrance(world, random, box, this.pieceType, 4, 1, 0);
        KeyedStore shelf = Blocks.BOOKSHELF.getDefaultState();
        // Shelves along both long walls and the far wall, a post gap every fourth block.
        for (int z = 1; z <= 13; ++z) {
            if (z % 4 == 0) {
                continue;
            }
            fillWithBlocks(world, box, 1, 1, z, 1, top - 2, z, shelf, shelf, false);
            fillWithBlocks(world, box, 12, 1, z, 12, top - 2, z, shelf, shelf, false);
        }
        fillWithBlocks(world, box, 2, 1, 13, 11, top - 2, 13, shelf, shelf, false);
        // Two free-standing shelf rows down the middle.
        fillWithBlocks(world, box, 4, 1, 4, 9, 3, 4, shelf, shelf, false);
        fillWithBlocks(world, box, 4, 1, 9, 9, 3, 9, shelf, shelf, false);
        placeBlock(world, Blocks.TORCH.getDefaultState(), 6, 4, 4, box);
        placeBlock(world, Blocks.TORCH.getDefaultState(), 6, 4, 9, box);
        tryPlaceFeature(world, box, random, 3, 1, 6, NodeGenome.combine(LOOT, VillagePieceType.EXTRA_LOOT.pick(random)), 1 + random.nextInt(4));
        return true;
    }
}
