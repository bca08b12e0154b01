/*
 * Tests crash reports and the broadcast and hosted-service screens. Several tests make one piece
 * of code throw, catch the ProtocolException it becomes, and search the full report text for the
 * section that piece adds, with labels looked for after the section title. The game-level tests
 * start the game on a worker thread, queue their steps with addScheduledTask, and join the thread
 * afterwards. A crash in the game loop ends that thread and leaves one file under crash-reports.
 * The rest drive the broadcast controller's states and the profiler's section timing, or build
 * crash sections directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.VideoParams;

class StreamHostedTest {
    @Test
    void crashReportWithSectionsAndFailingDetailIsSaved() throws Exception {
        ErrorInfo report;
        IllegalStateException cause = new IllegalStateException("boom");
        try {
            throw cause;
        } catch (IllegalStateException e) {
            report = ErrorInfo.create(e, "Testing");
            CrashSection section = report.addCategory("Part under test");
            section.addSection("Plain", 42);
            // Detail values come from suppliers; this one yields value when the report text is
            // made.
            section.addDetail("Computed", () -> "value");
            // A failing supplier does not stop the report: its exception text,
            // IllegalArgumentException: bad detail, takes the place of the value.
            section.addDetail("Throwing", () -> {
                throw new IllegalArgumentException("bad detail");
            });
        }
        // The exception takes its message from the report's description and its cause from the
        // report's throwable.
        ProtocolException thrown = new ProtocolException(report);
        assertEquals("Testing", thrown.getMessage());
        assertSame(cause, thrown.getCause());

        File dir = Files.createTempDirectory("game").toFile();
        // save puts the file in a crash-reports folder under the given directory and returns it.
        File file = report.save(dir);
        assertEquals(new File(dir, "crash-reports"), file.getParentFile());
        String text = FileUtils.readFileToString(file, "UTF-8");
        // Each part is searched from where the previous one was found, so the loop checks order as
        // well as presence. The order is the cause message, the section title, its details as
        // added, then the Memory system detail.
        int at = text.indexOf("boom");
        for (String part : new String[] {"Part under test", "Plain", "42", "Computed", "value", "Throwing", "IllegalArgumentException: bad detail", "Memory"}) {
            int next = text.indexOf(part, at);
            assertTrue(next > at, part);
            at = next;
        }
        // the cause's frames from this method down show once, in the section's trace
        String method = "crashReportWithSectionsAndFailingDetailIsSaved";
        // Equal first and last positions mean the method name occurs once; the next check places
        // that one occurrence after the section title.
        assertEquals(text.indexOf(method), text.lastIndexOf(method));
        assertTrue(text.indexOf(method) > text.indexOf("Part under test"));
        FileUtils.deleteQuietly(dir);
    }

    @Test
    void startStartsBroadcastAndFailingGameLoopWritesCrashReport() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--version", "test-version", "--width", "320", "--height", "240"});
        // Two flags in an array, since the task lambda cannot assign locals. They are written on
        // the game thread and read only after join.
        boolean[] service = new boolean[2];
        AppBootstrap.getInstance().addScheduledTask(() -> {
            // the start has started the broadcast library; the outside service has no account
            service[0] = AppBootstrap.getInstance().getExternalService().isReady();
            service[1] = AppBootstrap.getInstance().getExternalService().isAvailable();
            // Showing a screen whose drawing throws makes the game loop fail, which ends the
            // worker thread and writes the report. The test never calls shutdown.
            AppBootstrap.getInstance().displayGuiScreen(new FailingScreen());
        });
        thread.join(30000L);
        assertFalse(thread.isAlive());
        assertTrue(service[0]);
        assertFalse(service[1]);
        File[] reports = new File(dir, "crash-reports").listFiles();
        // Exactly one report: the directory is new and the loop fails once.
        assertEquals(1, reports.length);
        String text = FileUtils.readFileToString(reports[0], "UTF-8");
        assertTrue(text.contains("IllegalStateException: loop failure"));
        int at = text.indexOf("Version");
        // The version given on the command line must follow the Version label.
        assertTrue(at > 0 && text.indexOf("test-version", at) > at);
        // Each of these labels must appear somewhere in the report, in any order.
        for (String detail : new String[] {"LWJGL", "OpenGL", "Client brand", "Launch kind", "Language", "Profiler section", "Screen"}) {
            assertTrue(text.contains(detail), detail);
        }
        // the screen failed while drawn: its render section names it, the mouse and the screen size
        at = text.indexOf("Screen render details");
        // The canonical name of a nested class is dotted, here
        // unnamed.StreamHostedTest.FailingScreen, and it must appear after the section title.
        assertTrue(at > 0 && text.indexOf("Screen name", at) > at && text.indexOf(FailingScreen.class.getCanonicalName(), at) > at);
        assertTrue(text.indexOf("Mouse location", at) > at && text.indexOf("Screen size", at) > at);
        FileUtils.deleteQuietly(dir);
    }

    @Test
    void screenThatFailsInItsTickEndsTheGameWithAReportNamingIt() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "320", "--height", "240"});
        // This screen throws from its per-tick update rather than from drawing, so the report
        // comes from the tick path.
        AppBootstrap.getInstance().addScheduledTask(() -> AppBootstrap.getInstance().displayGuiScreen(new TickFailingScreen()));
        thread.join(30000L);
        assertFalse(thread.isAlive());
        // Reads the first listed report; the directory is new, so only this crash is expected to
        // have written one.
        String text = FileUtils.readFileToString(new File(dir, "crash-reports").listFiles()[0], "UTF-8");
        int at = text.indexOf("Affected screen");
        assertTrue(text.contains("Ticking screen") && text.contains("IllegalStateException: tick failure"), text);
        // The class name is searched for after the Screen name label, which is itself searched
        // from the Affected screen section.
        assertTrue(at > 0 && text.indexOf(TickFailingScreen.class.getCanonicalName(), text.indexOf("Screen name", at)) > at, text);
        FileUtils.deleteQuietly(dir);
    }

    /**
     * Fails only in the per-tick update; drawing is inherited unchanged.
     */
    static class TickFailingScreen extends Screen {
        @Override
        public void updateScreen() {
            throw new IllegalStateException("tick failure");
        }
    }

    /**
     * Fails whenever it is drawn; ticking is inherited unchanged.
     */
    static class FailingScreen extends Screen {
        @Override
        public void drawScreen(int mouseX, int mouseY, float partialTicks) {
            throw new IllegalStateException("loop failure");
        }
    }

    /**
     * Returns the first button in the screen's buttons list with the given id, or null when none
     * has it.
     */
    static Button button(Screen screen, int id) {
        for (Button button : screen.buttons) {
            if (button.id == id) return button;
        }
        return null;
    }

    @Test
    void broadcastSettingsOpenFromOptionsAndIngestServersNeedAnAccount() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "320", "--height", "240"});
        // Both lists are filled on the game thread and checked after join. seen holds the screen
        // and settings results in order, and noticeSeen holds those of the notice screen.
        List<Object> seen = new ArrayList<>();
        List<Object> noticeSeen = new ArrayList<>();
        AppBootstrap.getInstance().addScheduledTask(() -> {
            AppBootstrap game = AppBootstrap.getInstance();
            MainMenuAction hub = new MainMenuAction(null, game.settings);
            game.displayGuiScreen(hub);
            // the outside service has no account: the hub shows the unavailable notice
            hub.actionPerformed(button(hub, 107));
            seen.add(game.currentScreen.getClass());
            // no broadcast token among the profile properties: the account kind with its action
            // button beside back; back returns to the hub
            Screen notice = game.currentScreen;
            // After one draw the notice is expected to hold two buttons, and getStream is expected
            // to be the same object as getExternalService.
            notice.drawScreen(10, 10, 0.0F);
            noticeSeen.add(game.getStream() == game.getExternalService());
            noticeSeen.add(notice.buttonList.size());
            // Button 0 is back, expected to make the hub current again.
            notice.actionPerformed(button(notice, 0));
            noticeSeen.add(game.currentScreen == hub);
            OptionsLayoutScreen settings = new OptionsLayoutScreen(hub, game.settings);
            game.displayGuiScreen(settings);
            // The settings screen is expected to show 12 buttons.
            seen.add(settings.buttons.size());
            // no ingest servers and no test running: the ingest server button cannot be used
            seen.add(button(settings, 201).enabled);
            Button music = button(settings, OptionType.MUSIC.getId());
            String before = music.displayString;
            // Clicking the music option changes its label; the new value later appears as
            // MUSIC=true in options.txt.
            settings.actionPerformed(music);
            seen.add(!before.equals(music.displayString));
            settings.drawScreen(10, 10, 0.0F);
            MenuScreen2 servers = new MenuScreen2(settings);
            game.displayGuiScreen(servers);
            // signed out, the ingest test does not start and the list is empty
            seen.add(game.getExternalService().isDefault());
            servers.drawScreen(10, 10, 0.0F);
            // Button 2 is pressed first, then button 1, after which the settings screen is
            // expected to be current again.
            servers.actionPerformed(button(servers, 2));
            servers.actionPerformed(button(servers, 1));
            seen.add(game.currentScreen);
            // Button 200 on the settings screen is expected to return to the hub.
            settings.actionPerformed(button(settings, 200));
            seen.add(game.currentScreen);
            // Shutting down ends the worker thread so the join below returns; options.txt is read
            // only after that.
            game.shutdown();
        });
        thread.join(30000L);
        assertFalse(thread.isAlive());
        // Expected in order: notice class, 12 buttons, ingest server button disabled, music label
        // changed, isDefault false.
        assertEquals(List.of(ServerListEntry.class, 12, false, true, false), seen.subList(0, 5));
        assertEquals(List.of(true, 2, true), noticeSeen);
        assertTrue(seen.get(5) instanceof OptionsLayoutScreen);
        assertTrue(seen.get(6) instanceof MainMenuAction);
        String options = FileUtils.readFileToString(new File(dir, "options.txt"), "UTF-8");
        // The music option is saved, and the preferred ingest server key is written even though no
        // server was chosen.
        assertTrue(options.contains("MUSIC=true") && options.contains("streamPreferredServer="), options);
        FileUtils.deleteQuietly(dir);
    }

    @Test
    void broadcastSignInIsRefusedWithoutAccountAndControllerReturnsToInitialized() {
        BroadcastController controller = new BroadcastController();
        List<Object> heard = new ArrayList<>();
        // A dynamic proxy implements the listener and records the first argument of each call,
        // whatever the method, giving one flat list of states and error codes.
        controller.setListener((BroadcastListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {BroadcastListener.class}, (proxy, method, args) -> {
            heard.add(args[0]);
            return null;
        }));
        assertTrue(controller.initializeBroadcast());
        AuthToken token = new AuthToken();
        // A token with no data is refused, and the controller stays INITIALIZED.
        assertFalse(controller.applyAuthToken("user", token));
        assertEquals(StreamState.INITIALIZED, controller.state);
        token.data = "token";
        assertTrue(controller.applyAuthToken("user", token));
        // Two pending-task steps drive the sign-in. After the INITIALIZED from setup, the listener
        // hears AUTHENTICATED, then LOGGING_IN, then a return to INITIALIZED with the
        // not-logged-in error code.
        controller.processPendingTask();
        controller.processPendingTask();
        assertEquals(List.of(StreamState.INITIALIZED, StreamState.AUTHENTICATED, StreamState.LOGGING_IN, StreamState.INITIALIZED, ErrorCode.TTV_EC_NOT_LOGGED_IN), heard);
        assertFalse(controller.isStopped());
        // Still not signed in, so broadcasting is refused and getOrCreateController returns null.
        assertFalse(controller.startBroadcast(new VideoParams()));
        assertNull(controller.getOrCreateController());
        // Shutdown succeeds and leaves the controller UNINITIALIZED.
        assertTrue(controller.shutdownBroadcast());
        assertEquals(StreamState.UNINITIALIZED, controller.state);
    }

    @Test
    void profilerChargesNestedSectionsAndListsChildren() throws Exception {
        Profiler profiler = new Profiler();
        // Without recording no times are kept; the next test shows getScores then returns null.
        profiler.recording = true;
        profiler.startSection("frame");
        // getCurrentSection gives the full path from the root, so the nested path starts with
        // frame's path.
        String frame = profiler.getCurrentSection();
        profiler.startSection("render");
        String inner = profiler.getCurrentSection();
        Thread.sleep(50); // (well over what a busy machine may add to the short sections after it)
        // Ends render and opens tick as its sibling under frame; both show up as children of frame
        // below.
        profiler.replaceSection("tick");
        profiler.endSection();
        profiler.endSection();

        // render has 6 letters, so the length check proves there is at least one separator
        // character between the parent path and the child name.
        assertTrue(inner.startsWith(frame) && inner.endsWith("render") && inner.length() > frame.length() + 6);
        List<Score> scores = profiler.getScores(frame);
        // The first score is the queried section itself at 100 percent; the rest are its children.
        assertEquals(100.0D, scores.get(0).weight);
        assertTrue(scores.get(0).name.startsWith(frame));
        // children sorted by share: render (slept) first, tick and the parent's own time after it
        assertEquals("render", scores.get(1).name);
        double sum = 0;
        boolean tick = false;
        for (Score score : scores.subList(1, scores.size())) {
            sum += score.weight;
            tick |= score.name.equals("tick");
        }
        assertTrue(tick);
        // The children's shares, the parent's own time included, add up to 100 within 0.001.
        assertEquals(100.0D, sum, 0.001D);
    }

    @Test
    void profilerIdleWhenNotRecordingOrDisabled() {
        Profiler profiler = new Profiler();
        // Not recording, so this section leaves nothing and getScores returns null.
        profiler.startSection("frame");
        profiler.endSection();
        assertNull(profiler.getScores("frame"));
        // With the profiler disabled, getScores answers with a single entry of weight 0 instead.
        profiler.enabled = false;
        List<Score> scores = profiler.getScores("frame");
        assertEquals(1, scores.size());
        assertEquals(0.0D, scores.get(0).weight);
    }

    @Test
    void failingWorldTickReportsTheLevelAndItsWorldInfo() {
        // An anonymous world whose tick throws an Error, not an Exception; the server still turns
        // it into a ProtocolException.
        World2 world = new World2(null, false) {
            @Override
            public void tick() {
                throw new Error("tick");
            }
        };
        // The seed and player name are markers searched for in the level section.
        world.getState().setSeed(1234567L);
        world.players.add("player one");
        ServerThread server = new ServerThread(new File("unused"), "world");
        server.worlds = new World2[] {world};
        ProtocolException thrown = assertThrows(ProtocolException.class, server::tick);
        // as the server thread logs it: with the server's own details
        String text = server.addServerInfoToCrashReport(thrown.getDetail()).getCompleteReport();
        // Is Modded must come after the System Details heading, where the server info puts it.
        assertTrue(text.indexOf("Is Modded", text.indexOf("System Details")) > 0);
        int at = text.indexOf("Affected level");
        assertTrue(at > 0);
        assertTrue(text.indexOf("player one", text.indexOf("All players", at)) > at);
        assertTrue(text.indexOf("1234567", text.indexOf("Level seed", at)) > at);
        for (String detail : new String[] {"Chunk stats", "Level generator options", "Level time", "Level storage version", "Level weather"}) {
            assertTrue(text.indexOf(detail, at) > at, detail);
        }
        // the world type detail stands beside the generator options
        assertTrue(text.indexOf("Level generator", text.indexOf("Level generator", at) + 1) > at);
        // every detail of the section is computed, none fails
        assertFalse(text.substring(at).contains("Exception"));
    }

    @Test
    void clientWorldSectionAddsItsEntitiesAndServerType() {
        ClientWorld world = new ClientWorld();
        // Entity id 77 is the marker expected after the Server entities label.
        world.addEntity(77, new ExperienceOrb2(world));
        ErrorInfo report = ErrorInfo.create(new Error("frame"), "Testing");
        // Adds the Affected level section to a fresh report, with no failure in the world itself.
        world.addWorldInfoToCrashReport(report);
        String text = report.getCompleteReport();
        int at = text.indexOf("Affected level");
        assertTrue(text.indexOf("77", text.indexOf("Server entities", at)) > at);
        assertTrue(text.indexOf("All entities", at) > at && text.indexOf("Server type", at) > at);
    }

    @Test
    void blockEntityAndEntitySectionsNameTheirKindAndBlock() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(2, 64, 3);
        // A note block at pos gives the block entity section a named block to describe.
        world.setBlockState(pos, Box.getBlockFromName("note_block").getDefaultState());
        StateCycler tile = new StateCycler();
        tile.setWorld(world);
        tile.setPos(pos);
        ErrorInfo report = ErrorInfo.create(new Error("render"), "Testing");
        // The block entity fills a section titled by the caller; the asserts find it by that
        // title.
        tile.addInfoToCrashReport(report.addCategory("Block entity details"));
        ExperienceOrb2 orb = new ExperienceOrb2(world);
        // A rider and a vehicle are both set so the entity section has both lines to fill.
        orb.passenger = new ExperienceOrb2(world);
        orb.ridingEntity = new ExperienceOrb2(world);
        orb.configure(report.addCategory("Entity details"));
        String text = report.getCompleteReport();
        int at = text.indexOf("Block entity details");
        assertTrue(text.indexOf("note_block", text.indexOf("Name", at)) > at);
        assertTrue(text.indexOf(StateCycler.class.getCanonicalName(), at) > at);
        assertTrue(text.indexOf("Block type", at) > at && text.indexOf("Block data value", at) > at);
        at = text.indexOf("Entity details");
        assertTrue(text.indexOf(ExperienceOrb2.class.getCanonicalName(), text.indexOf("Entity Type", at)) > at);
        assertTrue(text.indexOf("Entity's Rider", at) > at && text.indexOf("Entity's Vehicle", at) > at);
        // No detail supplier failed anywhere in the report.
        assertFalse(text.contains("Exception"));
    }

    @Test
    void failingNeighbourUpdateReportsTheSourceAndTheUpdatedBlock() {
        Vec3 pos = new Vec3(2, 64, 3);
        // A glass block whose reaction to a neighbour change throws.
        Box failing = new Box(Material.GLASS) {
            @Override
            public void visitPair(World2 w, Vec3 p, KeyedStore state, Box neighbour) {
                throw new IllegalStateException("neighbour");
            }
        };
        // Only pos answers with the failing block's state; every other position keeps the normal
        // lookup.
        World2 world = new World2(null, false) {
            @Override
            public KeyedStore getBlockState(Vec3 at) {
                return at.equals(pos) ? failing.getDefaultState() : super.getBlockState(at);
            }
        };
        // Stone is the source block. The update reaches the failing block at pos, and the failure
        // is wrapped with a Block being updated section.
        ProtocolException thrown = assertThrows(ProtocolException.class, () -> world.notifyBlockOfStateChange(pos, Blocks.STONE));
        String text = thrown.getDetail().getCompleteReport();
        assertTrue(text.contains("IllegalStateException: neighbour"));
        int at = text.indexOf("Block being updated");
        assertTrue(text.indexOf("Source block type", at) > at);
        assertFalse(text.substring(at).contains("Exception"));
    }

    @Test
    void hostedAreaFromTheTitleMenuAnswersNotSignedInAndItsBackButtonReturns() throws Exception {
        File dir = Files.createTempDirectory("game").toFile();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "320", "--height", "240"});
        List<Object> seen = new ArrayList<>();
        AppBootstrap.getInstance().addScheduledTask(() -> {
            AppBootstrap game = AppBootstrap.getInstance();
            PanoramaRenderer title = new PanoramaRenderer();
            game.displayGuiScreen(title);
            // Button 6 on the title menu opens the hosted area.
            title.actionPerformed(button(title, 6));
            // the stand-in service answers on its first tick with the layer's disconnected screen
            game.currentScreen.updateScreen();
            PooledEntryList shown = (PooledEntryList) game.currentScreen;
            seen.add(shown.getPanel().getClass());
            seen.add(shown.getWidgets().size());
            shown.drawScreen(10, 10, 0.0F);
            // a click on its back button (id 0) goes to the bridge, which hands back the title menu
            Button back = button(shown, 0);
            // Clicks one pixel inside the back button through mouseClicked with mouse button 0, so
            // the screen's own hit test picks the button.
            shown.mouseClicked(back.xPosition + 1, back.yPosition + 1, 0);
            seen.add(((PooledEntryList) game.currentScreen).getPanel().getClass());
            // The next tick is expected to replace the bridge screen with a title menu.
            game.currentScreen.updateScreen();
            seen.add(game.currentScreen);
            game.shutdown();
        });
        thread.join(30000L);
        assertFalse(thread.isAlive());
        assertEquals(List.of(ListScreen.class, 1, HostedBridge.class), seen.subList(0, 3));
        assertTrue(seen.get(3) instanceof PanoramaRenderer);
        FileUtils.deleteQuietly(dir);
    }

    @Test
    void packetThatFailsToSendIsReportedWithItsClass() {
        // A client whose send always throws; ServerPlayHandler's sendPacket is expected to wrap
        // that in a ProtocolException.
        NetworkClient failing = new NetworkClient(PacketDirection.OUTBOUND) {
            @Override
            public void sendPacket(Processor packet) {
                throw new IllegalStateException("closed");
            }
        };
        ProtocolException e = assertThrows(ProtocolException.class,
                () -> new ServerPlayHandler(null, failing, null).sendPacket(new DelegatingVisitor(new TextComponent("bye"))));
        String text = e.getDetail().getCompleteReport();
        int at = text.indexOf("Packet being sent");
        assertTrue(at > 0 && text.indexOf(DelegatingVisitor.class.getCanonicalName(), at) > at, text);
    }

    @Test
    void itemThatFailsToDrawIsReportedWithItsKindDamageAndTag() {
        Bootstrap3.init();
        NodeStore models = new NodeStore(new TextureAtlas("textures", null));
        models.bind(null);
        // A renderer whose GUI item drawing throws; renderItem is expected to wrap that with an
        // item section in the report.
        OverlayRenderer items = new OverlayRenderer(new TextureManager(null), models) {
            @Override
            public void renderItemIntoGui(ItemStack stack, int x, int y) {
                throw new IllegalStateException("model");
            }
        };
        // Count 1 and damage 37. The damage and the marker tag are both searched for in the
        // report.
        ItemStack stack = new ItemStack(Items.SNOWBALL, 1, 37);
        stack.putSubTag("marker", new StringTag("tagged"));
        ProtocolException e = assertThrows(ProtocolException.class, () -> items.renderItem(stack, 0, 0));
        String text = e.getDetail().getCompleteReport();
        // The section title and detail labels are matched by their exact strings, and each one is
        // searched from the previous find.
        int at = text.indexOf("OGEzMGE0MjI2NzRmOGExNTA2ZWYyOTg1OTYyNTFiZjNjN2Q2SOSC");
        assertTrue(at > 0 && text.indexOf(Items.SNOWBALL.getClass().getName(), at) > at, text);
        int damage = text.indexOf("MTc5MDgwNDU1ODJiZWZjZTYwNjBkZmI0Y2JhMGU3ZjY4N2I1ODAxSOSC", at);
        // 37 must appear after the damage label and before the next label, so it belongs to that
        // detail.
        assertTrue(damage > at && text.indexOf("37", damage) < text.indexOf("OWEzMjdlOWYyYjhjNjhlOGJkZTRjN2RiM2VkNWZiYjVhMDJhSOSC", damage), text);
        assertTrue(text.indexOf("tagged", damage) > damage, text);
        assertFalse(text.substring(at).contains("Exception"), text);
    }

    @Test
    void particleThatFailsToComeInIsReportedWithItsKindAndPosition() throws Exception {
        // Uses the shared game instance. Its effect renderer and player are replaced for this test
        // and put back in finally, so later tests see the originals.
        AppBootstrap game = ModuleBusTest.game();
        CacheLevels beforeEffects = game.effectRenderer;
        LocalPlayer beforePlayer = game.player;
        try {
            ClientWorld world = new ClientWorld();
            game.effectRenderer = new CacheLevels(world, null) {
                @Override
                public JitteredBoxModel emitParticle(int id, double x, double y, double z, double vx, double vy, double vz, int... data) {
                    throw new IllegalStateException("particle");
                }
            };
            game.player = new LocalPlayer(world, new ClientPlayTest.Recording(), "p");
            // The particle at (1.5, 200, 2.5) is 1 and 2 blocks off horizontally from the player,
            // about 2.24 blocks in all.
            game.player.setPosition(0.5D, 200.0D, 0.5D);
            new Config2(game).setWorld(world);
            ProtocolException e = assertThrows(ProtocolException.class,
                    () -> world.spawnParticles(ParticleType.SMOKE, 1.5D, 200.0D, 2.5D, 0.0D, 0.0D, 0.0D));
            String text = e.getDetail().getCompleteReport();
            int at = text.indexOf("Particle being added");
            assertTrue(text.contains("IllegalStateException: particle") && at > 0, text);
            assertTrue(text.indexOf(String.valueOf(ParticleType.SMOKE.getId()), text.indexOf("ID", at)) > at, text);
            // Coordinates are formatted by the same helper the report uses, so the expected text
            // matches exactly.
            assertTrue(text.indexOf(CrashSection.formatCoordinates(1.5D, 200.0D, 2.5D), text.indexOf("Position", at)) > at, text);
            assertFalse(text.substring(at).contains("Exception"), text);
        } finally {
            game.effectRenderer = beforeEffects;
            game.player = beforePlayer;
        }
    }

    @Test
    void blockLookupThatFailsInAChunkIsReportedWithItsWorldLocation() {
        // Chunk (3, -2) starts at world x 48 and z -32.
        BTreeNodeBalancer chunk = new BTreeNodeBalancer(new World2(null, false), 3, -2);
        // World position (49, 64, -30) is local (1, 64, 2) in this chunk, which the next line
        // reads back.
        chunk.setBlockState(new Vec3(49, 64, -30), Blocks.STONE.getDefaultState());
        assertSame(Blocks.STONE, chunk.getBlockState(1, 64, 2).getBlock());
        // Local x 4096 falls outside the chunk's storage, and the array error is wrapped in a
        // ProtocolException.
        ProtocolException e = assertThrows(ProtocolException.class, () -> chunk.getBlockState(4096, 64, 2));
        String text = e.getDetail().getCompleteReport();
        int at = text.indexOf("Block being got");
        assertTrue(at > 0 && text.contains("ArrayIndexOutOfBoundsException"), text);
        // The report gives the world location: x is 48 + 4096 = 4144, y is 64, and z is -32 + 2 =
        // -30.
        assertTrue(text.indexOf(CrashSection.describeBlock(new Vec3(48 + 4096, 64, -32 + 2)), text.indexOf("Location", at)) > at, text);
    }
}
