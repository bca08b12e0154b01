package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;
import org.junit.jupiter.api.Test;

class RenderTest {
    // the animation properties: the frame list's presence, frame i, duration i
    private static final String FRAMES = "Y2U2MWQ5Nzg0YjBmNmM2MTFkNjcwNTFkODFkZTlkNjQwNWRkZjE5MDYxNGJkSOSC";
    private static final String FRAME = "MGUwNDJkNjk2MmJkZDAwNzIwYWMxNmY0NzdiZWQzMWNmMmE1YTlhSOSC";
    private static final String DURATION = "MDk1NTg4YTg4OWEzNWE3MTljMzgxODE1ODIxZDY0YzUwZWM0NzQwNDZiSOSC";

    @Test
    void animationStepsThroughItsFramesAfterEachDuration() {
        // three 1x1 frames, each shown for two ticks
        AnimatedTexture texture = new AnimatedTexture("a", new byte[12], "t", 1, 0, 0, 1, 1, new Properties(), 2);
        assertEquals(3, texture.getFrameCount());
        int[] shown = new int[6];
        for (int tick = 0; tick < 6; ++tick) {
            assertEquals(tick % 2 == 1, texture.advanceFrame());
            shown[tick] = texture.getFirst();
        }
        assertEquals("[0, 1, 1, 2, 2, 0]", java.util.Arrays.toString(shown));
    }

    @Test
    void listedFramesSetOrderCountAndDurations() {
        Properties props = new Properties();
        props.put(FRAMES, "");
        props.put(FRAME + "0", "2");
        props.put(FRAME + "1", "0");
        props.put(DURATION + "1", "3");
        // the list ends at the first missing index, though the data holds four frames
        props.put(FRAME + "3", "1");
        AnimatedTexture texture = new AnimatedTexture("a", new byte[16], "t", 1, 0, 0, 1, 1, props, 1);
        assertEquals(2, texture.getFrameCount());
        assertEquals(2, texture.getFirst());
        assertTrue(texture.advanceFrame());
        assertEquals(0, texture.getFirst());
        assertFalse(texture.advanceFrame());
        assertFalse(texture.advanceFrame());
        assertTrue(texture.advanceFrame());
        assertEquals(2, texture.getFirst());
    }

    private static CacheEntry sprite(String name, int size) {
        CacheEntry entry = new CacheEntry(name);
        entry.setIconSize(size, size);
        return entry;
    }

    @Test
    void atlasPacksSpritesWithoutOverlapInAPowerOfTwoArea() {
        BlockAllocator stitcher = new BlockAllocator(256, 256, true, 0, 0);
        CacheEntry a = sprite("a", 16);
        CacheEntry b = sprite("b", 16);
        CacheEntry c = sprite("c", 8);
        stitcher.addBlock(c);
        stitcher.addBlock(a);
        stitcher.addBlock(b);
        stitcher.build();
        assertEquals(3, stitcher.getEntries().size());
        assertEquals(32, stitcher.getOffset());
        assertEquals(32, stitcher.getLength());
        // the largest go first, side by side; the small one opens a row below them
        assertEquals("0.0 0.5 0.0 0.5", a.getMinU() + " " + a.getMaxU() + " " + a.getMinV() + " " + a.getMaxV());
        assertEquals("0.5 1.0 0.0 0.5", b.getMinU() + " " + b.getMaxU() + " " + b.getMinV() + " " + b.getMaxV());
        assertEquals("0.0 0.25 0.5 0.75", c.getMinU() + " " + c.getMaxU() + " " + c.getMinV() + " " + c.getMaxV());
    }

    @Test
    void atlasRefusesASpriteLargerThanItsArea() {
        BlockAllocator stitcher = new BlockAllocator(64, 64, true, 0, 0);
        stitcher.addBlock(sprite("big", 128));
        assertThrows(OverlapException.class, stitcher::build);
    }

    @Test
    void cameraKeepsOnlyBoxesInsideTheFrustumRelativeToItsPosition() {
        Frustum frustum = new Frustum();
        for (int i = 0; i < 4; ++i) {
            frustum.projectionMatrix[i * 5] = 1.0F;
            frustum.viewMatrix[i * 5] = 1.0F;
        }
        // the view moves the world 5 along -x: clip space's unit cube then spans x 4 to 6
        frustum.viewMatrix[12] = -5.0F;
        FrustumFactory.computePlanes(frustum);
        AxisBox camera = new AxisBox(frustum);
        assertTrue(camera.matches(new BoundingBox(4.5, -0.5, -0.5, 5.5, 0.5, 0.5)));
        assertTrue(camera.matches(new BoundingBox(5.5, 0.5, 0.5, 8.0, 8.0, 8.0)));
        assertFalse(camera.matches(new BoundingBox(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5)));
        // the camera's position is taken off every box
        camera.moveTo(-5.0, 0.0, 0.0);
        assertTrue(camera.matches(new BoundingBox(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5)));
        assertFalse(camera.matches(new BoundingBox(4.5, -0.5, -0.5, 5.5, 0.5, 0.5)));
    }
}
