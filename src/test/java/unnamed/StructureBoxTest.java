package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class StructureBoxTest {
    @Test
    void directionBoxTurnsWithFacingAndMeetsOnlyOverlappingBoxes() {
        BoundingBox2 north = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.NORTH);
        assertArrayEquals(new int[]{9, 60, 6, 11, 62, 10}, north.createTag().asIntArray());
        BoundingBox2 east = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.EAST);
        assertArrayEquals(new int[]{10, 60, 9, 14, 62, 11}, east.createTag().asIntArray());
        assertTrue(north.intersects(east));
        assertFalse(north.intersects(new BoundingBox2(12, 0, 0, 20, 100, 20)));
        assertTrue(north.contains(new Vec3(11, 62, 6)));
        assertFalse(north.contains(new Vec3(11, 63, 6)));
        BoundingBox2 all = BoundingBox2.createEmpty();
        all.encompass(north);
        all.encompass(east);
        all.offset(0, 1, 0);
        assertArrayEquals(new int[]{9, 61, 6, 14, 63, 11}, all.createTag().asIntArray());
        assertSame(null, AbstractBoxFiller.findIntersecting(List.of(), all));
    }

    static class Shed extends AbstractBoxFiller {
        Shed(BoundingBox2 box, Direction facing) {
            this.boundingBox = box;
            this.orientation = facing;
        }

        public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
            this.fillWithBlocks(world, box, 0, 0, 0, 2, 2, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.GLASS.getDefaultState(), false);
            this.placeBlock(world, Blocks.GLOWSTONE.getDefaultState(), 1, 1, 0, box);
            return true;
        }
    }

    @Test
    void pieceFillsItsBoxInTurnedCoordinatesOnlyInsideTheClip() {
        World2 world = new World2(null, false);
        BoundingBox2 box = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.NORTH);
        Shed shed = new Shed(box, Direction.NORTH);
        // Clip to z 8..10: the far end of the shed (z 6..7) stays empty.
        shed.collidesWith(world, new Random(1), new BoundingBox2(0, 0, 8, 20, 100, 10));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new Vec3(9, 60, 10)).getBlock());
        assertSame(Blocks.GLASS, world.getBlockState(new Vec3(10, 61, 9)).getBlock());
        // Local z 0 is the south end when facing north.
        assertSame(Blocks.GLOWSTONE, world.getBlockState(new Vec3(10, 61, 10)).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(new Vec3(9, 60, 7)).getBlock());
        assertSame(shed, AbstractBoxFiller.findIntersecting(List.of(shed), new BoundingBox2(11, 61, 6, 30, 61, 6)));
    }
}
