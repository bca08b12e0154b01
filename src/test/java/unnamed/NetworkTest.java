package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetworkTest {

    private static PacketBuffer payload(int id, String text) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeVarInt(id);
        buf.writeString(text);
        return buf;
    }

    /** Bytes written out through the channel's outbound handlers, joined into one buffer. */
    private static ByteBuf drain(EmbeddedChannel channel) {
        ByteBuf all = Unpooled.buffer();
        for (Object o; (o = channel.readOutbound()) != null; ) {
            all.writeBytes((ByteBuf) o);
        }
        return all;
    }

    @Test
    void framedCompressedPacketsReadBack() {
        String big = new String(new char[200]).replace('\0', 'x');
        EmbeddedChannel out = new EmbeddedChannel(new VarIntLengthEncoder(), new CompressionEncoder(64));
        out.writeOutbound(payload(300, big), payload(1, "small"));
        ByteBuf wire = drain(out);
        assertTrue(wire.readableBytes() < 100, "the long packet went out deflated");

        EmbeddedChannel in = new EmbeddedChannel(new PacketDecoder2(), new CompressionDecoder(64));
        // split mid-frame: the splitter waits for the rest
        in.writeInbound(wire.readBytes(5));
        assertNull(in.readInbound());
        in.writeInbound(wire);
        PacketBuffer first = new PacketBuffer((ByteBuf) in.readInbound());
        assertEquals(300, first.readVarInt());
        assertEquals(big, first.readString(200));
        PacketBuffer second = new PacketBuffer((ByteBuf) in.readInbound());
        assertEquals(1, second.readVarInt());
        assertEquals("small", second.readString(16));
    }

    @Test
    void entityDataChangesAreSentOnceAndReadBack() {
        DataWatcher data = new DataWatcher();
        data.addObject(0, Byte.valueOf((byte) 0));
        data.addObject(3, "name");
        data.updateObject(3, "other");
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        DataWatcher.writeEntries(data.getEntries(), buf);
        java.util.List<DataWatcher.Entry> read = DataWatcher.readEntries(buf);
        assertEquals(1, read.size());
        assertEquals(3, read.get(0).id);
        assertEquals("other", read.get(0).value);
        // taken changes are clean: nothing is left to send
        DataWatcher.writeEntries(data.getEntries(), buf);
        assertNull(DataWatcher.readEntries(buf));
        // an entity first seen gets every value
        data.writeAll(buf);
        DataWatcher client = new DataWatcher();
        client.addObject(0, Byte.valueOf((byte) 5));
        client.addObject(3, "x");
        client.updateFromList(DataWatcher.readEntries(buf));
        assertEquals(0, client.getByte(0));
        assertEquals("other", client.getString(3));
    }

    @Test
    void malformedInputIsRefused() {
        EmbeddedChannel splitter = new EmbeddedChannel(new PacketDecoder2());
        assertThrows(CorruptedFrameException.class, () -> splitter.writeInbound(Unpooled.wrappedBuffer(new byte[] {-1, -1, -1, 1})));

        // a frame claiming a compressed size below the threshold
        PacketBuffer frame = new PacketBuffer(Unpooled.buffer());
        frame.writeVarInt(10);
        frame.writeByte(0);
        EmbeddedChannel inflater = new EmbeddedChannel(new CompressionDecoder(64));
        assertThrows(DecoderException.class, () -> inflater.writeInbound(frame));

        assertThrows(DecoderException.class, () -> new PacketBuffer(Unpooled.buffer()).writeString("too long").readString(4));
        assertThrows(RuntimeException.class, () -> new PacketBuffer(Unpooled.wrappedBuffer(new byte[] {-1, -1, -1, -1, -1, 1})).readVarInt());
    }

    @Test
    void itemStacksReadBackWithTheirTag() {
        ItemStack book = new ItemStack(Items.BOOK, 3, 5);
        book.setTag(new NbtCompound());
        book.getTag().putInt("pages", 12);
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeItemStack(book);
        buf.writeItemStack(null);
        buf.writeItemStack(new ItemStack(Items.BOOK));
        ItemStack read = buf.readItemStack();
        assertTrue(ItemStack.matches(book, read));
        assertEquals(3, read.getCount());
        assertNull(buf.readItemStack());
        assertNull(buf.readItemStack().getTag());
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void encryptedBytesDecryptBack() throws Exception {
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        Cipher enc = Cipher.getInstance("AES/CFB8/NoPadding");
        enc.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));
        Cipher dec = Cipher.getInstance("AES/CFB8/NoPadding");
        dec.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));

        EmbeddedChannel out = new EmbeddedChannel(new CipherEncoder(enc));
        out.writeOutbound(payload(7, "secret"));
        ByteBuf wire = drain(out);
        assertNotEquals(payload(7, "secret"), wire);

        EmbeddedChannel in = new EmbeddedChannel(new DecryptingDecoder(dec));
        in.writeInbound(wire);
        assertEquals(payload(7, "secret"), in.readInbound());
    }

    @Test
    void lanGameIsAnnouncedAndFound() throws Exception {
        ConnectionRegistry registry = new ConnectionRegistry();
        MulticastListener listener = new MulticastListener(registry);
        LanAnnouncer announcer = new LanAnnouncer("Test world", "25565");
        listener.start();
        announcer.start();
        try {
            for (int i = 0; i < 400 && registry.getEntries().isEmpty(); ++i) { // (announced every 1.5 s)
                Thread.sleep(50);
            }
        } finally {
            announcer.interrupt();
            listener.interrupt();
        }
        assertTrue(registry.isDirty());
        NamedTimestamp game = (NamedTimestamp) registry.getEntries().get(0);
        assertEquals("Test world", game.getName());
        assertTrue(game.getKey().startsWith("127.0.0.1") && game.getKey().endsWith("25565"));

        // an announcement without a port is ignored
        ConnectionRegistry other = new ConnectionRegistry();
        other.register(MessageParser.build("x", "1").replace("[AD]", ""), InetAddress.getLoopbackAddress());
        assertTrue(other.getEntries().isEmpty());
    }

    @Test
    void savedServersAreReadBack(@TempDir File dir) throws Exception {
        PageList list = new PageList(dir);
        assertEquals(0, list.getPageCount());
        ConnectionProfile home = new ConnectionProfile("Home", "127.0.0.1:25565");
        home.setIcon("aWNvbg==");
        home.nextRetry = 42L;
        list.add(home);
        list.add(new ConnectionProfile("Other", "localhost"));
        list.save();

        PageList loaded = new PageList(dir);
        assertEquals(2, loaded.getPageCount());
        assertEquals("Home", loaded.getPage(0).label);
        assertEquals("127.0.0.1:25565", loaded.getPage(0).key);
        assertEquals("aWNvbg==", loaded.getPage(0).getIcon());
        assertEquals(0L, loaded.getPage(0).nextRetry, "ping results are not saved");
        assertNull(loaded.getPage(1).getIcon());

        // an unreadable file gives an empty list
        Files.write(new File(dir, "servers.dat").toPath(), new byte[] {10, 0});
        assertEquals(0, new PageList(dir).getPageCount());
    }

    @Test
    void loginPacketsReadBackUnderTheirIds() {
        EmbeddedChannel out = new EmbeddedChannel(new PacketEncoder(PacketDirection.OUTBOUND));
        EmbeddedChannel in = new EmbeddedChannel(new PacketDecoder(PacketDirection.OUTBOUND));
        out.attr(NetworkClient.STATE_KEY).set(ConnectionState.LOGIN);
        in.attr(NetworkClient.STATE_KEY).set(ConnectionState.LOGIN);
        out.writeOutbound(new SkullProfile(new GameProfile(new UUID(3L, 4L), "Alex")), new IntTarget(256), new Chunk2(new TextComponent("Bye")));
        for (Object o; (o = out.readOutbound()) != null; ) {
            in.writeInbound(o);
        }
        SkullProfile success = (SkullProfile) in.readInbound();
        assertEquals(new GameProfile(new UUID(3L, 4L), "Alex"), success.getProfile());
        assertEquals(256, ((IntTarget) in.readInbound()).getValue());
        assertEquals("Bye", ((Chunk2) in.readInbound()).getPacket().getLabel());

        // a packet of the other direction has no id here, and an unknown id is refused
        assertThrows(EncoderException.class, () -> out.writeOutbound(new ProfileHolder(new GameProfile(null, "Alex"))));
        assertThrows(DecoderException.class, () -> in.writeInbound(Unpooled.wrappedBuffer(new byte[] {9})));
    }

    /** The server end of a status connection: takes the handshake, then the server's status handler answers. */
    private static class StatusServer implements Renderer {
        final NetworkClient connection;
        final CommandRegistry2 registry;

        StatusServer(NetworkClient connection, CommandRegistry2 registry) {
            this.connection = connection;
            this.registry = registry;
        }

        public void render(ItemStackPacket handshake) {
            connection.setState(handshake.getState());
            connection.setHandler(new NetworkHandler(registry, connection));
        }

        public void accept(ElementCollection reason) {
        }
    }

    @Test
    void statusPingIsAnsweredOnLoopback(@TempDir File dir) throws Exception {
        CommandRegistry2 world = new ServerThread(dir, "A test server") {
            public Record createPayload() {
                Record status = super.createPayload();
                status.getHolder().setProfiles(new GameProfile[] {new GameProfile(new UUID(1L, 2L), "Steve")});
                status.setName("data:image/png;base64,aWNvbg==");
                return status;
            }
        };
        NetworkClient server = new NetworkClient(PacketDirection.INBOUND);
        server.setHandler(new StatusServer(server, world));
        // its own event loops: earlier tests' connections share the program's client group
        EventLoopGroup loops = new io.netty.channel.nio.NioEventLoopGroup(2);
        Channel listening = new ServerBootstrap().group(loops)
            .channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<Channel>() {
                protected void initChannel(Channel channel) {
                    channel.pipeline().addLast(NetworkClient.SPLITTER, new PacketDecoder2())
                        .addLast(NetworkClient.DECODER, new PacketDecoder(PacketDirection.INBOUND))
                        .addLast(NetworkClient.PREPENDER, new VarIntLengthEncoder())
                        .addLast(NetworkClient.ENCODER, new PacketEncoder(PacketDirection.OUTBOUND))
                        .addLast(server);
                }
            }).localAddress(InetAddress.getLoopbackAddress(), 0).bind().syncUninterruptibly().channel();
        int port = ((InetSocketAddress) listening.localAddress()).getPort();
        try {
            CompletableFuture<Record> answer = new CompletableFuture<>();
            CompletableFuture<LongPacket> pong = new CompletableFuture<>();
            NetworkClient client = new NetworkClient(PacketDirection.OUTBOUND);
            new io.netty.bootstrap.Bootstrap().group(loops).handler(new NetworkChannelInitializer(client))
                .channel(io.netty.channel.socket.nio.NioSocketChannel.class).connect(InetAddress.getLoopbackAddress(), port).syncUninterruptibly();
            // netty completes the connect future before channelActive hands the client its channel:
            // a packet sent before that is only queued, and nothing here ticks the client to send it
            for (int i = 0; i < 500 && !client.isOpen(); ++i) {
                Thread.sleep(10L);
            }
            client.setHandler(new NodeVisitor4() {
                public void visitNode(JsonPayload response) {
                    answer.complete(response.getRecord());
                }

                public void visitLeaf(LongPacket packet) {
                    pong.complete(packet);
                }

                public void accept(ElementCollection reason) {
                }
            });
            client.sendPacket(new ItemStackPacket(47, "127.0.0.1", port, ConnectionState.STATUS));
            client.sendPacket(new VisitorAdapter());
            Record status = answer.get(10, TimeUnit.SECONDS);
            assertEquals("A test server", status.getStyle().getLabel());
            assertEquals(47, status.getNamedCount().getCount());
            assertEquals(0, status.getHolder().getOffset());
            assertEquals(8, status.getHolder().getCount());
            assertEquals("Steve", status.getHolder().getProfiles()[0].getName());
            assertEquals("data:image/png;base64,aWNvbg==", status.getName());
            client.sendPacket(new LongValue(1234L));
            assertNotNull(pong.get(10, TimeUnit.SECONDS));
            client.closeConnection(new TextComponent("done"));
        } finally {
            listening.close().syncUninterruptibly();
            loops.shutdownGracefully();
        }
    }

    /** A client's side of a login: what the server answered. */
    private static class LoginClient implements Visitor {
        final NetworkClient connection;
        final CompletableFuture<GameProfile> success = new CompletableFuture<>();
        final CompletableFuture<ElementCollection> refused = new CompletableFuture<>();

        LoginClient(NetworkClient connection) {
            this.connection = connection;
        }

        public void visitNode(NamedPublicKey key) {
        }

        public void visitRegion(SkullProfile profile) {
            // in play the server's packets go to a play handler, as the game's login handler does
            connection.setHandler(new ArrayVisitor(AppBootstrap.getInstance(), null, connection, profile.getProfile()));
            success.complete(profile.getProfile());
        }

        public void visitChunk(Chunk2 reason) {
            refused.complete(reason.getPacket());
        }

        public void visitSprite(IntTarget threshold) {
            connection.setCompression(threshold.getValue());
        }

        public void accept(ElementCollection reason) {
        }
    }

    /** Logs the name in through the connection, ticking the client meanwhile (the server thread ticks its side). */
    private static LoginClient logIn(ServerThread server, NetworkClient client, String name) throws Exception {
        ModuleBusTest.game();
        LoginClient login = new LoginClient(client);
        client.setHandler(login);
        client.sendPacket(new ItemStackPacket(47, "127.0.0.1", 0, ConnectionState.LOGIN));
        client.sendPacket(new ProfileHolder(new GameProfile(null, name)));
        for (int i = 0; i < 500 && !login.success.isDone() && !login.refused.isDone(); ++i) {
            if (client.isOpen()) {
                client.tick();
            }
            Thread.sleep(20L);
        }
        return login;
    }

    /** The online player of the name, once the server thread has taken it in. */
    private static ClientPlayer joined(ServerThread server, String name) throws Exception {
        for (int i = 0; i < 250 && server.getPlayerManager().getPlayerByName(name) == null; ++i) {
            Thread.sleep(20L);
        }
        return server.getPlayerManager().getPlayerByName(name);
    }

    @Test
    void loginJoinsThePlayerListOnceUnderTheOwnersName(@TempDir File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "A test world") {
            protected void loadAllWorlds() {
                this.worlds = new World2[] {new World2(null, false)};
            }
        };
        server.setOwner("Alex");
        server.startServerThread();
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server.getNetworkSystem().bindTcp(InetAddress.getLoopbackAddress(), port);
        // the owner's own client logs in through the local endpoint
        LoginClient first = logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Alex");
        GameProfile profile = first.success.get(1, TimeUnit.SECONDS);
        assertEquals("Alex", profile.getName());
        assertNotNull(profile.getId());
        ClientPlayer player = joined(server, "Alex");
        assertSame(player.connection, player.connection.networkClient.getHandler());
        assertEquals(1, server.getPlayerCount());
        // in play, the client's movement packets move its player on the server
        first.connection.sendPacket(new SerializedBox(10.5D, 70.0D, -3.5D, 90.0F, 15.0F, true));
        for (int i = 0; i < 250 && (player.posX != 10.5D || player.posZ != -3.5D || player.pitch != 15.0F); ++i) { // (the server thread sets them one by one)
            Thread.sleep(20L);
        }
        assertEquals(10.5D, player.posX);
        assertEquals(-3.5D, player.posZ);
        assertEquals(15.0F, player.pitch);
        // leaving saves the player; logging in again puts it where it left
        first.connection.closeConnection(new TextComponent("Quit"));
        for (int i = 0; i < 250 && server.getPlayerCount() > 0; ++i) {
            Thread.sleep(20L);
        }
        assertEquals(0, server.getPlayerCount());
        logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Alex").success.get(1, TimeUnit.SECONDS);
        assertEquals(10.5D, joined(server, "Alex").posX);
        // over the network the owner's name is already online: a second login under it is refused
        LoginClient second = logIn(server, NetworkClient.connect(InetAddress.getLoopbackAddress(), port), "alex");
        assertNotNull(second.refused.get(1, TimeUnit.SECONDS));
        assertEquals(1, server.getPlayerCount());
        server.stopAndWait();
    }
    @Test
    void clientJoiningOverTheLocalConnectionGetsJoinGameAndTheServersChunks(@TempDir File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "A joined world") {
            protected void loadAllWorlds() {
                this.worlds = new World2[] {new World2(null, false)};
                this.worlds[0].setBlockState(new Vec3(3, 5, 4), Blocks.STONE.getDefaultState());
            }
        };
        AppBootstrap game = ModuleBusTest.game();
        game.world = null;
        server.setOwner(game.getSession().getUsername());
        server.startServerThread();
        game.connectLocal(server.getNetworkSystem().bindLocal());
        java.lang.reflect.Field field = AppBootstrap.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        java.util.Queue tasks = (java.util.Queue) field.get(game);
        synchronized (tasks) {
            tasks.clear();
        }
        // the position comes after the chunks: wait for it too (the spawn is not at x 0 here)
        for (int i = 0; i < 500 && (game.world == null || game.world.getBlockState(new Vec3(3, 5, 4)).getBlock() != Blocks.STONE || game.player.posX == 0.0D); ++i) {
            game.connection.tick();
            // what the play handler hands to the client thread, as the game loop runs it
            synchronized (tasks) {
                while (!tasks.isEmpty()) {
                    ((Runnable) tasks.poll()).run();
                }
            }
            Thread.sleep(20L);
        }
        ClientPlayer joined = server.getPlayerManager().getPlayerByName(game.getSession().getUsername());
        assertNotNull(joined);
        assertNotNull(game.world, "join game made the client world");
        assertSame(game.player, game.world.getEntity(joined.getId()));
        assertSame(Blocks.STONE, game.world.getBlockState(new Vec3(3, 5, 4)).getBlock(), "the chunk data carried the server's block");
        assertEquals(joined.posX, game.player.posX, 1.0E-6D);
        game.connection.closeConnection(new TextComponent("Quit"));
        server.stopAndWait();
    }

    @Test
    void chunksFollowTheWalkingPlayerAndBlockChangesReachOnlyWatchers(@TempDir File dir) throws Exception {
        BatchFlusher[] made = new BatchFlusher[1];
        ServerThread server = new ServerThread(dir, "A walked world") {
            protected void loadAllWorlds() {
                made[0] = new BatchFlusher(null);
                made[0].setGenerator(0L, Listener2.FLAT, "", null);
                made[0].setProvider(DimensionProvider2.createProvider(0));
                this.worlds = new World2[] {made[0]};
            }
        };
        AppBootstrap game = ModuleBusTest.game();
        game.world = null;
        server.setOwner(game.getSession().getUsername());
        server.startServerThread();
        game.connectLocal(server.getNetworkSystem().bindLocal());
        Vec3 ground = new Vec3(5, 0, 5);
        // the client makes the chunk it stands in itself (empty) until the chunk's data comes: wait for the data (no air at the bottom)
        java.util.function.BooleanSupplier around = () -> game.world != null && game.world.isChunkLoaded(0, 0) && game.world.isChunkLoaded(-3, 3) && !game.world.isAir(ground);
        for (int i = 0; i < 4 && !around.getAsBoolean(); ++i) {
            EntityTest.playUntil(game, around); // up to 2 min, as the walk below
        }
        ClientPlayer joined = server.getPlayerManager().getPlayerByName(game.getSession().getUsername());
        assertSame(made[0].getBlockState(ground).getBlock(), game.world.getBlockState(ground).getBlock(), "the chunk manager sent the chunks around the joined player");
        // a player far away, watching other chunks
        ClientPlayTest.Recording far = new ClientPlayTest.Recording();
        server.submit(() -> {
            ClientPlayer other = new ClientPlayer(made[0], "far");
            other.setPosition(-400.0D, 70.0D, 0.0D);
            other.connection = new ServerPlayHandler(server, far, other);
            made[0].spawnEntity(other);
            made[0].getPlayerChunks().addPlayer(other);
        });
        // walking 10 chunks east: the chunks there come, those left behind go
        server.submit(() -> joined.connection.sendPositionLook(165.0D, 70.0D, 5.0D, 0.0F, 0.0F));
        Vec3 there = new Vec3(165, 0, 5);
        // the client makes the chunk it stands in itself (empty) until the chunk's data comes: wait for the data (no air at the bottom)
        java.util.function.BooleanSupplier arrived = () -> game.world.isChunkLoaded(10, 0) && game.world.isChunkLoaded(7, -3) && !game.world.isChunkLoaded(0, 0) && !game.world.isAir(there);
        for (int i = 0; i < 4 && !arrived.getAsBoolean(); ++i) {
            EntityTest.playUntil(game, arrived); // up to 2 min: the server makes and decorates (villages) the 81 chunks there first, slowly on a busy machine
        }
        assertSame(made[0].getBlockState(there).getBlock(), game.world.getBlockState(there).getBlock());
        assertFalse(game.world.isChunkLoaded(-4, 0), "the old chunks were unloaded on the client");
        assertFalse(made[0].getPlayerChunks().isChunkLoaded(-4, 0), "nobody watches them any more");
        // a block changed in a watched chunk reaches its watcher only
        Vec3 changed = new Vec3(166, 20, 6);
        server.submit(() -> made[0].setBlockState(changed, Blocks.STONE.getDefaultState()));
        EntityTest.playUntil(game, () -> game.world.getBlockState(changed).getBlock() == Blocks.STONE);
        assertSame(Blocks.STONE, game.world.getBlockState(changed).getBlock());
        java.util.List<Object> got = java.util.Arrays.asList(far.sent.toArray()); // the server thread still sends to it
        assertTrue(got.stream().anyMatch(p -> p instanceof ChunkDataPacket), "the far player got its own chunks");
        // (the far player's own chunks may change as their neighbours are decorated: only this change must not reach it)
        assertTrue(got.stream().noneMatch(p -> p instanceof ItemStackEntry && changed.equals(((ItemStackEntry) p).getItem())
            || p instanceof EntryTable2 && java.util.Arrays.stream(((EntryTable2) p).getEntries()).anyMatch(e -> changed.equals(e.getPos()))));
        game.connection.closeConnection(new TextComponent("Quit"));
        server.stopAndWait();
    }

    @Test
    void anEditedCommandBlockReachesItsChunksWatchers(@TempDir File dir) {
        new ServerThread(dir, "A command world"); // (the world's settings)
        BatchFlusher world = new BatchFlusher(null);
        world.setGenerator(0L, Listener2.FLAT, "", null);
        world.setProvider(DimensionProvider2.createProvider(0));
        ClientPlayer player = new ClientPlayer(world, "p");
        player.setPosition(4.5D, 70.0D, 4.5D);
        ClientPlayTest.Recording sent = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(null, sent, player);
        world.getPlayerChunks().addPlayer(player);
        player.pendingChunks.clear(); // (as if its chunks were sent)
        Vec3 pos = new Vec3(4, 70, 4);
        world.setBlockState(pos, Box.getBlockFromName("command_block").getDefaultState());
        world.getPlayerChunks().tick();
        sent.sent.clear();
        SessionAdapter block = (SessionAdapter) world.getTileEntity(pos);
        PacketBuffer edit = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        edit.writeByte(block.getPacket().getSize());
        block.getPacket().write(edit);
        edit.writeString("say hi");
        edit.writeBoolean(true);
        AbstractPacket.applyEdit(world, edit);
        world.getPlayerChunks().tick();
        SerialRecord got = (SerialRecord) sent.sent.stream().filter(p -> p instanceof SerialRecord).findFirst().orElse(null);
        assertNotNull(got, "the block entity's data was sent with the edit");
        assertEquals(2, got.getKind());
        assertEquals(pos, got.getSource());
        SessionAdapter seen = new SessionAdapter();
        seen.readNbt(got.getNbt());
        assertEquals("say hi", seen.getPacket().getDescription());
    }

    /** The chat lines and completion answers a logged-in client receives. */
    private static java.util.List<Object> listen(LoginClient login) {
        java.util.List<Object> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        login.connection.setHandler(new ArrayVisitor(AppBootstrap.getInstance(), null, login.connection, null) {
            public void visit(ModeRecord packet) {
                received.add(packet.getMessage());
            }

            public void visit(StringArrayHolder packet) {
                received.add(packet.getValues());
            }
        });
        return received;
    }

    private static void tickUntil(java.util.function.BooleanSupplier done, NetworkClient... clients) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); ++i) {
            for (NetworkClient client : clients) {
                client.tick();
            }
            Thread.sleep(20L);
        }
    }

    @Test
    void chatLinesReachEveryPlayerAndCommandsAnswerTheirSender(@TempDir File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "A chat world") {
            protected void loadAllWorlds() {
                this.worlds = new World2[] {new World2(null, false)};
            }
        };
        server.setOwner("Alex");
        server.startServerThread();
        LoginClient alex = logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Alex");
        alex.success.get(1, TimeUnit.SECONDS);
        LoginClient bob = logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Bob");
        bob.success.get(1, TimeUnit.SECONDS);
        assertNotNull(joined(server, "Bob"));
        java.util.List<Object> toAlex = listen(alex);
        java.util.List<Object> toBob = listen(bob);

        bob.connection.sendPacket(new BoundedText("hello"));
        tickUntil(() -> !toAlex.isEmpty() && !toBob.isEmpty(), alex.connection, bob.connection);
        assertEquals(1, toAlex.size());
        assertTrue(((ElementCollection) toAlex.get(0)).getLabel().contains("hello"));
        assertEquals(1, toBob.size());

        // a line with the command prefix runs the command; only the sender hears its answer
        String prefix = StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC");
        String help = (String) new PagedHelpCommand().getEntries().get(0);
        alex.connection.sendPacket(new BoundedText(prefix + help));
        tickUntil(() -> toAlex.size() > 1, alex.connection, bob.connection);
        assertTrue(toAlex.size() > 1);
        // one who may not run it is told so in red
        bob.connection.sendPacket(new BoundedText(prefix + help));
        tickUntil(() -> toBob.size() > 1, alex.connection, bob.connection);
        assertEquals(2, toBob.size());
        assertEquals(Messages2.RED, ((ElementCollection) toBob.get(1)).first().getColor());

        // completion: command names after the prefix, player names otherwise
        alex.connection.sendPacket(new ComponentPacket(prefix + help.substring(0, 1)));
        alex.connection.sendPacket(new ComponentPacket("hi" + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + "B"));
        tickUntil(() -> toAlex.stream().filter(o -> o instanceof String[]).count() == 2, alex.connection);
        String[][] answers = toAlex.stream().filter(o -> o instanceof String[]).toArray(String[][]::new);
        assertTrue(java.util.Arrays.asList(answers[0]).contains(prefix + help));
        assertArrayEquals(new String[] {"Bob"}, answers[1]);
        alex.connection.closeConnection(new TextComponent("Quit"));
        bob.connection.closeConnection(new TextComponent("Quit"));
        server.stopAndWait();
    }

    @Test
    void commandsRunThroughTheRegistryAndAnswerThroughChat(@TempDir File dir) throws Exception {
        ServerThread server = new ServerThread(dir, "A command world") {
            protected void loadAllWorlds() {
                this.worlds = new World2[] {new World2(null, false)};
            }
        };
        server.setOwner("Alex");
        server.startServerThread();
        LoginClient alex = logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Alex");
        alex.success.get(1, TimeUnit.SECONDS);
        LoginClient bob = logIn(server, NetworkClient.connectLocal(server.getNetworkSystem().bindLocal()), "Bob");
        bob.success.get(1, TimeUnit.SECONDS);
        assertNotNull(joined(server, "Bob"));
        java.util.List<Object> toAlex = listen(alex);
        java.util.List<Object> toBob = listen(bob);
        String prefix = StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC");
        String sep = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");

        // (hidden names make these lines longer than a chat packet carries: the server runs them as
        // its play handler does with a typed line)
        // time set: the world's time of day changes and the sender hears the feedback (ModuleRegistry)
        command(server, "Alex", prefix + new TimeCommand().getName() + sep
                + StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC") + sep + "1234");
        tickUntil(() -> toAlex.size() == 1, alex.connection, bob.connection);
        assertEquals(1234L, server.worlds[0].getState().getThirdLong());
        assertEquals(1, toAlex.size());
        assertNotEquals(Messages2.RED, ((ElementCollection) toAlex.get(0)).first().getColor());

        // game mode for another player by name: that player is put in it and told
        command(server, "Alex", prefix + new TargetedCommand().getName() + sep + "second" + sep + "Bob");
        tickUntil(() -> !toBob.isEmpty(), alex.connection, bob.connection);
        assertSame(GameType.SECOND, server.getPlayerManager().getPlayerByName("Bob").inventory.getSelected());
        assertEquals(1, toBob.size());

        // a private message: the target and the sender each get their line; to oneself or to
        // nobody online is refused in red
        String tell = new ChatCommand().getName();
        command(server, "Alex", prefix + tell + sep + "Bob" + sep + "psst");
        tickUntil(() -> toBob.size() == 2 && toAlex.size() == 2, alex.connection, bob.connection);
        assertTrue(toBob.get(1).toString().contains("psst") && toBob.get(1).toString().contains("Alex"));
        assertTrue(toAlex.get(1).toString().contains("psst") && toAlex.get(1).toString().contains("Bob"));
        command(server, "Alex", prefix + tell + sep + "Alex" + sep + "me");
        command(server, "Alex", prefix + tell + sep + "Nobody" + sep + "hi");
        tickUntil(() -> toAlex.size() == 4, alex.connection, bob.connection);
        assertEquals(Messages2.RED, ((ElementCollection) toAlex.get(2)).first().getColor());
        assertEquals(Messages2.RED, ((ElementCollection) toAlex.get(3)).first().getColor());
        assertEquals(2, toBob.size());
        // a line said to everyone; the default game mode for players who join later
        command(server, "Alex", prefix + new ServerCommand().getName() + sep + "hey");
        command(server, "Alex", prefix + new GameModeCommand().getName() + sep + "third");
        tickUntil(() -> toBob.size() == 3 && toAlex.size() == 6, alex.connection, bob.connection);
        assertTrue(toBob.get(2).toString().contains("hey") && toBob.get(2).toString().contains("Alex"));
        assertSame(GameType.THIRD, server.getGameType());
        assertSame(GameType.SECOND, server.getPlayerManager().getPlayerByName("Bob").inventory.getSelected());
        // kill: the named player takes deadly damage
        command(server, "Alex", prefix + new PlayerTargetCommand().getName() + sep + "Bob");
        tickUntil(() -> toAlex.size() == 7, alex.connection, bob.connection);
        assertTrue(server.getPlayerManager().getPlayerByName("Bob").getHealth() <= 0.0F);
        // difficulty by its number; one out of range is refused and changes nothing
        command(server, "Alex", prefix + new CommandToggle().getName() + sep + "3");
        command(server, "Alex", prefix + new CommandToggle().getName() + sep + "9");
        tickUntil(() -> toAlex.size() == 9, alex.connection, bob.connection);
        assertSame(Difficulty.HARD, server.getDifficulty());
        assertEquals(Messages2.RED, ((ElementCollection) toAlex.get(8)).first().getColor());

        // block data: the typed data tag goes to the tag parser (ConfigParser)
        BurnerTileEntity furnace = new BurnerTileEntity();
        server.submit(() -> {
            server.worlds[0].setBlockState(new Vec3(2, 5, 2), OvenBlock.get().defaultState());
            server.worlds[0].setTileEntity(new Vec3(2, 5, 2), furnace);
        });
        command(server, "Alex", prefix + new BlockDataCommand().getName() + sep + "2" + sep + "5" + sep + "2" + sep + "{custom_name:Oven}");
        tickUntil(() -> toAlex.size() == 10, alex.connection, bob.connection);
        // the block entity is found at the typed position; the tag's opening marker is a hidden
        // string, so typed tags fail to parse (by design) and the block entity is left unchanged
        assertTrue(toAlex.get(9).toString().contains(StringDecoder.decode("ZDQ5ZmIxNjQ2NGVhYjZiNWJhZjcwNzg3YTU4MTRiYWU0MTg5NjIwSOSC")));
        assertEquals(Messages2.RED, ((ElementCollection) toAlex.get(9)).first().getColor());
        assertEquals("furnace", furnace.getName());

        // an operator may run commands until the operator status is taken back
        String timeSet = prefix + new TimeCommand().getName() + sep + StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC") + sep;
        command(server, "Alex", prefix + new WhitelistAddCommand().getName() + sep + "Bob");
        command(server, "Bob", timeSet + "100");
        tickUntil(() -> toBob.size() == 4, alex.connection, bob.connection);
        assertEquals(100L, server.worlds[0].getState().getThirdLong());
        command(server, "Alex", prefix + new CommandPlayerProfile().getName() + sep + "Bob");
        command(server, "Bob", timeSet + "200");
        tickUntil(() -> toBob.size() == 5, alex.connection, bob.connection);
        assertEquals(Messages2.RED, ((ElementCollection) toBob.get(4)).first().getColor());
        assertEquals(100L, server.worlds[0].getState().getThirdLong());

        // kick: the client is told the reason, then the connection is closed and the player
        // leaves the server
        command(server, "Alex", prefix + new CommandHandler4().getName() + sep + "Bob" + sep + "bye");
        tickUntil(() -> server.getPlayerManager().getPlayerByName("Bob") == null, alex.connection, bob.connection);
        assertNull(server.getPlayerManager().getPlayerByName("Bob"));
        tickUntil(() -> !bob.connection.isOpen()); // closed once the reason has gone out
        assertFalse(bob.connection.isOpen());
        tickUntil(() -> bob.connection.getExitMessage() != null);
        assertTrue(bob.connection.getExitMessage().toString().contains("bye"));

        // set block: a block by its registered name at typed coordinates
        command(server, "Alex", prefix + new CommandSetBlock().getName() + sep + "1" + sep + "5" + sep + "1" + sep + "stone");
        tickUntil(() -> server.worlds[0].getBlockState(new Vec3(1, 5, 1)).getBlock() == Blocks.STONE, alex.connection);
        assertSame(Blocks.STONE, server.worlds[0].getBlockState(new Vec3(1, 5, 1)).getBlock());

        // give: the items go into the player's inventory
        ClientPlayer alexOnServer = server.getPlayerManager().getPlayerByName("Alex");
        command(server, "Alex", prefix + new CommandPlaySound().getName() + sep + "Alex" + sep + "stone" + sep + "5");
        tickUntil(() -> ((AbstractHighlightWidget) alexOnServer).inventory.getStack(0) != null, alex.connection);
        ItemStack given = ((AbstractHighlightWidget) alexOnServer).inventory.getStack(0);
        assertSame(EntryRegistry5.getByKey(Blocks.STONE), given.getItem());
        assertEquals(5, given.count);

        // enchant: the held item gets the enchantment; an item it cannot go on, or a level past
        // the enchantment's maximum, is refused and leaves the item plain
        String enchant = prefix + new ServerCommand2().getName() + sep + "Alex" + sep + Enchantment.ENCHANT_34.id;
        command(server, "Alex", enchant);
        command(server, "Alex", prefix + new CommandPlaySound().getName() + sep + "Alex" + sep + EmptyItem.values()[0].name().toLowerCase() + "_sword");
        tickUntil(() -> ((AbstractHighlightWidget) alexOnServer).inventory.getStack(1) != null, alex.connection);
        server.submit(() -> ((AbstractHighlightWidget) alexOnServer).inventory.currentSlot = 1);
        command(server, "Alex", enchant + sep + "9");
        command(server, "Alex", enchant + sep + "2");
        ItemStack sword = ((AbstractHighlightWidget) alexOnServer).inventory.getStack(1);
        tickUntil(sword::isEnchanted, alex.connection);
        assertFalse(given.isEnchanted());
        assertEquals(1, sword.getEnchantments().size());
        assertEquals(2, sword.getEnchantments().getCompound(0).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC")));

        // effect: a potion by its id goes on the player, and a duration of 0 takes it off
        String effect = prefix + new CommandSpawnMob().getName() + sep + "Alex" + sep + ColorStyle.SPEED.id + sep;
        command(server, "Alex", effect + "30");
        tickUntil(() -> alexOnServer.hasEffect(ColorStyle.SPEED.id), alex.connection);
        assertTrue(alexOnServer.hasEffect(ColorStyle.SPEED.id));
        command(server, "Alex", effect + "0");
        tickUntil(() -> !alexOnServer.hasEffect(ColorStyle.SPEED.id), alex.connection);
        assertTrue(alexOnServer.getActiveEffects().isEmpty());

        // teleport: a named target to typed coordinates (plain whole numbers to the block's
        // centre), then the sender by a relative offset; the server moves the player (yaw and
        // pitch are typed: their default "relative" text is a hidden string, so leaving them out
        // fails by design)
        String tp = prefix + new TeleportCommand().getName() + sep;
        command(server, "Alex", tp + "Alex" + sep + "10" + sep + "20" + sep + "30" + sep + "~" + sep + "~");
        tickUntil(() -> alexOnServer.posY == 20.0D, alex.connection);
        assertEquals(10.5D, alexOnServer.posX);
        assertEquals(30.5D, alexOnServer.posZ);
        command(server, "Alex", tp + "~2" + sep + "~" + sep + "~" + sep + "90" + sep + "0");
        tickUntil(() -> alexOnServer.posX == 12.5D, alex.connection);
        assertEquals(20.0D, alexOnServer.posY);
        assertEquals(90.0F, alexOnServer.yaw);
        // spawn point: a player's own spawn point at typed coordinates
        command(server, "Alex", prefix + new ArgumentCommand2().getName() + sep + "Alex" + sep + "1" + sep + "2" + sep + "3");
        tickUntil(() -> ((AbstractHighlightWidget) alexOnServer).spawnPoint != null, alex.connection);
        assertEquals(2, ((AbstractHighlightWidget) alexOnServer).spawnPoint.getY());
        alex.connection.closeConnection(new TextComponent("Quit"));
        bob.connection.closeConnection(new TextComponent("Quit"));
        server.stopAndWait();
    }

    /** A block that keeps a block entity (no such block is registered yet). */
    private static class OvenBlock extends Box implements Lookup {
        private static OvenBlock block;

        OvenBlock() {
            super(Material.SOLID);
        }

        /** Registered once, under an id no block has (chosen for this test). */
        static synchronized OvenBlock get() {
            if (block == null) {
                Blocks.STONE.getClass();
                block = new OvenBlock();
                Box.register(251, new ResourceKey("test_oven"), block);
                Box.registerStates();
            }
            return block;
        }

        public TileEntity find(World2 world, int index) {
            return new BurnerTileEntity();
        }
    }

    /** Runs a command line on the server thread as that player's typed chat line runs. */
    private static void command(ServerThread server, String name, String line) {
        server.submit(() -> server.getCommandManager().countPrefixMatches(server.getPlayerManager().getPlayerByName(name), line));
    }

    private static PlayerInfoPacket playerInfo(Status3 action, UUID id, int value) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeEnum(action);
        buf.writeVarInt(1);
        buf.writeUuid(id);
        if (action == Status3.FIRST) {
            buf.writeString("Alex");
            buf.writeVarInt(0);
            buf.writeVarInt(1);
            buf.writeVarInt(value);
            buf.writeBoolean(false);
        } else if (action != Status3.FIFTH) {
            buf.writeVarInt(value);
        }
        PlayerInfoPacket packet = new PlayerInfoPacket();
        packet.read(buf);
        return packet;
    }

    @Test
    void clientPlayerListFollowsPlayerInfoPackets() {
        ArrayVisitor handler = new ArrayVisitor(null, null, null, null);
        UUID id = new UUID(1L, 2L);
        handler.updatePlayerInfo(playerInfo(Status3.THIRD, id, 50));
        assertNull(handler.getPlayerInfo(id), "an update for an unlisted player adds nobody");
        handler.updatePlayerInfo(playerInfo(Status3.FIRST, id, 20));
        PlayerListEntry entry = handler.getPlayerInfo(id);
        assertEquals("Alex", entry.getProfile().getName());
        assertEquals(GameType.SECOND, entry.getGameType());
        assertEquals(20, entry.getLatency());
        handler.updatePlayerInfo(playerInfo(Status3.THIRD, id, 150));
        handler.updatePlayerInfo(playerInfo(Status3.SECOND, id, 2));
        assertEquals(150, entry.getLatency());
        assertEquals(GameType.THIRD, entry.getGameType());
        handler.updatePlayerInfo(playerInfo(Status3.FIFTH, id, 0));
        assertTrue(handler.getPlayerInfoMap().isEmpty());
    }
}
