/*
 * Builds a small walled room with a doorway, three windows and a beamed ceiling as one piece of a
 * village layout. The static create method checks for overlap with existing pieces before any
 * constructor runs. generate first moves the box to the measured ground height, then places blocks
 * in local coordinates taken relative to the box and facing. The random flipped flag adds a railed
 * rooftop and an inside ladder. It is stored and reloaded through the NBT methods, so a reloaded
 * piece rebuilds the same layout.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece2 extends VillagePiece
{
    /**
     * Drawn once in the full constructor, and persisted so the rooftop choice survives save and
     * load; both NBT methods must use the same key.
     */
    private boolean flipped;
    private static final String CLASS_TAG = "CL_00000523";

    /**
     * Leaves flipped at its default false; readFromNBT can set it from saved data afterwards.
     */
    public StructureRoomPiece2()
    {
    }

    public StructureRoomPiece2(final TexturedBoxPart part, final int componentType, final Random random, final BoundingBox2 box, final Direction direction)
    {
        // Draws flipped from the supplied Random after the super call, so the same seed and call
        // order give the same room.
        super(part, componentType);
        this.facing = direction;
        this.boundingBox = box;
        this.flipped = random.nextBoolean();
    }

    @Override
    protected void writeToNBT(final NbtCompound nbtTagCompound)
    {
        super.writeToNBT(nbtTagCompound);
        // The key string must stay identical to the one in readFromNBT, or the flag reads back as
        // false.
        nbtTagCompound.setBoolean(StringDecoder.decode("MjQyOTFiODU0OTdlNGY3Mzk2MmFlZWNlZDg0MTM3ZmZlYzUwNzg1SOSC"), this.flipped);
    }

    @Override
    protected void readFromNBT(final NbtCompound nbtTagCompound)
    {
        super.readFromNBT(nbtTagCompound);
        this.flipped = nbtTagCompound.getBoolean(StringDecoder.decode("MjQyOTFiODU0OTdlNGY3Mzk2MmFlZWNlZDg0MTM3ZmZlYzUwNzg1SOSC"));
    }

    /**
     * Returns null rather than throwing when the space is taken, so callers must check the result
     * before adding it to pieces.
     */
    public static StructureRoomPiece2 create(final TexturedBoxPart part, final List pieces, final Random random, final int x, final int y, final int z, final Direction direction, final int componentType)
    {
        final BoundingBox2 structureboundingbox = BoundingBox2.createBox(x, y, z, 0, 0, 0, 5, 6, 5, direction);
        // no piece is created when the box overlaps an existing one
        return AbstractBoxFiller.findIntersecting(pieces, structureboundingbox) != null ? null : new StructureRoomPiece2(part, componentType, random, structureboundingbox, direction);
    }

    @Override
    public boolean generate(final World2 worldIn, final Random randomIn, final BoundingBox2 structureBoundingBoxIn)
    {
        if (this.groundLevel < 0)
        {
            // A negative level means not yet measured. Once measured it is stored, so later calls
            // skip this block and the box is shifted only once.
            this.groundLevel = this.computeGroundLevel(worldIn, structureBoundingBoxIn);

            if (this.groundLevel < 0)
            {
                // Nothing is drawn on this call, yet true is still returned; groundLevel stays
                // negative, so a later call measures again.
                return true;
            }

            // move the piece so its floor sits on the measured ground level
            this.boundingBox.offset(0, this.groundLevel - this.boundingBox.maxY + 6 - 1, 0);
        }

        // The floor fills the whole 5 by 5 footprint at y=0. The y=4 layer below is first filled
        // with beams and then its 3 by 3 centre is overwritten with wall, leaving beams only on
        // the rim.
        this.fillBlocks(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 0, 4, Blocks.foundation.getDefaultState(), Blocks.foundation.getDefaultState(), false);
        this.fillBlocks(worldIn, structureBoundingBoxIn, 0, 4, 0, 4, 4, 4, Blocks.roofBeam.getDefaultState(), Blocks.roofBeam.getDefaultState(), false);
        this.fillBlocks(worldIn, structureBoundingBoxIn, 1, 4, 1, 3, 4, 3, Blocks.wall.getDefaultState(), Blocks.wall.getDefaultState(), false);
        // Corner posts at the four corners, rising from y=1 to y=3 between floor and ceiling.
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 2, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 3, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 2, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 3, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 1, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 0, 3, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 1, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.foundation.getDefaultState(), 4, 3, 4, structureBoundingBoxIn);
        // The left, right and back walls fill the gaps between the posts; the front at z=0 is
        // built separately so it can keep an opening.
        this.fillBlocks(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 3, Blocks.wall.getDefaultState(), Blocks.wall.getDefaultState(), false);
        this.fillBlocks(worldIn, structureBoundingBoxIn, 4, 1, 1, 4, 3, 3, Blocks.wall.getDefaultState(), Blocks.wall.getDefaultState(), false);
        this.fillBlocks(worldIn, structureBoundingBoxIn, 1, 1, 4, 3, 3, 4, Blocks.wall.getDefaultState(), Blocks.wall.getDefaultState(), false);
        // Each window replaces the centre wall block of one of the three closed sides.
        this.placeBlock(worldIn, Blocks.window.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.window.getDefaultState(), 2, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.window.getDefaultState(), 4, 2, 2, structureBoundingBoxIn);
        // Front wall at x=1 and x=3 from y=1 to 3, plus a lintel at (2,3,0), leaves a two-high
        // doorway at (2,1,0) and (2,2,0).
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 1, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 1, 2, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 1, 3, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 2, 3, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 3, 3, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 3, 2, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.wall.getDefaultState(), 3, 1, 0, structureBoundingBoxIn);

        // put a step in front of the entrance when that spot is empty and the block below it is not
        if (this.getBlockAt(worldIn, 2, 0, -1, structureBoundingBoxIn).getBlock().getMaterial() == Material.AIR
                && this.getBlockAt(worldIn, 2, -1, -1, structureBoundingBoxIn).getBlock().getMaterial() != Material.AIR)
        {
            // The step sits at z=-1, one block outside the box in front of the doorway.
            this.placeBlock(worldIn, Blocks.step.getStateFromMeta(this.metaWithOffset(Blocks.step, 3)), 2, 0, -1, structureBoundingBoxIn);
        }

        // Clears the 3 by 3 by 3 interior so terrain inside the box is removed. It runs before the
        // ladder and torch, which therefore are not erased.
        this.fillBlocks(worldIn, structureBoundingBoxIn, 1, 1, 1, 3, 3, 3, Blocks.air.getDefaultState(), Blocks.air.getDefaultState(), false);

        if (this.flipped)
        {
            // Sixteen railings ring the rooftop edge at y=5, one above every rim beam.
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 0, 5, 0, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 1, 5, 0, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 2, 5, 0, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 3, 5, 0, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 4, 5, 0, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 0, 5, 4, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 1, 5, 4, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 2, 5, 4, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 3, 5, 4, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 4, 5, 4, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 4, 5, 1, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 4, 5, 2, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 4, 5, 3, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 0, 5, 1, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 0, 5, 2, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.railing.getDefaultState(), 0, 5, 3, structureBoundingBoxIn);
        }

        if (this.flipped)
        {
            // The ladder climbs from y=1 to y=4 at (3,*,3), and its top block replaces a wall
            // block of the ceiling, opening a way up to the railed roof.
            final int meta = this.metaWithOffset(Blocks.ladder, 3);
            this.placeBlock(worldIn, Blocks.ladder.getStateFromMeta(meta), 3, 1, 3, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.ladder.getStateFromMeta(meta), 3, 2, 3, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.ladder.getStateFromMeta(meta), 3, 3, 3, structureBoundingBoxIn);
            this.placeBlock(worldIn, Blocks.ladder.getStateFromMeta(meta), 3, 4, 3, structureBoundingBoxIn);
        }

        // The torch hangs inside on the wall beside the doorway, with its property set from the
        // piece's facing.
        this.placeBlock(worldIn, Blocks.torch.getDefaultState().withProperty(FenceBlock3.SENTINEL_SET, this.facing), 2, 3, 1, structureBoundingBoxIn);

        // Runs for all 25 columns: clearUpwards is called at y=6, just above the railing row, and
        // fillDownwards at y=-1, just under the floor, so terrain above and gaps below are handled
        // for every column.
        for (int z = 0; z < 5; z++)
        {
            for (int x = 0; x < 5; x++)
            {
                this.clearUpwards(worldIn, x, 6, z, structureBoundingBoxIn);
                this.fillDownwards(worldIn, Blocks.foundation.getDefaultState(), x, -1, z, structureBoundingBoxIn);
            }
        }

        // Called last, after all blocks are placed; generate then always returns true.
        this.spawnResidents(worldIn, structureBoundingBoxIn, 1, 1, 2, 1);
        return true;
    }
}
