package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * The client's play handler: takes the packets the server sends while a world is played and puts
 * what they tell into the client world and player (on the client thread, through
 * AppBootstrap.addScheduledTask). Packets of parts the client does not hold yet are taken and
 * left: their handlers say which part.
 */
public class ArrayVisitor implements NodeVisitor2 {
    private final AppBootstrap game;
    private final Screen screen;
    private final NetworkClient connection;
    private final GameProfile profile;
    /** The world the join game packet made; null before. */
    private ClientWorld world;
    /** The criterion of the objectives the server sends (the client counts nothing itself); chosen for this build. */
    private static final SymbolTable CLIENT_CRITERION = new NamedType("dummy");

    public ArrayVisitor(AppBootstrap game, Screen screen, NetworkClient connection, GameProfile profile) {
        this.game = game;
        this.screen = screen;
        this.connection = connection;
        this.profile = profile;
    }

    /** The connection closed: the world is left and the title menu shown. */
    public void accept(ElementCollection reason) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                ArrayVisitor.this.game.world = null;
                ArrayVisitor.this.game.player = null;
                ArrayVisitor.this.game.displayGuiScreen(ArrayVisitor.this.screen != null ? ArrayVisitor.this.screen : new PanoramaRenderer());
            }
        });
    }

    /**
     * An object comes into sight, made by its kind (the server tracker's kinds: 2 dropped item, 60
     * arrow with its shooter's id, 50 lit TNT, 70 falling block with its state id, 61/62/75 thrown
     * snowball/egg/bottle), placed at the
     * sent position (1/32 block) and moving as sent (1/8000 block a tick); kept under the server's id.
     */
    public void visit(final SkyColorSettings packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                ClientWorld world = ArrayVisitor.this.world;
                if (world == null) {
                    return;
                }
                double x = packet.getStartTime() / 32.0D;
                double y = packet.getEndTime() / 32.0D;
                double z = packet.getDuration() / 32.0D;
                AbstractAnimatedWidget entity = null;
                switch (packet.getMode()) {
                    case 2: entity = new ConfigApplier(world, x, y, z, null); break;
                    case 60:
                        ClientSettingsWriter arrow = new ClientSettingsWriter(world, x, y, z);
                        arrow.owner = world.getEntity(packet.getIntensity());
                        entity = arrow;
                        break;
                    case 50: entity = new DriftEntity(world); break;
                    case 1: entity = new CollisionRule(world, x, y, z); break;
                    case 10: entity = AbstractContactSolver.createCart(world, x, y, z, ActionState.values()[packet.getIntensity()]); break;
                    case 61: entity = new SpawnedEntity(world, x, y, z); break;
                    case 72: entity = new SteeringCreature(world, x, y, z); break;
                    // the small fireball, speeding up the way it was sent flying
                    case 64: entity = new FenceBlock(world, x, y, z, packet.getFadeIn(), packet.getFadeOut(), packet.getBlend()); break;
                    case 62: entity = new Dither(world, x, y, z); break;
                    case 65: entity = new SpawnableEntity(world, x, y, z); break;
                    case 90:
                        AbstractAnimatedWidget angler = world.getEntity(packet.getIntensity());
                        entity = new ArmModel2(world, x, y, z, angler instanceof AbstractHighlightWidget ? (AbstractHighlightWidget) angler : null);
                        break;
                    case 73: entity = new Alpha(world, x, y, z, new ItemStack(Items.POTION, 1, packet.getIntensity())); break;
                    case 75: entity = new WanderingEntity(world, x, y, z); break;
                    case 76: entity = DriftingEntity.fromSpawnData(world, x, y, z, packet.getIntensity()); break;
                    case 70: entity = new FlyingMob(world, x, y, z, Box.getStateById(packet.getIntensity())); break;
                }
                if (entity == null) {
                    return;
                }
                entity.setPosition(x, y, z, packet.getGreen() * 360 / 256.0F, packet.getRed() * 360 / 256.0F);
                entity.motionX = entity.motionY = entity.motionZ = 0.0D;
                if (packet.getIntensity() > 0) {
                    entity.motionX = packet.getFadeIn() / 8000.0D;
                    entity.motionY = packet.getFadeOut() / 8000.0D;
                    entity.motionZ = packet.getBlend() / 8000.0D;
                }
                world.addEntity(packet.getVersion(), entity);
                if (entity instanceof AbstractContactSolver) {
                    ArrayVisitor.this.game.soundHandler.apply(new WanderGoal6((AbstractContactSolver) entity));
                }
            }
        });
    }

    /** An experience orb comes into sight, at the sent position (1/32 block), holding the sent value. */
    public void visit(final EntityPositionPacket2 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    ArrayVisitor.this.world.addEntity(packet.getEntityId(), new ExperienceOrb2(ArrayVisitor.this.world, packet.getPosX() / 32.0D, packet.getPosY() / 32.0D, packet.getPosZ() / 32.0D, packet.getFlags()));
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(ChunkData2 packet) {
    }

    /**
     * A mob comes into sight: made here from its type id (ColorUtil's entity types), placed at the
     * sent position (fixed point, 1/32 block) and look (1/256 turns), moving as sent (1/8000
     * block a tick), with its synced data; kept under the server's id.
     */
    public void visit(final ColorPacket2 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                Class type = ColorUtil.getEntityType(packet.getSaturation());
                if (ArrayVisitor.this.world == null || type == null) {
                    return;
                }
                AbstractAnimatedWidget entity;
                try {
                    entity = (AbstractAnimatedWidget) type.getConstructor(World2.class).newInstance(ArrayVisitor.this.world);
                } catch (ReflectiveOperationException e) {
                    return;
                }
                entity.setPosition(packet.getLightness() / 32.0D, packet.getAlpha() / 32.0D, packet.getTint() / 32.0D, packet.getHueByte() * 360 / 256.0F, packet.getSaturationByte() * 360 / 256.0F);
                entity.motionX = packet.getRed() / 8000.0D;
                entity.motionY = packet.getGreen() / 8000.0D;
                entity.motionZ = packet.getBlue() / 8000.0D;
                if (packet.getEntries() != null) {
                    entity.getDataWatcher().updateFromList(packet.getEntries());
                }
                ArrayVisitor.this.world.addEntity(packet.getHue(), entity);
            }
        });
    }

    /** An objective of the server's scoreboard was added (0), removed (1) or changed (2). */
    public void visit(final StatusPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world == null) {
                    return;
                }
                NameIndex scoreboard = ArrayVisitor.this.world.getNameIndex();
                LabelledOptions objective = scoreboard.findNode(packet.getName());
                if (packet.getType() == 0 && objective == null) {
                    objective = scoreboard.addNode(packet.getName(), CLIENT_CRITERION);
                } else if (packet.getType() == 1 && objective != null) {
                    scoreboard.removeNode(objective);
                    return;
                }
                if (objective != null && packet.getType() != 1) {
                    objective.setTitle(packet.getValue());
                    objective.setCategory(packet.getCategory());
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(DataPacket packet) {
    }

    /**
     * Another player came into sight: a RemotePlayer under the server's id, known by its profile
     * from the player list (by its id alone when not listed), at the sent place and look, holding
     * the sent item, with its synced data.
     */
    public void visit(final ColorSample packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world == null) {
                    return;
                }
                RemotePlayer player = new RemotePlayer(ArrayVisitor.this.world, ArrayVisitor.this.playerInfo.containsKey(packet.getProfileId()) ? ArrayVisitor.this.playerInfo.get(packet.getProfileId()).getProfile() : new GameProfile(packet.getProfileId(), null));
                double x = packet.getSaturation() / 32.0D;
                double y = packet.getBrightness() / 32.0D;
                double z = packet.getAlpha() / 32.0D;
                float yaw = packet.getPitch() * 360 / 256.0F;
                float pitch = packet.getYaw() * 360 / 256.0F;
                player.setPosition(x, y, z, yaw, pitch);
                player.adjustLayout(x, y, z, yaw, pitch, 0, false);
                EntryRegistry5 item = packet.getCount() == 0 ? null : EntryRegistry5.getById(packet.getCount());
                player.inventory.set(player.inventory.currentSlot, item == null ? null : new ItemStack(item));
                if (packet.getEntries() != null) {
                    player.getDataWatcher().updateFromList(packet.getEntries());
                }
                ArrayVisitor.this.world.addEntity(packet.getHue(), player);
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(BinaryCodec packet) {
    }

    /** Whether the achievements the player had at the join (the first counts sent) have come. */
    private boolean achievementsReceived;

    /**
     * The player's statistics counts: kept in the player's store; a screen waiting on them is told.
     * An achievement unlocked since the join (counted now, none before) pops up.
     */
    public void visit(final CountsMap packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player == null) {
                    return;
                }
                for (Object entry : packet.getCounts().entrySet()) {
                    java.util.Map.Entry counted = (java.util.Map.Entry) entry;
                    RegistryKey key = (RegistryKey) counted.getKey();
                    if (ArrayVisitor.this.achievementsReceived && key instanceof ProgressNode && (Integer) counted.getValue() > 0 && player.stats.countOf(key) == 0) {
                        ArrayVisitor.this.game.achievementPanel.setProgress((ProgressNode) key);
                    }
                    player.stats.increment(player, key, (Integer) counted.getValue());
                }
                ArrayVisitor.this.achievementsReceived = true;
                if (ArrayVisitor.this.game.currentScreen instanceof Resettable) {
                    ((Resettable) ArrayVisitor.this.game.currentScreen).clear();
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(SlotEntry packet) {
    }

    /** The server hands this player a sign just placed: its editor opens. */
    public void visit(final TargetHolder packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world == null) {
                    return;
                }
                TileEntity tile = ArrayVisitor.this.world.getTileEntity(packet.getTarget());
                if (!(tile instanceof TextPanel)) {
                    // the block may not have reached this client yet: edit a panel at that place
                    tile = new TextPanel();
                    tile.setWorld(ArrayVisitor.this.world);
                    tile.setPos(packet.getTarget());
                }
                ArrayVisitor.this.game.displayGuiScreen(new ChatScreen2((TextPanel) tile));
            }
        });
    }

    /** A block entity's data: only the command block's (kind 2) is held by the client yet. */
    public void visit(final SerialRecord packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null && packet.getKind() == 2) {
                    TileEntity tile = ArrayVisitor.this.world.getTileEntity(packet.getSource());
                    if (tile instanceof SessionAdapter) {
                        tile.readNbt(packet.getNbt());
                    }
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(BlockUpdatePacket packet) {
    }

    /** One block changed. */
    public void visit(final ItemStackEntry packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    ArrayVisitor.this.world.setBlockState(packet.getItem(), packet.getStack());
                }
            }
        });
    }

    /** A chat line: it goes on the chat HUD. */
    public void visit(final ModeRecord packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                ArrayVisitor.this.game.ingameGui.getChat().addMessage(packet.getMessage());
            }
        });
    }

    /** The completions the server found: the open chat screen offers them. */
    public void visit(final StringArrayHolder packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.game.currentScreen instanceof CommandSuggestionScreen) {
                    ((CommandSuggestionScreen) ArrayVisitor.this.game.currentScreen).setSuggestions(packet.getValues());
                }
            }
        });
    }

    /** Several blocks of one chunk changed. */
    public void visit(final EntryTable2 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    for (Entry2 entry : packet.getEntries()) {
                        ArrayVisitor.this.world.setBlockState(entry.getPos(), entry.getState());
                    }
                }
            }
        });
    }

    /** A map's pixels and markers: into the client world's data of that map. */
    public void visit(final ChunkSection packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    packet.loadPalette(SmoothLayer.getCachedTile(packet.getSectionY(), ArrayVisitor.this.world));
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(FlagsPayload packet) {
    }

    /** Not held by the client yet. */
    public void visit(BytePacket packet) {
    }

    /** Every slot of the player's own container (window 0). */
    public void visit(final ObjectArrayBlock packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                ItemStack[] items = packet.getItems();
                BlockSlider container = player == null || packet.getTag() == 0 ? (player == null ? null : player.inventoryContainer) : player.openContainer;
                if (container != null && packet.getTag() == container.windowId && items.length == container.slots.size()) {
                    for (int i = 0; i < items.length; ++i) {
                        container.getSlot(i).putStack(items[i]);
                    }
                }
            }
        });
    }

    /** The server opened a block's window: show its screen (a crafting table's). */
    public void visit(final StackData packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player != null && packet.getKind().equals(new SourcePair(null, null).describe())) {
                    CraftingTableScreen screen = new CraftingTableScreen(player.inventory, player.world);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new Particle2().describe())) {
                    // the enchanting table's window: item and lapis slots over the player's inventory
                    AbstractInputScreen screen = new AbstractInputScreen(new GridContainer(player.inventory, player.world)) {
                        protected void paintFrame(float partialTicks, int mouseX, int mouseY) {} // no panel art yet
                    };
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new BurnerTileEntity().describe())) {
                    // the furnace's window: a local furnace holds the slots and values the server sends
                    BurnerTileEntity furnace = new BurnerTileEntity();
                    furnace.setCustomName(packet.getTitle());
                    InfoPanel screen = new InfoPanel(player.inventory, furnace);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new PooledEntryCache().describe())) {
                    // the dispenser's window: its nine slots over a local dispenser
                    PooledEntryCache dispenser = new PooledEntryCache();
                    dispenser.setTitle(packet.getTitle());
                    InfoPanel2 screen = new InfoPanel2(player.inventory, dispenser);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new ConfigHolder.Window(null).describe())) {
                    // a villager's trade window: the offers come after it (PacketMessage on the trades channel)
                    ScrollPanel screen = new ScrollPanel(player.inventory, new ContainerTracker(player, new TextComponent(packet.getTitle())), player.world);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new AnvilBlock.Window(null, null).describe())) {
                    // the anvil's window: its own name field and level cost over a local anvil container
                    ChatScreen screen = new ChatScreen(player.inventory, player.world);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new HopperInventory().describe())) {
                    // the hopper's window: its five slots in a row over a local hopper
                    HopperInventory hopper = new HopperInventory();
                    hopper.setTitle(packet.getTitle());
                    ContainerScreen2 screen = new ContainerScreen2(player.inventory, hopper);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new SlotInventory().describe())) {
                    // the brewing stand's window: its bottle and ingredient slots over a local stand
                    SlotInventory stand = new SlotInventory();
                    stand.setTitle(packet.getTitle());
                    PageNavButton screen = new PageNavButton(player.inventory, stand);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(new PathGenerator().describe())) {
                    // the beacon's window: its payment slot and effect buttons over a local beacon
                    PathGenerator beacon = new PathGenerator();
                    beacon.setLabel(packet.getTitle());
                    ItemSelectionScreen screen = new ItemSelectionScreen(player.inventory, beacon);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getKind().equals(BlockProcessor.WINDOW_KIND) && BlockProcessor.near(player) != null) {
                    // a horse's window: its saddle, armour and chest slots over the client's copy of the horse (the one ridden, or the nearest)
                    BlockProcessor horse = BlockProcessor.near(player);
                    StatusPanel screen = new StatusPanel(player.inventory, horse.getInventory(), horse);
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = screen.container;
                    player.openContainer.windowId = packet.getWindowId();
                } else if (player != null && packet.getSlotCount() > 0) {
                    // an inventory's window (a chest's): its slots over a local inventory of that size
                    ContainerScreen screen = new ContainerScreen(player.inventory, new BaseOption(packet.getTitle(), false, packet.getSlotCount()));
                    ArrayVisitor.this.game.displayGuiScreen(screen);
                    player.openContainer = ((AbstractInputScreen) screen).container;
                    player.openContainer.windowId = packet.getWindowId();
                }
            }
        });
    }

    /** One value (a progress bar) of the open block window. */
    public void visit(final HeaderPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player != null && player.openContainer != null && packet.getType() != 0 && packet.getType() == player.openContainer.windowId) {
                    player.openContainer.updateProgress(packet.getSize(), packet.getOffset());
                }
            }
        });
    }

    /** One slot of the player's own container (window 0). */
    public void visit(final BinaryPayload packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player != null && packet.getFlags() == -1 && packet.getCount() == -1) {
                    player.inventory.heldStack = packet.getItem();
                }
                BlockSlider container = player == null || packet.getFlags() == 0 ? (player == null ? null : player.inventoryContainer) : player.openContainer;
                if (container != null && packet.getFlags() == container.windowId && packet.getCount() >= 0 && packet.getCount() < container.slots.size()) {
                    container.getSlot(packet.getCount()).putStack(packet.getItem());
                }
            }
        });
    }

    /** A custom payload: the offers of the villager whose trade window is open. */
    public void visit(final PacketMessage packet) {
        if (ConfigHolder.TRADES_CHANNEL.equals(packet.getName())) {
            final int windowId = packet.getBuffer().readInt();
            final EntryList2 offers = EntryList2.readEntries(packet.getBuffer());
            this.game.addScheduledTask(new Runnable() {
                public void run() {
                    Screen screen = ArrayVisitor.this.game.currentScreen;
                    if (screen instanceof ScrollPanel && ((ScrollPanel) screen).container.windowId == windowId) {
                        ((ScrollPanel) screen).getHandler().handleResponse(offers);
                    }
                }
            });
        }
    }

    /** The server ends the connection with the reason. */
    public void visit(DelegatingVisitor packet) {
        this.connection.closeConnection(packet.getReason());
    }

    /** Not held by the client yet. */
    public void visit(PathWrapper packet) {
    }

    /** A status of an entity (a burst of particles, a sound, an animation) its client copy acts out. */
    public void visit(final EntryData packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                AbstractAnimatedWidget entity = ArrayVisitor.this.world == null ? null : packet.lookup(ArrayVisitor.this.world);
                if (entity != null) {
                    entity.onEvent(packet.getFlag());
                }
            }
        });
    }

    /** Kind 0: the entity gets onto the other (off its mount when the other is -1); kind 1 (leash) is not held yet. */
    public void visit(final SetSlotPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world == null || packet.getWindowId() != 0) {
                    return;
                }
                AbstractAnimatedWidget rider = ArrayVisitor.this.world.getEntity(packet.getSlot());
                if (rider != null) {
                    rider.mountEntity(ArrayVisitor.this.world.getEntity(packet.getItemId()));
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(ShapePacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(ByteFloatPair packet) {
    }

    /** Not held by the client yet. */
    public void visit(PrioritizedItem packet) {
    }

    /** One chunk's sections (a full chunk with its biomes); a full chunk with no sections is unloaded. */
    public void visit(final ChunkDataPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null && packet.isFullChunk() && packet.getSectionBytes() == 0) {
                    // the player walked away from it: the chunk is forgotten and drawn anew (empty)
                    ArrayVisitor.this.world.unloadChunk(packet.getChunkX(), packet.getChunkZ());
                    ArrayVisitor.this.world.markForRenderUpdate(new Vec3(packet.getChunkX() << 4, 0, packet.getChunkZ() << 4), new Vec3((packet.getChunkX() << 4) + 15, 255, (packet.getChunkZ() << 4) + 15));
                } else if (ArrayVisitor.this.world != null) {
                    ArrayVisitor.this.fillChunk(packet.getChunkX(), packet.getChunkZ(), packet.getData(), packet.getSectionBytes(), packet.isFullChunk());
                }
            }
        });
    }

    /** Several full chunks at once. */
    public void visit(final PackedEntryTable packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    for (int i = 0; i < packet.count(); ++i) {
                        ArrayVisitor.this.fillChunk(packet.getId(i), packet.getMeta(i), packet.getData(i), packet.getNodeValue(i), true);
                    }
                }
            }
        });
    }

    /** An event the server shows (a block broken, a sound): the client world's listeners play it. */
    public void visit(final DataEntry2 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.game.world != null) {
                    ArrayVisitor.this.game.world.playEvent(packet.getLevel(), packet.getPos(), packet.getDepth());
                }
            }
        });
    }

    /** Join game: the client world is made and the player of the server's entity id joins it. */
    public void visit(final DataEntry packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                ArrayVisitor.this.world = new ClientWorld();
                // the game plays over this connection from now on (a connecting screen held it so far)
                ArrayVisitor.this.game.connection = ArrayVisitor.this.connection;
                ArrayVisitor.this.game.joinWorld(ArrayVisitor.this.world, packet.getDataVersion());
            }
        });
    }

    /** An entity moved and/or turned by small steps (positions in 1/32 blocks, angles in 1/256 turns). */
    public void visit(final VisitableNode packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                AbstractAnimatedWidget entity = ArrayVisitor.this.world == null ? null : packet.resolve(ArrayVisitor.this.world);
                if (entity instanceof RemotePlayer) {
                    RemotePlayer player = (RemotePlayer) entity;
                    player.moveTargetBy(packet.getSizeA() / 32.0D, packet.getFlagA() / 32.0D, packet.getSizeB() / 32.0D, packet.isFlagB() ? packet.getWeightA() * 360 / 256.0F : player.yaw, packet.isFlagB() ? packet.getWeightB() * 360 / 256.0F : player.pitch);
                    player.onGround = packet.isFlagC();
                } else if (entity instanceof CollisionRule) {
                    CollisionRule boat = (CollisionRule) entity;
                    boat.moveTargetBy(packet.getSizeA() / 32.0D, packet.getFlagA() / 32.0D, packet.getSizeB() / 32.0D, packet.isFlagB() ? packet.getWeightA() * 360 / 256.0F : boat.yaw, packet.isFlagB() ? packet.getWeightB() * 360 / 256.0F : boat.pitch);
                } else if (entity != null && entity != ArrayVisitor.this.game.player) {
                    entity.setPosition(entity.posX + packet.getSizeA() / 32.0D, entity.posY + packet.getFlagA() / 32.0D, entity.posZ + packet.getSizeB() / 32.0D);
                    if (packet.isFlagB()) {
                        entity.setRotation(packet.getWeightA() * 360 / 256.0F, packet.getWeightB() * 360 / 256.0F);
                    }
                    entity.onGround = packet.isFlagC();
                }
            }
        });
    }

    /** Places the player: each coordinate and angle named in the flags is relative to where it is. */
    public void visit(final ExplosionPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player == null) {
                    return;
                }
                java.util.Set flags = packet.getAffectedBlocks();
                double x = packet.getPosX() + (flags.contains(RelativeFlag.X) ? player.posX : 0.0D);
                double y = packet.getPosY() + (flags.contains(RelativeFlag.Y) ? player.posY : 0.0D);
                double z = packet.getPosZ() + (flags.contains(RelativeFlag.Z) ? player.posZ : 0.0D);
                float yaw = packet.getStrength() + (flags.contains(RelativeFlag.Y_ROT) ? player.yaw : 0.0F);
                float pitch = packet.getRadius() + (flags.contains(RelativeFlag.X_ROT) ? player.pitch : 0.0F);
                player.setPosition(x, y, z);
                player.setRotation(yaw, pitch);
            }
        });
    }

    /**
     * Particles the server shows: with a count of 0 one particle moving by the offsets times the
     * speed; else count particles spread around the point by the offsets (gaussian), each moving
     * by a gaussian times the speed.
     */
    public void visit(final BoundsPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.game.world == null) {
                    return;
                }
                java.util.Random random = new java.util.Random();
                int id = packet.getType().getId();
                double speed = packet.getMaxZ();
                if (packet.getIndex() == 0) {
                    ArrayVisitor.this.game.effectRenderer.emitParticle(id, packet.getSize(), packet.getMinX(), packet.getMinY(), speed * packet.getMinZ(), speed * packet.getMaxX(), speed * packet.getMaxY(), packet.getValues());
                    return;
                }
                for (int i = 0; i < packet.getIndex(); ++i) {
                    double x = packet.getSize() + random.nextGaussian() * packet.getMinZ();
                    double y = packet.getMinX() + random.nextGaussian() * packet.getMaxX();
                    double z = packet.getMinY() + random.nextGaussian() * packet.getMaxY();
                    ArrayVisitor.this.game.effectRenderer.emitParticle(id, x, y, z, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed, packet.getValues());
                }
            }
        });
    }

    /** The player's abilities (the server sends them when its game mode changes). */
    public void visit(final StatusPacket3 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                LocalPlayer player = ArrayVisitor.this.game.player;
                if (player != null) {
                    player.abilities.active = packet.getFlagOne();
                    player.abilities.locked = packet.getFlagTwo();
                    player.abilities.dirty = packet.getFlagThree();
                    player.abilities.hidden = packet.getFlagFour();
                    player.abilities.setLowerThreshold(packet.getFloatOne());
                    player.abilities.setUpperThreshold(packet.getFloatTwo());
                }
            }
        });
    }

    /** The online players' list entries, by profile id: players the server spawns are known by their profiles. */
    private final java.util.Map<java.util.UUID, PlayerListEntry> playerInfo = new java.util.LinkedHashMap<java.util.UUID, PlayerListEntry>();

    /** The connection to the server (status replies such as the resource pack outcome go through it). */
    /** Sends a packet to the server over this connection. */
    public void sendPacket(Processor packet) {
        this.getConnection().sendPacket(packet);
    }

    public void send(Processor packet) {
        this.sendPacket(packet);
    }

    public NetworkClient getConnection() {
        return this.connection;
    }

    public PlayerListEntry getPlayerInfo(java.util.UUID id) {
        return this.playerInfo.get(id);
    }

    public java.util.Collection<PlayerListEntry> getPlayerInfoMap() {
        return this.playerInfo.values();
    }

    /** The server's player list: players added (FIRST), their game mode (SECOND) and latency (THIRD) set, removed (FIFTH), display names (FOURTH; the list shows them, else the team-styled name). */
    public void visit(final PlayerInfoPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                ArrayVisitor.this.updatePlayerInfo(packet);
            }
        });
    }

    void updatePlayerInfo(PlayerInfoPacket packet) {
        for (Object o : packet.getEntries()) {
            PlayerInfo info = (PlayerInfo) o;
            java.util.UUID id = info.getProfile().getId();
            if (packet.getAction() == Status3.FIRST) {
                PlayerListEntry entry = new PlayerListEntry(info);
                entry.setTeam(info.getDisplayName());
                this.playerInfo.put(id, entry);
            } else if (packet.getAction() == Status3.FIFTH) {
                this.playerInfo.remove(id);
            } else if (this.playerInfo.containsKey(id)) {
                if (packet.getAction() == Status3.SECOND) {
                    this.playerInfo.get(id).setGameType(info.getGameType());
                } else if (packet.getAction() == Status3.THIRD) {
                    this.playerInfo.get(id).setLatency(info.getLatency());
                } else if (packet.getAction() == Status3.FOURTH) {
                    this.playerInfo.get(id).setTeam(info.getDisplayName());
                }
            }
        }
    }

    /** Entities gone from the player's sight. */
    public void visit(final IntArrayData packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    for (int id : packet.getValues()) {
                        ArrayVisitor.this.world.removeEntity(id);
                    }
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(FlaggedIndex packet) {
    }

    /** Not held by the client yet. */
    public void visit(SettingsEntry packet) {
    }

    /** Not held by the client yet. */
    public void visit(FlaggedPacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(CountSerializable packet) {
    }

    /** The server's scoreboard shows an objective in a display slot (an unknown name clears it). */
    public void visit(final PacketData packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    NameIndex scoreboard = ArrayVisitor.this.world.getNameIndex();
                    scoreboard.setSlot(packet.getType(), scoreboard.findNode(packet.getTitle()));
                }
            }
        });
    }

    /** An entity's changed synced values. */
    public void visit(final ItemList5 packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                AbstractAnimatedWidget entity = ArrayVisitor.this.world == null ? null : ArrayVisitor.this.world.getEntity(packet.getDepth());
                if (entity != null && packet.getItems() != null) {
                    entity.getDataWatcher().updateFromList(packet.getItems());
                }
            }
        });
    }

    /** An entity's motion (in 1/8000 blocks a tick). */
    public void visit(final PackedVelocity packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                AbstractAnimatedWidget entity = ArrayVisitor.this.world == null ? null : ArrayVisitor.this.world.getEntity(packet.getType());
                if (entity != null) {
                    entity.motionX = packet.getX() / 8000.0D;
                    entity.motionY = packet.getY() / 8000.0D;
                    entity.motionZ = packet.getZ() / 8000.0D;
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(Force packet) {
    }

    /** Not held by the client yet. */
    public void visit(SerialPayload packet) {
    }

    /** Not held by the client yet. */
    public void visit(FloatRecord packet) {
    }

    /** Not held by the client yet. */
    public void visit(TagList packet) {
    }

    /** A score of the server's scoreboard was set, or taken away (under one objective, or all when none is named). */
    public void visit(final SerializableRecord packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world == null) {
                    return;
                }
                NameIndex scoreboard = ArrayVisitor.this.world.getNameIndex();
                LabelledOptions objective = scoreboard.findNode(packet.getTag());
                if (packet.getStatus() == Status.UPDATE) {
                    if (objective != null) {
                        scoreboard.getOrCreateEntry(packet.getLabel(), objective).setCount(packet.getIndex());
                    }
                } else {
                    // no objective known by that name: the score goes under every objective
                    scoreboard.removeEntry(packet.getLabel(), objective);
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(ContextVisitor2 packet) {
    }

    /** Not held by the client yet. */
    public void visit(TwoLongPacket packet) {
    }

    /** The lines of a sign (TextPanel) in this world. */
    public void visit(final ModelBinding packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                TileEntity tile = ArrayVisitor.this.world == null ? null : ArrayVisitor.this.world.getTileEntity(packet.getTexture());
                if (tile instanceof TextPanel) {
                    System.arraycopy(packet.getElements(), 0, ((TextPanel) tile).elements, 0, 4);
                    tile.markDirty();
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(LightPoint packet) {
    }

    /** Not held by the client yet. */
    public void visit(IntRangeNode packet) {
    }

    /** An entity was put at a place (positions in 1/32 blocks, angles in 1/256 turns). */
    public void visit(final ColorPacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                AbstractAnimatedWidget entity = ArrayVisitor.this.world == null ? null : ArrayVisitor.this.world.getEntity(packet.getRed());
                if (entity instanceof RemotePlayer) {
                    ((RemotePlayer) entity).adjustLayout(packet.getGreen() / 32.0D, packet.getBlue() / 32.0D, packet.getAlpha() / 32.0D, packet.getHue() * 360 / 256.0F, packet.getSaturation() * 360 / 256.0F, 3, true);
                    entity.onGround = packet.isEnabled();
                } else if (entity != null && entity != ArrayVisitor.this.game.player) {
                    entity.setPosition(packet.getGreen() / 32.0D, packet.getBlue() / 32.0D, packet.getAlpha() / 32.0D);
                    entity.setRotation(packet.getHue() * 360 / 256.0F, packet.getSaturation() * 360 / 256.0F);
                    entity.onGround = packet.isEnabled();
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(EntryListSerializer packet) {
    }

    /** Not held by the client yet. */
    public void visit(MapMarkerData packet) {
    }

    /** Not held by the client yet. */
    public void visit(TypedPacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(ModePacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(NodeVisitor5 packet) {
    }

    /** A change of the world border: applied to the client world's border. */
    public void visit(final DoubleStatePacket packet) {
        this.game.addScheduledTask(new Runnable() {
            public void run() {
                if (ArrayVisitor.this.world != null) {
                    packet.encode(ArrayVisitor.this.world.getWorldBorder());
                }
            }
        });
    }

    /** Not held by the client yet. */
    public void visit(ProtocolPacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(PageNode packet) {
    }

    /** Not held by the client yet. */
    public void visit(NodeVisitorImpl packet) {
    }

    /** Not held by the client yet. */
    public void visit(BoundedPacket packet) {
    }

    /** Not held by the client yet. */
    public void visit(ExtraPacket packet) {
    }

    /**
     * Puts a chunk's data into the client world: for each section of the mask its block ids (two
     * bytes each, low byte first), then the sections' block light, their sky light where the world
     * has sky, and for a full chunk the biomes; the order ChunkDataPacket.extract writes them in.
     */
    void fillChunk(int chunkX, int chunkZ, byte[] data, int mask, boolean fullChunk) {
        BTreeNodeBalancer chunk = this.world.getChunk(chunkX, chunkZ);
        PalettedBlockStorage[] sections = chunk.getSections();
        boolean sky = !this.world.hasNoSky();
        int i = 0;
        for (int y = 0; y < sections.length; ++y) {
            if ((mask & 1 << y) != 0) {
                if (sections[y] == null) {
                    sections[y] = new PalettedBlockStorage(y << 4, sky);
                }
                char[] ids = sections[y].getIndices();
                for (int j = 0; j < ids.length; ++j) {
                    ids[j] = (char) ((data[i + 1] & 255) << 8 | data[i] & 255);
                    i += 2;
                }
            } else if (fullChunk) {
                sections[y] = null;
            }
        }
        for (int y = 0; y < sections.length; ++y) {
            if ((mask & 1 << y) != 0) {
                i = copyNibbles(data, i, sections[y].getPalette().getData());
            }
        }
        if (sky) {
            for (int y = 0; y < sections.length; ++y) {
                if ((mask & 1 << y) != 0) {
                    i = copyNibbles(data, i, sections[y].getBlockLightArray().getData());
                }
            }
        }
        if (fullChunk) {
            byte[] biomes = chunk.getBiomeArray();
            System.arraycopy(data, i, biomes, 0, biomes.length);
        }
        for (int y = 0; y < sections.length; ++y) {
            if (sections[y] != null) {
                sections[y].recalculate();
            }
        }
        chunk.generateHeightMap();
        // the chunk's blocks are drawn anew
        this.world.markForRenderUpdate(new Vec3(chunkX << 4, 0, chunkZ << 4), new Vec3((chunkX << 4) + 15, 255, (chunkZ << 4) + 15));
    }

    private static int copyNibbles(byte[] data, int offset, byte[] into) {
        System.arraycopy(data, offset, into, 0, into.length);
        return offset + into.length;
    }
}
