/*
 * Covers how parts of the renderer behave: animated texture frame order, sprite packing, frustum
 * tests, building section meshes, tile entity and entity renderers, particles, the hotbar and the
 * first-person item. Tests that draw open a 16 by 16 LWLJGL window only when none exists, and
 * destroy only a window they opened themselves. Most draws are bracketed by reading GL state
 * before and after, mainly the modelview stack depth, blending and texturing, so a renderer that
 * leaves state changed fails the test. Several tests swap fields on the shared game from
 * ModuleBusTest.game(), such as effectRenderer, player and itemRenderer, and put the old values
 * back in finally.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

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
            // advanceFrame returns true only on the calls that change the frame: every second
            // call, at ticks 1, 3 and 5.
            assertEquals(tick % 2 == 1, texture.advanceFrame());
            shown[tick] = texture.getFirst();
        }
        // After frame 2 the sequence wraps back to 0.
        assertEquals("[0, 1, 1, 2, 2, 0]", java.util.Arrays.toString(shown));
    }

    @Test
    void listedFramesSetOrderCountAndDurations() {
        Properties props = new Properties();
        // The frame list key only has to be present; its value is empty.
        props.put(FRAMES, "");
        // Listed frame 0 shows frame 2 and listed frame 1 shows frame 0, the second with a
        // duration of 3. Index 2 has no key, so the entry for index 3 is never reached.
        props.put(FRAME + "0", "2");
        props.put(FRAME + "1", "0");
        props.put(DURATION + "1", "3");
        // the list ends at the first missing index, though the data holds four frames
        props.put(FRAME + "3", "1");
        // 16 bytes hold 4 frames, yet only the 2 listed ones count. The default duration is 1.
        AnimatedTexture texture = new AnimatedTexture("a", new byte[16], "t", 1, 0, 0, 1, 1, props, 1);
        assertEquals(2, texture.getFrameCount());
        assertEquals(2, texture.getFirst());
        // Listed frame 0 lasts 1 tick, so the first call moves on. Listed frame 1 lasts 3, so two
        // calls return false and the third goes back to frame 2.
        assertTrue(texture.advanceFrame());
        assertEquals(0, texture.getFirst());
        assertFalse(texture.advanceFrame());
        assertFalse(texture.advanceFrame());
        assertTrue(texture.advanceFrame());
        assertEquals(2, texture.getFirst());
    }

    private static CacheEntry sprite(String name, int size) {
        // A sprite with a square icon of the given size and no pixel data, enough for packing.
        CacheEntry entry = new CacheEntry(name);
        entry.setIconSize(size, size);
        return entry;
    }

    @Test
    void atlasPacksSpritesWithoutOverlapInAPowerOfTwoArea() {
        // The size passed is at most 256 by 256. The sprites are added smallest first to show that
        // build orders them itself.
        BlockAllocator stitcher = new BlockAllocator(256, 256, true, 0, 0);
        CacheEntry a = sprite("a", 16);
        CacheEntry b = sprite("b", 16);
        CacheEntry c = sprite("c", 8);
        stitcher.addBlock(c);
        stitcher.addBlock(a);
        stitcher.addBlock(b);
        stitcher.build();
        assertEquals(3, stitcher.getEntries().size());
        // Two 16 sprites side by side give a width of 32. The 8 sprite takes a row below them, so
        // the height also rounds up to the power of two 32.
        assertEquals(32, stitcher.getOffset());
        assertEquals(32, stitcher.getLength());
        // the largest go first, side by side; the small one opens a row below them
        assertEquals("0.0 0.5 0.0 0.5", a.getMinU() + " " + a.getMaxU() + " " + a.getMinV() + " " + a.getMaxV());
        assertEquals("0.5 1.0 0.0 0.5", b.getMinU() + " " + b.getMaxU() + " " + b.getMinV() + " " + b.getMaxV());
        // For c, x 0 to 8 over 32 gives U 0 to 0.25, and y 16 to 24 over 32 gives V 0.5 to 0.75.
        assertEquals("0.0 0.25 0.5 0.75", c.getMinU() + " " + c.getMaxU() + " " + c.getMinV() + " " + c.getMaxV());
    }

    @Test
    void atlasRefusesASpriteLargerThanItsArea() {
        BlockAllocator stitcher = new BlockAllocator(64, 64, true, 0, 0);
        // addBlock takes a sprite larger than the area. The OverlapException only comes from
        // build.
        stitcher.addBlock(sprite("big", 128));
        assertThrows(OverlapException.class, stitcher::build);
    }

    @Test
    void cameraKeepsOnlyBoxesInsideTheFrustumRelativeToItsPosition() {
        Frustum frustum = new Frustum();
        // Indices 0, 5, 10 and 15 are the diagonal of a 4 by 4 matrix, so both matrices start as
        // the identity.
        for (int i = 0; i < 4; ++i) {
            frustum.projectionMatrix[i * 5] = 1.0F;
            frustum.viewMatrix[i * 5] = 1.0F;
        }
        // the view moves the world 5 along -x: clip space's unit cube then spans x 4 to 6
        frustum.viewMatrix[12] = -5.0F;
        // The planes must be computed from the two matrices before the AxisBox below is built from
        // the frustum.
        FrustumFactory.computePlanes(frustum);
        AxisBox camera = new AxisBox(frustum);
        assertTrue(camera.matches(new BoundingBox(4.5, -0.5, -0.5, 5.5, 0.5, 0.5)));
        // A box from 5.5 to 8 only partly inside the cube is still kept. Overlapping the cube is
        // enough.
        assertTrue(camera.matches(new BoundingBox(5.5, 0.5, 0.5, 8.0, 8.0, 8.0)));
        assertFalse(camera.matches(new BoundingBox(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5)));
        // the camera's position is taken off every box
        camera.moveTo(-5.0, 0.0, 0.0);
        assertTrue(camera.matches(new BoundingBox(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5)));
        assertFalse(camera.matches(new BoundingBox(4.5, -0.5, -0.5, 5.5, 0.5, 0.5)));
    }

    /** Opens a small GL window unless one is open: true when this call opened it. */
    private static boolean openGl() throws Exception {
        // A window the game opened is reused and must not be destroyed by the test, so false is
        // returned for it.
        if (org.lwjgl.opengl.Display.isCreated()) {
            return false;
        }
        org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(16, 16));
        org.lwjgl.opengl.Display.create();
        return true;
    }

    @Test
    void sectionOfSolidBlocksTurnsIntoQuadsSkippingTheFacesBetweenNeighbours() throws Exception {
        // Gets the shared game first; its return value is not needed here.
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            World2 world = new World2(null, true);
            // Blocks at x 17 and 18 lie in the section that starts at x 16. The one at x 40 lies
            // in another section and must not show up in this mesh.
            world.setBlockState(new Vec3(17, 1, 1), Blocks.STONE.getDefaultState());
            world.setBlockState(new Vec3(18, 1, 1), Blocks.STONE.getDefaultState());
            world.setBlockState(new Vec3(40, 1, 1), Blocks.STONE.getDefaultState());
            // The section at 16, 0, 0 is built straight from the world. The null argument is
            // accepted for this use.
            VertexBatch section = new SpriteFactory().create(world, null, new Vec3(16, 0, 0), 0);
            SizeTable writers = new SizeTable();
            DeferredRunner task = section.getDeferred();
            // The listener gives the writers the vertices go into. The RUNNING status is set
            // before drawSegment, which builds into this task.
            task.setListener(writers);
            task.setResult(Status2.RUNNING);
            section.drawSegment(0.0F, 0.0F, 0.0F, task);
            EnumFlagRegistry compiled = task.getHandler();
            // isEnabled reads true for a layer with nothing in it. false for MODEL therefore means
            // the solid layer got faces.
            assertFalse(compiled.isEnabled(EnumBlockRenderType.MODEL), "the solid layer has faces");
            assertTrue(compiled.isEnabled(EnumBlockRenderType.SORTED), "and the translucent one none");
            // two touching cubes of this section: 12 faces less the 2 they share, 4 vertices each
            VertexBufferWriter solid = writers.getByKind(EnumBlockRenderType.MODEL);
            assertEquals(40, solid.getVertexCount());
            // placed relative to the section: the first cube's west face lies at x 1
            java.nio.ByteBuffer data = solid.getByteBuffer();
            float minX = Float.MAX_VALUE;
            for (int v = 0; v < solid.getVertexCount(); ++v) {
                // Each vertex's x is the first float of its record, and records are vertex-size
                // bytes apart.
                minX = Math.min(minX, data.getFloat(v * solid.getItemList().getVertexSize()));
            }
            // x 17 minus the section's 16 gives 1: vertices are relative to the section origin.
            assertEquals(1.0F, minX, 1.0E-6F);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void waterIsDrawnTranslucentItsSurfaceSlopingDownFromItsSourceWithoutFacesBetweenItsBlocks() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            World2 world = new World2(null, true);
            world.setBlockState(new Vec3(17, 1, 1), Blocks.WATER.getDefaultState());
            // Meta 4 makes the flowing water lower than the source beside it.
            world.setBlockState(new Vec3(18, 1, 1), Blocks.FLOWING_WATER.getStateFromMeta(4));
            VertexBatch section = new SpriteFactory().create(world, null, new Vec3(16, 0, 0), 0);
            SizeTable writers = new SizeTable();
            DeferredRunner task = section.getDeferred();
            task.setListener(writers);
            task.setResult(Status2.RUNNING);
            section.drawSegment(0.0F, 0.0F, 0.0F, task);
            // false means the translucent layer got faces.
            assertFalse(task.getHandler().isEnabled(EnumBlockRenderType.SORTED), "the translucent layer has faces");
            // five faces each, not the two between them
            VertexBufferWriter sorted = writers.getByKind(EnumBlockRenderType.SORTED);
            assertEquals(40, sorted.getVertexCount());
            java.nio.ByteBuffer data = sorted.getByteBuffer();
            float top = 0.0F, farTop = Float.MAX_VALUE;
            for (int v = 0; v < sorted.getVertexCount(); ++v) {
                int at = v * sorted.getItemList().getVertexSize();
                // y is the second float of the vertex, 4 bytes into its record.
                float y = data.getFloat(at + 4);
                top = Math.max(top, y);
                // x 3 is the flow block's far side: 18 + 1 - 16. y above 1 picks only its top
                // vertices.
                if (data.getFloat(at) == 3.0F && y > 1.0F) {
                    farTop = Math.min(farTop, y);
                }
            }
            // highest where source and flow meet (1 - (11/9 + 5/9 + 2 open) / 14), the flow's far edge 1/9 high
            assertEquals(1.0F + 46.0F / 63.0F, top, 1.0E-5F);
            // The far top edge lies 1/9 above the block's base at y 1.
            assertEquals(1.0F + 1.0F / 9.0F, farTop, 1.0E-5F);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aChangedBlockMarksOnlyTheGridSectionHoldingItAlsoAtNegativeCoordinates() throws Exception {
        boolean created = openGl();
        try {
            // The grid's argument 1 and the null are taken as given. populateChunk then places the
            // grid around x -20 and z 40.
            ChunkPrimer grid = new ChunkPrimer(new World2(null, true), 1, null, new SpriteFactory());
            grid.populateChunk(-20.0D, 40.0D);
            // All flags are cleared first, so only the marks from the next call are counted.
            for (VertexBatch section : grid.sections) {
                section.setDirty(false);
            }
            // The region is the single block -20, 70, 40. Flooring by 16 gives the section origin
            // -32, 64, 32; for x, -20 / 16 = -1.25 floors to -2, which is -32. Rounding toward
            // zero would give -16.
            grid.setRegionDirty(-20, 70, 40, -20, 70, 40);
            int dirty = 0;
            for (VertexBatch section : grid.sections) {
                if (section.isDirty()) {
                    ++dirty;
                    assertEquals(new Vec3(-32, 64, 32), section.getCursor());
                }
            }
            // Exactly one section is marked, and it is the one holding the block.
            assertEquals(1, dirty);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void chestsAreDrawnByTheirRegisteredRenderersLeavingBothMatrixStacksAsFound() throws Exception {
        ChunkRendererRegistry registry = ChunkRendererRegistry.instance;
        FlyingCreature chest = new FlyingCreature();
        assertTrue(registry.getHandler(chest) instanceof PartRenderer);
        // A burner tile entity has no renderer in the registry.
        assertFalse(registry.hasHandler(new BurnerTileEntity()));
        boolean created = openGl();
        try {
            ClientWorld world = new ClientWorld();
            chest.setWorld(world);
            chest.setPos(new Vec3(2, 64, 0));
            WanderingMob viewer = new WanderingMob(world);
            // The viewer stands at the tile entities' height. update takes the world, the viewer
            // and the partial tick before render is called.
            viewer.posY = viewer.prevY = 64.0D;
            registry.update(world, null, null, viewer, 0.5F);
            // Both stack depths are read once here and compared after all the tile entities below
            // have been drawn.
            int modelView = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH);
            int texture = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_STACK_DEPTH);
            // plain, then with a breaking stage overlay (the texture matrix is scaled meanwhile)
            registry.render(chest, 0.5F, -1);
            registry.render(chest, 0.5F, 3);
            // a chest alone, then the pair's north-west half (the large model), plain and breaking
            ChestInventory single = new ChestInventory();
            ChestInventory pair = new ChestInventory();
            assertTrue(registry.getHandler(single) instanceof HolidayDecorationRenderer);
            for (ChestInventory c : new ChestInventory[] {single, pair}) {
                c.setWorld(world);
                c.setPos(new Vec3(4, 64, 0));
                c.isOpen = true;
            }
            // Linking single as pair's east neighbour is what makes pair draw as the large chest.
            pair.eastChest = single;
            // the enchanting table's book, open halfway
            Particle2 table = new Particle2();
            assertTrue(registry.getHandler(table) instanceof BookRenderer);
            table.setWorld(world);
            table.setPos(new Vec3(6, 64, 0));
            table.scale = 0.5F;
            // The loop runs only for stages -1 and 3, since the step is 4.
            for (int stage = -1; stage < 4; stage += 4) {
                registry.render(single, 0.5F, stage);
                registry.render(pair, 0.5F, stage);
                registry.render(table, 0.5F, stage);
            }
            // the end portal's starfield layers (each pushes and pops both matrix stacks)
            StructureType portal = new StructureType();
            assertTrue(registry.getHandler(portal) instanceof StarSkyRenderer);
            portal.setWorld(world);
            portal.setPos(new Vec3(8, 64, 0));
            registry.render(portal, 0.5F, -1);
            // One check after all draws holds only if each renderer left both stacks balanced.
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            assertEquals(texture, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aBlockPushedByAPistonIsDrawnWhileItMovesLeavingGlStateAsFound() throws Exception {
        ChunkRendererRegistry registry = ChunkRendererRegistry.instance;
        // stone being pushed east (extending), the head not drawn with it
        TileEntityKappa moving = new TileEntityKappa(Blocks.STONE.getDefaultState(), Direction.EAST, true, false);
        assertTrue(registry.getHandler(moving) instanceof BeamRenderer);
        boolean created = openGl();
        try {
            ClientWorld world = new ClientWorld();
            moving.setWorld(world);
            moving.setPos(new Vec3(2, 64, 0));
            WanderingMob viewer = new WanderingMob(world);
            viewer.posY = viewer.prevY = 64.0D;
            // update must run before render, as in the chest test.
            registry.update(world, null, null, viewer, 0.5F);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            boolean cull = GL11.glIsEnabled(GL11.GL_CULL_FACE);
            // at rest before its first tick, then half a step on: still behind its place
            registry.render(moving, 0.5F, -1);
            // One preliminary tick moves the piston forward. Before it, the first render draws the
            // block at rest.
            moving.preliminary();
            assertTrue(moving.getProgress(0.5F) < 1.0F);
            // An offset of -0.75 at partial tick 0.5 means the block is drawn short of the place
            // it is moving to.
            assertEquals(-0.75F, moving.getOffset(0.5F), 1.0E-6F);
            registry.render(moving, 0.5F, -1);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            // Texturing must be back on, culling as it was, and blending off after the draw.
            assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
            assertEquals(cull, GL11.glIsEnabled(GL11.GL_CULL_FACE));
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void headsOfEveryKindAreDrawnByTheirRegisteredRendererLeavingBothMatrixStacksAsFound() throws Exception {
        ModuleBusTest.game();
        ChunkRendererRegistry registry = ChunkRendererRegistry.instance;
        SkullTileEntity head = new SkullTileEntity();
        assertTrue(registry.getHandler(head) instanceof SkullRenderer2);
        boolean created = openGl();
        try {
            ClientWorld world = new ClientWorld();
            head.setWorld(world);
            head.setPos(new Vec3(2, 64, 0));
            // The rotation of 4 is kept for every head kind below.
            head.setRotation(4);
            WanderingMob viewer = new WanderingMob(world);
            viewer.posY = viewer.prevY = 64.0D;
            registry.update(world, null, null, viewer, 0.5F);
            int modelView = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH);
            int texture = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_STACK_DEPTH);
            // every head kind (3: a player head without a profile shows the default skin), plain and breaking
            for (int type = 0; type <= 4; type++) {
                head.setSkullType(type);
                registry.render(head, 0.5F, -1);
                registry.render(head, 0.5F, 3);
            }
            // a head worn: the skeleton's head layer draws its wither skeleton head
            WanderingMob3 skeleton = new WanderingMob3(world);
            skeleton.setStack(4, new ItemStack(Items.SKULL, 1, 1));
            // An index with no keys whose every lookup throws FileNotFoundException, so every
            // texture falls back to a placeholder.
            TextureManager noPacks = new TextureManager(new ResourceIndex3() {
                public java.util.Set keys() { return java.util.Collections.emptySet(); }
                public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
                public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
            });
            // The skeleton is drawn through a manager built on that empty index.
            new BoxOutlineRenderer(noPacks).lookupType(skeleton).renderEntity(skeleton, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            assertEquals(texture, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_STACK_DEPTH));
            // The matrix mode must be back to modelview; some head draw switches it to touch the
            // texture stack.
            assertEquals(org.lwjgl.opengl.GL11.GL_MODELVIEW, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MATRIX_MODE));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void primedTntIsDrawnByItsRegisteredRendererSwellingAndFlashingLeavingGlStateAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            // Only the block atlas is loaded, as a blank 16 by 16 image, so the block texture can
            // be bound.
            TextureManager textures = new TextureManager(null);
            textures.loadTexture(TextureAtlas.location, new ArgbImage(16, 16));
            DriftEntity tnt = new DriftEntity(new ClientWorld());
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(tnt);
            assertTrue(renderer instanceof PulsingBlockRenderer);
            int modelView = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH);
            // five ticks left: the block swells, and the white flash is drawn over it
            tnt.timer = 5;
            renderer.renderEntity(tnt, 0.0D, 64.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            // The flash is drawn with polygon offset and blending. Both must be off again after
            // the draw.
            assertFalse(org.lwjgl.opengl.GL11.glIsEnabled(org.lwjgl.opengl.GL11.GL_POLYGON_OFFSET_FILL));
            assertFalse(org.lwjgl.opengl.GL11.glIsEnabled(org.lwjgl.opengl.GL11.GL_BLEND));
            assertTrue(org.lwjgl.opengl.GL11.glIsEnabled(org.lwjgl.opengl.GL11.GL_TEXTURE_2D));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void droppedThrownAndHeldItemsAreDrawnFromBakedModelsBlocksAsCubesOtherItemsFlatLeavingGlStateAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            textures.loadTexture(TextureAtlas.location, new ArgbImage(16, 16));
            // The item models use a fresh atlas. bind(null) is called before the renderer uses
            // them.
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            OverlayRenderer items = new OverlayRenderer(textures, models);
            ItemStack stone = new ItemStack(Blocks.STONE, 1);
            ItemStack strings = new ItemStack(Items.STRING, 20);
            // a block item draws its block's cube, any other item a flat square of its own
            assertTrue(items.getDelegate().lookup(stone).isComplete());
            assertFalse(items.getDelegate().lookup(strings).isComplete());
            // The string's model must not be the store itself, so it got a model of its own.
            assertFalse(items.getDelegate().lookup(strings) == models.getStore());
            // Each stack is wrapped as a dropped entity at y 64 and drawn by the renderer for
            // dropped items.
            for (ItemStack stack : new ItemStack[] {stone, strings}) {
                ConfigApplier dropped = new ConfigApplier(new ClientWorld(), 0.0D, 64.0D, 0.0D, stack);
                AbstractNavigation renderer = new BoxOutlineRenderer(textures, items).lookupType(dropped);
                assertTrue(renderer instanceof ParticleRenderer);
                int modelView = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH);
                renderer.renderEntity(dropped, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
                assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
                assertFalse(org.lwjgl.opengl.GL11.glIsEnabled(org.lwjgl.opengl.GL11.GL_BLEND));
            }
            // a thrown snowball draws its item facing the viewer
            AbstractNavigation thrown = new BoxOutlineRenderer(textures, items).lookupType(new SpawnedEntity(new ClientWorld()));
            assertTrue(thrown instanceof ModelPartRenderer);
            int modelView = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH);
            // The snowball drawn is a new entity, not the one used for the lookup.
            thrown.renderEntity(new SpawnedEntity(new ClientWorld()), 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            // a player holding a block draws it in his hand through the game's item renderer
            ModuleBusTest.game().itemRenderer = items;
            RemotePlayer holder = new RemotePlayer(new ClientWorld(), new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob"));
            // The stone goes into the selected hotbar slot, so it is the held item.
            holder.inventory.set(holder.inventory.currentSlot, stone);
            // and wears one on his head (the head layer draws it in the item's head view)
            holder.setStack(4, stone);
            AbstractNavigation playerRenderer = new BoxOutlineRenderer(textures, items).lookupType(holder);
            // The player renderer binds the skin under its key, so a 64 by 64 image is loaded for
            // that key before drawing.
            textures.loadTexture(playerRenderer.getKey(holder), new ArgbImage(64, 64));
            playerRenderer.renderEntity(holder, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void hotbarDrawsEachStackIconWithItsCountLeavingGlStateAsFound() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        boolean created = openGl();
        // The game's item renderer and player are kept so finally can put them back.
        OverlayRenderer before = game.itemRenderer;
        LocalPlayer beforePlayer = game.player;
        try {
            TextureManager textures = new TextureManager(null);
            ArgbImage white = new ArgbImage(16, 16);
            // A white atlas makes any drawn icon bright enough to see in the pixel check below.
            java.util.Arrays.fill(white.getPixels(), 0xFFFFFFFF);
            white.fill();
            textures.loadTexture(TextureAtlas.location, white);
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            game.itemRenderer = new OverlayRenderer(textures, models);
            // A font renderer is made only when none exists. The stack counts need one to draw.
            if (game.fontRenderer == null) {
                game.fontRenderer = new Canvas();
            }
            LocalPlayer player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p");
            player.inventory.set(0, new ItemStack(Blocks.STONE, 20));
            player.inventory.set(1, new ItemStack(Items.STRING, 1));
            game.player = player;
            // the on-screen modules draw over the overlay through the game they took at their start
            AppBootstrap modulesGame = ConfigurableEntity.bootstrap;
            LocalPlayer modulesPlayer = modulesGame.player;
            Canvas modulesFont = modulesGame.fontRenderer;
            modulesGame.player = player;
            modulesGame.fontRenderer = game.fontRenderer;
            // the window shows exactly hotbar slot 0 of the scaled screen
            ScaledImage scaled = new ScaledImage(game, game.displayWidth, game.displayHeight);
            // Slot 0's icon starts 91 left of centre plus 3, and 19 above the bottom. With a
            // scaled width of 320 this gives x 72.
            int left = scaled.getWidth() / 2 - 91 + 3;
            int top = scaled.getHeight() - 19;
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            // The 16 by 16 orthographic view matches the 16 by 16 window, so each window pixel is
            // one GUI unit of the slot. y runs down as on screen.
            GL11.glOrtho(left, left + 16, top + 16, top, 1000.0D, 3000.0D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            // A shift of -2000 puts z 0 between the near plane at 1000 and the far plane at 3000.
            GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
            GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            game.ingameGui.render(0.0F);
            modulesGame.player = modulesPlayer;
            modulesGame.fontRenderer = modulesFont;
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertFalse(GL11.glIsEnabled(GL11.GL_LIGHTING));
            // The item renderer's zLevel must be back at 0 after the overlay.
            assertEquals(0.0F, game.itemRenderer.zLevel);
            // the stone cube covers the middle of the slot
            java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(4);
            // The centre pixel at 8, 8 must have a red channel above 0x20 against the black clear.
            GL11.glReadPixels(8, 8, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
            assertTrue((pixel.get(0) & 255) > 0x20, "no icon drawn in the slot");
        } finally {
            game.itemRenderer = before;
            game.player = beforePlayer;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void mooshroomIsDrawnByItsOwnRendererWithItsOwnTextureNotTheCows() throws Exception {
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            BoxOutlineRenderer renderers = new BoxOutlineRenderer(textures);
            MobEntity mooshroom = new MobEntity(new ClientWorld());
            AbstractNavigation renderer = renderers.lookupType(mooshroom);
            // The mooshroom gets its own renderer class, and the next check shows its texture key
            // differs from the cow renderer's.
            assertTrue(renderer instanceof SerializingSlot);
            AbstractNavigation cow = renderers.lookupType(new PassiveCreature2(new ClientWorld()));
            assertFalse(renderer.getKey(mooshroom).equals(cow.getKey(mooshroom)));
            textures.loadTexture(renderer.getKey(mooshroom), new ArgbImage(64, 32));
            // its mushrooms are drawn from the block atlas
            textures.loadTexture(TextureAtlas.location, new ArgbImage(16, 16));
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(mooshroom, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void skeletonIsDrawnOnThinLimbsWithItsVariantsTextureLeavingTheMatrixStackAsFound() throws Exception {
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            WanderingMob3 skeleton = new WanderingMob3(new ClientWorld());
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(skeleton);
            assertTrue(renderer instanceof MobRenderer2);
            FinsModel model = (FinsModel) ((Config3) renderer).getModel();
            // The fin fields are the same parts as the arm and leg, so posing one poses the other.
            assertSame(model.upperFin, model.rightArm);
            assertSame(model.tailFin, model.leftLeg);
            ResourceKey plain = renderer.getKey(skeleton);
            skeleton.setVariant(1);
            // Changing the variant changes the texture key.
            assertFalse(plain.equals(renderer.getKey(skeleton)));
            textures.loadTexture(renderer.getKey(skeleton), new ArgbImage(64, 32));
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(skeleton, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            // Drawing the skeleton sets aimedBow on the model.
            assertTrue(model.aimedBow);
            // an enchanted helmet: the armour layer draws it (no packs: placeholder textures) with
            // the glint, and puts the depth test back
            ItemStack helmet = new ItemStack(EntryRegistry5.parse("armor_head"));
            // The enchantment makes the armour layer draw the glint pass.
            helmet.addEnchantment(Enchantment.POWER, 1);
            skeleton.setStack(4, helmet);
            TextureManager noPacks = new TextureManager(new ResourceIndex3() {
                public java.util.Set keys() { return java.util.Collections.emptySet(); }
                public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
                public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
            });
            new BoxOutlineRenderer(noPacks).lookupType(skeleton).renderEntity(skeleton, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            // the squid, villager, bat and ocelot renderers draw their models the same way
            for (ParticleEmitter mob : new ParticleEmitter[] {new WingedMob(new ClientWorld()), new ConfigHolder(new ClientWorld()), new HangingFlyingCreature(new ClientWorld()), new WanderingAnimal(new ClientWorld())}) {
                new BoxOutlineRenderer(noPacks).lookupType(mob).renderEntity(mob, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            }
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            // After the glint, the depth test must be back to LEQUAL with depth writes on.
            assertEquals(GL11.GL_LEQUAL, GL11.glGetInteger(GL11.GL_DEPTH_FUNC));
            assertTrue(GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void witchIsDrawnWithItsHatAndHeldItemWobblingItsNoseNotALegLeavingTheMatrixStackAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            textures.loadTexture(TextureAtlas.location, new ArgbImage(16, 16));
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            OverlayRenderer items = new OverlayRenderer(textures, models);
            ModuleBusTest.game().itemRenderer = items;
            WanderingMobEntity2 witch = new WanderingMobEntity2(new ClientWorld());
            AbstractNavigation renderer = new BoxOutlineRenderer(textures, items).lookupType(witch);
            assertTrue(renderer instanceof CreatureRenderer);
            // A 64 by 128 image is loaded under the witch's key before drawing.
            textures.loadTexture(renderer.getKey(witch), new ArgbImage(64, 128));
            ArmModel model = (ArmModel) ((Config3) renderer).getModel();
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // a block, a bow and another item each take their own way into the hand
            for (ItemStack held : new ItemStack[] {new ItemStack(Blocks.STONE, 1), new ItemStack(Items.BOW), new ItemStack(Items.STRING)}) {
                // A target is set each round, so each held item is drawn with the targeting pose.
                witch.setStack(0, held);
                witch.setTarget(new WanderingMob3(new ClientWorld()));
                renderer.renderEntity(witch, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
                assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            }
            // with a target the nose takes the fixed pose; the legs stand still
            assertEquals(-0.9F, model.nose.rotateAngleX);
            assertEquals(0.1875F, model.nose.offsetY);
            assertEquals(0.0F, model.leftLeg.rotateAngleX, 1e-6F);
            assertEquals(0.0F, model.leftLeg.offsetY);
            witch.setTarget(null);
            renderer.renderEntity(witch, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            // Without a target the nose offset goes back to 0 on the next draw.
            assertEquals(0.0F, model.nose.offsetY);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void hitBoatIsDrawnTiltedByItsRendererLeavingTheMatrixStackAsFound() throws Exception {
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            CollisionRule boat = new CollisionRule(new ClientWorld());
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(boat);
            assertTrue(renderer instanceof ShadowRenderer2);
            textures.loadTexture(renderer.getKey(boat), new ArgbImage(64, 32));
            // Cooldown and accumulated damage are set before drawing, so the draw takes the tilted
            // path.
            boat.setCooldown(10);
            boat.setAccumulatedDamage(20.0F);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(boat, 0.0D, 64.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aWobblingCartOnASlopeIsDrawnByItsRendererLeavingTheMatrixStackAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            ClientWorld world = new ClientWorld();
            // The rail is set with its shape property EAST before the cart is placed on it.
            world.setBlockState(new Vec3(0, 64, 0), Blocks.RAIL.getDefaultState().put(StructureStartProvider.KEY, Mode3.EAST));
            AbstractContactSolver cart = new AbstractContactSolver(world, 0.5D, 64.5625D, 0.5D);
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(cart);
            assertTrue(renderer instanceof WingedMobRenderer);
            textures.loadTexture(renderer.getKey(cart), new ArgbImage(64, 32));
            // the cart sits on the slope's line, half way up
            assertEquals(64.5625D, cart.getVectorAt(0.5D, 64.5625D, 0.5D).yCoord, 1.0E-6D);
            // Two watched values are written before drawing: an Integer at index 17 and a Float at
            // index 19.
            cart.getDataWatcher().updateObject(17, Integer.valueOf(10));
            cart.getDataWatcher().updateObject(19, Float.valueOf(20.0F));
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(cart, 0.0D, 64.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aSmallFireballIsDrawnAsASpriteFacingTheViewerLeavingGlStateAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            // the sprite comes from the game's block atlas (the missing sprite: no art in this build)
            AppBootstrap.getInstance().blockAtlas = new TextureAtlas("textures", null);
            textures.loadTexture(TextureAtlas.location, AppBootstrap.getInstance().blockAtlas);
            FenceBlock fireball = new FenceBlock(new ClientWorld(), 0.5D, 64.5D, 0.5D, 0.1D, 0.0D, 0.0D);
            BoxOutlineRenderer renderers = new BoxOutlineRenderer(textures);
            AbstractNavigation renderer = renderers.lookupType(fireball);
            assertTrue(renderer instanceof ColoredTileRenderer);
            // The manager's angle and pitch are what the sprite is turned by to face the viewer.
            renderers.angle = 30.0F;
            renderers.pitch = 10.0F;
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(fireball, 0.0D, 64.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
        } finally {
            AppBootstrap.getInstance().blockAtlas = null;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aLitTntCartIsDrawnByItsOwnRendererFlashingOverItsBlockLeavingGlStateAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            textures.loadTexture(TextureAtlas.location, new ArgbImage(16, 16));
            Boat cart = new Boat(new ClientWorld(), 0.5D, 64.5D, 0.5D);
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(cart);
            assertTrue(renderer instanceof LabelRenderer2);
            textures.loadTexture(renderer.getKey(cart), new ArgbImage(64, 32));
            // the fuse is lit (status 10): 80 ticks, a flash interval, drawn over the TNT block
            cart.onEvent((byte) 10);
            assertEquals(80, cart.getCountdown());
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(cart, 0.0D, 64.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertFalse(GL11.glIsEnabled(GL11.GL_POLYGON_OFFSET_FILL));
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
            assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void particlesTheClientWorldShowsNearTheViewerTickInTheManagerAndDieAfterTheirLifetime() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        LocalPlayer beforePlayer = game.player;
        OverlayRenderer beforeItems = game.itemRenderer;
        try {
            ClientWorld world = new ClientWorld();
            // A new particle manager on a fresh world, with the player standing at y 200.
            game.effectRenderer = new CacheLevels(world, null);
            game.player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
            game.player.setPosition(0.5D, 200.0D, 0.5D);
            // setWorld links the world to the game, so particles the world spawns reach
            // game.effectRenderer.
            new Config2(game).setWorld(world);
            // near the viewer the smoke comes in; 20 blocks away it is left out
            world.spawnParticles(ParticleType.SMOKE, 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            world.spawnParticles(ParticleType.SMOKE, 20.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            // Only the smoke near the player was added: the count ends in 1.
            assertTrue(game.effectRenderer.countEntries().endsWith("1"));
            JitteredBoxModel smoke = game.effectRenderer.emitParticle(ParticleType.SMOKE.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            assertTrue(game.effectRenderer.countEntries().endsWith("2"));
            // tickLimit updates leave the smoke alive, and one more update removes it.
            for (int i = 0; i < smoke.tickLimit; i++) {
                game.effectRenderer.update();
            }
            assertFalse(smoke.removed);
            game.effectRenderer.update();
            assertTrue(smoke.removed);
            // 200 more updates also run out the smoke the world added, so the manager ends empty.
            for (int i = 0; i < 200; i++) {
                game.effectRenderer.update();
            }
            assertTrue(game.effectRenderer.countEntries().endsWith("0"));
            // a note a quarter up the scale is red; it lasts 6 ticks
            JitteredBoxModel note = game.effectRenderer.emitParticle(ParticleType.NOTE.getId(), 0.5D, 200.0D, 0.5D, 0.25D, 0.0D, 0.0D);
            assertEquals(1.0F, note.red, 1.0E-5F);
            assertEquals(0.025F, note.green, 1.0E-5F);
            // The note is checked before each of the 7 updates, so it is alive at the start of the
            // 7th and removed by its end.
            for (int i = 0; i < 7; i++) {
                assertFalse(note.removed);
                game.effectRenderer.update();
            }
            assertTrue(note.removed);
            // a thrown snowball's hit: pieces of the snowball's item sprite
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            // A snowball's item sprite is needed, so an item renderer with a fresh atlas is
            // installed. finally puts the old one back.
            game.itemRenderer = new OverlayRenderer(new TextureManager(null), models);
            JitteredBoxModel poof = game.effectRenderer.emitParticle(ParticleType.DEFAULT.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            assertTrue(poof instanceof ParticleSnow);
            // The particle holds the very sprite entry that get(Items.SNOWBALL, 0) returns.
            assertSame(game.itemRenderer.getDelegate().get(Items.SNOWBALL, 0), poof.entry);
        } finally {
            game.effectRenderer = beforeEffects;
            game.player = beforePlayer;
            game.itemRenderer = beforeItems;
        }
    }

    @Test
    void flameSmokeSpellAndRisingKindsMakeParticlesThatKeepTheirLastPlaceAndDieByTheirOwnLifetime() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        // The new manager goes both into the game and into a local variable, and the old one is
        // put back in finally.
        CacheLevels effects = game.effectRenderer = new CacheLevels(new ClientWorld(), null);
        try {
        JitteredBoxModel[] made = {
            effects.emitParticle(ParticleType.FLAME.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D),
            effects.emitParticle(ParticleType.DARK_SMOKE.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D),
            effects.emitParticle(ParticleType.RISING_SPRITE.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D),
            effects.emitParticle(ParticleType.LARGE_SMOKE.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D)};
        assertTrue(made[0] instanceof FlameParticle && made[1] instanceof SparkParticle2 && made[2] instanceof ScaledParticle3 && made[3] instanceof ParticleSmoke);
        for (JitteredBoxModel p : made) {
            // The position is read before update. After it, prev equals that position, so drawing
            // can ease between the two.
            double x = p.posX, y = p.posY, z = p.posZ;
            effects.update();
            // drawn between the place before the tick and after it
            assertEquals(x, p.prevX, 0.0D);
            assertEquals(y, p.prevY, 0.0D);
            assertEquals(z, p.prevZ, 0.0D);
            assertFalse(p.removed);
        }
        // flame and smoke live 8..40 ticks, the rising sprite 16, large smoke up to 65
        for (int i = 0; i < 66; i++) {
            effects.update();
        }
        for (JitteredBoxModel p : made) {
            assertTrue(p.removed);
        }
        // the large dark smoke is the dark smoke at 2.5 times its size
        JitteredBoxModel large = effects.emitParticle(ParticleType.LARGE_DARK_SMOKE.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
        // A jitterScale above 1.5 allows for the 2.5 factor without fixing the exact value.
        assertTrue(large instanceof BoxRegion && large.jitterScale > 1.5F);
        // spells take their colour from the speeds; the faint one is see-through
        JitteredBoxModel spell = effects.emitParticle(ParticleType.SPELL.getId(), 0.5D, 200.0D, 0.5D, 0.25D, 0.5D, 0.75D);
        assertEquals(0.25F, spell.red, 0.0F);
        assertEquals(0.75F, spell.blue, 0.0F);
        assertEquals(1.0F, spell.getProgress(), 0.0F);
        JitteredBoxModel faint = effects.emitParticle(ParticleType.FAINT_SPELL.getId(), 0.5D, 200.0D, 0.5D, 0.25D, 0.5D, 0.75D);
        assertEquals(0.5F, faint.green, 0.0F);
        // getProgress is 1.0 for the plain spell and 0.15 for the faint one.
        assertEquals(0.15F, faint.getProgress(), 0.0F);
        } finally {
            game.effectRenderer = beforeEffects;
        }
    }

    @Test
    void splashFootstepExplosionAndFireworkBurstParticlesLiveByTheirOwnRules() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        ClientWorld world = new ClientWorld();
        CacheLevels effects = game.effectRenderer = new CacheLevels(world, null);
        // The private textureManager field is swapped by reflection for one on an empty index.
        // finally puts the old one back.
        java.lang.reflect.Field textures = AppBootstrap.class.getDeclaredField("textureManager");
        textures.setAccessible(true);
        Object beforeTextures = textures.get(game);
        textures.set(game, new TextureManager(new ResourceIndex3() {
            public java.util.Set keys() { return java.util.Collections.emptySet(); }
            public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
            public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
        }));
        try {
            // a splash thrown sideways keeps its sideways speed and gets a small push up, then falls
            JitteredBoxModel splash = effects.emitParticle(ParticleType.SPLASH.getId(), 0.5D, 200.0D, 0.5D, 0.2D, 0.0D, 0.0D);
            assertTrue(splash instanceof MovingEntity);
            // The sideways speed of 0.2 is kept, and the upward speed is set to 0.1.
            assertEquals(0.2D, splash.motionX, 0.0D);
            assertEquals(0.1D, splash.motionY, 1.0E-9D);
            effects.update();
            // One update moves x from 0.5 by 0.2 to 0.7. The upward speed drops below 0.1.
            assertEquals(0.7D, splash.posX, 1.0E-6D);
            assertTrue(splash.motionY < 0.1D);
            // the footstep and the big flash sit in level 3, drawn by themselves
            JitteredBoxModel step = effects.emitParticle(ParticleType.FOOTSTEP.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            JitteredBoxModel flash = effects.emitParticle(ParticleType.LARGE_EXPLOSION.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            assertTrue(step instanceof GlowParticle && flash instanceof SpriteParticle2);
            // Both report stage 3.
            assertEquals(3, step.getStage());
            assertEquals(3, flash.getStage());
            // level 3 is drawn after the others, each particle binding its own texture, leaving GL as found
            boolean created = openGl();
            try {
                AbstractAnimatedWidget viewer = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
                int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
                // Reading the error first clears any earlier one, so the check after renderLit
                // covers only that call.
                GL11.glGetError();
                effects.renderLit(viewer, 0.5F);
                assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
                assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            } finally {
                if (created) {
                    org.lwjgl.opengl.Display.destroy();
                }
            }
            // This loop runs 199 updates. Added to the one before, the footstep has had 199 since
            // it was made and is removed on the next.
            for (int i = 1; i < 200; i++) {
                effects.update();
            }
            assertTrue(splash.removed && flash.removed);
            assertFalse(step.removed);
            effects.update();
            assertTrue(step.removed);
            // The manager is empty once the footstep is gone.
            assertEquals(0, particleCount(effects));
            // a red rocket's burst: a ball of red sparks and a flash, all gone after their lifetime
            DriftingEntity rocket = new DriftingEntity(world);
            rocket.setPosition(0.5D, 200.0D, 0.5D);
            rocket.color = 0xFF0000;
            // Status 17 sets off the burst in the rocket's colour. The sparks enter the manager on
            // the next update.
            rocket.onEvent((byte) 17);
            effects.update();
            assertTrue(particleCount(effects) > 50, effects.countEntries());
            BoxShape spark = new BoxShape(world, 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D, effects);
            spark.setColor(0xFF0000);
            // setColor with 0xFF0000 gives red 1 and green 0.
            assertEquals(1.0F, ((JitteredBoxModel) spark).red, 0.0F);
            assertEquals(0.0F, ((JitteredBoxModel) spark).green, 0.0F);
            // 70 updates outlast every spark and the flash.
            for (int i = 0; i < 70; i++) {
                effects.update();
            }
            assertEquals(0, particleCount(effects));
        } finally {
            game.effectRenderer = beforeEffects;
            textures.set(game, beforeTextures);
        }
    }

    @Test
    void aLandingPearlShowsPortalParticlesDrawnBackToTheirSpawnPointAndLavaSparksTrailSmoke() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        LocalPlayer beforePlayer = game.player;
        try {
            ClientWorld world = new ClientWorld();
            CacheLevels effects = game.effectRenderer = new CacheLevels(world, null);
            game.player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
            game.player.setPosition(0.5D, 200.0D, 0.5D);
            new Config2(game).setWorld(world);
            // a pearl landing beside the viewer shows 32 portal particles
            new SpawnableEntity(world, 0.5D, 200.0D, 0.5D).resolveSource(new Payload(new Vec32(0.5D, 200.0D, 0.5D), Direction.UP));
            assertEquals(32, particleCount(effects));
            JitteredBoxModel portal = effects.emitParticle(ParticleType.TELEPORT.getId(), 0.5D, 200.0D, 0.5D, 1.0D, 0.0D, 0.0D);
            assertTrue(portal instanceof SpriteParticle);
            // purple: blue full, red most of it, green least
            assertTrue(portal.blue > portal.red && portal.red > portal.green);
            effects.update();
            // starts out by its speed and a unit above, then falls back onto where it spawned
            assertEquals(1.5D, portal.posX, 1.0E-6D);
            assertEquals(201.0D, portal.posY, 1.0E-6D);
            int ticks = 1;
            // The loop counts the update above as tick 1 and stops at 60. Removal must come
            // between ticks 41 and 51.
            while (!portal.removed && ticks < 60) {
                effects.update();
                ticks++;
            }
            assertTrue(portal.removed && ticks > 40 && ticks <= 51, "ticks " + ticks);
            // When removed, the particle is back at its spawn point, 0.5 and 200.
            assertEquals(0.5D, portal.posX, 1.0E-6D);
            assertEquals(200.0D, portal.posY, 1.0E-6D);
            for (int i = 0; i < 10; i++) {
                effects.update();
            }
            assertEquals(0, particleCount(effects));
            // a lava spark is fully lit, jumps up, leaves trail particles and is gone within 81 ticks
            JitteredBoxModel lava = effects.emitParticle(ParticleType.LAVA.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D);
            assertTrue(lava instanceof FadingParticle2);
            // The low byte of the brightness is 240.
            assertEquals(240, lava.getBrightnessForRender(0.0F) & 255);
            effects.update();
            assertTrue(lava.posY > 200.0D);
            for (int i = 0; i < 4; i++) {
                effects.update();
            }
            // More than one particle means the spark has left trail particles.
            assertTrue(particleCount(effects) > 1);
            // 1 + 4 + 76 is 81 updates in all since the spark was made.
            for (int i = 0; i < 76; i++) {
                effects.update();
            }
            assertTrue(lava.removed);
        } finally {
            game.effectRenderer = beforeEffects;
            game.player = beforePlayer;
        }
    }

    @Test
    void lavaOverAStoneCeilingDripsAFullyLitDropThatHangsThenFallsAndLandsOnTheFloor() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        LocalPlayer beforePlayer = game.player;
        try {
            ClientWorld world = new ClientWorld();
            CacheLevels effects = game.effectRenderer = new CacheLevels(world, null);
            game.player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
            game.player.setPosition(0.5D, 200.0D, 0.5D);
            new Config2(game).setWorld(world);
            Vec3 lavaAt = new Vec3(0, 205, 0);
            world.setBlockState(lavaAt, Blocks.LAVA.getDefaultState());
            world.setBlockState(new Vec3(0, 204, 0), Blocks.STONE.getDefaultState());
            world.setBlockState(new Vec3(0, 200, 0), Blocks.STONE.getDefaultState());
            // stone above the lava: no sparks, only drips from the ceiling's underside
            world.setBlockState(new Vec3(0, 206, 0), Blocks.STONE.getDefaultState());
            // A fixed seed of 3 makes the random ticks repeat on every run. At most 60 calls are
            // made, stopping as soon as a particle appears.
            java.util.Random random = new java.util.Random(3L);
            for (int i = 0; i < 60 && particleCount(effects) == 0; i++) {
                Blocks.LAVA.clearState(world, lavaAt, world.getBlockState(lavaAt), random);
            }
            assertEquals(1, particleCount(effects));
            // 203.9 is just below the ceiling stone at y 204.
            JitteredBoxModel drip = effects.emitParticle(ParticleType.DRIP_LAVA.getId(), 0.5D, 203.9D, 0.5D, 0.0D, 0.0D, 0.0D);
            assertTrue(drip instanceof Particle);
            // The drip's brightness is exactly 257.
            assertEquals(257, drip.getBrightnessForRender(0.0F));
            // hangs under the ceiling for 40 ticks, then falls onto the stone floor and stays there
            for (int i = 0; i < 40; i++) {
                effects.update();
            }
            // After 40 updates it is still within 0.1 of where it started.
            assertEquals(203.9D, drip.posY, 0.1D);
            int ticks = 0;
            while (!drip.onGround && ticks < 100) {
                effects.update();
                ticks++;
            }
            assertTrue(drip.onGround && !drip.removed, "ticks " + ticks);
            // It lands at 201, the top of the floor stone at y 200, and stays without being
            // removed.
            assertEquals(201.0D, drip.posY, 1.0E-6D);
        } finally {
            game.effectRenderer = beforeEffects;
            game.player = beforePlayer;
        }
    }

    @Test
    void burstSparksFadeFromGreyAndDieQuicklyWhileAnItemMarkerStaysStillWithTheItemIconFor80Ticks() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        LocalPlayer beforePlayer = game.player;
        OverlayRenderer beforeItems = game.itemRenderer;
        try {
            ClientWorld world = new ClientWorld();
            CacheLevels effects = game.effectRenderer = new CacheLevels(world, null);
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            game.itemRenderer = new OverlayRenderer(new TextureManager(null), models);
            game.player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
            game.player.setPosition(0.5D, 200.0D, 0.5D);
            new Config2(game).setWorld(world);
            // both kinds reach the particle manager from the world (as the particle command shows them)
            world.addParticle(ParticleType.BURST, 0.5D, 200.0D, 0.5D, 1.0D, 0.0D, 0.0D);
            // The item marker takes one more argument, the item's id.
            world.addParticle(ParticleType.ITEM_MARKER, 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D, EntryRegistry5.getId(Items.STRING));
            assertEquals(2, particleCount(effects));
            JitteredBoxModel burst = effects.emitParticle(ParticleType.BURST.getId(), 0.5D, 200.0D, 0.5D, 1.0D, 0.0D, 0.0D);
            assertTrue(burst instanceof BurstParticle);
            // pushed along x by 0.4, damped once by 0.7 in its first step, then cut to 0.3 by this kind
            assertEquals(0.084D, burst.getVelocityX(), 0.005D);
            // drawn with frame 66 of the sheet; red fades fastest, blue stays
            assertEquals(2, burst.texU);
            assertEquals(4, burst.texV);
            assertTrue(burst.blue > burst.green && burst.green > burst.red);
            JitteredBoxModel marker = effects.emitParticle(ParticleType.ITEM_MARKER.getId(), 0.5D, 200.0D, 0.5D, 0.3D, 0.3D, 0.3D, EntryRegistry5.getId(Items.STRING));
            assertTrue(marker instanceof ColoredParticle);
            // The marker sits in stage 1 and holds the string's own sprite entry.
            assertEquals(1, marker.getStage());
            assertSame(game.itemRenderer.getDelegate().get(Items.STRING), marker.entry);
            // An id with no item gives no particle: emitParticle returns null.
            assertEquals(null, effects.emitParticle(ParticleType.ITEM_MARKER.getId(), 0.5D, 200.0D, 0.5D, 0.0D, 0.0D, 0.0D, 31999));
            // Through 80 updates the marker stays alive and does not move, though it was made with
            // speeds of 0.3. The 81st removes it.
            for (int i = 0; i < 80; i++) {
                effects.update();
            }
            assertTrue(burst.removed);
            assertFalse(marker.removed);
            assertEquals(0.5D, marker.posX, 1.0E-9D);
            assertEquals(200.0D, marker.posY, 1.0E-9D);
            effects.update();
            assertTrue(marker.removed);
        } finally {
            game.effectRenderer = beforeEffects;
            game.player = beforePlayer;
            game.itemRenderer = beforeItems;
        }
    }

    private static int particleCount(CacheLevels effects) {
        // countEntries starts with this decoded fixed text and ends with the number.
        String prefix = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        // The number is whatever follows the fixed text, parsed as an int.
        return Integer.parseInt(effects.countEntries().substring(prefix.length()));
    }

    @Test
    void aBrokenBlockFliesApartInDustTheServerAlsoShowsToOtherPlayersNearIt(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        try {
            ClientWorld world = new ClientWorld();
            game.effectRenderer = new CacheLevels(world, null);
            new Config2(game).setWorld(world);
            // The event carries the block state as an id.
            int stone = Box.getStateId(Blocks.STONE.getDefaultState());
            world.playEvent(2001, new Vec3(0, 64, 0), stone);
            // 4 x 4 x 4 pieces of the block
            assertTrue(game.effectRenderer.countEntries().endsWith("64"));
            // one piece of dust by kind; none for a block drawn not at all (air)
            assertTrue(game.effectRenderer.emitParticle(ParticleType.BLOCK_DUST.getId(), 0.5D, 64.0D, 0.5D, 0.0D, 0.1D, 0.0D, stone) instanceof RadiusBoundedEntry);
            // Air gives no dust: emitParticle returns null.
            assertEquals(null, game.effectRenderer.emitParticle(ParticleType.BLOCK_DUST.getId(), 0.5D, 64.0D, 0.5D, 0.0D, 0.1D, 0.0D, Box.getStateId(Blocks.AIR.getDefaultState())));
        } finally {
            game.effectRenderer = beforeEffects;
        }
        // Skips loading worlds and always reports ready, so a ServerThread can back the player
        // handlers without a saved world.
        ServerThread server = new ServerThread(dir, "A dusty world") {
            protected void loadAllWorlds() {}

            public boolean isReady() {
                return true;
            }
        };
        BatchFlusher serverWorld = new BatchFlusher(null);
        ClientPlayTest.Recording[] sent = new ClientPlayTest.Recording[3];
        ClientPlayer[] players = new ClientPlayer[3];
        for (int i = 0; i < 3; i++) {
            sent[i] = new ClientPlayTest.Recording();
            players[i] = new ClientPlayer(serverWorld, "p" + i);
            // The players stand at x 0, 60 and 120 along one line.
            players[i].setPosition(i * 60.0D, 64.0D, 0.0D);
            players[i].connection = new ServerPlayHandler(server, sent[i], players[i]);
            serverWorld.root.add(players[i]);
        }
        // the breaker saw it himself, the near player is told, the far one (120 blocks) is not
        serverWorld.levelEvent(players[0], 2001, new Vec3(0, 64, 0), 1);
        assertTrue(sent[0].sent.stream().noneMatch(p -> p instanceof DataEntry2));
        DataEntry2 effect = (DataEntry2) sent[1].sent.stream().filter(p -> p instanceof DataEntry2).findFirst().get();
        assertEquals(2001, effect.getLevel());
        // The packet carries the event 2001 and the data value 1 from the call.
        assertEquals(1, effect.getDepth());
        assertTrue(sent[2].sent.stream().noneMatch(p -> p instanceof DataEntry2));
    }

    @Test
    void heldItemChangesInTheOwnViewOnlyOnceTheOldOneHasFadedOutLeavingGlStateAsFound() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        boolean created = openGl();
        OverlayRenderer before = game.itemRenderer;
        LocalPlayer beforePlayer = game.player;
        try {
            TextureManager textures = new TextureManager(null);
            ArgbImage white = new ArgbImage(16, 16);
            java.util.Arrays.fill(white.getPixels(), 0xFFFFFFFF);
            white.fill();
            textures.loadTexture(TextureAtlas.location, white);
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            game.itemRenderer = new OverlayRenderer(textures, models);
            LocalPlayer player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p");
            player.inventory.set(0, new ItemStack(Blocks.STONE, 20));
            player.inventory.set(1, new ItemStack(Items.STRING, 1));
            game.player = player;
            // as the world renderer has it: ticked by the game, drawn after the world
            BoundsLayout firstPerson = new Config2(game).firstPerson;
            // Four fade updates bring the stone fully into view before counting.
            for (int i = 0; i < 4; ++i) {
                firstPerson.updateFade();
            }
            int stone = litPixels(firstPerson);
            assertTrue(stone > 0, "no stone drawn in the hand");
            player.inventory.currentSlot = 1;
            // the stone goes down out of view first (fade 0.6, 0.2), then the string takes its place
            firstPerson.updateFade();
            assertTrue(litPixels(firstPerson) > 0, "the stone was swapped before it faded out");
            // Five more updates complete the swap. The flat string must then light fewer pixels
            // than the cube.
            for (int i = 0; i < 5; ++i) {
                firstPerson.updateFade();
            }
            int string = litPixels(firstPerson);
            assertTrue(string < stone, "the flat string drawn as large as the stone cube: " + string);
        } finally {
            game.itemRenderer = before;
            game.player = beforePlayer;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    /** Draws the own view over black as the world renderer does; counts the pixels lit, GL state checked as found. */
    private static int litPixels(BoundsLayout firstPerson) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // A 70 degree perspective with near plane 0.05, over the 16 by 16 window.
        org.lwjgl.util.glu.Project.gluPerspective(70.0F, 1.0F, 0.05F, 128.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
        // The stack depth is checked around this call alone, along with lighting being off after
        // it.
        firstPerson.renderInFirstPerson(0.0F);
        assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        assertFalse(GL11.glIsEnabled(GL11.GL_LIGHTING));
        java.nio.ByteBuffer pixels = org.lwjgl.BufferUtils.createByteBuffer(16 * 16 * 4);
        GL11.glReadPixels(0, 0, 16, 16, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        int lit = 0;
        for (int i = 0; i < 16 * 16; ++i) {
            // A pixel counts as lit when its red, green and blue sum to more than 0x30.
            if ((pixels.get(i * 4) & 255) + (pixels.get(i * 4 + 1) & 255) + (pixels.get(i * 4 + 2) & 255) > 0x30) {
                ++lit;
            }
        }
        return lit;
    }

    @Test
    void aBeaconWithOpenSkyDrawsItsBeamByItsRegisteredRendererLeavingDepthWritesOnAndBlendingOff() throws Exception {
        ChunkRendererRegistry registry = ChunkRendererRegistry.instance;
        PathGenerator beacon = new PathGenerator();
        assertTrue(registry.getHandler(beacon) instanceof SpinningRingRenderer);
        boolean created = openGl();
        try {
            ClientWorld world = new ClientWorld();
            beacon.setWorld(world);
            beacon.setPos(new Vec3(0, 64, 0));
            // one pyramid step below, nothing above: one segment of the plain colour up to the top of the world
            for (int x = -1; x <= 1; ++x) {
                for (int z = -1; z <= 1; ++z) {
                    world.setBlockState(new Vec3(x, 63, z), BlockTypes.TYPE_1.getDefaultState());
                }
            }
            // refresh builds the beam segments that getPaths returns.
            beacon.refresh();
            assertEquals(1, beacon.getPaths().size());
            // The one segment runs from y 64 to the world's height.
            assertEquals(world.getHeight() - 64, ((VersionedFloats) beacon.getPaths().get(0)).getLength());
            WanderingMob viewer = new WanderingMob(world);
            viewer.posY = viewer.prevY = 64.0D;
            registry.update(world, null, null, viewer, 0.5F);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            registry.render(beacon, 0.5F, -1);
            // Rendering makes the intensity greater than 0.
            assertTrue(beacon.getIntensity() > 0.0F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertTrue(GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK));
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
            assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aCastHookIsDrawnWithItsLineToTheAnglerLeavingTheMatrixStackAndTexturingAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            ClientWorld world = new ClientWorld();
            ClientPlayer angler = new ClientPlayer(world, "p");
            angler.setPosition(0.0D, 64.0D, 0.0D);
            // The angler swings before the hook is made at 3, 62, 2.
            angler.swingArm();
            ArmModel2 hook = new ArmModel2(world, 3.0D, 62.0D, 2.0D, angler);
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(hook);
            assertTrue(renderer instanceof TileEntityModelRenderer);
            textures.loadTexture(renderer.getKey(hook), new ArgbImage(128, 128));
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // The hook is drawn at its offset from the angler, 3, -2, 2, so the line spans that
            // distance.
            renderer.renderEntity(hook, 3.0D, -2.0D, 2.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void aStrikingWalkingGolemRaisesBothArmsAndSwaysLeavingTheMatrixStackAsFound() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(null);
            ClientWorld world = new ClientWorld();
            PassiveCreature golem = new PassiveCreature(world);
            golem.setPosition(0.0D, 64.0D, 0.0D);
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(golem);
            assertTrue(renderer instanceof WobbleLayer);
            textures.loadTexture(renderer.getKey(golem), new ArgbImage(128, 128));
            // a blow (status 4) and a step of half a block this tick
            golem.onEvent((byte) 4);
            golem.motionX = 0.5D;
            golem.tick();
            assertTrue(golem.swingAmount > 0.01F);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // Drawn at partial tick 0.0.
            renderer.renderEntity(golem, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            HumanoidPartsModel model = (HumanoidPartsModel) ((WobbleLayer) renderer).getModel();
            // the blow counted one tick down: the arms are up most of the way, both alike
            assertEquals(-1.8F, model.rightArm.rotateAngleX, 1.0E-4F);
            assertEquals(model.rightArm.rotateAngleX, model.leftArm.rotateAngleX, 0.0F);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void arrowsThatHitAPlayerStayStuckInHimAreDrawnOnHisModelAndFallOutInTime() throws Exception {
        ModuleBusTest.game();
        World2 world = new World2(null, false);
        RemotePlayer player = new RemotePlayer(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob"));
        player.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(player);
        // The arrow starts 4.5 blocks from the player along z and is aimed along +z at speed 1.5,
        // so it hits within the 10 ticks allowed.
        ClientSettingsWriter arrow = new ClientSettingsWriter(world, 0.5D, 65.0D, -4.0D);
        arrow.setHeading(0.0D, 0.0D, 1.0D, 1.5F, 0.0F);
        world.spawnEntity(arrow);
        for (int i = 0; i < 10 && arrow.isAlive(); ++i) {
            world.tick();
        }
        assertFalse(arrow.isAlive());
        // getParticleCount reads 1: one arrow is stuck in the player.
        assertEquals(1, player.getParticleCount());
        boolean created = openGl();
        try {
            // no packs: the player and the arrows drawn on him take placeholder textures
            TextureManager textures = new TextureManager(new ResourceIndex3() {
                public java.util.Set keys() { return java.util.Collections.emptySet(); }
                public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
                public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
            });
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(player);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // the arrows are drawn unlit; the lighting the player was drawn with comes back after them
            LightingSetup.configureLights();
            renderer.renderEntity(player, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertTrue(GL11.glIsEnabled(GL11.GL_LIGHTING));
            LightingSetup.initLights();
            renderer.renderEntity(player, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertFalse(GL11.glIsEnabled(GL11.GL_LIGHTING));
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
        // 600 ticks are enough for the stuck arrow to fall out.
        for (int i = 0; i < 600; ++i) {
            player.tick();
        }
        assertEquals(0, player.getParticleCount());
    }

    @Test
    void capeOfAListedPlayerTrailsHimAndIsDrawnWithHisListEntrysCape() throws Exception {
        ModuleBusTest.game();
        com.mojang.authlib.GameProfile profile = new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob");
        RemotePlayer player = new RemotePlayer(new ClientWorld(), profile);
        // far from where it hung: the cape point jumps to him, then closes a third of each gap
        player.setPosition(100.0D, 64.0D, 0.0D);
        // The first tick puts the cape point on the player at 100.
        player.tick();
        assertEquals(100.0D, player.capeX, 1e-9);
        player.setPosition(103.0D, 64.0D, 0.0D);
        player.tick();
        assertEquals(100.0D, player.prevCapeX, 1e-9);
        // The next tick closes a third of the 3 gap: 100 + 3 / 3 = 101. prev keeps the old 100.
        assertEquals(101.0D, player.capeX, 1e-9);
        assertFalse(player.hasPlayerInfo());
        // With no list entry there is no cape texture.
        assertEquals(null, player.getCapeTexture());
        PlayerListEntry entry = new PlayerListEntry(profile);
        ResourceKey cape = new ResourceKey("textures/test_cape.png");
        entry.locationCape = cape;
        // Giving the player a list entry with a cape location is what lets the cape layer find the
        // cape.
        player.playerInfo = entry;
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(new ResourceIndex3() {
                public java.util.Set keys() { return java.util.Collections.emptySet(); }
                public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
                public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
            });
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(player);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(player, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            // the cape layer bound the entry's cape to draw the cape part
            assertTrue(textures.getTexture(cape) != null);
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void grownVisibleMooshroomCarriesItsMushroomsBabiesAndInvisibleOnesNone() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            TextureManager textures = new TextureManager(new ResourceIndex3() {
                public java.util.Set keys() { return java.util.Collections.emptySet(); }
                public java.util.List list(ResourceKey key) throws java.io.FileNotFoundException { throw new java.io.FileNotFoundException(); }
                public DataSource find(ResourceKey key) throws java.io.IOException { throw new java.io.FileNotFoundException(); }
            });
            MobEntity mooshroom = new MobEntity(new ClientWorld());
            AbstractNavigation renderer = new BoxOutlineRenderer(textures).lookupType(mooshroom);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            // Counting feedback values gives a measure of how much was drawn for each case.
            int grown = drawnValues(renderer, mooshroom);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            // The cull face mode must be back to GL_BACK after the mushrooms.
            assertEquals(GL11.GL_BACK, GL11.glGetInteger(GL11.GL_CULL_FACE_MODE));
            mooshroom.setAge(-100);
            // A negative age makes a baby, which draws fewer values because it has no mushrooms.
            int baby = drawnValues(renderer, mooshroom);
            assertTrue(grown > baby, grown + " values drawn grown, " + baby + " as a baby");
            mooshroom.setAge(0);
            mooshroom.setInvisible(true);
            // An invisible grown mooshroom draws the same number of values as the baby, so its
            // mushrooms are left out too.
            assertEquals(baby, drawnValues(renderer, mooshroom));
        } finally {
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    /** How many feedback values GL returns for one draw of the entity (more shapes, more values). */
    private static int drawnValues(AbstractNavigation renderer, AbstractAnimatedWidget entity) {
        java.nio.FloatBuffer feedback = org.lwjgl.BufferUtils.createFloatBuffer(1 << 20);
        // The buffer holds 2^20 floats. The feedback buffer must be set before switching to
        // feedback mode.
        GL11.glFeedbackBuffer(GL11.GL_3D, feedback);
        GL11.glRenderMode(GL11.GL_FEEDBACK);
        // small enough to stay inside the unit view volume
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // The entity is drawn at y -1 and scaled by 0.3, so its shapes fall inside the unit view
        // volume and are reported.
        GL11.glScalef(0.3F, 0.3F, 0.3F);
        renderer.renderEntity(entity, 0.0D, -1.0D, 0.0D, 0.0F, 0.5F);
        GL11.glPopMatrix();
        // Going back to render mode returns the number of feedback values written.
        return GL11.glRenderMode(GL11.GL_RENDER);
    }
}
