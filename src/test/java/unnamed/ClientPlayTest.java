/*
 * Tests client-side play: joining a world, walking, entity ids, block breaking, attacking,
 * movement packets, spawned remote players, the inventory screen, mounting a boat and game-mode
 * abilities. Several tests build a server side (World2 and a ClientPlayer with a
 * ServerPlayHandler) next to a client side (an AppBootstrap and a ClientWorld). They carry packets
 * between the two by writing each packet to a PacketBuffer and reading it into a fresh instance,
 * so the encoding is covered as well. Recording keeps what is sent, and runTasks drains the game's
 * scheduled task queue, because the effect of a client packet handler shows only after that queue
 * has run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClientPlayTest {

    @Test
    void joinedPlayerWalksWhereItLooksWhileTheForwardKeyIsHeld() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        ClientWorld world = new ClientWorld();
        game.connection = new NetworkClient(PacketDirection.OUTBOUND);
        // Joining with id 42 makes game.player the world's entity 42 and one of its players.
        game.joinWorld(world, 42);
        assertSame(game.player, world.getEntity(42));
        assertTrue(world.players.contains(game.player));
        assertTrue(game.player.movement instanceof KeyboardInputHandler);

        int up = game.settings.keyUp.getKeyCode();
        // Marks the forward key as held; the finally block clears it so that later code does not
        // see it held.
        RegistryEntry.setFlagFor(up, true);
        // A block in the player's column gives it ground to move over, unlike the waiting player
        // in the position test below.
        world.setBlockState(new Vec3(8, 0, 8), Blocks.STONE.getDefaultState());
        game.player.setPosition(8.5D, 10.0D, 8.5D);
        try {
            game.player.setRotation(90.0F, 0.0F);
            // Each world tick applies the held forward key once, five steps in all.
            for (int i = 0; i < 5; ++i) {
                world.tick();
            }
        } finally {
            RegistryEntry.setFlagFor(up, false);
        }
        // facing yaw 90 walks toward -x, not along z
        assertTrue(game.player.posX < 8.49D, "x " + game.player.posX);
        // Walking at yaw 90 leaves z unchanged to within 1e-6.
        assertEquals(8.5D, game.player.posZ, 1.0E-6D);
        // A pitch change far beyond the limit ends clamped at -90.
        game.player.turn(0.0F, 10000.0F);
        assertEquals(-90.0F, game.player.pitch, 0.0F);
    }

    @Test
    void screenshotFailureIsToldNotThrown(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
        // what the screenshot key (F2) runs: with no GL display here (and the hidden date and image
        // format names) writing fails, and the failure comes back as the chat line, not thrown
        ElementCollection told = ScreenshotWriter.saveScreenshot(dir, 2, 2, null);
        // The screenshot folder is still created under dir even though the write fails.
        assertTrue(new java.io.File(dir, StringDecoder.decode("YTBmMzA1YjA5MDFlYjA5ZWQyZjhhNmZkYWUwN2I0N2IwZjc1SOSC")).isDirectory());
        assertTrue(told.toString().contains(StringDecoder.decode("YWZlYzZlZjZjNThmNDNkOTBkYzQxMmUyMzY0MDU2MmMzZTI2ZjM5SOSC")));
    }

    @Test
    void serverIdsReplaceAndRemoveClientEntities() {
        ClientWorld world = new ClientWorld();
        LocalPlayer first = new LocalPlayer(world, new NetworkClient(PacketDirection.OUTBOUND), "a");
        LocalPlayer second = new LocalPlayer(world, new NetworkClient(PacketDirection.OUTBOUND), "b");
        // A second entity added under the same id replaces the first, marks it removed and drops
        // it from the entity list.
        world.addEntity(7, first);
        world.addEntity(7, second);
        assertSame(second, world.getEntity(7));
        assertTrue(first.removed);
        assertFalse(world.entities.contains(first));
        // removeEntity returns the entity it took out, and null once the id is free.
        assertSame(second, world.removeEntity(7));
        assertNull(world.removeEntity(7));
        assertTrue(world.entities.isEmpty());
    }

    @Test
    void blocksBreakByHardnessAndUnbreakableOnesStay() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        game.connection = new NetworkClient(PacketDirection.OUTBOUND);
        game.joinWorld(new ClientWorld(), 1);
        PlayerController controller = game.playerController;
        Vec3 stone = new Vec3(0, 10, 0);
        game.world.setBlockState(stone, Blocks.STONE.getDefaultState());
        // The click starts the break. Stone survives 28 continue calls and is air after 30.
        controller.clickBlock(stone, Direction.UP);
        for (int i = 0; i < 28; ++i) {
            controller.continueBreaking(stone, Direction.UP);
        }
        assertSame(Blocks.STONE, game.world.getBlockState(stone).getBlock());
        controller.continueBreaking(stone, Direction.UP);
        controller.continueBreaking(stone, Direction.UP);
        assertTrue(game.world.isAirBlock(stone));

        // letting go starts the next break from nothing
        game.world.setBlockState(stone, Blocks.STONE.getDefaultState());
        controller.clickBlock(stone, Direction.UP);
        controller.continueBreaking(stone, Direction.UP);
        // Letting go sets the progress back to exactly 0.
        controller.resetBreaking();
        assertEquals(0.0F, controller.getBreakProgress(), 0.0F);

        Vec3 frame = new Vec3(1, 10, 0);
        // Block 18 must still stand after 100 continue calls, more than three times what stone
        // needs.
        game.world.setBlockState(frame, Box.getBlockById(18).getDefaultState());
        controller.clickBlock(frame, Direction.UP);
        for (int i = 0; i < 100; ++i) {
            controller.continueBreaking(frame, Direction.UP);
        }
        assertFalse(game.world.isAirBlock(frame));
    }

    @Test
    void leftClickOnTheMobLookedAtSendsAnAttackThatHurtsItOnTheServer(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        // On the server, the pig stands three blocks along +z from the player, at (0.5, 11, 3.5)
        // against (0.5, 10, 0.5).
        World2 serverWorld = new World2(null, false);
        BoundsModel serverPig = new BoundsModel(serverWorld);
        serverPig.setPosition(0.5D, 11.0D, 3.5D);
        serverWorld.spawnEntity(serverPig);
        ClientPlayer serverPlayer = new ClientPlayer(serverWorld, "p");
        serverPlayer.setPosition(0.5D, 10.0D, 0.5D);
        // The anonymous ServerThread skips loading worlds and reports itself ready, so the play
        // handler can be built without starting a world.
        serverPlayer.connection = new ServerPlayHandler(new ServerThread(dir, "w") {
            protected void loadAllWorlds() {}
            public boolean isReady() { return true; }
        }, new Recording(), serverPlayer);

        AppBootstrap game = ModuleBusTest.game();
        Recording sent = new Recording();
        game.connection = sent;
        game.joinWorld(new ClientWorld(), 1);
        BoundsModel pig = new BoundsModel(game.world);
        pig.setPosition(0.5D, 11.0D, 3.5D);
        ((ClientWorld) game.world).addEntity(serverPig.getId(), pig);
        game.player.setPosition(0.5D, 10.0D, 0.5D);
        // At yaw 0 and pitch 0 the player looks along +z at the pig, which getTarget reports as
        // the widget of its result.
        game.player.setRotation(0.0F, 0.0F);
        assertSame(pig, game.getTarget().widget);
        game.clickMouse();
        PositionPacket attack = (PositionPacket) sent.sent.get(sent.sent.size() - 1);
        assertEquals(PositionPacket.PacketType.ATTACK, attack.getType());
        float health = serverPig.getHealth();
        // The server handler applies the attack, and the pig's health falls by exactly 1.0.
        serverPlayer.connection.visit(attack);
        assertEquals(health - 1.0F, serverPig.getHealth(), 1.0E-6F);
        // looking away picks no mob
        game.player.setRotation(180.0F, 0.0F);
        assertNull(game.getTarget());
    }

    /** A connection that keeps what is sent through it. */
    static class Recording extends NetworkClient {
        /**
         * Packets are kept in the order they were sent.
         */
        final List<Processor> sent = new ArrayList<>();

        Recording() {
            super(PacketDirection.OUTBOUND);
        }

        @Override
        public void sendPacket(Processor packet) {
            // Keeps the packet instead of passing it on.
            sent.add(packet);
        }
    }

    @Test
    void playerSendsOnlyWhatChangedAndItsPositionAtLeastOnceASecond() {
        ClientWorld world = new ClientWorld();
        world.setBlockState(new Vec3(0, 9, 0), Blocks.STONE.getDefaultState());
        Recording connection = new Recording();
        LocalPlayer player = new LocalPlayer(world, connection, "p");
        world.addEntity(3, player);
        player.setPosition(40.5D, 10.0D, 0.5D);
        // At x 40.5 the world has no block in the column, which makes the player wait.
        world.tick();
        // no ground sent there yet: the player waits where it is
        assertEquals(10.0D, player.posY, 0.0D);
        assertTrue(connection.sent.isEmpty());
        player.setPosition(0.5D, 10.0D, 0.5D);
        // After moving over the stone column, the first packet sent is a full PositionData.
        world.tick();
        assertTrue(connection.sent.get(0) instanceof PositionData);

        connection.sent.clear();
        // A turn of 100 gives yaw 15 (100 × 0.15), and with only the rotation changed the tick
        // sends a FloatPairPacket.
        player.turn(100.0F, 0.0F);
        world.tick();
        assertTrue(connection.sent.get(0) instanceof FloatPairPacket);
        assertEquals(15.0F, ((FloatPairPacket) connection.sent.get(0)).yaw, 1.0E-4F);

        connection.sent.clear();
        // With nothing changing, each of these 18 ticks sends only a ScaledFlagHolder carrying the
        // on-ground flag.
        for (int i = 0; i < 18; ++i) {
            world.tick();
        }
        assertEquals(18, connection.sent.size());
        assertTrue(connection.sent.stream().allMatch(p -> p.getClass() == ScaledFlagHolder.class));
        assertTrue(((ScaledFlagHolder) connection.sent.get(0)).onGround);
        world.tick();
        // The last position went out at the tick after the move; 1 + 18 + 1 = 20 ticks later a
        // PositionData is forced again.
        assertTrue(connection.sent.get(18) instanceof PositionData);

        connection.sent.clear();
        // This input's reset turns sneaking on, which makes the first packet of the tick an
        // IndexedDescriptor carrying Labels.FIRST.
        player.movement = new RenderOptions() {
            @Override
            public void reset() {
                this.sneaking = true;
            }
        };
        world.tick();
        assertEquals(Labels.FIRST, ((IndexedDescriptor) connection.sent.get(0)).getDescriptor());
    }

    /** Another player the server announces comes into the client world and eases toward its moves. */
    @Test
    void spawnedPlayerPacketPutsARemotePlayerThatEasesToItsMoves() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        ClientWorld world = new ClientWorld();
        game.connection = new NetworkClient(PacketDirection.OUTBOUND);
        game.joinWorld(world, 1);
        // The server-side player exists only to build the spawn and list packets; its profile
        // supplies the UUID and name.
        ClientPlayer other = new ClientPlayer(new World2(null, false), "Bob");
        other.profile = new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob");
        other.setPosition(4.5D, 70.0D, -2.25D, 90.0F, 0.0F);
        PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        new ColorSample(other).write(buf);
        ColorSample sent = new ColorSample();
        // Written and read back, so the client handles a decoded copy.
        sent.read(buf);

        ArrayVisitor handler = new ArrayVisitor(game, null, game.connection, null);
        java.lang.reflect.Field field = ArrayVisitor.class.getDeclaredField("world");
        field.setAccessible(true);
        // The handler's private world field is set by reflection so that it works on this
        // ClientWorld.
        field.set(handler, world);
        // the server's player list names it first
        buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        new PlayerInfoPacket(Status3.FIRST, other).write(buf);
        PlayerInfoPacket listed = new PlayerInfoPacket();
        listed.read(buf);
        handler.visit(listed);
        handler.visit(sent);
        // The handler only queues its work; the remote player appears once the queued tasks have
        // run.
        runTasks(game);
        RemotePlayer seen = (RemotePlayer) world.getEntity(other.getId());
        assertEquals("Bob", seen.getName());
        assertEquals(4.5D, seen.posX, 1.0E-6D);
        assertEquals(70.0D, seen.posY, 1.0E-6D);
        assertEquals(-2.25D, seen.posZ, 1.0E-6D);
        assertEquals(90.0F, seen.yaw, 1.0E-3F);

        // a step of one block along x (32/32) is covered over three ticks, not at once
        handler.visit(new ByteRecord(other.getId(), (byte) 32, (byte) 0, (byte) 0, (byte) 64, (byte) 0, true));
        runTasks(game);
        // Handling the move only sets a target, so the position is unchanged until the entity
        // ticks.
        assertEquals(4.5D, seen.posX, 1.0E-6D);
        seen.tick();
        // Each tick covers a third of the remaining distance: 4.5 → 4.8333 → 5.1667 → 5.5, then it
        // stays put.
        assertEquals(4.5D + 1.0D / 3.0D, seen.posX, 1.0E-6D);
        seen.tick();
        seen.tick();
        assertEquals(5.5D, seen.posX, 1.0E-6D);
        assertEquals(70.0D, seen.posY, 1.0E-6D);
        seen.tick();
        assertEquals(5.5D, seen.posX, 1.0E-6D);

        // the render dispatcher hands it the player renderer, which poses a raised sword only while in use
        LayeredMobRenderer renderer = (LayeredMobRenderer) new BoxOutlineRenderer(null).lookupType(seen);
        java.lang.reflect.Method pose = LayeredMobRenderer.class.getDeclaredMethod("updateModelState", PlayerWithSkin.class);
        pose.setAccessible(true);
        // With item 283 in the current slot the pose is heldItemRight 1, and it becomes 3 once
        // itemInUseCount is nonzero.
        seen.inventory.set(seen.inventory.currentSlot, new ItemStack(EntryRegistry5.getById(283)));
        pose.invoke(renderer, seen);
        assertEquals(1, renderer.getArmorModel().heldItemRight);
        seen.itemInUseCount = 10;
        pose.invoke(renderer, seen);
        assertEquals(3, renderer.getArmorModel().heldItemRight);
    }

    /** The inventory key opens the inventory screen; with an effect on, its panel moves right to leave room for the effect list. */
    @Test
    void inventoryScreenMakesRoomForTheEffectList() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        ClientPlayTest.Recording connection = new ClientPlayTest.Recording();
        game.connection = connection;
        game.joinWorld(new ClientWorld(), 7);
        java.lang.reflect.Method tick = AppBootstrap.class.getDeclaredMethod("tickWorld");
        tick.setAccessible(true);
        RegistryEntry.incrementFor(game.settings.keyInventory.getKeyCode());
        tick.invoke(game);
        SpinningWidget screen = (SpinningWidget) game.currentScreen;
        assertSame(game.player.inventoryContainer, screen.container);
        // Without effects the 176-wide panel is centred; for a width of 480, guiLeft is (480 −
        // 176) / 2 = 152.
        assertEquals((screen.width - 176) / 2, screen.guiLeft);

        // A speed effect lasting 605.
        StackCount speed = new StackCount(ColorStyle.SPEED.id, 605);
        game.player.addEffect(speed);
        screen.updateScreen();
        // With an effect, guiLeft is 160 + (width − 376) / 2; for a width of 480 that is 160 + 52
        // = 212.
        assertEquals(160 + (screen.width - 176 - 200) / 2, screen.guiLeft);
        // 605 is shown as "0:30", consistent with 20 ticks per second and the remainder dropped
        // (605 / 20 = 30.25).
        assertEquals("0:30", ColorStyle.of(speed));
        game.displayGuiScreen(null);
    }

    /** A player getting into a boat on the server is told so by his tracker entry; his client seats him on the boat, and lets him off again. */
    @Test
    void mountPacketFromTheTrackerSeatsTheClientPlayerInTheBoat() throws Exception {
        World2 server = new World2(null, false);
        ClientPlayer rider = new ClientPlayer(server, "p");
        Recording sent = new Recording();
        rider.connection = new ServerPlayHandler(null, sent, rider);
        CollisionRule boat = new CollisionRule(server);
        BoundsCollisionChecker entry = new BoundsCollisionChecker(rider, 64, 1, false);
        rider.mountEntity(boat);
        // Each reset after a mount change lets the tracker entry send the riding state. Only the
        // SetSlotPacket ones are kept, one for mounting and one for dismounting.
        entry.reset(new ArrayList());
        rider.mountEntity(null);
        entry.reset(new ArrayList());
        sent.sent.removeIf(packet -> !(packet instanceof SetSlotPacket));
        assertEquals(2, sent.sent.size());

        AppBootstrap game = ModuleBusTest.game();
        ClientWorld world = new ClientWorld();
        game.connection = new NetworkClient(PacketDirection.OUTBOUND);
        // Joining under the rider's id makes the recorded packets refer to game.player.
        game.joinWorld(world, rider.getId());
        // The client boat stands at (3.5, 70, 1.5) under the server boat's id.
        CollisionRule seen = new CollisionRule(world, 3.5D, 70.0D, 1.5D);
        world.addEntity(boat.getId(), seen);
        ArrayVisitor handler = new ArrayVisitor(game, null, game.connection, null);
        java.lang.reflect.Field field = ArrayVisitor.class.getDeclaredField("world");
        field.setAccessible(true);
        field.set(handler, world);
        SetSlotPacket[] read = new SetSlotPacket[2];
        for (int i = 0; i < 2; ++i) {
            PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
            sent.sent.get(i).write(buf);
            read[i] = new SetSlotPacket();
            read[i].read(buf);
        }
        handler.visit(read[0]);
        runTasks(game);
        assertSame(seen, game.player.ridingEntity);
        assertSame(game.player, seen.passenger);
        // updatePassenger seats the rider at x 3.9, which is 0.4 from the boat's 3.5, and leaves z
        // at 1.5.
        seen.updatePassenger();
        assertEquals(3.9D, game.player.posX, 1.0E-6D);
        assertEquals(1.5D, game.player.posZ, 1.0E-6D);
        handler.visit(read[1]);
        runTasks(game);
        assertNull(game.player.ridingEntity);
        assertNull(seen.passenger);
    }

    @Test
    void abilitiesFollowTheGameModeToThePlayersOwnClient() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        game.connection = new NetworkClient(PacketDirection.OUTBOUND);
        game.joinWorld(new ClientWorld(), 3);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        Recording sent = new Recording();
        player.connection = new ServerPlayHandler(null, sent, player);
        ArrayVisitor handler = new ArrayVisitor(game, null, game.connection, null);
        // The test treats SECOND as the creative mode, as the check on mode below shows.
        for (GameType mode : new GameType[] {GameType.SECOND, GameType.FIRST}) {
            player.setGameType(mode);
            PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
            // Takes the latest StatusPacket3 the server handler sent for this mode and round-trips
            // it through a buffer.
            sent.sent.stream().filter(p -> p instanceof StatusPacket3).reduce((a, b) -> b).get().write(buf);
            StatusPacket3 read = new StatusPacket3();
            read.read(buf);
            handler.visit(read);
            runTasks(game);
            // All three client flags must be true only for SECOND and false for FIRST.
            boolean creative = mode == GameType.SECOND;
            assertEquals(creative, player.abilities.hidden);
            assertEquals(creative, game.player.abilities.hidden, "creative: nothing used up");
            assertEquals(creative, game.player.abilities.dirty, "creative: may fly");
            assertEquals(creative, game.player.abilities.active, "creative: no damage");
        }
    }

    /**
     * Reads the private scheduledTasks queue and runs tasks until it is empty, so tasks queued
     * while the loop runs are also run.
     */
    private static void runTasks(AppBootstrap game) throws Exception {
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty()) {
            ((Runnable) tasks.poll()).run();
        }
    }
}
