package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Proxy;
import java.nio.file.Files;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ModuleBusTest {
    static class Listener implements Callback2 {
        int seen;

        @Tagged(IntValueHolder.class)
        public void accept(ToggleState event) {
            seen = ((IntValueHolder) event).getValue();
            event.setEnabled(true);
        }
    }

    static AppBootstrap game() throws Exception {
        if (AppBootstrap.getInstance() == null) {
            File dir = Files.createTempDirectory("mods").toFile();
            new AppBootstrap(new ComponentSet(new AuthContext(new InterceptorChain("p", "00000000-0000-0000-0000-000000000001", "", "legacy"), new PropertyMap(), Proxy.NO_PROXY),
                new CacheSettings(320, 240, false, false), new FileBundle(dir, dir, dir, null), new LabeledFlag(false, "t"), new NameCount(null, 0)));
        }
        AppBootstrap game = AppBootstrap.getInstance();
        if (game.modules == null) {
            game.modules = new EntryLookup(ConfigurableEntity.class);
            game.modules.reset();
        }
        return game;
    }

    @Test
    void postedEventReachesListenerWhichCancelsItUntilUnregistered() throws Exception {
        game();
        Listener listener = new Listener();
        IntValueHolder event = (IntValueHolder) SubscriberRegistry.getEvent(IntValueHolder.class);
        SubscriberRegistry.register(listener);
        event.setValue(7);
        assertEquals(7, listener.seen);
        assertTrue(event.isEnabled());

        SubscriberRegistry.unregister(listener);
        event.setValue(9);
        assertEquals(7, listener.seen);
        assertFalse(event.isEnabled());
    }

    @Test
    void moduleBoundByCommandTogglesByKeyAndByToggleCommand() throws Exception {
        ConfigurableEntity module = (ConfigurableEntity) game().modules.findByClass(PolygonOffsetLayer.class);
        boolean was = module.isActive();

        WordRegistry.sets.get("BIND").execute(new String[] {module.getName(), "k"});
        assertEquals(Keyboard.KEY_K, module.getBinding().getKeyCode());
        assertTrue(KeyBindings.hasBindingsForKey(Keyboard.KEY_K));
        module.getBinding().pressIfActive();
        assertEquals(!was, module.isActive());

        WordRegistry.sets.get("toggle").execute(new String[] {module.getName().toUpperCase()});
        assertEquals(was, module.isActive());
    }

    @Test
    void registeredModuleHearsMotionEventOnlyWhileOn() throws Exception {
        KeySequenceHandler module = (KeySequenceHandler) game().modules.findByClass(KeySequenceHandler.class);
        Sprite motion = (Sprite) SubscriberRegistry.getEvent(Sprite.class);
        KeySequenceHandler.keyHeld = true;
        KeySequenceHandler.sequenceStarted = false;
        if (module.isActive()) {
            module.begin();
        }
        motion.configure(1.0D, 1.0F, 1.0F, false);
        assertFalse(KeySequenceHandler.sequenceStarted);

        module.begin();
        motion.configure(1.0D, 1.0F, 1.0F, false);
        assertTrue(KeySequenceHandler.sequenceStarted);
        module.begin();
    }

    @Test
    void actionModuleWhileOnKeepsTheChosenPlayerActionFromTheConnection() throws Exception {
        ActivationHandler module = (ActivationHandler) game().modules.findByClass(ActivationHandler.class);
        NetworkClient client = new NetworkClient(PacketDirection.OUTBOUND);
        EmbeddedChannel channel = new EmbeddedChannel(client);
        LocalPlayer player = new LocalPlayer(new ClientWorld(), client, "p");
        module.begin();
        try {
            client.sendPacket(new IndexedDescriptor(player, Labels.FOURTH));
            assertNull(channel.readOutbound(), "cancelled while on");
            client.sendPacket(new IndexedDescriptor(player, Labels.SECOND));
            assertEquals(Labels.SECOND, ((IndexedDescriptor) channel.readOutbound()).getDescriptor());
        } finally {
            module.begin();
        }
        client.sendPacket(new IndexedDescriptor(player, Labels.FOURTH));
        assertEquals(Labels.FOURTH, ((IndexedDescriptor) channel.readOutbound()).getDescriptor());
    }

    @Test
    void speedModuleSetsEveryFourthAndFifthGroundMoveAlongTheLookAndStopsWithoutInput() throws Exception {
        AppBootstrap game = game();
        LocalPlayer player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p");
        ConfigurableEntity.bootstrap.player = player; // the game the modules took at their class's start
        player.movement = new RenderOptions();
        player.movement.moveForward = 1.0F;
        player.yaw = 0.0F;
        MoveInputHandler module = (MoveInputHandler) game.modules.findByClass(MoveInputHandler.class);
        module.begin();
        try {
            double[] stepsZ = new double[5];
            for (int i = 0; i < 5; ++i) {
                double z = player.posZ;
                player.onGround = true;
                player.move(0.0D, 0.0D, 0.1D);
                stepsZ[i] = player.posZ - z;
            }
            assertArrayEquals(new double[] {0.1D, 0.1D, 0.1D, 0.4D, 0.3D}, stepsZ, 1.0E-4D);

            player.movement.moveForward = 0.0F;
            for (int i = 0; i < 4; ++i) {
                double z = player.posZ;
                player.onGround = true;
                player.move(0.0D, 0.0D, 0.1D);
                stepsZ[i] = player.posZ - z;
            }
            assertEquals(0.0D, stepsZ[3], 1.0E-9D, "no input: the fourth move stops");
        } finally {
            module.begin();
        }
        double z = player.posZ;
        player.onGround = true;
        player.move(0.0D, 0.0D, 0.1D);
        assertEquals(0.1D, player.posZ - z, 1.0E-9D, "off: the move is left alone");
    }

    @Test
    void breakModuleFinishesABreakFromSevenTenthsAndDropsTheWaitBeforeTheNextBlock() throws Exception {
        AppBootstrap game = game();
        ClientWorld world = new ClientWorld();
        AppBootstrap seen = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        seen.world = world;
        PlayerController controller = new PlayerController(seen, new ClientPlayTest.Recording());
        seen.playerController = controller;
        LocalPlayer player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
        seen.player = player;
        Vec3 first = new Vec3(0, 10, 0);
        Vec3 second = new Vec3(1, 10, 0);
        world.setBlockState(first, Blocks.STONE.getDefaultState());
        world.setBlockState(second, Blocks.STONE.getDefaultState());
        PlayerHandler module = (PlayerHandler) game.modules.findByClass(PlayerHandler.class);
        module.begin();
        try {
            controller.clickBlock(first, Direction.UP);
            int ticks = 0;
            while (!world.isAirBlock(first) && ticks < 40) {
                player.tick();
                controller.continueBreaking(first, Direction.UP);
                ++ticks;
            }
            assertTrue(ticks >= 21 && ticks <= 23, "broken at seven tenths, not after 30: " + ticks);
            player.tick();
            controller.continueBreaking(second, Direction.UP);
            controller.continueBreaking(second, Direction.UP);
            assertTrue(controller.getBreakProgress() > 0.0F, "no wait before the next block");
        } finally {
            module.begin();
        }
        world.setBlockState(first, Blocks.STONE.getDefaultState());
        controller.resetBreaking();
        controller.blockHitDelay = 5;
        for (int i = 0; i < 6; ++i) {
            player.tick();
            controller.continueBreaking(first, Direction.UP);
        }
        assertEquals(0.0F, controller.getBreakProgress(), 0.0F, "off: the held attack waits after a break");
    }

    @Test
    void useSpeedModuleCutsTheWaitOfAHeldUseKeyToOneTickOnEachGameTick() throws Exception {
        ClickSpeedModule module = (ClickSpeedModule) game().modules.findByClass(ClickSpeedModule.class);
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ToggleState gameTick = SubscriberRegistry.getEvent(ByteSourceBase.class);
        game.rightClickDelay = 4;
        gameTick.disable();
        assertEquals(4, game.rightClickDelay, "off: the wait stays");
        module.begin();
        try {
            gameTick.disable();
            assertEquals(1, game.rightClickDelay);
            game.rightClickDelay = 0;
            gameTick.disable();
            assertEquals(0, game.rightClickDelay, "a shorter wait is kept");
        } finally {
            module.begin();
        }
    }

    @Test
    void crosshairModulePushesItsBarsOutOnlyWhileThePlayerWalksUpright() throws Exception {
        LayoutPanel module = (LayoutPanel) game().modules.findByClass(LayoutPanel.class);
        LocalPlayer player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p");
        ConfigurableEntity.bootstrap.player = player;
        player.movement = new RenderOptions();
        assertFalse(module.isVisible(), "standing");
        player.movement.moveStrafe = 1.0F;
        assertTrue(module.isVisible(), "walking sideways");
        player.setSneaking(true);
        assertFalse(module.isVisible(), "sneaking");
    }


    @Test
    void stepModuleLetsAPlayerJustOffTheGroundClimbAFullBlockAndReportsTheStepTwice() throws Exception {
        ModuleSettingsHandler module = (ModuleSettingsHandler) game().modules.findByClass(ModuleSettingsHandler.class);
        AppBootstrap game = ConfigurableEntity.bootstrap;
        ClientWorld world = new ClientWorld();
        game.world = world;
        ClientPlayTest.Recording sent = new ClientPlayTest.Recording();
        LocalPlayer player = new LocalPlayer(world, sent, "p");
        game.player = player;
        for (int x = 0; x < 3; ++x) {
            world.setBlockState(new Vec3(x, 9, 0), Blocks.STONE.getDefaultState());
        }
        world.setBlockState(new Vec3(1, 10, 0), Blocks.STONE.getDefaultState());
        player.setPosition(0.5D, 10.0D, 0.5D);
        player.prevOnGround = true;
        player.move(0.5D, -0.1D, 0.0D);
        assertEquals(10.0D, player.posY, 1e-9, "off: the plain step height does not climb a block");
        module.begin();
        try {
            player.setPosition(0.5D, 10.0D, 0.5D);
            player.onGround = false;
            player.move(0.5D, -0.1D, 0.0D);
            assertEquals(11.0D, player.posY, 1e-9, "on: just off the ground the step climbs the block");
            assertEquals(1.0D, player.posX, 1e-9);
            assertEquals(2, sent.sent.stream().filter(p -> p instanceof PositionData).count(), "the step is told in two position packets");
            assertEquals(0.37F, game.timer.multiplier, 1e-6, "and the game runs slower for a moment");
        } finally {
            module.begin();
            game.timer.multiplier = 1.0F;
        }
    }

    @Test
    void autoClickerHitsTheBlockLookedAtOncePerDelayOnThePreMotionEventOnlyWhileOn() throws Exception {
        SliderSettingsModule module = (SliderSettingsModule) game().modules.findByClass(SliderSettingsModule.class);
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ClientWorld world = new ClientWorld();
        game.world = world;
        game.currentScreen = null;
        ClientPlayTest.Recording sent = new ClientPlayTest.Recording();
        game.playerController = new PlayerController(game, sent);
        LocalPlayer player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
        game.player = player;
        player.setPosition(0.5D, 10.0D, 0.5D);
        player.pitch = 90.0F; // looking straight down at the stone below
        world.setBlockState(new Vec3(0, 9, 0), Blocks.STONE.getDefaultState());
        module.getValue(SliderSettingsModule.invertKey).setValue(false); // no held mouse button needed
        module.getValue(SliderSettingsModule.enabledKey).setValue(false); // the plain delay, no random spread
        Sprite preMotion = (Sprite) SubscriberRegistry.getEvent(Sprite.class);
        preMotion.configure(10.0D, 0.0F, 90.0F, true);
        assertTrue(sent.sent.isEmpty(), "off: no click");
        module.begin();
        try {
            preMotion.configure(10.0D, 0.0F, 90.0F, true);
            assertEquals(1, sent.sent.size(), "a click starts breaking the stone");
            assertEquals(0, player.swingTicks, "and swings the arm");
            player.swingTicks = -1;
            preMotion.configure(10.0D, 0.0F, 90.0F, true);
            assertEquals(-1, player.swingTicks, "no second click within the delay");
            preMotion.disable();
            assertEquals(-1, player.swingTicks, "the post-motion event does not click");
        } finally {
            module.begin();
        }
    }

    @Test
    void armedPlayerReportTellsOfEachOtherPlayerHoldingASwordOnce() throws Exception {
        ThresholdEventHandler module = (ThresholdEventHandler) game().modules.findByClass(ThresholdEventHandler.class);
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ClientWorld world = new ClientWorld();
        game.world = world;
        ClientPlayTest.Recording chat = new ClientPlayTest.Recording();
        LocalPlayer self = new LocalPlayer(world, chat, "p");
        game.player = self;
        AppBootstrap.getInstance().player = self; // Messages.send speaks through the current game: another test class may have made a new one since the modules' start
        LocalPlayer bare = new LocalPlayer(world, new ClientPlayTest.Recording(), "q");
        LocalPlayer armed = new LocalPlayer(world, new ClientPlayTest.Recording(), "r");
        armed.inventory.set(armed.inventory.currentSlot, new ItemStack(EntryRegistry5.parse("metal_sword")));
        self.inventory.set(self.inventory.currentSlot, new ItemStack(EntryRegistry5.parse("metal_sword")));
        world.entities.add(self);
        world.entities.add(bare);
        world.entities.add(armed);
        StringBundle2 mode = (StringBundle2) module.getValue(StringDecoder.decode("YmYyMDJkMmJlMjM4YzhkODI4ZjUyMzlhZTMxMzRmMjFkMzdkODJmSOSC")).getValue();
        mode.select(StringDecoder.decode("Y2FjNWUyMDY1OTNhNzRlNDRhMDFiY2U3ZjY3ZmIwOWJkMTEwM2Y5SOSC")); // told in the chat
        ToggleState gameTick = SubscriberRegistry.getEvent(ByteSourceBase.class);
        module.begin();
        try {
            gameTick.disable();
            gameTick.disable();
        } finally {
            module.begin();
        }
        assertEquals(1, chat.sent.size(), "only the other armed player, once");
        assertTrue(armed.handled);
        assertFalse(bare.handled);
        assertFalse(self.handled, "the own player is never told of");
    }

    @Test
    void hopModuleJumpsOnceOnLeavingTheGroundAndCapsTheHorizontalSpeed() throws Exception {
        MotionHandler2 module = (MotionHandler2) game().modules.findByClass(MotionHandler2.class);
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ClientWorld world = new ClientWorld();
        game.world = world;
        LocalPlayer player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
        game.player = player;
        player.setPosition(0.5D, 20.0D, 0.5D); // nothing below: no pull down
        Sprite preMotion = (Sprite) SubscriberRegistry.getEvent(Sprite.class);
        module.begin();
        try {
            player.onGround = true;
            preMotion.configure(20.0D, 0.0F, 0.0F, true);
            player.onGround = false;
            player.motionX = 0.6D;
            player.motionZ = 0.8D;
            preMotion.configure(20.0D, 0.0F, 0.0F, false);
            assertEquals(0.42D, player.motionY, 1.0E-6D, "leaving the ground jumps");
            assertEquals(0.24D, player.motionX, 1.0E-9D);
            assertEquals(0.32D, player.motionZ, 1.0E-9D, "same direction, speed 0.4");
            player.motionX = 0.6D;
            preMotion.configure(20.0D, 0.0F, 0.0F, false);
            assertEquals(0.6D, player.motionX, 1.0E-9D, "only once per leaving the ground");
        } finally {
            module.begin();
        }
    }

    static class WorldDrawListener implements Callback2 {
        float partialTicks;
        int[] moved;

        @Tagged(TransformState.class)
        public void accept(ToggleState event) {
            TransformState transform = (TransformState) event;
            partialTicks = transform.scale;
            // to world coordinates: the camera position is taken off the offsets (cut to whole blocks)
            transform.applyOffset(-1);
            moved = new int[] {transform.getOffsetX(), transform.getOffsetY(), transform.getDepth()};
            transform.reset();
        }
    }

    @Test
    void worldDrawEventReachesListenersWhichMoveToWorldCoordinatesFromTheCamera() throws Exception {
        AppBootstrap game = game();
        Config2 before = game.worldRenderer;
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(16, 16));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        WorldDrawListener listener = new WorldDrawListener();
        try {
            game.worldRenderer = new Config2(game);
            game.worldRenderer.camera = new AxisBox();
            game.worldRenderer.camera.moveTo(10.5, 70.0, -3.25);
            SubscriberRegistry.register(listener);
            TransformState event = (TransformState) SubscriberRegistry.getEvent(TransformState.class);
            event.setTransform(0.25F, 0, 0, 0);
            assertEquals(0.25F, listener.partialTicks);
            assertArrayEquals(new int[] {-10, -70, 3}, listener.moved);
            assertEquals(0, event.getOffsetX());
            assertFalse(event.isActive());
        } finally {
            SubscriberRegistry.unregister(listener);
            game.worldRenderer = before;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void hudListModuleOnFromTheStartDrawsTheListWithItsAccentBarAtTheRightEdge() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        assertTrue(game.modules.isValid(NameTagModule.class));
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(320, 240));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        LocalPlayer before = game.player;
        Canvas font = game.fontRenderer;
        try {
            game.player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p");
            game.fontRenderer = new Canvas();
            org.lwjgl.opengl.GL11.glViewport(0, 0, 320, 240);
            org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_PROJECTION);
            org.lwjgl.opengl.GL11.glLoadIdentity();
            org.lwjgl.opengl.GL11.glOrtho(0, 320, 240, 0, -1, 1);
            org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_MODELVIEW);
            org.lwjgl.opengl.GL11.glLoadIdentity();
            org.lwjgl.opengl.GL11.glClearColor(0, 0, 0, 1);
            org.lwjgl.opengl.GL11.glClear(org.lwjgl.opengl.GL11.GL_COLOR_BUFFER_BIT);
            // as the in-game overlay does after drawing itself
            ((HolderSlot) SubscriberRegistry.getEvent(HolderSlot.class)).setHolder(new ScaledImage(game, 320, 240));
            java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(16);
            // the first row's bar (the listed modules that are on: health bars, command router) in the theme colour
            org.lwjgl.opengl.GL11.glReadPixels(319, 240 - 1 - 5, 1, 1, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixel);
            assertEquals(Theme.palette.primary, pixel.get(0) & 255, 2);
            assertEquals(Theme.palette.secondary, pixel.get(1) & 255, 2);
            assertEquals(Theme.palette.tertiary, pixel.get(2) & 255, 2);
            // below the rows of the modules that are on, nothing is drawn
            org.lwjgl.opengl.GL11.glReadPixels(319, 240 - 1 - 200, 1, 1, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixel);
            assertEquals(0, pixel.get(0) & 255);
        } finally {
            game.player = before;
            game.fontRenderer = font;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void nameTagsModuleDrawsATagOverOtherPlayersButNotOverInvisibleOnes() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        EffectRule module = (EffectRule) game.modules.findByClass(EffectRule.class);
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(64, 64));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        LocalPlayer player = game.player;
        ClientWorld world = game.world;
        Config2 renderer = game.worldRenderer;
        Canvas font = game.fontRenderer;
        boolean was = module.isActive();
        if (!was) {
            module.begin();
        }
        try {
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            game.fontRenderer = new Canvas();
            game.worldRenderer = new Config2(game);
            game.worldRenderer.camera = new AxisBox();
            game.worldRenderer.camera.moveTo(0, 0, 0);
            RemotePlayer other = new RemotePlayer(game.world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "o"));
            // the tag's base (0.7 + 1.6 over the feet) at the camera
            other.setPosition(0, -2.3, 0);
            other.prevX = other.posX;
            other.prevY = other.posY;
            other.prevZ = other.posZ;
            game.world.players.add(other);
            assertEquals(102, tagBackdropPixel(), 3);
            other.setInvisible(true);
            assertEquals(255, tagBackdropPixel());
        } finally {
            if (!was) {
                module.begin();
            }
            game.player = player;
            game.world = world;
            game.worldRenderer = renderer;
            game.fontRenderer = font;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void radarShowsOtherPlayersAsBlipsTurnedWithTheViewFriendsBlueInvisibleOnesNot() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        RadialMenu radar = (RadialMenu) game.modules.findByClass(RadialMenu.class);
        assertNotNull(RecordStore.getInstance(), "the start makes the waypoint store");
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(128, 128));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        LocalPlayer player = game.player;
        ClientWorld world = game.world;
        Canvas font = game.fontRenderer;
        boolean was = radar.isActive();
        if (!was) {
            radar.begin();
        }
        try {
            radar.params.get(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC")).setValue(0); // X
            radar.params.get(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC")).setValue(0); // Y
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            game.fontRenderer = new Canvas(); // the other HUD modules write with it
            RemotePlayer other = new RemotePlayer(game.world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "o"));
            other.setPosition(10, 0, 0);
            other.prevX = other.posX;
            other.prevZ = other.posZ;
            game.world.addEntity(other.getId(), other);
            // centre (62, 62); 10 blocks east at scale 2 is 20 units: left of the centre facing yaw 0
            assertArrayEquals(new int[] {255, 0, 0}, radarPixel(game, 42, 62), "an unfriendly player in sight is red");
            game.player.yaw = 90;
            assertArrayEquals(new int[] {255, 0, 0}, radarPixel(game, 62, 82), "turned a quarter to the west, the player east is behind: below the centre");
            assertFalse(java.util.Arrays.equals(new int[] {255, 0, 0}, radarPixel(game, 42, 62)), "and no longer left of it");
            game.player.yaw = 0;
            FriendManager.addFriend("o", "o");
            assertArrayEquals(new int[] {0, 195, 255}, radarPixel(game, 42, 62), "a friend is blue");
            FriendManager.removeFriend("O");
            other.setInvisible(true);
            assertFalse(java.util.Arrays.equals(new int[] {255, 0, 0}, radarPixel(game, 42, 62)), "an invisible player is not shown");
        } finally {
            if (!was) {
                radar.begin();
            }
            game.player = player;
            game.world = world;
            game.fontRenderer = font;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void waypointCommandAddsAWaypointOfThisServerWhichTheRadarShowsInItsColourUntilRemoved() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        RadialMenu radar = (RadialMenu) game.modules.findByClass(RadialMenu.class);
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(128, 128));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        LocalPlayer player = game.player;
        ClientWorld world = game.world;
        Canvas font = game.fontRenderer;
        ConnectionProfile server = game.currentServer;
        ConnectionProfile latest = AppBootstrap.getInstance().currentServer; // the command reads the latest game
        boolean was = radar.isActive();
        if (!was) {
            radar.begin();
        }
        try {
            radar.params.get(StringDecoder.decode("YTRkNTQ5OTRiZjAyYjNmNWUzZTkzNjM1YTkxOGIwYTEzN2VmODRkOTZiN2U5SOSC")).setValue(0); // X
            radar.params.get(StringDecoder.decode("OGIzNThiYWU0NmM4ZDk0NDcwM2NmNzY3YTNlZmJjMjEyNzY5ZGYzZTNhZDQ1SOSC")).setValue(0); // Y
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            game.fontRenderer = new Canvas();
            game.currentServer = new ConnectionProfile("s", "host");
            AppBootstrap.getInstance().currentServer = game.currentServer;
            // add: name x y z (the add word is a hidden string)
            WordRegistry.sets.get("wp").execute(new String[] {StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"), "home", "0", "0", "-10"});
            Marker6 home = null;
            for (Marker6 m : RecordStore.getInstance().getRecords()) {
                if (m.getName().equals("home")) {
                    home = m;
                }
            }
            assertEquals("host", home.getServer());
            int c = home.getColor();
            // 10 blocks north at scale 2, facing south (yaw 0): 20 units below the centre (62, 62)
            assertArrayEquals(new int[] {c >> 16 & 255, c >> 8 & 255, c & 255}, radarPixel(game, 62, 82));
            WordRegistry.sets.get("wp").execute(new String[] {StringDecoder.decode("MjNkZGI3NGNhZTg2ZjAwZDc3MWIwYjBiOGZjZTYxMDVhODNmSOSC"), "HOME"});
            assertFalse(RecordStore.getInstance().contains("home"), "removed by its name in any case");
        } finally {
            if (!was) {
                radar.begin();
            }
            game.player = player;
            game.world = world;
            game.fontRenderer = font;
            game.currentServer = server;
            AppBootstrap.getInstance().currentServer = latest;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    @Test
    void idListCommandAddsTheLookedAtBlockOrAGivenIdRemovesAndClears() throws Exception {
        game();
        AppBootstrap game = AppBootstrap.getInstance(); // the command reads the latest game
        ClientWorld world = game.world;
        LocalPlayer player = game.player;
        String add = StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC");
        String remove = StringDecoder.decode("NmQyYWMzNTQ0YmI2NjAxNTJiMTY2MDdhYTZlYTNhN2IxSOSC");
        CaseInsensitiveWordSet ids = WordRegistry.sets.get("IDS");
        try {
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            game.player.setPosition(0.5D, 10.0D, 0.5D);
            game.player.pitch = 90.0F; // looking straight down at the stone below
            game.world.setBlockState(new Vec3(0, 9, 0), Blocks.STONE.getDefaultState());
            IdStore.ids.clear();
            ids.execute(new String[] {add});
            ids.execute(new String[] {add, "x"});
            ids.execute(new String[] {add, "7"});
            assertEquals(java.util.Arrays.asList(Box.getId(Blocks.STONE), 7), IdStore.ids, "the looked-at block, no word that is no number, then the given id");
            ids.execute(new String[] {remove, "7"});
            ids.execute(new String[] {remove});
            assertTrue(IdStore.ids.isEmpty(), "removed by id and by looking at it");
            ids.execute(new String[] {add, "3"});
            ids.execute(new String[] {StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC")});
            assertTrue(IdStore.ids.isEmpty(), "cleared");
        } finally {
            game.world = world;
            game.player = player;
        }
    }

    @Test
    void addOnCommandReplyGoesIntoTheChatOnlyOnceThereIsAWorld() throws Exception {
        game();
        AppBootstrap game = AppBootstrap.getInstance(); // the chat of the latest game
        CommandRouter router = (CommandRouter) ConfigurableEntity.bootstrap.modules.findByClass(CommandRouter.class);
        assertTrue(router.isActive(), "on at start");
        String prefix = (String) router.settings.get(StringDecoder.decode("ZTY1Y2YxYTNiOTgwNDAwMmNkMGJmZjE4ZDVmNmVkMWNjNTA1Yzg1NGE3SOSC")).getValue();
        ClientPlayTest.Recording connection = new ClientPlayTest.Recording();
        LocalPlayer player = new LocalPlayer(new ClientWorld(), connection, "p");
        java.util.List messages = game.ingameGui.getChat().getMessages();
        ClientWorld world = game.world;
        Canvas font = game.fontRenderer;
        try {
            game.world = null;
            int before = messages.size();
            player.sendChatMessage(prefix + "bind"); // no module named: the usage is the reply
            assertEquals(before, messages.size(), "no world, no chat: the log only");
            game.world = new ClientWorld();
            boolean created = !org.lwjgl.opengl.Display.isCreated();
            if (created) {
                org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(64, 64));
                org.lwjgl.opengl.Display.create();
            } else {
                org.lwjgl.opengl.Display.makeCurrent();
            }
            try {
                game.fontRenderer = new Canvas(); // the chat wraps lines by the font
                player.sendChatMessage(prefix + "bind");
            } finally {
                if (created) {
                    org.lwjgl.opengl.Display.destroy();
                }
            }
            assertTrue(messages.size() > before, "the reply is in the chat (once per command router the tests' games subscribed)");
            assertEquals(WordRegistry.sets.get("bind").getSyntax(), ((TextComponent) ((SlotRef) messages.get(0)).getOwner()).getText());
            assertTrue(connection.sent.isEmpty(), "add-on commands stay on the client");
        } finally {
            game.world = world;
            game.fontRenderer = font;
        }
    }

    @Test
    void middleClickOnThePlayerLookedAtMakesHimAFriendAndTheNextOneNoMore() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ConfigurableEntity module = (ConfigurableEntity) game.modules.findByClass(MiddleClickHandler.class);
        java.lang.reflect.Field pressed = org.lwjgl.input.Mouse.class.getDeclaredField("eventState"); // no real mouse here
        pressed.setAccessible(true);
        LocalPlayer player = game.player;
        ClientWorld world = game.world;
        boolean was = module.isActive();
        if (!was) {
            module.begin();
        }
        try {
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            RemotePlayer other = new RemotePlayer(game.world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "mid"));
            other.setPosition(0, 0, 2); // straight ahead at yaw 0
            game.world.addEntity(other.getId(), other);
            IndexHolder click = (IndexHolder) SubscriberRegistry.getEvent(IndexHolder.class);
            pressed.setBoolean(null, true);
            click.setIndexAndNotify(1, true);
            assertFalse(FriendManager.isFriend("mid"), "a right click is no middle click");
            click.setIndexAndNotify(2, true);
            assertTrue(FriendManager.isFriend("mid"));
            pressed.setBoolean(null, false);
            click.setIndexAndNotify(2, false);
            assertTrue(FriendManager.isFriend("mid"), "letting go does not toggle again");
            pressed.setBoolean(null, true);
            click.setIndexAndNotify(2, true);
            assertFalse(FriendManager.isFriend("mid"));
        } finally {
            pressed.setBoolean(null, false);
            if (!was) {
                module.begin();
            }
            game.player = player;
            game.world = world;
        }
    }

    @Test
    void armourHudDrawsTheWornArmourHeadFirstThenTheHeldItemAboveTheHotbarHigherInWater() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules took at their class's start
        ConfigurableEntity module = (ConfigurableEntity) game.modules.findByClass(ArmorSlotRenderer.class);
        java.util.List<Object> drawn = new java.util.ArrayList<>();
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(320, 240));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent(); // a game thread that ended may have held it
        }
        LocalPlayer player = game.player;
        ClientWorld world = game.world;
        Canvas font = game.fontRenderer;
        OverlayRenderer items = game.itemRenderer;
        boolean was = module.isActive();
        if (!was) {
            module.begin();
        }
        try {
            NodeStore models = new NodeStore(new TextureAtlas("textures", null));
            models.bind(null);
            game.itemRenderer = new OverlayRenderer(game.getTextureManager(), models) {
                @Override
                public void renderItemIntoGui(ItemStack stack, int x, int y) {
                    drawn.add(stack.getItem());
                    drawn.add(x);
                    drawn.add(y);
                }

                @Override
                public void renderItemOverlay(Canvas canvas, ItemStack stack, int x, int y) {
                }
            };
            game.world = new ClientWorld();
            game.player = new LocalPlayer(game.world, new ClientPlayTest.Recording(), "p");
            game.fontRenderer = new Canvas(); // the other HUD modules write with it
            game.player.inventory.setSlot(36, new ItemStack(Items.BUCKET)); // feet
            game.player.inventory.setSlot(39, new ItemStack(Items.BOOK)); // head
            game.player.inventory.setSlot(game.player.inventory.currentSlot, new ItemStack(Items.METAL_INGOT));
            HolderSlot hud = (HolderSlot) SubscriberRegistry.getEvent(HolderSlot.class);
            hud.setHolder(new ScaledImage(game, 320, 240));
            // centre 160 - 4, first item 16 past -3; 55 above the bottom
            assertEquals(java.util.Arrays.asList(Items.BOOK, 169, 185, Items.BUCKET, 185, 185, Items.METAL_INGOT, 201, 185), drawn);
            drawn.clear();
            game.world.setBlockState(new Vec3(0, 1, 0), Blocks.WATER.getDefaultState());
            game.player.setPosition(0.5, 0.6, 0.5);
            hud.setHolder(new ScaledImage(game, 320, 240));
            assertEquals(java.util.Arrays.asList(Items.BOOK, 169, 175), drawn.subList(0, 3), "10 higher in water");
        } finally {
            if (!was) {
                module.begin();
            }
            game.itemRenderer = items;
            game.player = player;
            game.world = world;
            game.fontRenderer = font;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }

    /** Clears to black, posts the HUD draw event on a 128 square screen, and reads the colour at (x, y) from the top left. */
    private static int[] radarPixel(AppBootstrap game, int x, int y) {
        org.lwjgl.opengl.GL11.glViewport(0, 0, 128, 128);
        org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_PROJECTION);
        org.lwjgl.opengl.GL11.glLoadIdentity();
        org.lwjgl.opengl.GL11.glOrtho(0, 128, 128, 0, -1, 1);
        org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_MODELVIEW);
        org.lwjgl.opengl.GL11.glLoadIdentity();
        org.lwjgl.opengl.GL11.glClearColor(0, 0, 0, 1);
        org.lwjgl.opengl.GL11.glClear(org.lwjgl.opengl.GL11.GL_COLOR_BUFFER_BIT);
        ((HolderSlot) SubscriberRegistry.getEvent(HolderSlot.class)).setHolder(new ScaledImage(game, 128, 128));
        java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(16);
        org.lwjgl.opengl.GL11.glReadPixels(x, 127 - y, 1, 1, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixel);
        return new int[] {pixel.get(0) & 255, pixel.get(1) & 255, pixel.get(2) & 255};
    }

    /** Clears to white, posts the world draw event, and reads the red of a point just over the tag's text. */
    private static int tagBackdropPixel() {
        org.lwjgl.opengl.GL11.glViewport(0, 0, 64, 64);
        org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_PROJECTION);
        org.lwjgl.opengl.GL11.glLoadIdentity();
        org.lwjgl.opengl.GL11.glOrtho(-0.5, 0.5, -0.5, 0.5, -100, 100);
        org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_MODELVIEW);
        org.lwjgl.opengl.GL11.glLoadIdentity();
        org.lwjgl.opengl.GL11.glClearColor(1, 1, 1, 1);
        org.lwjgl.opengl.GL11.glClear(org.lwjgl.opengl.GL11.GL_COLOR_BUFFER_BIT);
        ((TransformState) SubscriberRegistry.getEvent(TransformState.class)).setTransform(1.0F, 0, 0, 0);
        java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(16);
        org.lwjgl.opengl.GL11.glReadPixels(32, 35, 1, 1, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixel);
        return pixel.get(0) & 255;
    }

    @Test
    void ringMenuOpensOnFirstKeyWrapsCategoriesAndEnterTogglesTheFirstModuleByName() throws Exception {
        game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules read: a later Main.start makes another
        ColorRingAnimator ring = (ColorRingAnimator) game.modules.findByClass(ColorRingAnimator.class);
        assertFalse(ring.isActive()); // off at start
        ring.begin();
        IntValueHolder key = (IntValueHolder) SubscriberRegistry.getEvent(IntValueHolder.class);
        ConfigurableEntity first = null;
        boolean was = false;
        try {
            key.setValue(Keyboard.KEY_DOWN);
            assertTrue(ring.menuOpen);
            assertEquals(0, ring.categoryIndex); // the opening key moves nothing
            key.setValue(Keyboard.KEY_UP);
            assertEquals(Category.values().length - 1, ring.categoryIndex);
            assertEquals(-180 + (Category.values().length - 1) * 45, ring.categoryTargetAngle);
            key.setValue(Keyboard.KEY_DOWN);
            assertEquals(0, ring.categoryIndex);
            assertEquals(-180, ring.categoryTargetAngle);
            for (int i = 0; i < Category.RENDER.ordinal(); i++) {
                key.setValue(Keyboard.KEY_DOWN);
            }
            key.setValue(Keyboard.KEY_RIGHT);
            assertTrue(ring.categoryOpen);
            for (ConfigurableEntity m : (ConfigurableEntity[]) game.modules.getArray()) {
                if (m.getCategory() == Category.RENDER && (first == null || m.getName().compareTo(first.getName()) < 0)) {
                    first = m;
                }
            }
            was = first.isActive();
            key.setValue(Keyboard.KEY_RETURN);
            assertEquals(!was, first.isActive());
            key.setValue(Keyboard.KEY_RETURN);
            assertEquals(was, first.isActive());

            // drawn over the HUD: the hub disc at the left edge, mid height, in its own colour
            boolean created = !org.lwjgl.opengl.Display.isCreated();
            if (created) {
                org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(320, 240));
                org.lwjgl.opengl.Display.create();
            } else {
                org.lwjgl.opengl.Display.makeCurrent();
            }
            Canvas font = game.fontRenderer;
            LocalPlayer player = game.player;
            try {
                game.player = new LocalPlayer(new ClientWorld(), new ClientPlayTest.Recording(), "p"); // the other HUD modules read it
                game.fontRenderer = game.font = new Canvas();
                org.lwjgl.opengl.GL11.glViewport(0, 0, 320, 240);
                org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_PROJECTION);
                org.lwjgl.opengl.GL11.glLoadIdentity();
                org.lwjgl.opengl.GL11.glOrtho(0, 320, 240, 0, -1, 1);
                org.lwjgl.opengl.GL11.glMatrixMode(org.lwjgl.opengl.GL11.GL_MODELVIEW);
                org.lwjgl.opengl.GL11.glLoadIdentity();
                ((HolderSlot) SubscriberRegistry.getEvent(HolderSlot.class)).setHolder(new ScaledImage(game, 320, 240));
                java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(16);
                org.lwjgl.opengl.GL11.glReadPixels(ring.ringX / 8 + 4, 120, 1, 1, org.lwjgl.opengl.GL11.GL_RGBA, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, pixel);
                assertEquals(50, pixel.get(0) & 255, 2);
                assertEquals(255, pixel.get(1) & 255, 2);
                assertEquals(163, pixel.get(2) & 255, 2);
            } finally {
                game.player = player;
                game.fontRenderer = game.font = font;
                if (created) {
                    org.lwjgl.opengl.Display.destroy();
                }
            }
        } finally {
            ring.begin();
            if (first != null && first.isActive() != was) {
                first.begin(); // left as found for the other tests
            }
        }
        ring.begin(); // turning it on again closes the menu
        assertFalse(ring.menuOpen);
        ring.begin();
    }
}
