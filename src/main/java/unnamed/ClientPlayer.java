package unnamed;

/**
 * A player as the server holds it: its name, experience level and interaction manager.
 */
public class ClientPlayer extends AbstractHighlightWidget implements WorldAccessor, EntryWriter2
{
    private final String name;
    /** The experience level. */
    public int value;
    public final InteractionManager inventory = new InteractionManager();
    /** The same manager, under the name the enderman asks it by. */
    public final InteractionManager state = this.inventory;
    /** The server's handler of this player's connection; set as the player logs in. */
    public ServerPlayHandler connection;
    /** The account profile the player logged in with. */
    public com.mojang.authlib.GameProfile profile;
    /** The round trip of the connection's keep-alive, in milliseconds, shown in the player list. */
    public int latency;
    /** The player's statistics; the player list hands it on at login. */
    public StatisticsStore stats;

    /** Counts the statistic up by the amount in the player's store. */
    @Override
    public void addStat(RegistryKey key, int amount)
    {
        if (key != null && this.stats != null)
        {
            this.stats.insertRecursive(this, key, amount);
        }
    }

    /** The player's statistics store (achievements unlocked: isSelectable). */
    public StatisticsStore getPredicate()
    {
        return this.stats;
    }

    /** Unlocks / counts the statistic once. */
    public void addTag(RegistryKey key)
    {
        this.addStat(key);
    }

    /** Sets the statistic back to zero (locks an achievement). */
    public void removeTag(RegistryKey key)
    {
        if (this.stats != null)
        {
            this.stats.increment(this, key, 0);
        }
    }

    /** The name the player list shows instead of the profile name; none. */
    public ElementCollection getDisplayName()
    {
        return null;
    }

    /** The address the player connected from, as the ban list of addresses keys it; null offline. */
    public String getAddress()
    {
        return this.connection == null || this.connection.networkClient.getRemoteAddress() == null ? null : FileAddressResolver.hostOf(this.connection.networkClient.getRemoteAddress());
    }

    public com.mojang.authlib.GameProfile getProfile()
    {
        return this.profile;
    }

    public ClientPlayer(World2 world, String name)
    {
        super(world);
        this.name = name;
    }

    @Override
    protected void readAdditional(NbtCompound tag)
    {
    }

    @Override
    protected void writeAdditional(NbtCompound tag)
    {
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    // As a command sender: the command's answers reach the player's chat.
    public ElementCollection getElements()
    {
        return new TextComponent(this.name);
    }

    /** Moves the player where its client is told to put it (without a connection: only here). */
    @Override
    public void setPositionAndUpdate(double x, double y, double z)
    {
        if (this.connection != null)
        {
            this.connection.sendPositionLook(x, y, z, this.yaw, this.pitch);
        }
        else
        {
            super.setPositionAndUpdate(x, y, z);
        }
    }

    public void sendMessage(ElementCollection message)
    {
        if (this.connection != null)
        {
            this.connection.sendPacket(new ModeRecord(message));
        }
    }

    /** The owner of the game this server runs, and its operators, may run every command. */
    public boolean hasPermission(int level, String command)
    {
        CommandRegistry2 server = CommandRegistry2.getInstance();
        // commands of level 0 are for every player
        return server != null && (level == 0 || this.name.equals(server.getOwner()) || server.getPlayerManager() != null && server.getPlayerManager().isOp(this.profile));
    }

    public Vec3 getPosition()
    {
        return new Vec3(this.posX, this.posY + 0.5D, this.posZ);
    }

    public Vec32 getVelocity()
    {
        return new Vec32(this.posX, this.posY, this.posZ);
    }

    public AbstractAnimatedWidget getController()
    {
        return this;
    }

    public boolean isClientSide()
    {
        return false;
    }

    /** A command's result this player sent: written to the scores its stats name. */
    public void handleEvent(ArgumentLimits limit, int value)
    {
        this.getSideConnections().readSideTag(this, limit, value);
    }

    /** Puts the player in that game mode. */
    public void setGameType(GameType gameType)
    {
        this.inventory.setSelected(gameType);
        // the abilities follow the mode, and the player's own client is told them
        gameType.configure(this.abilities);
        if (this.connection != null)
        {
            this.connection.sendPacket(new StatusPacket3(this.abilities));
        }
        // every client's player list (the player's own entry tells its client it spectates) learns the new mode
        CommandRegistry2 server = CommandRegistry2.getInstance();
        if (server != null && server.getPlayerManager() != null)
        {
            server.getPlayerManager().sendToAll(new PlayerInfoPacket(Status3.SECOND, this));
        }
    }

    /** The player's client moves it; the server takes its moves from the packets. */
    @Override
    protected boolean isMovedByClient()
    {
        return true;
    }

    /** A player in the spectator game mode (FOURTH) only watches. */
    @Override
    public boolean isLeaf()
    {
        return this.inventory.getSelected() == GameType.FOURTH;
    }

    /** Where the chunk manager last placed the square of chunks the player watches. */
    public double lastX;
    public double lastZ;
    /** The chunks the player watches that it has not been sent yet, nearest first. */
    public final java.util.List pendingChunks = new java.util.LinkedList();
    /** The same list, under the name the chunk manager orders it by. */
    public final java.util.List visiblePositions = this.pendingChunks;

    /**
     * Sends the player up to 10 (chosen for this build) of its waiting chunks that the generator
     * has decorated, then their block entities; the others wait for a later tick.
     */
    public void sendPendingChunks()
    {
        java.util.List sent = new java.util.ArrayList();
        java.util.Iterator iterator = this.pendingChunks.iterator();
        while (iterator.hasNext() && sent.size() < 10)
        {
            IntPair pos = (IntPair) iterator.next();
            if (this.world.isChunkLoaded(pos.left, pos.right) && this.world.getChunk(pos.left, pos.right).isPopulated())
            {
                sent.add(this.world.getChunk(pos.left, pos.right));
                iterator.remove();
            }
        }
        for (Object chunk : sent)
        {
            this.connection.sendPacket(new ChunkDataPacket((BTreeNodeBalancer) chunk, true, 0xFFFF));
        }
        for (Object chunk : sent)
        {
            for (Object tile : ((BTreeNodeBalancer) chunk).getTileEntityMap().values())
            {
                Processor packet = ((TileEntity) tile).getUpdatePacket();
                if (packet != null)
                {
                    this.connection.sendPacket(packet);
                }
            }
        }
    }

    /** A player that changed worlds leaves the old world's chunk manager and its client joins the new world. */
    @Override
    public void travelToDimension(int dimension)
    {
        World2 from = this.world;
        super.travelToDimension(dimension);
        if (this.world != from && this.connection != null && CommandRegistry2.getInstance().getPlayerManager() != null)
        {
            CommandRegistry2.getInstance().getPlayerManager().changeWorld(this, from);
        }
    }

    /**
     * Each tick the chunk manager follows the player as it walks and the waiting chunks go out;
     * the player's own container sends its changed slots to the player's client.
     */
    @Override
    public void tick()
    {
        super.tick();
        if (this.world instanceof BatchFlusher && ((BatchFlusher) this.world).getPlayerChunks() != null && this.connection != null)
        {
            ((BatchFlusher) this.world).getPlayerChunks().updateVisibility(this);
            this.sendPendingChunks();
        }
        this.inventoryContainer.sendUpdates();
        // a map in the inventory sends its changed pixels and markers to the player's client
        for (int i = 0; i < 36 && this.connection != null; ++i)
        {
            ItemStack stack = super.inventory.getStack(i);
            Processor packet = stack != null && stack.getItem() instanceof PermissiveResolver ? ((PermissiveResolver) stack.getItem()).accepts(stack, this.world, this) : null;
            if (packet != null)
            {
                this.connection.sendPacket(packet);
            }
        }
        if (this.openContainer != this.inventoryContainer)
        {
            this.openContainer.sendUpdates();
        }
        // an achievement unlocked or taken goes to the player's client at once (with the other changed counts)
        if (this.stats != null && this.stats.isDirty() && this.connection != null)
        {
            this.stats.refreshFrom(this);
        }
    }

    /** The id of the last block window opened, 1 to 100 in turn. */
    private int currentWindowId;

    /** The sign just placed is this player's to edit: its client opens the editor. */
    @Override
    public void onRender(TextPanel panel) {
        panel.setHolder(this);
        if (this.connection != null) {
            this.connection.sendPacket(new TargetHolder(panel.getPos()));
        }
    }

    /** Opens the source's container as the next window and tells the client to show it. */
    @Override
    public void enqueue(Resolver2 source)
    {
        this.currentWindowId = this.currentWindowId % 100 + 1;
        this.connection.sendPacket(new StackData(this.currentWindowId, source.describe(), source.getName(), source instanceof DoubleSequence ? ((DoubleSequence) source).size() : 0));
        this.openContainer = source.resolve(((AbstractHighlightWidget) this).inventory, this);
        this.openContainer.windowId = this.currentWindowId;
        this.openContainer.addCraftingToCrafters(this);
    }

    /** Tells the player's client the stack the mouse carries (window -1, slot -1). */
    public void updateHeldItem()
    {
        this.connection.sendPacket(new BinaryPayload(-1, -1, ((AbstractHighlightWidget) this).inventory.heldStack));
    }

    /** The player's own container (window 0) as a whole, when the player joins. */
    public void writeAll(BlockSlider slider, java.util.List entries)
    {
        if (slider == this.inventoryContainer || slider == this.openContainer)
        {
            this.connection.sendPacket(new ObjectArrayBlock(slider.windowId, entries));
        }
    }

    /** One changed slot of the player's own container. */
    public void writeStack(BlockSlider slider, int slot, ItemStack stack)
    {
        if (slider == this.inventoryContainer || slider == this.openContainer)
        {
            this.connection.sendPacket(new BinaryPayload(slider.windowId, slot, stack));
        }
    }

    /** One value (a progress bar) of the open block window. */
    public void writeSlot(BlockSlider slider, int slot, int value)
    {
        if (slider == this.openContainer)
        {
            this.connection.sendPacket(new HeaderPacket(slider.windowId, slot, value));
        }
    }

    /** All values of the inventory behind the window, when it opens. */
    public void writeSequence(BlockSlider slider, DoubleSequence sequence)
    {
        for (int i = 0; i < sequence.capacity(); ++i)
        {
            this.writeSlot(slider, i, sequence.indexOf(i));
        }
    }

    /** The same as sendMessage. */
    public void flush(ElementCollection message) {
        this.sendMessage(message);
    }
}
