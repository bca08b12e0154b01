/*
 * JUnit 5 tests that drive the server side through its public entry points and check what each
 * call leaves behind. Most tests build a ServerThread on a JUnit temporary folder and then take
 * one of two paths. Some hand whole command lines to getCommandManager().countPrefixMatches,
 * reading 1 as success and 0 as refusal. Others call a command's load method directly and expect a
 * specific exception type. Command lines are built by joining words with the string decoded into
 * sep. Persistence tests write through one server or object and read back through a second one on
 * the same folder. Tests that start the server thread stop it with stopAndWait or stopServer
 * before they end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test builds its own server and senders, so the tests share no instance state.
 * ArgParser2.attach is called statically, though, so that setting is not per test.
 */
class ServerPartTest {

    /**
     * Relative coordinates add the offset after "~" to the base, so 10 plus 5 gives 15, and a bare
     * "~" keeps 10. With the flag true, a whole number gets half a block added ("3" gives 3.5),
     * but "3.2" stays 3.2. With the flag false, "3" stays 3.0. Unparsable offsets and values
     * outside the bounds throw FormattedText2.
     */
    @Test
    void relativeCoordinatesAndBoundedNumbers() throws Exception {
        assertEquals(15.0, ArgParser2.parseCoordinate(10.0, "~5", true));
        assertEquals(10.0, ArgParser2.parseCoordinate(10.0, "~", true));
        assertEquals(3.5, ArgParser2.parseCoordinate(10.0, "3", true));
        assertEquals(3.2, ArgParser2.parseCoordinate(10.0, "3.2", true));
        assertEquals(3.0, ArgParser2.parseCoordinate(10.0, "3", false));
        assertThrows(FormattedText2.class, () -> ArgParser2.parseCoordinate(0.0, "~x", false));
        assertEquals(7, ArgParser2.parseInt("7", 0, 10));
        assertThrows(FormattedText2.class, () -> ArgParser2.parseInt("11", 0, 10));
        // The two-argument parseInt still enforces its lower bound, so "-1" is refused when the
        // minimum is 0.
        assertThrows(FormattedText2.class, () -> ArgParser2.parseInt("-1", 0));
        // Only the last word of the argument array, "al", is matched. Matching is a
        // case-insensitive prefix test, so "Alps" matches and "beta" does not, and the candidates
        // keep the order they were given in.
        assertEquals(List.of("alpha", "Alps"), ArgParser2.getListOfStringsMatchingLastWord(new String[] {"x", "al"}, "alpha", "beta", "Alps"));
    }

    /**
     * Covers the in-memory scoreboard: objectives, score arithmetic, sorting, duplicate names,
     * teams and removal.
     */
    @Test
    void objectiveScoresSortAndTeamsLink() {
        NameIndex board = new NameIndex();
        LabelledOptions objective = board.addNode("kills", new NamedType("dummy"));
        board.getOrCreateEntry("alice", objective).add(5);
        board.getOrCreateEntry("bob", objective).add(3);
        // Getting bob's entry a second time returns the same counter, so 3 minus 1 leaves 2.
        board.getOrCreateEntry("bob", objective).remove(1);
        // Entries come back sorted by ascending count, so bob (2) comes before alice (5) even
        // though alice was added first.
        List<RangedCounter> scores = (List<RangedCounter>) board.getEntriesForNode(objective);
        assertEquals("bob", scores.get(0).getName());
        assertEquals(2, scores.get(0).getCount());
        assertEquals(5, scores.get(1).getCount());
        // A second objective under an existing name throws, whatever its type.
        assertThrows(IllegalArgumentException.class, () -> board.addNode("kills", new NamedType("other")));

        StyledText team = board.addGroup("red");
        assertTrue(board.linkGroup("alice", "red"));
        // Linking to a team that was never added returns false instead of creating it.
        assertFalse(board.linkGroup("bob", "blue"));
        // getGroupByName takes a member's name, not a team name, and returns the very team object
        // that addGroup returned.
        assertSame(team, board.getGroupByName("alice"));
        assertTrue(team.getChildren().contains("alice"));

        // Removing the objective also drops every score held under it and its name lookup, so
        // findNode then returns null.
        board.removeNode(objective);
        assertFalse(board.hasEntry("alice", objective));
        assertNull(board.findNode("kills"));
    }

    /**
     * Round-trips the operator list and a profile list through JSON files, using a fresh instance
     * that calls load on the same file.
     */
    @Test
    void operatorAndWhitelistFilesSaveAndLoad(@TempDir Path dir) throws Exception {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        File opsFile = dir.resolve("ops.json").toFile();
        // The first instance is thrown away at once, so register itself must write the file for
        // the second instance's load to see the entry.
        new ProfileCache2(opsFile).register(new PermissionProfileEntry(profile, 3));
        ProfileCache2 ops = new ProfileCache2(opsFile);
        ops.load();
        assertEquals(3, ((PermissionProfileEntry) ops.find(profile)).getLevel());
        // The lookup by name is case-insensitive: "steve" finds the profile stored as "Steve".
        assertEquals(profile, ops.findByName("steve"));

        File listFile = dir.resolve("list.json").toFile();
        ProfileFileList list = new ProfileFileList(listFile);
        list.register(new JsonGameProfile(profile));
        // Steve is removed before Alex is registered, so the file written last holds only Alex,
        // and loading it yields exactly one name.
        list.remove(profile);
        list.register(new JsonGameProfile(new GameProfile(UUID.randomUUID(), "Alex")));
        ProfileFileList loaded = new ProfileFileList(listFile);
        loaded.load();
        assertArrayEquals(new String[] {"Alex"}, loaded.getNames());
        assertNull(loaded.getProfileByName("Steve"));
    }

    /**
     * Starts the real server thread and waits at most 10 seconds for 10 ticks.
     */
    @Test
    void integratedServerTicksItsWorldAndStops(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        long start = System.currentTimeMillis();
        server.startServerThread();
        assertTrue(server.isActive());
        long end = start + 10000L;
        while (server.getTickCounter() < 10 && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        // At 20 ticks a second each tick takes 50 ms. Ten ticks span at least nine gaps, which is
        // 9 × 50 = 450 ms, so a server that ticked faster than its rate would fail here.
        assertTrue(System.currentTimeMillis() - start >= 450L, "20 ticks a second");
        World2 world = server.getSection(0);
        // The overworld's total time advances once per tick, so it must be at least the 10 ticks
        // waited for.
        assertTrue(world.getTotalTime() >= 10);
        // stopAndWait blocks until the thread has ended, so isActive is false and isServerStopped
        // is true straight after it.
        server.stopAndWait();
        assertFalse(server.isActive());
        assertTrue(server.isServerStopped());
        // The tick count is read, then read again 120 ms later (more than two tick lengths), to
        // show that no tick ran after the stop.
        int ticks = server.getTickCounter();
        Thread.sleep(120L);
        assertEquals(ticks, server.getTickCounter());
    }

    /**
     * PermissionCommand is given no server reference, yet its value is read back through a
     * separately constructed CommandRegistry2. The assertion therefore relies on that threshold
     * being shared state.
     */
    @Test
    void idleTimeoutCommandSetsTheServerValueOrRejectsItsUsage() throws Exception {
        CommandRegistry2 server = new CommandRegistry2();
        PermissionCommand command = new PermissionCommand();
        // With no registry attached, commands run with a null sender and send their feedback
        // nowhere, so load can be called directly.
        ArgParser2.attach(null); // no command registry here to tell the feedback to
        command.load(null, new String[] {"5"});
        assertEquals(5, server.getThreshold());
        // Two arguments are a usage error, and the check comes before any assignment, so the
        // earlier value 5 survives.
        assertThrows(WrongUsageException.class, () -> command.load(null, new String[] {"5", "6"}));
        assertEquals(5, server.getThreshold());
    }

    /**
     * A single sender whose permission answer is flipped through the op array exercises dispatch,
     * feedback and refusals.
     */
    @Test
    void commandsDispatchByNameAndAliasWithPermissionAndUsageChecks(@TempDir Path dir) {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        World2 world = server.getSection(0);
        List<ElementCollection> replies = new java.util.ArrayList<>();
        // A one-element array lets the anonymous sender read a flag that the test changes later.
        boolean[] op = {true};
        WorldAccessor sender = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { replies.add(message); }
            public boolean hasPermission(int level, String command) { return op[0]; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return null; }
            public World2 getWorld() { return world; }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        CommandRegistry commands = server.getCommandManager();
        // sep and the other decoded strings are the words that join and complete each command
        // line.
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String time = new TimeCommand().getName() + sep;
        String set = StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC") + sep;

        // Setting to 1000 and then running the subcommand with 500 leaves 1500, so that subcommand
        // adds to the current value instead of replacing it.
        assertEquals(1, commands.countPrefixMatches(sender, time + set + "1000"));
        assertEquals(1000L, world.getState().getThirdLong());
        assertEquals(1, commands.countPrefixMatches(sender, time + StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC") + sep + "500"));
        assertEquals(1500L, world.getState().getThirdLong());
        String rain = StringDecoder.decode("NTIwMTRlNWI0Nzc0OGRkODcyMGQ0Yjk1ZjQzMjYzY2JkZmVjYWE1SOSC");
        // The weather command takes its duration in seconds: 100 becomes 2000, that is 100 × 20
        // ticks, and the active flag is switched on.
        assertEquals(1, commands.countPrefixMatches(sender, new RandomDelayCommand().getName() + sep + rain + sep + "100"));
        assertTrue(world.getState().isActive2());
        assertEquals(2000, world.getState().getHeight());

        // The first entry of the help command's own list is used as the command line, so the line
        // is a name the registry knows.
        String help = (String) new PagedHelpCommand().getEntries().get(0);
        assertEquals(1, commands.countPrefixMatches(sender, help));
        assertFalse(replies.isEmpty());

        replies.clear();
        // Each of the three refusals sends exactly one reply: an unknown name, a negative value
        // ("-5") and a missing value. The last reply, for the missing value, starts with red text.
        // The stored time stays 1500 throughout.
        assertEquals(0, commands.countPrefixMatches(sender, "nosuchcommand"));
        assertEquals(0, commands.countPrefixMatches(sender, time + set + "-5"));
        assertEquals(0, commands.countPrefixMatches(sender, time + set));
        assertEquals(3, replies.size());
        assertEquals(Messages2.RED, replies.get(2).first().getColor());
        assertEquals(1500L, world.getState().getThirdLong());

        // With permission denied, a valid line is refused before the command runs, so the time is
        // unchanged.
        op[0] = false;
        assertEquals(0, commands.countPrefixMatches(sender, time + set + "0"));
        assertEquals(1500L, world.getState().getThirdLong());
    }

    /**
     * Turns saving back on directly through the command object, then sends particles through the
     * registry and checks which replies are sent.
     */
    @Test
    void saveOnTurnsSavingBackOnAndParticlesNeedAKnownName(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        // The cast to BatchFlusher reaches the savingDisabled field that the save command toggles.
        BatchFlusher world = (BatchFlusher) server.getSection(0);
        List<ElementCollection> replies = new java.util.ArrayList<>();
        WorldAccessor sender = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { replies.add(message); }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return world; }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        CommandRegistry commands = server.getCommandManager();
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        // (save-on is registered only on a running server: run as the registry runs it)
        world.savingDisabled = true;
        // With no arguments, the command clears savingDisabled. The next call finds saving already
        // on and throws FormattedException.
        new CommandParser().load(sender, new String[0]);
        assertFalse(world.savingDisabled);
        // already on: refused
        assertThrows(FormattedException.class, () -> new CommandParser().load(sender, new String[0]));

        String particle = new CommandClone().getName() + sep;
        // args starts with sep, so it can follow the particle name directly. It then supplies
        // three coordinates (two relative), three spreads, a speed of 1 and a count of 5.
        String args = sep + "~" + sep + "~1" + sep + "~" + sep + "0" + sep + "0" + sep + "0" + sep + "1" + sep + "5";
        replies.clear();
        assertEquals(1, commands.countPrefixMatches(sender, particle + ParticleType.SMOKE.getName() + args));
        assertEquals(0, commands.countPrefixMatches(sender, particle + "nosuchparticle" + args));
        // The good line gives one success reply and the unknown particle name gives one red error,
        // two replies in all.
        assertEquals(2, replies.size());
        assertEquals(Messages2.RED, replies.get(1).first().getColor());
    }

    /**
     * Checks login decisions while the whitelist is off, on, and after Bob is added.
     * canPlayerLogin returns null to admit a player and a non-null reason to refuse.
     */
    @Test
    void whitelistCommandDecidesWhoMayLogIn(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        AbstractTeamRegistry players = server.getPlayerManager();
        // The UUID is derived from the name alone, so every server computes the same UUID for
        // "Bob" without any lookup.
        GameProfile bob = new GameProfile(OfflineUuids.create(new GameProfile(null, "Bob")), "Bob");
        WhitelistCommand command = new WhitelistCommand();
        ArgParser2.attach(null); // no command registry here to tell the feedback to
        assertNull(players.canPlayerLogin(null, bob));
        // The decoded argument makes the whitelist enforced, so Bob, who is not yet listed, is
        // refused from here on.
        command.load(null, new String[] {StringDecoder.decode("MTcyOGNmOTI1YTRiZDEzNGI0YjZhZTg5NjAzYWU1MzcxNmE1SOSC")});
        assertNotNull(players.canPlayerLogin(null, bob));
        players.addToWhitelist(bob);
        assertNull(players.canPlayerLogin(null, bob));
        // the list is kept in the world's folder: a new server reads it back
        assertArrayEquals(new String[] {"Bob"}, new ServerThread(dir.toFile(), "World").getPlayerManager().getWhitelistedNames());
        // The other decoded subcommand, given with no name after it, is a usage error.
        assertThrows(WrongUsageException.class, () -> command.load(null, new String[] {StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")}));
    }
    /**
     * Registers and removes a plain entry on the banned list directly and checks login after each
     * step.
     */
    @Test
    void bannedPlayerIsRefusedAtLoginUntilRemoved(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        AbstractTeamRegistry players = server.getPlayerManager();
        GameProfile bob = new GameProfile(OfflineUuids.create(new GameProfile(null, "Bob")), "Bob");
        ArgParser2.attach(null);
        // a plain entry: ban entries proper (CachedProfile) fail by design on the hidden date format
        players.getBannedPlayers().register(new ValueHolder7(bob));
        assertNotNull(players.canPlayerLogin(null, bob));
        // the pardon command (OpCommand) goes through ProfileCache, whose hidden date format fails by design
        players.getBannedPlayers().remove(bob);
        assertNull(players.canPlayerLogin(null, bob));
    }

    @Test
    void banCommandsRefuseShortNamesUnknownPlayersAndUnmatchedAddresses(@TempDir Path dir) throws Exception {
        new ServerThread(dir.toFile(), "World");
        ArgParser2.attach(null);
        CommandOp banIp = new CommandOp();
        // A one-character argument is a usage error before any lookup. "Nobody" is neither a
        // matching address nor an online player, so a different exception (FormattedText3) is
        // thrown.
        assertThrows(WrongUsageException.class, () -> banIp.load(null, new String[] {"x"}));
        // neither an address (the address pattern is hidden) nor a player online
        assertThrows(FormattedText3.class, () -> banIp.load(null, new String[] {"Nobody"}));
        // CommandHandler5 refuses an address that matches no ban with ResourceTemplate, and
        // refuses two arguments as wrong usage. BanPlayerCommand refuses an empty name.
        assertThrows(ResourceTemplate.class, () -> new CommandHandler5().load(null, new String[] {"10.0.0.1"}));
        assertThrows(WrongUsageException.class, () -> new CommandHandler5().load(null, new String[] {"a", "b"}));
        assertThrows(WrongUsageException.class, () -> new BanPlayerCommand().load(null, new String[] {""}));
    }

    /**
     * Three stacks are placed: books at slots 0 (3) and 5 (4), and an enchanted book at slot 7.
     */
    @Test
    void clearTakesMatchingItemsUpToTheCountAndCountsOnlyWithZero(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        ArgParser2.attach(null);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "Alex");
        player.abilities.hidden = true; // creative: no carried-stack packet (no connection here)
        // The player must be in the manager's player list for the command to find "Alex" by name.
        server.getPlayerManager().players.add(player);
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        inventory.set(0, new ItemStack(Items.BOOK, 3));
        inventory.set(5, new ItemStack(Items.BOOK, 4));
        inventory.set(7, new ItemStack(Items.ENCHANTED_BOOK, 1));
        SetBlockCommand clear = new SetBlockCommand();
        String book = String.valueOf(EntryRegistry5.getId(Items.BOOK));
        // A maximum count of 0 only counts matching items and removes none, so slot 0 keeps 3.
        clear.load(player, new String[] {"Alex", book, "-1", "0"});
        assertEquals(3, inventory.getStack(0).count);
        // A maximum of 5 takes slots in order: all 3 from slot 0 (emptying it) and then 2 of the 4
        // in slot 5, so 3 + 2 = 5 and 2 are left.
        clear.load(player, new String[] {"Alex", book, "-1", "5"});
        assertNull(inventory.getStack(0));
        assertEquals(2, inventory.getStack(5).count);
        // With no arguments, every item is cleared from the sender, including the enchanted book
        // that the item filter above never matched.
        clear.load(player, new String[0]);
        assertNull(inventory.getStack(5));
        assertNull(inventory.getStack(7));
        // Clearing an inventory that is already empty throws, so the command reports nothing
        // removed as a failure.
        assertThrows(FormattedException.class, () -> clear.load(player, new String[] {"Alex"}));
    }

    /**
     * Points are added to the total and raise the level, so 25 points give level 1. Negative
     * points are refused with the total unchanged, and no arguments is wrong usage.
     */
    @Test
    void xpGivesPointsAndRefusesToTakeThem() throws Exception {
        ArgParser2.attach(null);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "Alex");
        SimpleCommand xp = new SimpleCommand();
        // (the level suffixes are hidden strings: only the points form is reachable)
        xp.load(player, new String[] {"25"});
        assertEquals(25, player.experienceTotal);
        assertEquals(1, player.experienceLevel);
        assertThrows(FormattedException.class, () -> xp.load(player, new String[] {"-5"}));
        assertEquals(25, player.experienceTotal);
        assertThrows(WrongUsageException.class, () -> xp.load(player, new String[0]));
    }

    /**
     * Eating one item from a stack of two raises that item's use statistic by exactly 1. The
     * statistic comes from the manager, as a server would hand it to the player.
     */
    @Test
    void eatingCountsTheItemsUseStatistic(@TempDir Path dir) throws Exception {
        ClientPlayer player = new ClientPlayer(new World2(null, false), "Alex");
        player.stats = new ServerThread(dir.toFile(), "World").getPlayerManager().getStatistics(player);
        ParticleEmitter3 meat = (ParticleEmitter3) Items.RAW_MEAT;
        meat.apply(new ItemStack(meat, 2), player.world, player);
        // Stats.USED is indexed by the item's registry id, giving one statistic key per item.
        RegistryKey used = Stats.USED[EntryRegistry5.getId(meat)];
        assertEquals(1, player.stats.countOf(used));
        // registered by name, so the saved count reads back
        assertSame(used, RegistryIndex.lookup(used.name));
    }

    /**
     * A new rule name is accepted with a number; giving the name alone replies with the name and
     * its value.
     */
    @Test
    void gameruleSetsShowsAndRefusesUnknownRulesAndNonBooleanValues(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ArgParser2.attach(null);
        List<ElementCollection> replies = new java.util.ArrayList<>();
        WorldAccessor sender = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { replies.add(message); }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return server.getSection(0); }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        ArgumentCommand gamerule = new ArgumentCommand();
        gamerule.load(sender, new String[] {"testRule", "7"});
        assertEquals(7, server.getSection(0).getGameRules().getInt("testRule"));
        gamerule.load(sender, new String[] {"testRule"});
        // The reply's label begins with the rule name and ends with the value, here "testRule" and
        // "7".
        assertTrue(replies.get(0).getLabel().startsWith("testRule") && replies.get(0).getLabel().endsWith("7"));
        // A name that was never set is refused when only queried.
        assertThrows(FormattedException.class, () -> gamerule.load(sender, new String[] {"noSuchRule"}));
        // a rule holding true/false takes no other value
        String feedback = StringDecoder.decode("ZDI3ODQ3MzJjMGEzYTM1MDY5Yjk5ODEyOGY2OGRmMTczSOSC");
        assertThrows(FormattedException.class, () -> gamerule.load(sender, new String[] {feedback, "7"}));
    }

    /**
     * Every refusal here happens before any sound is sent, so the player needs no connection.
     */
    @Test
    void playsoundRefusesAFarPlayerWithoutMinimumVolumeAndBadVolumes(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        ArgParser2.attach(null);
        ClientPlayer player = new ClientPlayer(new World2(null, false), "Alex");
        server.getPlayerManager().players.add(player);
        CommandSpreadPlayers playsound = new CommandSpreadPlayers();
        // volume 2 hears 32 blocks away: 100 is too far
        assertThrows(FormattedException.class, () -> playsound.load(player, new String[] {"s", "Alex", "100", "0", "0", "2"}));
        // A negative volume (-1) and a seventh argument of 3 are both rejected by the bounded
        // number parser. Too few arguments are wrong usage.
        assertThrows(FormattedText2.class, () -> playsound.load(player, new String[] {"s", "Alex", "0", "0", "0", "-1"}));
        assertThrows(FormattedText2.class, () -> playsound.load(player, new String[] {"s", "Alex", "0", "0", "0", "1", "3"}));
        assertThrows(WrongUsageException.class, () -> playsound.load(player, new String[] {"s"}));
    }

    /**
     * Marks a piece of world data as changed, turns automatic saving off, runs the save command,
     * and reads the data back through a second server.
     */
    @Test
    void saveAllWritesTheWorldsEvenWhileSavingIsOff(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ArgParser2.attach(null);
        BufferedNode walls = new BufferedNode("walls");
        server.worlds[0].setData("walls", walls);
        // flush marks the node as changed, so the save has something to write.
        walls.flush(); // marked changed
        ((BatchFlusher) server.worlds[0]).savingDisabled = true;
        ClientPlayer sender = new ClientPlayer(server.worlds[0], "Alex");
        new FlushCommand().load(sender, new String[0]);
        // The save command writes regardless of the flag and leaves savingDisabled as it found it.
        assertTrue(((BatchFlusher) server.worlds[0]).savingDisabled);
        ServerThread again = new ServerThread(dir.toFile(), "World");
        again.loadAllWorlds();
        assertNotNull(again.worlds[0].loadData(BufferedNode.class, "walls"));
    }

    /**
     * Sets a title, a display slot, a score, a team link, a prefix and flags, saves the overworld,
     * and reads every one back through a second server.
     */
    @Test
    void scoreboardIsSavedWithTheWorldAndReadBackByTheNextServer(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        SlotContainer2 board = server.getScoreboard();
        LabelledOptions kills = board.addNode("kills", new NamedType("dummy"));
        kills.setTitle("Kills");
        board.setSlot(1, kills);
        board.getOrCreateEntry("alice", kills).setCount(3);
        StyledText red = board.addGroup("red");
        board.linkGroup("alice", "red");
        red.setPrefix("[r]");
        red.setFlags(1);
        // Team setters change the stored team in place; they do not replace it.
        assertSame(red, board.findGroup("red"), "a team setter keeps the team");
        // The scoreboard is written with the world's chunks, so this call is what puts it on disk.
        server.worlds[0].saveAllChunks();
        ServerThread again = new ServerThread(dir.toFile(), "World");
        again.loadAllWorlds();
        NameIndex read = again.getScoreboard();
        assertEquals("Kills", read.getSlot(1).getTitle());
        assertEquals(3, read.getOrCreateEntry("alice", read.findNode("kills")).getCount());
        assertEquals("[r]", read.getGroupByName("alice").getPrefix());
        assertEquals(1, read.findGroup("red").getFlags());
    }

    /**
     * A trigger-type objective (NodeType.ENTRY) accepts one change per enablement, while a dummy
     * objective is refused as a trigger target.
     */
    @Test
    void triggerChangesAPlayersTriggerScoreOnceAndRefusesOtherObjectives(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ClientPlayer alex = new ClientPlayer(server.worlds[0], "Alex");
        SlotContainer2 board = server.getScoreboard();
        LabelledOptions vote = board.addNode("vote", NodeType.ENTRY);
        LabelledOptions kills = board.addNode("kills", new NamedType("dummy"));
        board.getOrCreateEntry("Alex", vote);
        board.getOrCreateEntry("Alex", kills);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String add = StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC");
        String name = new CommandTarget().getName();
        CommandRegistry commands = server.getCommandManager();
        // a player who is no operator may trigger, once
        assertEquals(1, commands.countPrefixMatches(alex, String.join(sep, name, "vote", add, "5")));
        assertEquals(5, board.getOrCreateEntry("Alex", vote).getCount());
        // The second trigger is refused and the score stays at 5, showing the trigger was disabled
        // after its first use.
        assertEquals(0, commands.countPrefixMatches(alex, String.join(sep, name, "vote", add, "5")));
        assertEquals(5, board.getOrCreateEntry("Alex", vote).getCount());
        // "kills" was created as a dummy objective, so triggering it fails and Alex's score stays
        // 0.
        assertEquals(0, commands.countPrefixMatches(alex, String.join(sep, name, "kills", add, "5")));
        assertEquals(0, board.getOrCreateEntry("Alex", kills).getCount());
    }

    /**
     * Stop without a start fails. Start succeeds, recording is on after two manual ticks, the
     * first stop ends it, and a second stop fails.
     */
    @Test
    void debugRecordsTheServerTicksFromTheNextTickUntilStopped(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String start = StringDecoder.decode("NzU1ZGZmZWMxODBjZTAyNTBjNWQwMjk3ZjFhNGI0MmRlZTkxSOSC");
        String stop = StringDecoder.decode("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC");
        String name = new TimingsCommand().getName();
        CommandRegistry commands = server.getCommandManager();
        // A fresh operator sender is built for each line; each has full permission and is placed
        // in the overworld.
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, stop)), "nothing started");
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, start)));
        // tick is called directly, without starting the server thread, so the ticks run on the
        // test thread.
        server.tick();
        server.tick();
        assertTrue(server.handler.recording);
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, stop)));
        assertFalse(server.handler.recording);
        // the report's file name has a hidden date format: it is not written, the command still stops
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, stop)), "stopped already");
    }

    /**
     * Moving, resizing and changing the slot on the overworld border are mirrored to worlds 1 and
     * 2. The size shows as getProgress and the second centre value as getMaxValue.
     */
    @Test
    void otherDimensionBordersFollowTheOverworldBorder(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        server.worlds[0].getWorldBorder().setLimit(100.0);
        server.worlds[0].getWorldBorder().moveTo(10.0, -20.0);
        server.worlds[0].getWorldBorder().setSlot(7);
        for (World2 other : new World2[] {server.worlds[1], server.worlds[2]}) {
            assertEquals(100.0, other.getWorldBorder().getProgress());
            assertEquals(-20.0, other.getWorldBorder().getMaxValue());
            assertEquals(7, other.getWorldBorder().getSlot());
        }
    }

    /**
     * Three execute lines are sent as the operator. The first fails because no objective is called
     * "none", and the second names a player who is not online. Only the third changes a score.
     */
    @Test
    void executeRunsACommandAsThePlayerAndFailsWhenItFails(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ClientPlayer alex = new ClientPlayer(server.worlds[0], "Alex");
        server.getPlayerManager().players.add(alex);
        LabelledOptions vote = server.getScoreboard().addNode("vote", NodeType.ENTRY);
        server.getScoreboard().getOrCreateEntry("Alex", vote);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String add = StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC");
        String trigger = new CommandTarget().getName();
        CommandRegistry commands = server.getCommandManager();
        // execute returns 0 whenever the command it runs fails, not only when its own arguments
        // are bad.
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, "execute", "Alex", "~", "~", "~", trigger, "none", add, "2")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, "execute", "Nobody", "~", "~", "~", trigger, "vote", add, "2")));
        // the operator is no player: the trigger runs as Alex
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, "execute", "Alex", "~", "~1", "~", trigger, "vote", add, "2")));
        // The trigger ran for Alex, adding 2 to his own score, even though the operator issued the
        // line.
        assertEquals(2, server.getScoreboard().getOrCreateEntry("Alex", vote).getCount());
    }

    /**
     * A statistic key registered by name is counted, saved to the world folder, and read back by a
     * second server's player manager.
     */
    @Test
    void playerStatisticCountsUpAndIsReadBackFromTheWorldFolder(@TempDir Path dir) throws Exception {
        RegistryKey jumps = new RegistryKey("stat.testJumps", new TextComponent("Jumps")).register();
        // The player has no world, because statistics need only the name to find the player's
        // file.
        ClientPlayer player = new ClientPlayer(null, "Alex");
        player.stats = new ServerThread(dir.toFile(), "World").getPlayerManager().getStatistics(player);
        player.addStat(jumps);
        // addStat without an amount adds 1, so 1 + 2 gives 3.
        player.addStat(jumps, 2);
        assertEquals(3, player.stats.countOf(jumps));
        player.stats.save();
        // a new server reads the count back from the world's stats folder
        assertEquals(3, new ServerThread(dir.toFile(), "World").getPlayerManager().getStatistics(player).countOf(jumps));
    }

    /**
     * Fills a 2 × 2 × 2 block of stone in a world made in memory, counting affected blocks through
     * the sender's handleEvent.
     */
    @Test
    void fillSetsTheRegionOnceAndRefusesARunThatChangesNothing(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds(); // (its game rules gate the feedback)
        World2 world = new World2(null, false); // (region files open with a hidden mode)
        List<Integer> counts = new java.util.ArrayList<>();
        WorldAccessor sender = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return world; }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            // Only the affected-block reports are kept, so counts shows what the fill reported
            // before and after it ran.
            public void handleEvent(ArgumentLimits limit, int value) {
                if (limit == ArgumentLimits.AFFECTED_BLOCKS) {
                    counts.add(value);
                }
            }
        };
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        // The corners (1,200,1) and (0,201,0) span 2 × 2 × 2 = 8 blocks, and the block is given as
        // its numeric id.
        String fill = String.join(sep, new CloneCommand().getName(), "1", "200", "1", "0", "201", "0",
                String.valueOf(Box.getIdFromBlock(Blocks.STONE)));
        // i & 1 and i >> 1 walk (0,0), (1,0), (0,1) and (1,1), loading the four chunks around the
        // region.
        for (int i = 0; i < 4; ++i) {
            world.getChunk(i & 1, i >> 1); // the fill checks the chunk one step on in x and z too
        }
        assertEquals(1, server.getCommandManager().countPrefixMatches(sender, fill));
        assertSame(Blocks.STONE, world.getBlockState(new Vec3(0, 201, 1)).getBlock());
        // Two reports arrive: 0 first, then the 8 blocks changed.
        assertEquals(List.of(0, 8), counts);
        // the same blocks again: nothing changes, refused
        assertEquals(0, server.getCommandManager().countPrefixMatches(sender, fill));
        // more than 32768 blocks
        assertThrows(FormattedException.class, () -> new CloneCommand().load(sender,
                new String[] {"0", "0", "0", "32", "32", "31", "1"}));
    }

    /**
     * Registers a root achievement and a child of it, then gives and takes them through the
     * command.
     */
    @Test
    void achievementGiveUnlocksMissingParentsFirstAndTakeLocksThemAgain(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ClientPlayer player = new ClientPlayer(new World2(null, false), "Alex");
        player.stats = server.getPlayerManager().getStatistics(player);
        server.getPlayerManager().players.add(player);
        ProgressNode root = new ProgressNode("achievement.testRoot", "testRoot", 0, 0, Items.BOOK, null).registerNode();
        ProgressNode child = new ProgressNode("achievement.testChild", "testChild", 1, 0, Items.BOOK, root).registerNode();
        WorldAccessor sender = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return server.getSection(0); }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String give = StringDecoder.decode("YzJhMDdlNTE3MzI3NmVhYWQ3Y2QwY2U4M2JjYzE3Y2NkZDRmNTFjYzVlNTdmSOSC");
        String take = StringDecoder.decode("NWVmMjk4ZjZlNDBkOGJmZDJjYTlmMTFkMmIzMTQ5OTAzSOSC");
        String name = new CommandPlayerTag().getName();
        CommandRegistry commands = server.getCommandManager();
        // Giving the child also unlocks its parent, so both are selectable afterwards.
        assertEquals(1, commands.countPrefixMatches(sender, String.join(sep, name, give, child.name, "Alex")));
        assertTrue(player.getPredicate().isSelectable(root));
        assertTrue(player.getPredicate().isSelectable(child));
        // already unlocked: refused
        assertEquals(0, commands.countPrefixMatches(sender, String.join(sep, name, give, child.name, "Alex")));
        // Taking the root also locks the child that depends on it.
        assertEquals(1, commands.countPrefixMatches(sender, String.join(sep, name, take, root.name, "Alex")));
        assertFalse(player.getPredicate().isSelectable(root));
        assertFalse(player.getPredicate().isSelectable(child));
        // An unknown achievement name is refused.
        assertEquals(0, commands.countPrefixMatches(sender, String.join(sep, name, give, "achievement.noSuch", "Alex")));
    }

    /**
     * Points command results from a player, and then from a sign, at the "runs" score, and checks
     * the result written after each run.
     */
    @Test
    void statsWriteAPlayersAndASignsCommandResultsToScoresUntilCleared(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        World2 world = server.getSection(0);
        ClientPlayer alex = new ClientPlayer(world, "Alex");
        server.getPlayerManager().players.add(alex);
        SlotContainer2 board = server.getScoreboard();
        LabelledOptions vote = board.addNode("vote", NodeType.ENTRY);
        LabelledOptions runs = board.addNode("runs", new NamedType("dummy"));
        board.getOrCreateEntry("Alex", vote);
        board.getOrCreateEntry("Alex", runs).setCount(7);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String player = StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC");
        String block = StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC");
        String set = StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC");
        String clear = StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC");
        String trigger = String.join(sep, new CommandTarget().getName(), "vote",
                StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"), "2");
        String stats = new PlayerArgumentCommand().getName();
        CommandRegistry commands = server.getCommandManager();
        // NO_KIND is not a result kind the command knows, so the line fails. QUERY_RESULT is
        // accepted.
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, stats, player, "Alex", set, "NO_KIND", "Alex", "runs")));
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, stats, player, "Alex", set, "QUERY_RESULT", "Alex", "runs")));
        // the stats travel with the player's saved data
        NbtCompound tag = new NbtCompound();
        alex.writeNbt(tag);
        alex.getSideConnections().copySides(new SideConnections());
        alex.readNbt(tag);
        // a run that worked is result 1, the refused second trigger result 0
        assertEquals(1, commands.countPrefixMatches(alex, trigger));
        assertEquals(1, board.getOrCreateEntry("Alex", runs).getCount());
        assertEquals(0, commands.countPrefixMatches(alex, trigger));
        assertEquals(0, board.getOrCreateEntry("Alex", runs).getCount());
        // After clear, runs are no longer reported, so a score set back to 7 stays 7 after another
        // trigger.
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, stats, player, "Alex", clear, "QUERY_RESULT")));
        board.getOrCreateEntry("Alex", runs).setCount(7);
        commands.countPrefixMatches(alex, trigger);
        assertEquals(7, board.getOrCreateEntry("Alex", runs).getCount());
        // a sign's click commands report to the sign's stats; a block without them is refused
        World2 signs = new World2(null, false); // (region files open with a hidden mode)
        WorldAccessor builder = new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return signs; }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        // A standing sign is placed at (3,70,3) and its first line is given a click event that
        // runs the trigger.
        Vec3 pos = new Vec3(3, 70, 3);
        signs.setBlockState(pos, Blocks.STANDING_SIGN.getDefaultState());
        TextPanel sign = (TextPanel) signs.getTileEntity(pos);
        sign.elements[0].first().setClickEvent(new ChatStyleEvent(ClickAction.COMMAND, trigger));
        // The block form succeeds at the sign's position and fails one block up, where no block
        // can hold stats.
        assertEquals(1, commands.countPrefixMatches(builder, String.join(sep, stats, block, "3", "70", "3", set, "SUCCESS_COUNT", "Alex", "runs")));
        assertEquals(0, commands.countPrefixMatches(builder, String.join(sep, stats, block, "3", "71", "3", set, "SUCCESS_COUNT", "Alex", "runs")));
        // Clicking the sign runs its command as Alex, and the sign's SUCCESS_COUNT stat writes 1
        // to Alex's runs.
        sign.handleClick(alex);
        assertEquals(1, board.getOrCreateEntry("Alex", runs).getCount());
    }

    /**
     * Publishing replies with a message whose first argument is the port number as a string.
     * Opening a socket to that port checks that it accepts connections.
     */
    @Test
    void publishOpensTheWorldOnAPortThatTakesConnections(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        List<ElementCollection> replies = new java.util.ArrayList<>();
        WorldAccessor host = new WorldAccessor() {
            public String getName() { return "host"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { replies.add(message); }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return server.getSection(0); }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
        // The server is stopped in finally so that a failed assertion does not leave the port
        // open.
        try {
            assertEquals(1, server.getCommandManager().countPrefixMatches(host, new DefaultCommand().getName()));
            // the reply names the port, and the world takes connections on it
            Object[] args = ((FormattedText) replies.get(replies.size() - 1)).getArgs();
            new java.net.Socket("localhost", Integer.parseInt((String) args[0])).close();
        } finally {
            server.stopServer();
        }
    }

    /**
     * A command block is set from the edit payload, run on a rising signal, and saved to NBT and
     * loaded again.
     */
    @Test
    void commandBlockSetFromItsEditPayloadRunsOncePoweredAndKeepsItsCommandSaved(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World") {
            // The override gives the server a single in-memory world, so it starts with no world
            // folder on disk.
            protected void loadAllWorlds() { this.worlds = new World2[] {new World2(null, false)}; } // (a region file would stop its thread)
        };
        server.startServerThread(); // (command blocks run only on a running server)
        // The loop waits up to 3000 × 10 ms = 30 s for the thread to report that it is running and
        // has its world, and moves on once both are true.
        for (int i = 0; i < 3000 && !(server.isRunning() && server.worlds.length > 0); ++i) Thread.sleep(10); // its thread sets it, then loads its worlds (command feedback reads a rule of the first)
        World2 world = new World2(null, false); // (region files open with a hidden mode)
        Vec3 pos = new Vec3(4, 70, 4);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        // The command places planks two blocks above the block that runs it, using relative
        // coordinates.
        String line = String.join(sep, new CommandSetBlock().getName(), "~", "~2", "~", "planks");
        try {
            world.setBlockState(pos, Box.getBlockFromName("command_block").getDefaultState());
            SessionAdapter block = (SessionAdapter) world.getTileEntity(pos);
            // the edit screen's payload (CommandEditScreen.payload), as the server takes it
            PacketBuffer edit = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
            // The payload is written in the order the server reads it: a byte of packet size, the
            // packet itself, the command line and then a flag.
            edit.writeByte(block.getPacket().getSize());
            block.getPacket().write(edit);
            edit.writeString(line);
            edit.writeBoolean(true);
            AbstractPacket.applyEdit(world, edit);
            world.tick();
            // Without power, a tick does not run the command, so the success count stays 0.
            assertEquals(0, block.getPacket().getCount(), "unpowered it runs nothing");
            // A daylight sensor at power 15 east of the block powers it. The two ticks give the
            // scheduled run time to pass.
            world.setBlockState(pos.east(), Blocks.DAYLIGHT_SENSOR.getDefaultState().with(WallPanelBlock.POWER, 15));
            world.tick();
            world.tick();
            // the command ran once, as the block at its place; comparators read its success count
            assertSame(Box.getBlockFromName("planks"), world.getBlockState(pos.up(2)).getBlock());
            assertEquals(1, block.getPacket().getCount());
            // The comparator level follows the success count of the last run, here 1.
            assertEquals(1, world.getBlockState(pos).getBlock().getComparatorLevel(world, pos));
            world.setBlockState(pos.up(2), Blocks.AIR.getDefaultState());
            // A second powered neighbour arrives while the block is already powered, so there is
            // no new rising edge and the cleared block stays air.
            world.setBlockState(pos.west(), Blocks.DAYLIGHT_SENSOR.getDefaultState().with(WallPanelBlock.POWER, 15));
            world.tick();
            world.tick();
            assertTrue(world.isAirBlock(pos.up(2)), "a held signal runs it no more");
            NbtCompound tag = new NbtCompound();
            block.writeNbt(tag);
            // createAndLoad rebuilds the tile from the tag, keeping the command line, the success
            // count and the position.
            SessionAdapter loaded = (SessionAdapter) TileEntity.createAndLoad(tag);
            assertEquals(line, loaded.getPacket().getDescription());
            assertEquals(1, loaded.getPacket().getCount());
            assertEquals(pos, loaded.getPacket().getPosition());
        } finally {
            server.stopAndWait();
        }
    }

    /** An operator sender at the overworld's origin, as the command tests hand lines to the server. */
    private static WorldAccessor operator(ServerThread server) {
        // A new sender is built for each call. It grants every permission level and discards all
        // feedback.
        return new WorldAccessor() {
            public String getName() { return "tester"; }
            public ElementCollection getElements() { return null; }
            public void sendMessage(ElementCollection message) { }
            public boolean hasPermission(int level, String command) { return true; }
            public Vec3 getPosition() { return new Vec3(0, 64, 0); }
            public Vec32 getVelocity() { return new Vec32(0.5, 64, 0.5); }
            public World2 getWorld() { return server.getSection(0); }
            public AbstractAnimatedWidget getController() { return null; }
            public boolean isClientSide() { return false; }
            public void handleEvent(ArgumentLimits limit, int value) { }
        };
    }

    /**
     * tellraw parses its JSON and delivers it only to the named player. entitydata refuses to
     * change a player.
     */
    @Test
    void tellrawSendsTheParsedTextOnlyToItsTargetAndEntitydataRefusesPlayers(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        List<ElementCollection> alexGot = new java.util.ArrayList<>();
        List<ElementCollection> bobGot = new java.util.ArrayList<>();
        // The subclasses capture messages per player, so the test can check that Bob gets nothing.
        ClientPlayer alex = new ClientPlayer(new World2(null, false), "Alex") {
            public void sendMessage(ElementCollection message) { alexGot.add(message); }
        };
        ClientPlayer bob = new ClientPlayer(new World2(null, false), "Bob") {
            public void sendMessage(ElementCollection message) { bobGot.add(message); }
        };
        server.getPlayerManager().players.add(alex);
        server.getPlayerManager().players.add(bob);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        CommandRegistry commands = server.getCommandManager();
        String tellraw = new CommandTell().getName();
        // The JSON array of two strings becomes one message whose label joins them: "onetwo".
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, tellraw, "Alex", "[\"one\",\"two\"]")));
        assertEquals(1, alexGot.size());
        assertEquals("onetwo", alexGot.get(0).getLabel());
        assertTrue(bobGot.isEmpty());
        // malformed text and a missing message are refused, nothing sent
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, tellraw, "Alex", "{\"one\"")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, tellraw, "Alex")));
        assertEquals(1, alexGot.size());
        // entitydata never rewrites a player's state
        String entitydata = new CommandHandler().getName();
        // The NBT would set motionY to 2.0, but the command refuses a player target and motionY
        // stays 0.
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, entitydata, "Alex", "{motionY:2.0d}")));
        assertEquals(0.0D, alex.motionY);
    }

    /**
     * Overworld border changes are captured as outgoing packets, which are then serialised, read
     * back and applied to a new client border.
     */
    @Test
    void overworldBorderChangesReachPlayersAsPacketsThatRebuildTheBorder(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        List<Processor> sent = new java.util.ArrayList<>();
        // The subclassed player manager records each packet passed to sendToAll instead of sending
        // it.
        server.setPlayerManager(new WhitelistLoginHandler(server) {
            public void sendToAll(Processor packet) { sent.add(packet); }
        });
        server.loadAllWorlds();
        Particle3 border = server.getSection(0).getWorldBorder();
        border.moveTo(12.0D, -40.0D);
        border.setLimit(300.0D);
        border.setLayer(25);
        border.setSlot(7);
        border.setSpeed(0.5D);
        border.fadeTo(300.0D, 100.0D, 60000L);
        // the nether's own border is not broadcast; the damage rate is not sent either
        server.getSection(1).getWorldBorder().setLimit(50.0D);
        // Six setters were called on the overworld border but only five packets were sent:
        // setSpeed sent none, and the nether's resize sent none.
        assertEquals(5, sent.size());
        Particle3 client = new Particle3();
        // Each packet goes through a real buffer write and read, so the wire format is covered as
        // well as the values.
        for (Processor packet : sent) {
            PacketBuffer buffer = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
            packet.write(buffer);
            DoubleStatePacket received = new DoubleStatePacket();
            received.read(buffer);
            received.encode(client);
        }
        assertEquals(12.0D, client.getMinValue());
        assertEquals(-40.0D, client.getMaxValue());
        assertEquals(25, client.getLayer());
        assertEquals(7, client.getSlot());
        assertEquals(100.0D, client.getThreshold());
        // The fade from 300 to 100 over 60 seconds has only just begun, so the size is still about
        // 300; a tolerance of 1.0 allows for elapsed time. The target, 100, shows as getThreshold.
        assertEquals(300.0D, client.getProgress(), 1.0D);
    }

    /**
     * Builds a 25 × 25 stone floor at y = 60 from −12 to 12, then spreads two players over it,
     * first separately and then as one team.
     */
    @Test
    void spreadplayersPutsPlayersApartOnGroundAndTeamsTogetherWhenRelative(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        World2 world = new World2(null, false);
        for (int x = -12; x <= 12; ++x) {
            for (int z = -12; z <= 12; ++z) {
                world.setBlockState(new Vec3(x, 60, z), Blocks.STONE.getDefaultState());
            }
        }
        ClientPlayer alex = new ClientPlayer(world, "Alex");
        ClientPlayer bob = new ClientPlayer(world, "Bob");
        server.getPlayerManager().players.add(alex);
        server.getPlayerManager().players.add(bob);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String name = new RandomClusterCommand().getName();
        CommandRegistry commands = server.getCommandManager();
        // Centre (0,0), spread 5, range 10, teams off. Each player lands on top of the floor at y
        // = 61, within 10.5 of a block centre, and the two end at least 4 apart.
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, "0", "0", "5", "10", "false", "Alex", "Bob")));
        for (ClientPlayer player : new ClientPlayer[] {alex, bob}) {
            assertEquals(61.0D, player.posY);
            assertTrue(Math.abs(player.posX - 0.5D) <= 10.5D && Math.abs(player.posZ - 0.5D) <= 10.5D);
        }
        assertTrue(Math.hypot(alex.posX - bob.posX, alex.posZ - bob.posZ) >= 4.0D);
        // on one team, relative spreading gives the team one point
        world.getNameIndex().addGroup("red");
        world.getNameIndex().linkGroup("Alex", "red");
        world.getNameIndex().linkGroup("Bob", "red");
        // With the flag true, the whole team is moved to one point, so both players share x and z.
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, "0", "0", "5", "10", "true", "Alex", "Bob")));
        assertEquals(alex.posX, bob.posX);
        assertEquals(alex.posZ, bob.posZ);
        // an unknown name, a bad flag and a maximum below the minimum are refused
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, "0", "0", "5", "10", "false", "Alex", "Nobody")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, "0", "0", "5", "10", "maybe", "Alex")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, "0", "0", "5", "5.5", "false", "Alex")));
    }

    /**
     * testfor succeeds for an online player. It fails for an unknown name, for unreadable NBT
     * after the name, and with no arguments.
     */
    @Test
    void testforFindsOnlinePlayersAndRefusesUnknownNamesAndUnreadableData(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        server.getPlayerManager().players.add(new ClientPlayer(new World2(null, false), "Alex"));
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String name = new CommandRunner().getName();
        CommandRegistry commands = server.getCommandManager();
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, "Alex")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, "Nobody")));
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, "Alex", "{onGround")));
        assertEquals(0, commands.countPrefixMatches(operator(server), name));
    }

    /**
     * replaceitem puts items into named player slots and refuses unknown slot names and bad
     * counts.
     */
    @Test
    void replaceitemFillsPlayerSlotsByNameAndRefusesUnknownSlotsAndCounts(@TempDir Path dir) throws Exception {
        ServerThread server = new ServerThread(dir.toFile(), "World");
        server.loadAllWorlds();
        ClientPlayer alex = new ClientPlayer(new World2(null, false), "Alex");
        server.getPlayerManager().players.add(alex);
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String entity = StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC");
        String hotbar = StringDecoder.decode("OWE5ZTczOWUzNzBjMTE0ZmViNDkyMTE5MTY2ZDQ0YjQ0YmM2SOSC");
        String inventory = StringDecoder.decode("ZmMxMWMzNDIyOTdhY2NhZGUxZGI0NDYwNmY1ZGM5NGJlYThmYTdiSOSC");
        String ender = StringDecoder.decode("YTUwZjFhNmU5NDQ3MjM2OTZiMjc5Njk1ZGJhNzg0OWU5OWNkSOSC");
        String name = new NameIndexCommand().getName();
        String book = String.valueOf(EntryRegistry5.getId(Items.BOOK));
        CommandRegistry commands = server.getCommandManager();
        // The hotbar slot suffixed 3 maps to inventory index 3 and gets 5 books.
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, entity, "Alex", hotbar + "3", book, "5")));
        assertEquals(5, ((AbstractHighlightWidget) alex).inventory.getStack(3).count);
        assertSame(Items.BOOK, ((AbstractHighlightWidget) alex).inventory.getStack(3).getItem());
        // the second family starts after the hotbar
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, entity, "Alex", inventory + "0", book)));
        assertEquals(1, ((AbstractHighlightWidget) alex).inventory.getStack(9).count);
        // The ender family writes to the player's palette, not to the main inventory.
        assertEquals(1, commands.countPrefixMatches(operator(server), String.join(sep, name, entity, "Alex", ender + "2", book)));
        assertSame(Items.BOOK, alex.getPalette().getStack(2).getItem());
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, entity, "Alex", "nowhere", book)));
        // A count of 65 is refused, and slot 4 stays empty.
        assertEquals(0, commands.countPrefixMatches(operator(server), String.join(sep, name, entity, "Alex", hotbar + "4", book, "65")));
        assertNull(((AbstractHighlightWidget) alex).inventory.getStack(4));
    }
    /**
     * A local client joins a started server and must receive, in order, the display slots and
     * scores set before the join, the changes after it, and the removal of an objective that lost
     * its slot.
     */
    @Test
    void scoreboardObjectivesSlotsAndScoresReachTheClient(@TempDir File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "Scores") {
            protected void loadAllWorlds() {
                // The single BatchFlusher world is built with no folder, so the test writes
                // nothing to disk.
                this.worlds = new World2[] {new BatchFlusher(null)};
            }
        };
        SlotContainer2 board = server.getScoreboard();
        AppBootstrap game = ModuleBusTest.game();
        game.world = null;
        // The owner is set to the client's own username, so the local client is allowed to join.
        server.setOwner(game.getSession().getUsername());
        server.startServerThread();
        // shown before the join: the joining client is sent it
        LabelledOptions kills = board.addNode("kills", new NamedType("dummy"));
        board.setSlot(1, kills);
        board.getOrCreateEntry("alice", kills).setCount(3);
        // bindLocal opens an in-process channel for connectLocal, with no network socket.
        game.connectLocal(server.getNetworkSystem().bindLocal());
        // the scores come after the slot record: wait for the score too
        EntityTest.playUntil(game, () -> game.world != null && game.world.getNameIndex().getSlot(1) != null
                && game.world.getNameIndex().getOrCreateEntry("alice", game.world.getNameIndex().getSlot(1)).getCount() == 3);
        // The server world must hold the same scoreboard object as getScoreboard, or changes made
        // through board would not be broadcast.
        assertSame(board, server.getSection(0).getNameIndex(), "the server's world uses the broadcasting scoreboard");
        NameIndex client = game.world.getNameIndex();
        assertEquals("kills", client.getSlot(1).getName());
        assertEquals(3, client.getOrCreateEntry("alice", client.findNode("kills")).getCount());
        // after the join: a score change, and an objective put in the list slot 0
        LabelledOptions[] deaths = new LabelledOptions[1];
        // Changes after the join are submitted to the server thread, so they run between ticks.
        // alice goes from 3 to 3 + 4 = 7.
        server.submit(() -> {
            board.getOrCreateEntry("alice", kills).add(4);
            deaths[0] = board.addNode("deaths", new NamedType("dummy"));
            board.getOrCreateEntry("bob", deaths[0]).setCount(2);
            board.setSlot(0, deaths[0]);
        });
        // the slot record comes before the scores: wait for the last score too
        EntityTest.playUntil(game, () -> client.getSlot(0) != null && client.getOrCreateEntry("bob", client.getSlot(0)).getCount() == 2);
        assertEquals(7, client.getOrCreateEntry("alice", client.findNode("kills")).getCount());
        assertEquals("deaths", client.getSlot(0).getName());
        assertEquals(2, client.getOrCreateEntry("bob", client.getSlot(0)).getCount());
        // an objective in no slot any more is taken from the client
        server.submit(() -> board.setSlot(1, null));
        EntityTest.playUntil(game, () -> client.findNode("kills") == null);
        assertNull(client.findNode("kills"));
        // The client disconnects before the server stops, so the server does not wait on an open
        // connection.
        game.connection.closeConnection(new TextComponent("Quit"));
        server.stopAndWait();
    }
}

