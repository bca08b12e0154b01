package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's side of one player's connection in the play state: takes the player's packets,
 * sends the player packets, kicks it, and takes it off the server when the connection ends.
 * Packets whose work needs server parts not in yet (containers, digging) are
 * taken and left without effect.
 */
public class ServerPlayHandler implements NodeVisitor, Refreshable {
    private static final Logger LOGGER = LogManager.getLogger();
    private final CommandRegistry2 server;
    /** The client's settings packet: language, view distance, chat visibility; null until sent. */
    public SettingsPacket settings;
    public final NetworkClient networkClient;
    public final ClientPlayer player;

    public ServerPlayHandler(CommandRegistry2 server, NetworkClient networkClient, ClientPlayer player) {
        this.server = server;
        this.networkClient = networkClient;
        this.player = player;
    }

    @Override
    public void refresh() {
    }

    public void sendPacket(Processor packet) {
        try {
            this.networkClient.sendPacket(packet);
        } catch (Throwable t) {
            ErrorInfo report = ErrorInfo.create(t, "Sending packet");
            report.addCategory("Packet being sent").addDetail("Packet class", new DeferredTask(this, packet));
            throw new ProtocolException(report);
        }
    }

    /** Moves the player on the server and tells its client where it now is (absolute values). */
    public void sendPositionLook(double x, double y, double z, float yaw, float pitch) {
        this.sendPositionLook(x, y, z, yaw, pitch, java.util.EnumSet.noneOf(RelativeFlag.class));
    }

    /** As above; the values named in flags are offsets from where the player is. */
    public void sendPositionLook(double x, double y, double z, float yaw, float pitch, java.util.Set flags) {
        this.player.setPosition(x + (flags.contains(RelativeFlag.X) ? this.player.posX : 0.0D), y + (flags.contains(RelativeFlag.Y) ? this.player.posY : 0.0D), z + (flags.contains(RelativeFlag.Z) ? this.player.posZ : 0.0D),
                yaw + (flags.contains(RelativeFlag.Y_ROT) ? this.player.yaw : 0.0F), pitch + (flags.contains(RelativeFlag.X_ROT) ? this.player.pitch : 0.0F));
        this.sendPacket(new ExplosionPacket(x, y, z, yaw, pitch, flags));
    }

    /**
     * Tells the client the reason, closes the connection once that is sent and stops reading;
     * the server thread then takes the player off (the player leaves once it is closed).
     */
    public void kick(String reason) {
        TextComponent text = new TextComponent(reason);
        this.networkClient.sendPacket(new DelegatingVisitor(text), new CompletionListener(this, text));
        this.networkClient.stopReading();
        this.server.submit(new DeferredRunnable(this));
    }

    /** The connection has ended: the player is saved and leaves the server. */
    @Override
    public void accept(ElementCollection reason) {
        LOGGER.info("{} lost connection: {}", this.player.getName(), reason);
        this.server.getPlayerManager().removePlayer(this.player);
    }

    /** The player moved or turned: the server thread takes its position, look and ground contact. */
    @Override
    public void visit(ScaledFlagHolder node) {
        AccessGuard.ensureReady(node, this, this.server);
        if (node.moving) {
            this.player.setPosition(node.x, node.y, node.z);
            // the blocks the player now stands in feel it (plates, wires, the end portal)
            this.player.doBlockCollisions();
        }
        if (node.rotating) {
            this.player.setRotation(node.yaw, node.pitch);
        }
        this.player.onGround = node.onGround;
    }

    @Override
    public void visit(SettingsPacket node) {
        this.settings = node;
    }

    /** The player starts or stops sneaking (the first two entity actions); no other action is taken yet. */
    @Override
    public void visit(IndexedDescriptor node) {
        AccessGuard.ensureReady(node, this, this.server);
        switch (EnumOrdinalMaps.stateOrdinals[node.getDescriptor().ordinal()]) {
            case 1:
                this.player.setSneaking(true);
                break;
            case 2:
                this.player.setSneaking(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void visit(EventVisitorAdapter node) {
    }

    /** A chat line: one starting with the command prefix runs as the player's command, any other goes to every player. */
    @Override
    public void visit(BoundedText node) {
        AccessGuard.ensureReady(node, this, this.server);
        String text = node.getText();
        if (text.startsWith(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC"))) {
            this.server.getCommandManager().countPrefixMatches(this.player, text);
        } else {
            // the line's form "<name> text" is chosen for this build
            this.server.getPlayerManager().sendToAll(new ModeRecord(new TextComponent("<" + this.player.getName() + "> " + text)));
        }
    }

    /** A completion request: command names or arguments after the command prefix, else player names; answered with the completions. */
    @Override
    public void visit(ComponentPacket node) {
        AccessGuard.ensureReady(node, this, this.server);
        String prefix = StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC");
        String separator = StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
        String text = node.getText();
        java.util.List<String> completions = new java.util.ArrayList<String>();
        if (text.startsWith(prefix)) {
            String command = text.substring(prefix.length());
            boolean commandName = !command.contains(separator);
            java.util.List<String> found = this.server.getCommandManager().getCompletions(this.player, command, node.getPos());
            if (found != null) {
                for (String completion : found) {
                    // the first word is the command name, which the chat line writes after the prefix
                    completions.add(commandName ? prefix + completion : completion);
                }
            }
        } else {
            completions.addAll(ArgParser2.getListOfStringsMatchingLastWord(text.split(separator, -1), this.server.getPlayerManager().getOnlinePlayerNames()));
        }
        this.sendPacket(new StringArrayHolder(completions.toArray(new String[completions.size()])));
    }

    /** The client's status packet: asked for its statistics (Handle2.SECOND, chosen for this build), the player's changed counts go back. */
    @Override
    public void visit(HandleWrapper node) {
        AccessGuard.ensureReady(node, this, this.server);
        if (node.getHandle() == Handle2.SECOND && this.player.stats != null) {
            this.player.stats.refreshFrom(this.player);
        }
    }

    @Override
    public void visit(SerializedRecord node) {
    }

    @Override
    public void visit(BytePairPacket2 node) {
    }

    @Override
    public void visit(SlotPacket node) {
    }

    @Override
    /** The client closed its container screen: the server's copy is closed the same way. */
    public void visit(ByteCodec node) {
        AccessGuard.ensureReady(node, this, this.server);
        this.player.openContainer.onContainerClosed(this.player);
        this.player.openContainer = this.player.inventoryContainer;
        this.player.inventoryContainer.sendUpdates();
    }

    @Override
    public void visit(CustomPayloadPacket node) {
        AccessGuard.ensureReady(node, this, this.server);
        // the anvil screen's typed name: the open anvil names its result
        if (AnvilRepairContainer.RENAME_CHANNEL.equals(node.getChannel()) && this.player.openContainer instanceof AnvilRepairContainer) {
            ((AnvilRepairContainer) this.player.openContainer).setItemName(node.getData().readString(Short.MAX_VALUE));
        }
        // the trade screen's page: the open trade window shows that offer
        if (StringDecoder.decode("MzIzNzdlZTQ0MTVjZDE2ZmI2NzhlZDM2NTUxZjhlYWNmZWY5ODRjNTE5NTU0SOSC").equals(node.getChannel()) && this.player.openContainer instanceof PlayerInventoryContainer2) {
            ((PlayerInventoryContainer2) this.player.openContainer).selectIndex(node.getData().readInt());
        }
        // the book screen's pages (BookEditScreen): the held writable book takes them when they are valid
        if (StringListValidator.EDIT_CHANNEL.equals(node.getChannel())) {
            StringListValidator.applyEdit(this.player, node.getData().readItemStack());
        }
        if (StringListValidator.SIGN_CHANNEL.equals(node.getChannel())) {
            StringListValidator.applySign(this.player, node.getData().readItemStack());
        }
        // the command block screen's command (CommandEditScreen): only an operator in creative mode sets it
        if (AbstractPacket.EDIT_CHANNEL.equals(node.getChannel()) && this.player.abilities.hidden && this.player.hasPermission(2, "")) {
            AbstractPacket.applyEdit(this.player.world, node.getData());
        }
        // the beacon screen's choice (ItemSelectionScreen): the paid item is taken and the open
        // beacon gives the primary and secondary effects from then on
        if (StringDecoder.decode("ZGU5YTYxZjcyOTNjZGVjYTI3ODU0ZGMyYThmZjBhOTMyMjU3SOSC").equals(node.getChannel()) && this.player.openContainer instanceof PlayerContainer) {
            PlayerContainer container = (PlayerContainer) this.player.openContainer;
            InventorySlot2 payment = container.getSlot(0);
            if (payment.hasStack()) {
                payment.decrStackSize(1);
                DoubleSequence beacon = container.getPlayerInventory();
                beacon.fill(1, node.getData().readInt());
                beacon.fill(2, node.getData().readInt());
                beacon.clear();
            }
        }
    }

    /**
     * The player uses or attacks an entity. Only an entity within 6 blocks is reached (the reach
     * chosen for this build): attacking hits it with the player's fist (1 point, chosen for this
     * build), using it hands it the player (an animal takes its food, a cow fills a bucket).
     */
    @Override
    public void visit(PositionPacket node) {
        AccessGuard.ensureReady(node, this, this.server);
        AbstractAnimatedWidget entity = node.getEntity(this.player.world);
        if (entity == null || entity == this.player || this.player.getDistanceSqToEntity(entity) >= 36.0D) {
            return;
        }
        if (node.getType() == PositionPacket.PacketType.ATTACK) {
            if (entity.reduceDamage(StyleModifier.causeMobDamage(this.player), 1.0F)) {
                this.player.applyKnockback(this.player, entity);
            }
        } else if (!entity.trySpawn(this.player) && entity instanceof ParticleEmitter) {
            // what the entity does not take up, the held item may do to it (a saddle on a pig)
            SlotTable inventory = ((AbstractHighlightWidget) this.player).inventory;
            ItemStack held = inventory.getCurrentItem();
            if (held != null && held.getItem().accepts(held, this.player, (ParticleEmitter) entity) && held.count <= 0) {
                inventory.set(inventory.currentSlot, null);
            }
        }
    }

    @Override
    public void visit(Effect node) {
    }

    @Override
    public void visit(FlagsState node) {
    }

    @Override
    /**
     * The player digs: a start hits the block (one with no hardness breaks at once), a finish breaks
     * it on the server: the block hears it was broken by the player and drops its items.
     */
    public void visit(StatePacket node) {
        AccessGuard.ensureReady(node, this, this.server);
        World2 world = this.player.world;
        Vec3 pos = node.getPosition();
        KeyedStore state = world.getBlockState(pos);
        if (node.getProtocol() == ConnectionState2.SIXTH) {
            // the use key was let go: the item in use hears it (a bow shoots)
            ((AbstractHighlightWidget) this.player).stopUsingItem();
            this.player.inventoryContainer.sendUpdates();
            return;
        }
        if (node.getProtocol() == ConnectionState2.FIRST) {
            state.getBlock().applyOffset(world, pos, this.player);
            if (state.getBlock().getHardness() != 0.0F) {
                return;
            }
        } else if (node.getProtocol() != ConnectionState2.THIRD) {
            return;
        }
        state = world.getBlockState(pos);
        if (world.isAirBlock(pos) || state.getBlock().getHardness() < 0.0F) {
            return;
        }
        TileEntity tile = world.getBlockEntity(pos);
        world.levelEvent(this.player, 2001, pos, Box.getStateId(state));
        if (world.setAir(pos)) {
            state.getBlock().onVisit(world, pos, state);
            state.getBlock().refreshLayer(world, this.player, pos, state, tile);
        }
    }

    @Override
    public void visit(FloatPairFlags node) {
        // a riding player's steering input (strafe, forward, jump, sneak): the mount reads it; sneaking gets off
        AccessGuard.ensureReady(node, this, this.server);
        ClientPlayer rider = this.player;
        rider.strafe = node.getValueFirst();
        rider.forward = node.getValueSecond();
        rider.setActive(node.isFlagFirst());
        if (node.isFlagSecond() && rider.ridingEntity != null) {
            rider.mountEntity(null);
        }
    }

    @Override
    /** The client selected another hotbar slot. */
    public void visit(ShortValue node) {
        AccessGuard.ensureReady(node, this, this.server);
        if (node.getValue() >= 0 && node.getValue() < 9) {
            ((AbstractHighlightWidget) this.player).inventory.currentSlot = node.getValue();
        }
    }

    /**
     * A creative player's client set a slot of its own container (the creative inventory screen):
     * the same stack goes into the slot here (the crafting result, slot 0, excepted); slot -1 drops
     * the stack. Only a player in creative mode, and a stack of 1 to 64 of an item, counts.
     */
    @Override
    public void visit(IndexedRecord node) {
        AccessGuard.ensureReady(node, this, this.server);
        ItemStack stack = node.getItemStack();
        if (!this.player.state.isActive() || stack != null && (stack.getItem() == null || stack.count < 1 || stack.count > 64 || stack.getMetadata() < 0)) {
            return;
        }
        int slot = node.getIndex();
        if (slot >= 1 && slot < this.player.inventoryContainer.slots.size()) {
            this.player.inventoryContainer.getSlot(slot).putStack(stack);
            this.player.inventoryContainer.sendUpdates();
        } else if (slot < 0 && stack != null) {
            this.player.dropItem(stack, false);
        }
    }

    /** The lines the client typed on a sign it was given to edit (TextPanel). */
    @Override
    public void visit(TexturedQuad2 node) {
        AccessGuard.ensureReady(node, this, this.server);
        World2 world = this.player.world;
        Vec3 pos = node.getNormal();
        TileEntity tile = world.getTileEntity(pos);
        if (!(tile instanceof TextPanel)) {
            return;
        }
        TextPanel panel = (TextPanel) tile;
        // only the player the sign was handed to, and only while it is still editable
        if (!panel.isEnabled() || panel.getHolder() != this.player) {
            return;
        }
        ElementCollection[] lines = node.getVertices();
        for (int i = 0; i < 4; ++i) {
            panel.elements[i] = new TextComponent(CharFilter.filter(lines[i].getLabel()));
        }
        panel.markDirty();
        world.refreshBlock(pos);
    }

    @Override
    public void visit(TintedSlot node) {
        AccessGuard.ensureReady(node, this, this.server);
        World2 world = this.player.world;
        SlotTable inventory = ((AbstractHighlightWidget) this.player).inventory;
        ItemStack stack = inventory.getCurrentItem();
        if (node.getSlot() == 255) {
            // the held item used in the air
            if (stack != null) {
                ItemStack result = stack.getItem().draw(stack, world, this.player);
                if (result != stack) {
                    inventory.set(inventory.currentSlot, result);
                }
            }
        } else {
            // used on a block side: the block takes the use first (opening, switching), else the
            // held item is used on it (placing the block it holds), as the client did
            Vec3 pos = node.getColor();
            KeyedStore state = world.getBlockState(pos);
            Direction side = Direction.fromIndex(node.getSlot());
            if ((this.player.isSneaking() || !state.getBlock().onBlockPlaced(world, pos, state, this.player, side, node.getRed(), node.getGreen(), node.getBlue()))
                    && stack != null) {
                stack.getItem().canPlace(stack, this.player, world, pos, side, node.getRed(), node.getGreen(), node.getBlue());
                if (stack.count <= 0) {
                    inventory.set(inventory.currentSlot, null);
                }
            }
        }
        this.player.inventoryContainer.sendUpdates();
    }

    /** A spectator's menu choice of a player: the spectator moves to that player, when it is in the same world. */
    @Override
    public void visit(UuidHolder node) {
        AccessGuard.ensureReady(node, this, this.server);
        if (this.player.isLeaf()) {
            AbstractAnimatedWidget target = node.getEntity(this.player.world);
            if (target != null) {
                this.player.setPositionAndUpdate(target.posX, target.posY, target.posZ);
            }
        }
    }

    @Override
    public void visit(LimitedLabel node) {
    }

    /** A click in the player's own container (window 0): the same click on the server's copy. */
    @Override
    public void visit(SelectionContext node) {
        AccessGuard.ensureReady(node, this, this.server);
        if (node.getSequence() == this.player.openContainer.windowId) {
            this.player.openContainer.slotClick(node.getFlags(), node.getLevel(), node.getDamage() == 1, this.player);
            this.player.openContainer.sendUpdates();
        }
    }
}
