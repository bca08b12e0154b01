/*
 * Integration tests of the game's screens and the client and server handling behind them. Several
 * tests start the whole game with Main.start on a fresh temporary game directory at 640 by 480,
 * wait for frames to pass, drive it through real mouse and key events from an AWT Robot, and shut
 * it down and join its thread in a finally block. Others build a ServerThread, a ClientPlayer and
 * recording connections by hand and pass packets between ServerPlayHandler and ArrayVisitor
 * themselves, often writing them to a PacketBuffer and reading them back. Work for the running
 * game goes through addScheduledTask; without a game loop the tests drain the private
 * scheduledTasks queue by reflection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class ScreenTest {
    /**
     * Polls every 20 ms for up to 20 seconds, then asserts the condition once more, so a timeout
     * fails the test instead of hanging it, and a condition that turns true right at the deadline
     * still passes.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Joins the running game to an empty client world over a connection that only records. */
    private static ArrayVisitor joinWorld(AppBootstrap game) {
        // This recording answers isOpen with true and ignores tick, and it becomes the game's
        // connection below; packets the game sends only pile up in its sent list.
        ClientPlayTest.Recording toServer = new ClientPlayTest.Recording() {
            public boolean isOpen() { return true; }
            public void tick() {}
        };
        ArrayVisitor handler = new ArrayVisitor(game, null, toServer, null);
        // The recording and the handler are linked both ways; the spectator test later casts
        // game.connection back to this Recording to read what was sent.
        toServer.setHandler(handler);
        // the add-on modules keep the first game made in this JVM (a test's may have no font or player)
        if (ConfigurableEntity.mc.fontRenderer == null) {
            ConfigurableEntity.mc.fontRenderer = game.fontRenderer;
        }
        // The swap and the join run later on the game thread, so the handler comes back before the
        // player exists; callers await game.player where they need it.
        game.addScheduledTask(() -> {
            game.connection = toServer;
            game.joinWorld(new ClientWorld(), 7);
            // the effect list module reads that first game's player (none when no world was joined there)
            if (ConfigurableEntity.mc.player == null) {
                ConfigurableEntity.mc.player = game.player;
            }
        });
        return handler;
    }

    /** Leaves the world on the game thread, so no render sections outlive the GL context. */
    private static void leaveWorld(AppBootstrap game) throws InterruptedException {
        game.addScheduledTask(() -> {
            game.worldRenderer.setWorld(null);
            game.setHolder(null);
        });
        // Blocks until the scheduled task has run, so shutdown always follows after the world is
        // gone.
        await(() -> game.world == null);
    }

    @Test
    void showsTheTitleScreenEachFrameAndHandsItClicksAndKeys() throws Exception {
        // The game runs on its own WorkerThread; getInstance then returns that running game.
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            // Ten frames mean the loop runs and the first screen is up before anything is
            // asserted.
            await(() -> game.frames >= 10);
            Screen title = game.currentScreen;
            assertInstanceOf(PanoramaRenderer.class, title);
            // 640 by 480 is drawn at GUI scale 2.
            assertEquals(320, title.width);
            long frames = game.frames;
            int drawn = PanoramaRenderer.panoramaTick;
            await(() -> game.frames >= frames + 10);
            // The panorama tick must advance at least once per drawn frame: ten more frames, at
            // least ten more ticks.
            assertTrue(PanoramaRenderer.panoramaTick - drawn >= 10);

            // ButtonScreen2's one button, 200 by 20 at x 60, y 140, closes the screen.
            Robot robot = new Robot();
            game.displayGuiScreen(new ButtonScreen2("name", "label"));
            // Robot moves in screen pixels, so GUI point (160, 150) is doubled for scale 2 and
            // offset by the window origin; 160 lies within 60 to 260 and 150 within 140 to 160,
            // inside the button.
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 150);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            await(() -> game.currentScreen == null);

            // The title screen is shown again to check that Escape closes it as well.
            game.displayGuiScreen(title);
            robot.keyPress(KeyEvent.VK_ESCAPE);
            robot.keyRelease(KeyEvent.VK_ESCAPE);
            await(() -> game.currentScreen == null);
        } finally {
            // Shutdown and a join of up to ten seconds run even after a failed assertion, so the
            // next test can start its own game.
            game.shutdown();
            thread.join(10000L);
        }
    }

    @Test
    void linkInAChatMessageAsksFirstAndItsCopyButtonCopiesAndReturnsToTheChat() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            CommandSuggestionScreen chat = new CommandSuggestionScreen();
            game.displayGuiScreen(chat);
            TextComponent sent = new TextComponent("site");
            sent.first().setClickEvent(new ChatStyleEvent(ClickAction.OPEN_URL, "http://localhost/x"));
            // The component goes through JSON and back, so the click event checked below is the
            // one that survives serialization.
            ElementCollection link = ComponentSerializer.fromJson(ComponentSerializer.toJson(sent));
            // The handler takes the click and, instead of opening the link, shows a MainMenuScreen
            // asking first.
            assertTrue(chat.handleComponentClick(link));
            assertInstanceOf(MainMenuScreen.class, game.currentScreen);

            // the middle button (copy), 100 by 20 at x 110, y 136
            Robot robot = new Robot();
            // GUI point (160, 146) at scale 2: x 160 falls within 110 to 210 and y 146 within 136
            // to 156, on the copy button.
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 146);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            // Copying goes back to the same chat instance and leaves the URL on the system
            // clipboard.
            await(() -> game.currentScreen == chat);
            assertEquals("http://localhost/x", InputHelper.getClipboard());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }

    /**
     * The inventory screen's statistics button opens the statistics screen, which waits while it
     * asks the server; the server answers with the player's counts, and the screen lists them.
     */
    @Test
    void statisticsButtonAsksTheServerAndTheScreenListsTheCountsItSends(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        if (game.fontRenderer == null) { // (a game no test started has none: the screen's lists measure lines with it)
            // Only a display made here is destroyed in the finally; an existing one is just made
            // current on this thread for the Canvas.
            boolean created = !Display.isCreated();
            if (created) {
                Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(16, 16));
                Display.create();
            } else {
                Display.makeCurrent();
            }
            try {
                game.fontRenderer = new Canvas(); // (its glyphs go into a texture)
            } finally {
                if (created) Display.destroy();
            }
        }
        // Registers the statistics before any store counts them.
        Stats.init();
        ClientPlayTest.Recording toServer = new ClientPlayTest.Recording();
        game.connection = toServer;
        // No game loop runs in this test, so the join is called directly on this thread.
        game.joinWorld(new ClientWorld(), 7);
        SpinningWidget inventory = new SpinningWidget(game.player);
        game.displayGuiScreen(inventory);
        // Button 1 of the inventory is the statistics button; acting on it puts a PageScreen up
        // and sends the request.
        inventory.actionPerformed(inventory.buttons.stream().filter(b -> b.id == 1).findFirst().get());
        PageScreen screen = (PageScreen) game.currentScreen;
        // while it waits it does not pause the game, or the integrated server could not answer
        assertFalse(screen.doesGuiPauseGame());
        HandleWrapper request = new HandleWrapper();
        PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        ((HandleWrapper) toServer.sent.get(toServer.sent.size() - 1)).write(buf);
        request.read(buf);

        // the server, well past its first ticks, sends the counts not sent yet, then only changes
        ServerThread server = new ServerThread(dir, "Stats") {
            // Skipping loadAllWorlds and reporting ready lets the server answer without any world.
            protected void loadAllWorlds() {}
            public boolean isReady() { return true; }
            public int getTickCounter() { return 1000; }
        };
        ClientPlayer player = new ClientPlayer(new World2(null, false), "p");
        player.stats = new StatisticsStore(server, new java.io.File(dir, "p.json"));
        // Counts given: 3 animals bred, 2 of one block variant, 5 of another, and 4 of the first
        // item entry.
        player.stats.increment(player, Stats.ANIMALS_BRED, 3);
        VariantEntry fewer = VariantTable.ENTRIES.get(0), more = VariantTable.ENTRIES.get(1);
        player.stats.increment(player, fewer, 2);
        player.stats.increment(player, more, 5);
        player.stats.increment(player, EntryTables.allEntries.get(0), 4);
        ClientPlayTest.Recording toClient = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, toClient, player);
        player.connection.visit(request);
        // Asked twice: the first answer carries every count, the second finds nothing new and is
        // an empty map.
        player.connection.visit(request);
        assertTrue(((CountsMap) toClient.sent.get(1)).getCounts().isEmpty());
        buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        // The first answer is round-tripped through a buffer so the client reads the counts as
        // sent.
        toClient.sent.get(0).write(buf);
        CountsMap counts = new CountsMap();
        counts.read(buf);

        // The client handler only queues its work; the loop below runs the queue because no game
        // loop would.
        new ArrayVisitor(game, null, toServer, null).visit(counts);
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty()) {
            ((Runnable) tasks.poll()).run();
        }
        // Once the counts have arrived the client store holds 3, and the screen stops waiting and
        // pauses the game again.
        assertEquals(3, game.player.stats.countOf(Stats.ANIMALS_BRED));
        assertTrue(screen.doesGuiPauseGame());
        // the block list holds the mined blocks only; its mined column sorts most first, then fewest
        field = PageScreen.class.getDeclaredField("layout");
        field.setAccessible(true);
        SlotGridLayout blocks = (SlotGridLayout) field.get(screen);
        assertTrue(screen.buttons.stream().filter(b -> b.id == 3).findFirst().get().enabled);
        // Two block rows, for the counts 2 and 5. The first sort on column 2 puts 5 first, the
        // second reverses it and puts 2 first.
        assertEquals(2, blocks.getItemCount());
        blocks.setSortMode(2);
        assertSame(more, blocks.getEntry(0));
        blocks.setSortMode(2);
        assertSame(fewer, blocks.getEntry(0));
        field = PageScreen.class.getDeclaredField("itemList");
        field.setAccessible(true);
        // The item list holds the single item counted 4.
        assertEquals(1, ((ItemListWidget) field.get(screen)).getItemCount());
        // Button 0 goes back to the inventory; the screen is then cleared so the shared game
        // starts later tests with none.
        screen.actionPerformed(screen.buttons.get(0));
        assertSame(inventory, game.currentScreen);
        game.displayGuiScreen(null);
    }
    /**
     * While Tab is held the overlay draws the server's player list: spectators sort last and get
     * no score, the others' hearts of the list slot's objective blink when their points drop.
     */
    @Test
    void playerListShowsWhileTabIsHeldWithSpectatorsLastAndHeartsBlinkingOnALoss() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        Robot robot = new Robot();
        try {
            await(() -> game.frames >= 10);
            ArrayVisitor handler = joinWorld(game);
            // One-slot array so the objective made on the game thread can be used by this test
            // afterwards.
            LabelledOptions[] health = new LabelledOptions[1];
            game.addScheduledTask(() -> {
                // On the game thread: a hearts objective shown in list slot 0, with bob's score
                // set to 10.
                health[0] = game.world.getNameIndex().addNode("health", new NamedType("listHealth"));
                health[0].setCategory(ObjectiveRenderType.HEARTS);
                game.world.getNameIndex().setSlot(0, health[0]);
                game.world.getNameIndex().getOrCreateEntry("bob", health[0]).setCount(10);
            });
            PlayerInfoPacket list = new PlayerInfoPacket(Status3.FIRST, new ClientPlayer[0]);
            String[] names = {"ann", "carl", "bob"};
            for (int i = 0; i < 3; ++i) {
                // ann is made a spectator; carl and bob get another mode. Each gets its own UUID
                // from 1 to 3.
                list.getEntries().add(new PlayerInfo(list, new com.mojang.authlib.GameProfile(new java.util.UUID(0L, i + 1), names[i]), 0, i == 0 ? GameType.SPECTATOR : GameType.FIRST, null));
            }
            handler.visit(list);
            // The info packet is handled on the game thread, so the test waits for all three
            // entries.
            await(() -> handler.getPlayerInfoMap().size() == 3);
            java.util.List<PlayerListEntry> sorted = HoverTextPanel.NAME_ORDERING.sortedCopy(handler.getPlayerInfoMap());
            // Sorting puts bob first and ann, the spectator, last.
            assertEquals("bob", sorted.get(0).getProfile().getName());
            assertEquals("ann", sorted.get(2).getProfile().getName());
            PlayerListEntry ann = sorted.get(2), bob = sorted.get(0);

            robot.keyPress(KeyEvent.VK_TAB);
            // Holding Tab makes the overlay draw the list; bob's entry then has a non-zero
            // visibility id and shows 10.
            await(() -> bob.getRenderVisibilityId() != 0L && bob.getDisplayHealth() == 10);
            game.addScheduledTask(() -> game.world.getNameIndex().getOrCreateEntry("bob", health[0]).setCount(6));
            // After the score drops to 6 the last health follows, while the shown health stays 10
            // and the blink time lies ahead of the update counter.
            await(() -> bob.getLastHealth() == 6);
            assertTrue(bob.getHealthBlinkTime() > game.ingameGui.getUpdateCounter());
            assertEquals(10, bob.getDisplayHealth());
            // ann, a spectator, is never drawn with a score, so her id stays 0.
            assertEquals(0L, ann.getRenderVisibilityId());
        } finally {
            // Tab is released in the finally so the key is not left held after a failure.
            robot.keyRelease(KeyEvent.VK_TAB);
            leaveWorld(game);
            game.shutdown();
            thread.join(10000L);
        }
    }
    /** A spectator's wheel opens the spectator menu; clicks take a category, then a player (asked of the server), and close it. */
    @Test
    void spectatorMenuOpensOnTheWheelAndAsksTheServerForTheChosenPlayer() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        Robot robot = new Robot();
        try {
            await(() -> game.frames >= 10);
            ArrayVisitor handler = joinWorld(game);
            await(() -> game.player != null);
            PlayerInfoPacket list = new PlayerInfoPacket(Status3.FIRST, new ClientPlayer[0]);
            // The player's own entry is a spectator, which is what makes the in-game GUI spectate.
            list.getEntries().add(new PlayerInfo(list, new com.mojang.authlib.GameProfile(new java.util.UUID(0L, 1L), game.player.getName()), 0, GameType.SPECTATOR, null));
            java.util.UUID bob = new java.util.UUID(0L, 2L);
            list.getEntries().add(new PlayerInfo(list, new com.mojang.authlib.GameProfile(bob, "bob"), 0, GameType.FIRST, null));
            handler.visit(list);
            await(() -> game.ingameGui.isSpectating());
            ItemBarWidget bar = game.ingameGui.getSpectatorBar();
            robot.mouseMove(320, 240);
            robot.mouseWheel(1);
            // The first wheel turn opens the menu.
            await(bar::hasSlotContainer);
            robot.mouseWheel(1);
            // slot 0 of the root page: the players to teleport to; a second click on it opens that page
            java.lang.reflect.Field field = ItemBarWidget.class.getDeclaredField("slotContainer");
            field.setAccessible(true);
            SlotContainer menu = (SlotContainer) field.get(bar);
            // Index 0 must be selected before the click takes it.
            await(() -> menu.getIndex() == 0);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            // The click opens the players page, whose registry is a SortedItemList.
            await(() -> menu.getRegistry() instanceof SortedItemList);
            // the spectator is left out of the page: bob alone, then the page arrows and close
            assertEquals("bob", menu.getStack(0).getResult2().getLabel());
            assertSame(SlotContainer.defaultStack, menu.getStack(1));
            assertFalse(menu.getStack(7).isReady());
            robot.mouseWheel(1);
            await(() -> menu.getIndex() == 0);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            ClientPlayTest.Recording toServer = (ClientPlayTest.Recording) game.connection;
            // A click on bob sends a UuidHolder asking the server to teleport there.
            await(() -> toServer.sent.stream().anyMatch(p -> p instanceof UuidHolder));
            // the wheel skips the empty slots and the unready arrow down to close, which a click takes
            robot.mouseWheel(1);
            await(() -> menu.getIndex() == 8);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            await(() -> !bar.hasSlotContainer());
        } finally {
            leaveWorld(game);
            game.shutdown();
            thread.join(10000L);
        }
    }

    /** The server moves a spectator to the player its menu chose; a player in another game mode stays. */
    @Test
    void serverMovesOnlyASpectatorToThePlayerItsMenuChose(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
        ServerThread server = new ServerThread(dir, "A spectator world") {
            protected void loadAllWorlds() {}

            public boolean isReady() {
                return true;
            }
        };
        World2 world = BlocksWorldTest.floorWorld(false);
        ClientPlayer target = new ClientPlayer(world, "t");
        target.profile = new com.mojang.authlib.GameProfile(new java.util.UUID(0L, 5L), "t");
        target.setPosition(20.5D, 61.0D, 3.5D);
        world.spawnEntity(target);
        ClientPlayer watcher = new ClientPlayer(world, "w");
        watcher.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), watcher);
        watcher.setPosition(2.5D, 61.0D, 2.5D);
        // The watcher is not yet a spectator, so the request leaves it at x 2.5.
        watcher.connection.visit(new UuidHolder(target.profile.getId()));
        assertEquals(2.5D, watcher.posX, 0.0D);
        watcher.setGameType(GameType.SPECTATOR);
        watcher.connection.visit(new UuidHolder(target.profile.getId()));
        // As a spectator it is moved to the target's x 20.5 and z 3.5.
        assertEquals(20.5D, watcher.posX, 0.0D);
        assertEquals(3.5D, watcher.posZ, 0.0D);
    }

    /** The achievements had at the join come first and stay quiet; one unlocked later pops up. */
    @Test
    void achievementUnlockedSinceTheJoinPopsUpButNotThoseHadBefore() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            ArrayVisitor handler = joinWorld(game);
            ProgressNode had = new ProgressNode("achievement.testHad", "testHad", 0, 0, Blocks.STONE, null);
            // fresh has had as its parent.
            ProgressNode fresh = new ProgressNode("achievement.testFresh", "testFresh", 1, 0, Blocks.STONE, had);
            handler.visit(new CountsMap(java.util.Map.of(had, 1)));
            // The first counts map marks had as unlocked at the join; afterwards no progress is
            // shown.
            await(() -> game.player != null && game.player.stats.countOf(had) == 1);
            java.lang.reflect.Field shown = AnimatedPanel.class.getDeclaredField("progress");
            shown.setAccessible(true);
            assertNull(shown.get(game.achievementPanel));
            // The second map repeats had and adds fresh; only fresh is new, so it alone pops up.
            handler.visit(new CountsMap(java.util.Map.of(had, 1, fresh, 1)));
            await(() -> game.player.stats.countOf(fresh) == 1);
            assertSame(fresh, shown.get(game.achievementPanel));
        } finally {
            leaveWorld(game);
            game.shutdown();
            thread.join(10000L);
        }
    }

    @Test
    void usingABrewingStandOpensTheBrewingScreenWithItsSlotsAndBrewTime() throws Exception {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("brewing_stand");
        world.setBlockState(pos, block.getDefaultState());
        SlotInventory stand = (SlotInventory) world.getBlockEntity(pos);
        // A potion in slot 0 and glowstone in slot 3 of the stand.
        stand.set(0, new ItemStack(Items.POTION, 1, 0));
        stand.set(3, new ItemStack(Items.GLOWSTONE_DUST, 1, 0));
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        ClientPlayTest.Recording client = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, client, player);
        // The player stands one block off and uses the stand; the server side sends the window
        // packets into the recording.
        assertTrue(block.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        // refresh and the player's tick push the stand's contents and brew time into the
        // recording.
        stand.refresh();
        player.tick();
        AppBootstrap game = ModuleBusTest.game();
        game.joinWorld(new ClientWorld(), 7);
        ArrayVisitor handler = new ArrayVisitor(game, null, client, null);
        // Only the three kinds of packet the window needs are replayed to the client handler.
        for (Object packet : client.sent) {
            if (packet instanceof StackData) {
                handler.visit((StackData) packet);
            } else if (packet instanceof ObjectArrayBlock) {
                handler.visit((ObjectArrayBlock) packet);
            } else if (packet instanceof HeaderPacket) {
                handler.visit((HeaderPacket) packet);
            }
        }
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty()) {
            ((Runnable) tasks.poll()).run();
        }
        // The replayed packets open the brewing screen on the client, with the glowstone in slot 3
        // and the brew time field of the stand.
        assertTrue(game.currentScreen instanceof PageNavButton);
        assertSame(Items.GLOWSTONE_DUST, game.player.openContainer.getSlot(3).getStack().getItem());
        assertEquals(SlotInventory.BREW_TIME, game.player.openContainer.getSlot(0).inventory.indexOf(0));
        // a shift-click moves the potion into the player's inventory
        assertNotNull(player.openContainer.transferStackInSlot(player, 0));
        assertNull(stand.getStack(0));
    }

    /**
     * A beacon's window opens the effect screen: only the rows its pyramid reached can be chosen,
     * confirm waits for the payment, and the server takes the payment and sets the chosen effect.
     */
    @Test
    void beaconScreenChoosesAnEffectOfItsLevelAndTheServerSetsItForThePayment(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        World2 world = new World2(null, false);
        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                // A 3 by 3 layer right under the beacon forms a one-level pyramid.
                world.setBlockState(new Vec3(x, 3, z), Box.getBlockFromName("grey_block").getDefaultState());
            }
        }
        Vec3 pos = new Vec3(0, 4, 0);
        Box block = Box.getBlockFromName("beacon");
        world.setBlockState(pos, block.getDefaultState());
        PathGenerator beacon = (PathGenerator) world.getBlockEntity(pos);
        // updateState works out the level from that pyramid before the window opens.
        beacon.updateState();
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(1.5D, 5.0D, 0.5D);
        ServerThread server = new ServerThread(dir, "Beacon") {
            protected void loadAllWorlds() {}
            public boolean isReady() { return true; }
        };
        ClientPlayTest.Recording toClient = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, toClient, player);
        assertTrue(block.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        AppBootstrap game = ModuleBusTest.game();
        ClientPlayTest.Recording toServer = new ClientPlayTest.Recording();
        ArrayVisitor handler = new ArrayVisitor(game, null, toServer, null);
        toServer.setHandler(handler);
        game.connection = toServer;
        game.joinWorld(new ClientWorld(), 7);
        for (Object packet : toClient.sent) {
            if (packet instanceof StackData) {
                handler.visit((StackData) packet);
            } else if (packet instanceof HeaderPacket) {
                handler.visit((HeaderPacket) packet);
            }
        }
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        while (!tasks.isEmpty()) {
            ((Runnable) tasks.poll()).run();
        }
        ItemSelectionScreen screen = (ItemSelectionScreen) game.currentScreen;
        // updateScreen sets which buttons are enabled for the level and the payment.
        screen.updateScreen();
        // level 1: the first row can be chosen, the second row not
        Button speed = screen.buttons.stream().filter(b -> b.id == ColorStyle.SPEED.id).findFirst().get();
        assertTrue(speed.enabled);
        // Second-row buttons carry their row in the bits above 8: row 1 shifted left 8, OR the
        // effect's id. At level 1 that row stays disabled.
        assertFalse(screen.buttons.stream().filter(b -> b.id == (1 << 8 | SlotLayout.LAYOUT[1][0].id)).findFirst().get().enabled);
        screen.actionPerformed(speed);
        // Confirm, id -1, stays disabled while the payment slot is empty.
        assertFalse(screen.buttons.stream().filter(b -> b.id == -1).findFirst().get().enabled);
        game.player.openContainer.getSlot(0).putStack(new ItemStack(Items.ITEM_1));
        // The payment goes into both containers, because the server checks its own.
        player.openContainer.getSlot(0).putStack(new ItemStack(Items.ITEM_1));
        screen.updateScreen();
        Button confirm = screen.buttons.stream().filter(b -> b.id == -1).findFirst().get();
        assertTrue(confirm.enabled);
        screen.actionPerformed(confirm);
        // Confirm closes the screen and sends the choice as a custom payload packet.
        assertNull(game.currentScreen);
        CustomPayloadPacket choice = (CustomPayloadPacket) toServer.sent.stream().filter(p -> p instanceof CustomPayloadPacket).findFirst().get();
        player.connection.visit(choice);
        assertEquals(ColorStyle.SPEED.id, beacon.indexOf(1));
        // The server handles that packet: slot 1 of the beacon holds speed, and the payment in
        // slot 0 is used up.
        assertNull(beacon.getStack(0));
    }

    /** A player's kills count by the dead mob's kind and its deaths by the killer's kind; they go to the client by name and the mob list lists that kind. */
    @Test
    void killsCountPerMobKindGoByNameAndTheMobListListsTheKind(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        Stats.init();
        World2 world = BlocksWorldTest.floorWorld(false);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.stats = new StatisticsStore(null, new java.io.File(dir, "p.json"));
        WanderingMob2 creeper = new WanderingMob2(world);
        Slot2 kind = SlotRegistry.slots.get(28);
        // The player kills the mob, then the mob kills the player; each death counts for the
        // other's kind.
        creeper.reduceDamage(StyleModifier.causeMobDamage(player), 1000.0F);
        player.reduceDamage(StyleModifier.causeMobDamage(creeper), 1000.0F);
        assertEquals(1, player.stats.countOf(kind.killStat));
        assertEquals(1, player.stats.countOf(kind.killedByStat));
        // A different kind's kill count stays 0.
        assertEquals(0, player.stats.countOf(SlotRegistry.slots.get(10).killStat));
        PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        // Sent and read back through a buffer, the count still maps to the same statistic.
        new CountsMap(java.util.Collections.singletonMap(kind.killStat, 1)).write(buf);
        CountsMap sent = new CountsMap();
        sent.read(buf);
        assertEquals(1, sent.getCounts().get(kind.killStat));

        AppBootstrap game = ModuleBusTest.game();
        game.connection = new ClientPlayTest.Recording();
        game.joinWorld(new ClientWorld(), 7);
        if (game.fontRenderer == null) {
            game.fontRenderer = new Canvas(); // the mob list sizes its entries by the font
        }
        // A statistics screen over the player's store; the private entryList below holds one kind,
        // and button 4 is enabled.
        PageScreen screen = new PageScreen(null, player.stats);
        game.displayGuiScreen(screen);
        screen.clear();
        java.lang.reflect.Field field = PageScreen.class.getDeclaredField("entryList");
        field.setAccessible(true);
        assertEquals(1, ((EntryList3) field.get(screen)).getItemCount());
        assertTrue(screen.buttons.stream().filter(b -> b.id == 4).findFirst().get().enabled);
        // The screen is cleared so the shared game starts later tests with none.
        game.displayGuiScreen(null);
    }

    /** The game-mode command's change reaches every client's player list, so the player's own entry shows it spectates. */
    @Test
    void gameModeChangeUpdatesTheClientsPlayerListEntry(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "Modes") {
            protected void loadAllWorlds() {}
        };
        ClientPlayer player = new ClientPlayer(BlocksWorldTest.floorWorld(false), "w");
        player.profile = new com.mojang.authlib.GameProfile(new java.util.UUID(0L, 7L), "w");
        ClientPlayTest.Recording toClient = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, toClient, player);
        // Added to the player manager so the mode change is broadcast to this player's connection.
        server.getPlayerManager().players.add(player);
        ArrayVisitor handler = new ArrayVisitor(ModuleBusTest.game(), null, new ClientPlayTest.Recording(), null);
        // The client's list first holds the player's entry as it was before the command.
        handler.updatePlayerInfo(new PlayerInfoPacket(Status3.FIRST, player));
        new TargetedCommand().load(player, new String[] {"3"});
        // The last info packet sent is the mode update; it is round-tripped before the client
        // handles it.
        PlayerInfoPacket update = (PlayerInfoPacket) toClient.sent.stream().filter(p -> p instanceof PlayerInfoPacket).reduce((a, b) -> b).get();
        PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        update.write(buf);
        PlayerInfoPacket received = new PlayerInfoPacket();
        received.read(buf);
        handler.updatePlayerInfo(received);
        // The client's entry now reads spectator.
        assertSame(GameType.SPECTATOR, handler.getPlayerInfo(player.profile.getId()).getGameType());
    }

    /**
     * In creative mode the inventory key's screen gives way to the creative inventory: a grid item
     * taken into the hotbar goes to the server as a creative slot packet, which sets that slot for
     * a creative player only.
     */
    @Test
    void creativeInventoryTakesAGridItemIntoTheHotbarAndTheServerSetsItOnlyInCreative(@org.junit.jupiter.api.io.TempDir java.io.File dir) throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        // Holders so values made on the game thread can be checked after the game is shut down.
        java.util.concurrent.atomic.AtomicReference<IndexedRecord> sent = new java.util.concurrent.atomic.AtomicReference<>();
        ItemStack[] taken = new ItemStack[1];
        try {
            await(() -> game.frames >= 10);
            joinWorld(game);
            await(() -> game.player != null);
            game.addScheduledTask(() -> {
                // With this ability flag set, opening the inventory screen gives way to the
                // creative ConfigListPanel, which is awaited next.
                game.player.abilities.hidden = true;
                game.displayGuiScreen(new SpinningWidget(game.player));
            });
            await(() -> game.currentScreen instanceof ConfigListPanel);
            game.addScheduledTask(() -> {
                ConfigListPanel screen = (ConfigListPanel) game.currentScreen;
                ClientPlayTest.Recording toServer = (ClientPlayTest.Recording) game.connection;
                // Earlier packets are cleared so the search below finds only the one the clicks
                // send.
                toServer.sent.clear();
                InventorySlot2 item = screen.container.getSlot(0);
                taken[0] = item.getStack();
                // The +8 aims at the middle of the 16 pixel slot: one click picks the grid item
                // up, the next puts it down.
                screen.mouseClicked(screen.guiLeft + item.xDisplayPosition + 8, screen.guiTop + item.yDisplayPosition + 8, 0);
                // the hotbar's first slot: the last nine of the creative container
                InventorySlot2 hotbar = screen.container.getSlot(45);
                screen.mouseClicked(screen.guiLeft + hotbar.xDisplayPosition + 8, screen.guiTop + hotbar.yDisplayPosition + 8, 0);
                toServer.sent.stream().filter(p -> p instanceof IndexedRecord).findFirst().ifPresent(p -> sent.set((IndexedRecord) p));
            });
            await(() -> sent.get() != null);
        } finally {
            leaveWorld(game);
            game.shutdown();
            thread.join(10000L);
        }
        assertNotNull(taken[0]);
        // On the wire the hotbar's first slot is index 36, and the stack is a full one of the
        // item's maximum size.
        assertEquals(36, sent.get().getIndex());
        assertSame(taken[0].getItem(), sent.get().getItemStack().getItem());
        assertEquals(taken[0].getMaxStackSize(), sent.get().getItemStack().count);
        ServerThread server = new ServerThread(dir, "Creative") {
            protected void loadAllWorlds() {}
            public boolean isReady() { return true; }
        };
        ClientPlayer player = new ClientPlayer(BlocksWorldTest.floorWorld(false), "c");
        player.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), player);
        player.connection.visit(sent.get());
        // The player is not in creative, so the server leaves slot 0 empty.
        assertNull(((AbstractHighlightWidget) player).inventory.getStack(0));
        player.state.setSelected(GameType.SECOND);
        player.connection.visit(sent.get());
        // After the mode is switched to SECOND, the same packet sets slot 0 to the taken item.
        assertSame(taken[0].getItem(), ((AbstractHighlightWidget) player).inventory.getStack(0).getItem());
    }
}
