/*
 * A room piece of a generated structure. createPiece builds an 11 by 7 by 11 box from a point and
 * a direction, and returns a piece only if that box is within limit and overlaps no placed piece.
 * addPieces then asks for a root continuation and left and right continuations. generate fills the
 * room with floor stone and places the next piece at the front wall. It then fills patches on the
 * back and side walls and draws one of several interiors chosen by variant, which is saved to NBT
 * so that a reloaded piece draws the same room.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class DungeonPiece extends PieceChainBuilder {

    /**
     * Seven genomes, read only by variant 2, where they are combined with a kind picked from
     * KIND_H.
     */
    private static final List GENOMES = Lists.newArrayList(
            new NodeGenome(NodeKinds.KIND_A, 0, 1, 5, 10),
            new NodeGenome(NodeKinds.KIND_B, 0, 1, 3, 5),
            new NodeGenome(NodeKinds.KIND_C, 0, 4, 9, 5),
            new NodeGenome(NodeKinds.KIND_D, 0, 3, 8, 10),
            new NodeGenome(NodeKinds.KIND_E, 0, 1, 3, 15),
            new NodeGenome(NodeKinds.KIND_F, 0, 1, 3, 15),
            new NodeGenome(NodeKinds.KIND_G, 0, 1, 1, 1)
    );

    /**
     * Set from 0 to 4 when the piece is built. Only 0, 1 and 2 add an interior; 3 and 4 reach the
     * default case.
     */
    protected int variant;

    private static final String PIECE_ID = "CL_00000496";

    /**
     * Leaves variant at 0 until readFromNbt sets it.
     */
    public DungeonPiece() {
    }

    public DungeonPiece(int id, Random random, BoundingBox2 box, Direction facing) {
        super(id);
        this.facing = facing;
        // randomPieceType draws from random before nextInt(5), so swapping these lines changes the
        // room a given seed produces.
        this.pieceType = this.randomPieceType(random);
        this.position = box;
        this.variant = random.nextInt(5);
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        // readFromNbt must use this same key, or a reloaded piece gets variant 0.
        nbt.putInt(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC"), this.variant);
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        variant = nbt.getInt(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC"));
    }

    //填加部件
    @Override
    public void addPieces(AbstractBoxFiller alterable, List placedPieces, Random random) {
        // The cast fails if alterable is not a RandomStructureStart. The offsets 4,1 and 1,4 match
        // the lower corners of the patches generate fills on the back wall (x 4, y 1) and on the
        // side walls (y 1, z 4).
        generateRootPiece((RandomStructureStart) alterable, placedPieces, random, 4, 1);
        generateLeftPiece((RandomStructureStart) alterable, placedPieces, random, 1, 4);
        generateRightPiece((RandomStructureStart) alterable, placedPieces, random, 1, 4);
    }

    //创建部件
    public static DungeonPiece createPiece(List pieces, Random random, int x, int y, int z, Direction direction, int type) {
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -4, -1, 0, 11, 7, 11, direction);
        // Returns null when the box is out of limit or overlaps a piece in the list, so callers
        // must handle null.
        return isWithinLimit(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new DungeonPiece(type, random, box, direction) : null;
    }

    //生成方法 这个方法具体实现了部件的生成
    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 box) {
        // Checked before any block is placed, so a colliding piece returns false without this
        // method changing the world.
        if (collidesWith(world, box)) {
            return false;
        }
        // The range 0..10, 0..6, 0..10 is the whole 11 by 7 by 11 box from createPiece.
        fillBoxRandom(world, box, 0, 0, 0, 10, 6, 10, true, random, StoneTypes.FLOOR);
        // Local point (4,1,0) is on the front wall (z 0), opposite the back-wall patch at z 10.
        this.placeNextPiece(world, random, box, this.pieceType, 4, 1, 0);
        // Each call fills a 3 by 3 patch: x 4 to 6 on the back wall, then z 4 to 6 on the x 0 and
        // x 10 walls.
        fillBoxStates(world, box, 4, 1, 10, 6, 3, 10, BlockTypes.TYPE_H.state(), BlockTypes.TYPE_H.state(), false);
        fillBoxStates(world, box, 0, 1, 4, 0, 3, 6, BlockTypes.TYPE_H.state(), BlockTypes.TYPE_H.state(), false);
        fillBoxStates(world, box, 10, 1, 4, 10, 3, 6, BlockTypes.TYPE_H.state(), BlockTypes.TYPE_H.state(), false);

        // 按变体绘制房间内部
        switch (variant) {
            case 0:
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 2, 5, box);
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 3, 5, box);
                placeBlock(world, BlockTypes.TYPE_C.state(), 4, 3, 5, box);
                placeBlock(world, BlockTypes.TYPE_C.state(), 6, 3, 5, box);
                placeBlock(world, BlockTypes.TYPE_C.state(), 5, 3, 4, box);
                placeBlock(world, BlockTypes.TYPE_C.state(), 5, 3, 6, box);
                // Eight TYPE_F blocks ring the base of the central column at y 1.
                placeBlock(world, BlockTypes.TYPE_F.state(), 4, 1, 4, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 4, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 4, 1, 6, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 6, 1, 4, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 6, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 6, 1, 6, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 5, 1, 4, box);
                placeBlock(world, BlockTypes.TYPE_F.state(), 5, 1, 6, box);
                break;
            case 1:
                // Draws the outline of a square from 3 to 7 on x and z at floor height. Each
                // corner is written twice, by the x pass and the z pass.
                for (int offset = 0; offset < 5; ++offset) {
                    placeBlock(world, BlockTypes.TYPE_A.state(), 3, 1, 3 + offset, box);
                    placeBlock(world, BlockTypes.TYPE_A.state(), 7, 1, 3 + offset, box);
                    placeBlock(world, BlockTypes.TYPE_A.state(), 3 + offset, 1, 3, box);
                    placeBlock(world, BlockTypes.TYPE_A.state(), 3 + offset, 1, 7, box);
                }
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 2, 5, box);
                placeBlock(world, BlockTypes.TYPE_A.state(), 5, 3, 5, box);
                placeBlock(world, BlockTypes.TYPE_G.state(), 5, 4, 5, box);
                break;
            case 2:
            {
                // These two loops draw a ring at y 3 along x 1 and 9 and along z 1 and 9. The four
                // corners are written by both loops.
                for (int offset = 1; offset <= 9; ++offset) {
                    placeBlock(world, BlockTypes.TYPE_B.state(), 1, 3, offset, box);
                    placeBlock(world, BlockTypes.TYPE_B.state(), 9, 3, offset, box);
                }
                for (int offset = 1; offset <= 9; ++offset) {
                    placeBlock(world, BlockTypes.TYPE_B.state(), offset, 3, 1, box);
                    placeBlock(world, BlockTypes.TYPE_B.state(), offset, 3, 9, box);
                }

                placeBlock(world, BlockTypes.TYPE_B.state(), 5, 1, 4, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 5, 1, 6, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 5, 3, 4, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 5, 3, 6, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 4, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 6, 1, 5, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 4, 3, 5, box);
                placeBlock(world, BlockTypes.TYPE_B.state(), 6, 3, 5, box);

                for (int offset = 1; offset <= 3; ++offset) {
                    placeBlock(world, BlockTypes.TYPE_B.state(), 4, offset, 4, box);
                    placeBlock(world, BlockTypes.TYPE_B.state(), 6, offset, 4, box);
                    placeBlock(world, BlockTypes.TYPE_B.state(), 4, offset, 6, box);
                    placeBlock(world, BlockTypes.TYPE_B.state(), 6, offset, 6, box);
                }
                placeBlock(world, BlockTypes.TYPE_C.state(), 5, 3, 5, box);

                // Fills layer y 3 from x 2 to 8, but skips x 4 to 6 when z is 4 to 6. For example,
                // z 3 gets all seven blocks and z 5 gets only x 2, 3, 7 and 8. The gap keeps the
                // TYPE_B cross, the pillar tops and the TYPE_C centre from being overwritten.
                for (int i = 2; i <= 8; ++i) {
                    placeBlock(world, BlockTypes.TYPE_D.state(), 2, 3, i, box);
                    placeBlock(world, BlockTypes.TYPE_D.state(), 3, 3, i, box);
                    if (i <= 3 || i >= 7) {
                        placeBlock(world, BlockTypes.TYPE_D.state(), 4, 3, i, box);
                        placeBlock(world, BlockTypes.TYPE_D.state(), 5, 3, i, box);
                        placeBlock(world, BlockTypes.TYPE_D.state(), 6, 3, i, box);
                    }
                    placeBlock(world, BlockTypes.TYPE_D.state(), 7, 3, i, box);
                    placeBlock(world, BlockTypes.TYPE_D.state(), 8, 3, i, box);
                }
                // A stack of three along x 9 at z 3, from y 1 to 3. Each block's facing comes from
                // rotate applied to WALL_SIDE's index.
                placeBlock(world, BlockTypes.TYPE_E.withFacing(rotate(BlockTypes.TYPE_E, Direction.WALL_SIDE.index())), 9, 1, 3, box);
                placeBlock(world, BlockTypes.TYPE_E.withFacing(rotate(BlockTypes.TYPE_E, Direction.WALL_SIDE.index())), 9, 2, 3, box);
                placeBlock(world, BlockTypes.TYPE_E.withFacing(rotate(BlockTypes.TYPE_E, Direction.WALL_SIDE.index())), 9, 3, 3, box);

                // Placed at y 4, above the TYPE_D block at (3,3,8). The final argument is in the
                // range 1 to 4.
                placeTree(world, box, random, 3, 4, 8, NodeGenome.combine(GENOMES, NodeKinds.KIND_H.pick(random)), 1 + random.nextInt(4));
            }
            break;
            // Variants 3 and 4 land here and keep only the floor and the wall patches.
            default:
                break;
        }
        return true;
    }
}
