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

    /** Opens a small GL window unless one is open: true when this call opened it. */
    private static boolean openGl() throws Exception {
        if (org.lwjgl.opengl.Display.isCreated()) {
            return false;
        }
        org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(16, 16));
        org.lwjgl.opengl.Display.create();
        return true;
    }

    @Test
    void sectionOfSolidBlocksTurnsIntoQuadsSkippingTheFacesBetweenNeighbours() throws Exception {
        ModuleBusTest.game();
        boolean created = openGl();
        try {
            World2 world = new World2(null, true);
            world.setBlockState(new Vec3(17, 1, 1), Blocks.STONE.getDefaultState());
            world.setBlockState(new Vec3(18, 1, 1), Blocks.STONE.getDefaultState());
            world.setBlockState(new Vec3(40, 1, 1), Blocks.STONE.getDefaultState());
            VertexBatch section = new SpriteFactory().create(world, null, new Vec3(16, 0, 0), 0);
            SizeTable writers = new SizeTable();
            DeferredRunner task = section.getDeferred();
            task.setListener(writers);
            task.setResult(Status2.RUNNING);
            section.drawSegment(0.0F, 0.0F, 0.0F, task);
            EnumFlagRegistry compiled = task.getHandler();
            assertFalse(compiled.isEnabled(EnumBlockRenderType.MODEL), "the solid layer has faces");
            assertTrue(compiled.isEnabled(EnumBlockRenderType.SORTED), "and the translucent one none");
            // two touching cubes of this section: 12 faces less the 2 they share, 4 vertices each
            VertexBufferWriter solid = writers.getByKind(EnumBlockRenderType.MODEL);
            assertEquals(40, solid.getVertexCount());
            // placed relative to the section: the first cube's west face lies at x 1
            java.nio.ByteBuffer data = solid.getByteBuffer();
            float minX = Float.MAX_VALUE;
            for (int v = 0; v < solid.getVertexCount(); ++v) {
                minX = Math.min(minX, data.getFloat(v * solid.getItemList().getVertexSize()));
            }
            assertEquals(1.0F, minX, 1.0E-6F);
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
            ChunkPrimer grid = new ChunkPrimer(new World2(null, true), 1, null, new SpriteFactory());
            grid.populateChunk(-20.0D, 40.0D);
            for (VertexBatch section : grid.sections) {
                section.setDirty(false);
            }
            grid.setRegionDirty(-20, 70, 40, -20, 70, 40);
            int dirty = 0;
            for (VertexBatch section : grid.sections) {
                if (section.isDirty()) {
                    ++dirty;
                    assertEquals(new Vec3(-32, 64, 32), section.getCursor());
                }
            }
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
        assertFalse(registry.hasHandler(new BurnerTileEntity()));
        boolean created = openGl();
        try {
            ClientWorld world = new ClientWorld();
            chest.setWorld(world);
            chest.setPos(new Vec3(2, 64, 0));
            WanderingMob viewer = new WanderingMob(world);
            viewer.posY = viewer.prevY = 64.0D;
            registry.update(world, null, null, viewer, 0.5F);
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
            pair.eastChest = single;
            // the enchanting table's book, open halfway
            Particle2 table = new Particle2();
            assertTrue(registry.getHandler(table) instanceof BookRenderer);
            table.setWorld(world);
            table.setPos(new Vec3(6, 64, 0));
            table.scale = 0.5F;
            for (int stage = -1; stage < 4; stage += 4) {
                registry.render(single, 0.5F, stage);
                registry.render(pair, 0.5F, stage);
                registry.render(table, 0.5F, stage);
            }
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            assertEquals(texture, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_STACK_DEPTH));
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
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            OverlayRenderer items = new OverlayRenderer(textures, models);
            ItemStack stone = new ItemStack(Blocks.STONE, 1);
            ItemStack strings = new ItemStack(Items.STRING, 20);
            // a block item draws its block's cube, any other item a flat square of its own
            assertTrue(items.getDelegate().lookup(stone).isComplete());
            assertFalse(items.getDelegate().lookup(strings).isComplete());
            assertFalse(items.getDelegate().lookup(strings) == models.getStore());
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
            thrown.renderEntity(new SpawnedEntity(new ClientWorld()), 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MODELVIEW_STACK_DEPTH));
            // a player holding a block draws it in his hand through the game's item renderer
            ModuleBusTest.game().itemRenderer = items;
            RemotePlayer holder = new RemotePlayer(new ClientWorld(), new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob"));
            holder.inventory.set(holder.inventory.currentSlot, stone);
            AbstractNavigation playerRenderer = new BoxOutlineRenderer(textures, items).lookupType(holder);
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
            int left = scaled.getWidth() / 2 - 91 + 3;
            int top = scaled.getHeight() - 19;
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(left, left + 16, top + 16, top, 1000.0D, 3000.0D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
            GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            game.ingameGui.render(0.0F);
            modulesGame.player = modulesPlayer;
            modulesGame.fontRenderer = modulesFont;
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertFalse(GL11.glIsEnabled(GL11.GL_LIGHTING));
            assertEquals(0.0F, game.itemRenderer.zLevel);
            // the stone cube covers the middle of the slot
            java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(4);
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
            assertTrue(renderer instanceof SerializingSlot);
            AbstractNavigation cow = renderers.lookupType(new PassiveCreature2(new ClientWorld()));
            assertFalse(renderer.getKey(mooshroom).equals(cow.getKey(mooshroom)));
            textures.loadTexture(renderer.getKey(mooshroom), new ArgbImage(64, 32));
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
            assertSame(model.upperFin, model.rightArm);
            assertSame(model.tailFin, model.leftLeg);
            ResourceKey plain = renderer.getKey(skeleton);
            skeleton.setVariant(1);
            assertFalse(plain.equals(renderer.getKey(skeleton)));
            textures.loadTexture(renderer.getKey(skeleton), new ArgbImage(64, 32));
            int modelView = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
            renderer.renderEntity(skeleton, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F);
            assertEquals(modelView, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
            assertTrue(model.aimedBow);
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
}
