/*
 * Builds one small randomized village building. The constructor fixes the random choices, which
 * are the `mirrored` flag and a `variant` from 0 to 2. `create` returns a piece only when its box
 * passes `isVeryTightSpace` and overlaps nothing already in the list, and returns null otherwise.
 * The two NBT methods save and restore both choices under matching keys, so a reloaded piece
 * rebuilds the same layout. `generate` finds the ground level once, raises or lowers the box onto
 * it, and then places floor, walls, roof layer and fittings in local coordinates x 0–3, y 0–5, z
 * 0–4.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GridRoomPiece2 extends VillagePiece {
    private boolean mirrored;
    private int variant;
    private static final String CLASS_ID = "CL_00000524";

    public GridRoomPiece2() {
    }

    public GridRoomPiece2(TexturedBoxPart part, int depth, Random random, BoundingBox2 thisplate, Direction direction) {
        super(part, depth);
        this.facing = direction;
        this.generator = thisplate;
        // The random draws come in a fixed order, nextBoolean then nextInt(3), so the same seed
        // gives the same layout.
        this.mirrored = random.nextBoolean();
        this.variant = random.nextInt(3);
    }

    @Override
    protected void writeToNBT(NbtCompound nbt) {
        super.writeToNBT(nbt);
        // These keys must stay identical to the ones `readFromNBT` uses, or reloaded pieces lose
        // their choices.
        nbt.putInt(StringDecoder.decode("Y2M5NDk2ZmFiYWUxODA1YWE5ZmM4MGFmOGYzMmZlNWYwODZkY2RlSOSC"), this.variant);
        nbt.putBoolean(StringDecoder.decode("ZmQzM2I4OWJmMDYxNWYzMDg1ODA5ZDFjOTVkMGQ5ZTY0MGIwMWE5MTU2SOSC"), this.mirrored);
    }

    @Override
    protected void readFromNBT(NbtCompound nbt) {
        super.readFromNBT(nbt);
        // The base state is read first, matching the write order, before this piece's two fields.
        this.variant = nbt.getInt(StringDecoder.decode("Y2M5NDk2ZmFiYWUxODA1YWE5ZmM4MGFmOGYzMmZlNWYwODZkY2RlSOSC"));
        this.mirrored = nbt.getBoolean(StringDecoder.decode("ZmQzM2I4OWJmMDYxNWYzMDg1ODA5ZDFjOTVkMGQ5ZTY0MGIwMWE5MTU2SOSC"));
    }

    public static GridRoomPiece2 create(TexturedBoxPart part, List thatlist, Random random, int i, int j, int k, Direction direction, int length) {
        // The extents 4, 6, 5 match the local ranges that `generate` fills: x 0..3, y 0..5, z
        // 0..4.
        BoundingBox2 thisplate = BoundingBox2.createBox(i, j, k, 0, 0, 0, 4, 6, 5, direction);
        // `length` becomes the depth passed to the superclass.
        return isVeryTightSpace(thisplate) && AbstractBoxFiller.findIntersecting(thatlist, thisplate) == null ? new GridRoomPiece2(part, length, random, thisplate, direction) : null;
    }

    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 thisplate) {
        // A negative `noValue` means the ground level is not yet known. If `tryPlace` also fails,
        // nothing is built and true is returned, so a later call retries.
        if (this.noValue < 0) {
            this.noValue = tryPlace(world, thisplate);
            if (this.noValue < 0) {
                return true;
            }
            // Shifts so maxY = noValue + 5: the 6-high house stands on the ground.
            this.generator.offset(0, this.noValue - this.generator.maxY + 6 - 1, 0);
        }
        // This interior fill runs first so the later floor, wall and roof placements overwrite its
        // edges.
        this.fillAreaWithStates(world, thisplate, 1, 1, 1, 3, 5, 4, BlockStates.stateA.defaultState(), BlockStates.stateA.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 0, 0, 0, 3, 0, 4, BlockStates.stateC.defaultState(), BlockStates.stateC.defaultState(), false);
        // The inner 2×3 patch replaces the centre of the stateC floor in the same y=0 layer.
        this.fillAreaWithStates(world, thisplate, 1, 0, 1, 2, 0, 3, BlockStates.stateD.defaultState(), BlockStates.stateD.defaultState(), false);
        // The flag picks the inner stateB layer's height: y=4 when set, y=5 otherwise.
        if (this.mirrored) {
            this.fillAreaWithStates(world, thisplate, 1, 4, 1, 2, 4, 3, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        } else {
            this.fillAreaWithStates(world, thisplate, 1, 5, 1, 2, 5, 3, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        }

        // These ten blocks ring y=4 but skip the four corners, which get no block at that level
        // here.
        this.placeBlock(world, BlockStates.stateB.defaultState(), 1, 4, 0, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 2, 4, 0, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 1, 4, 4, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 2, 4, 4, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 0, 4, 1, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 0, 4, 2, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 0, 4, 3, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 3, 4, 1, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 3, 4, 2, thisplate);
        this.placeBlock(world, BlockStates.stateB.defaultState(), 3, 4, 3, thisplate);
        // Corner columns at y 1..3, with stateF wall panels filling between them below.
        this.fillAreaWithStates(world, thisplate, 0, 1, 0, 0, 3, 0, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 3, 1, 0, 3, 3, 0, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 0, 1, 4, 0, 3, 4, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 3, 1, 4, 3, 3, 4, BlockStates.stateB.defaultState(), BlockStates.stateB.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 0, 1, 1, 0, 3, 3, BlockStates.stateF.defaultState(), BlockStates.stateF.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 3, 1, 1, 3, 3, 3, BlockStates.stateF.defaultState(), BlockStates.stateF.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 1, 1, 0, 2, 3, 0, BlockStates.stateF.defaultState(), BlockStates.stateF.defaultState(), false);
        this.fillAreaWithStates(world, thisplate, 1, 1, 4, 2, 3, 4, BlockStates.stateF.defaultState(), BlockStates.stateF.defaultState(), false);
        // One stateE block sits in the middle of each side wall (z=2, y=2).
        this.placeBlock(world, BlockStates.stateE.defaultState(), 0, 2, 2, thisplate);
        this.placeBlock(world, BlockStates.stateE.defaultState(), 3, 2, 2, thisplate);
        // The variant doubles as the x column, so 1 or 2 places the stateH-over-stateG pair at
        // that x, z=3, and 0 places none.
        if (this.variant > 0) {
            this.placeBlock(world, BlockStates.stateG.defaultState(), this.variant, 1, 3, thisplate);
            this.placeBlock(world, BlockStates.stateH.defaultState(), this.variant, 2, 3, thisplate);
        }
        this.placeBlock(world, BlockStates.stateA.defaultState(), 1, 1, 0, thisplate);
        this.placeBlock(world, BlockStates.stateA.defaultState(), 1, 2, 0, thisplate);
        // The front opening at (1,1..2,0) is cleared to stateA before `placeSegment` fills it.
        this.placeSegment(world, thisplate, random, 1, 1, 0, Direction.selectDirection(rotateBlock(BlockStates.stateJ, 1)));
        // stateI goes just outside the front, at z=-1, only when that spot is air and the block
        // below it is not.
        if (this.getBlockState(world, 1, 0, -1, thisplate).getBlock().getMaterial() == Material.AIR && this.getBlockState(world, 1, -1, -1, thisplate).getBlock().getMaterial() != Material.AIR) {
            this.placeBlock(world, BlockStates.stateI.withRotation(rotateBlock(BlockStates.stateI, 3)), 1, 0, -1, thisplate);
        }

        // For each of the 4×5 columns, `placeStub` runs at y=6 and stateC is placed at y=-1 under
        // the floor.
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 4; ++j) {
                this.placeStub(world, j, 6, i, thisplate);
                this.placeBlockAt(world, BlockStates.stateC.defaultState(), j, -1, i, thisplate);
            }
        }

        this.fillArea(world, thisplate, 1, 1, 2, 1);
        return true;
    }
}
