package unnamed;

/**
 * What the client player does to the world through the server: breaking blocks (the break shown
 * at once in the client world), using blocks and items and placing blocks; each step is sent as
 * the server's packets. The dig actions are the first three of ConnectionState2: start, abort,
 * finish.
 */
public class PlayerController {
    private final AppBootstrap game;
    private final NetworkClient connection;
    /** The block being broken, or null. */
    private Vec3 breakingPos;
    /** How far the block is broken, 0 to 1. */
    float breakProgress;
    /** Ticks the held attack waits after a break before it hits the next block (5, chosen for this build). */
    int blockHitDelay;

    public PlayerController(AppBootstrap game, NetworkClient connection) {
        this.game = game;
        this.connection = connection;
    }

    /** The client player of the world, playing over this controller's connection. */
    public LocalPlayer createPlayer(World2 world) {
        return new LocalPlayer(world, this.connection, this.game.getSession().getUsername());
    }

    /**
     * The player hits the block at pos: a new block starts breaking (one with no hardness breaks
     * at once), the same block breaks on.
     */
    public void clickBlock(Vec3 pos, Direction side) {
        if (pos.equals(this.breakingPos)) {
            this.continueBreaking(pos, side);
            return;
        }
        this.resetBreaking();
        this.connection.sendPacket(new StatePacket(ConnectionState2.FIRST, pos, side));
        this.breakingPos = pos;
        this.breakProgress = 0.0F;
        this.game.world.getBlockState(pos).getBlock().applyOffset(this.game.world, pos, this.game.player);
        if (this.game.world.getBlockState(pos).getBlock().getHardness() == 0.0F) {
            this.finishBreaking(pos, side);
        }
    }

    /**
     * The attack key is held on the block at pos: each tick adds 1 / (hardness * 30) to the break
     * (a hardness 1 block breaks in 30 ticks, chosen for this build); a full break takes the block.
     */
    public void continueBreaking(Vec3 pos, Direction side) {
        if (this.blockHitDelay > 0) {
            --this.blockHitDelay;
            return;
        }
        if (!pos.equals(this.breakingPos)) {
            this.clickBlock(pos, side);
            return;
        }
        float hardness = this.game.world.getBlockState(pos).getBlock().getHardness();
        if (hardness < 0.0F) {
            return;
        }
        this.breakProgress += hardness == 0.0F ? 1.0F : 1.0F / (hardness * 30.0F);
        if (this.breakProgress >= 1.0F) {
            this.finishBreaking(pos, side);
        }
    }

    private void finishBreaking(Vec3 pos, Direction side) {
        this.connection.sendPacket(new StatePacket(ConnectionState2.THIRD, pos, side));
        this.destroyBlock(pos);
        this.breakingPos = null;
        this.breakProgress = 0.0F;
        this.blockHitDelay = 5;
    }

    /** The attack key was let go: a started break is given up. */
    public void resetBreaking() {
        if (this.breakingPos != null) {
            this.connection.sendPacket(new StatePacket(ConnectionState2.SECOND, this.breakingPos, Direction.DOWN));
        }
        this.breakingPos = null;
        this.breakProgress = 0.0F;
    }

    public float getBreakProgress() {
        return this.breakProgress;
    }

    /** Takes the block out of the client world at once; the server's answer confirms it. */
    public boolean destroyBlock(Vec3 pos) {
        World2 world = this.game.world;
        if (world.isAirBlock(pos)) {
            return false;
        }
        // the world's listeners show it breaking (event 2001, the broken block's state id)
        KeyedStore state = world.getBlockState(pos);
        world.levelEvent(null, 2001, pos, Box.getStateId(state));
        boolean removed = world.setAir(pos);
        if (removed) {
            state.getBlock().onVisit(world, pos, state);
        }
        return removed;
    }

    /**
     * The player uses the block at pos from side with stack (may be null), hit at (hitX, hitY,
     * hitZ) inside the block: the block takes the use first, else the held item is used on it
     * (placing the block it holds).
     */
    public boolean useItemOn(LocalPlayer player, ItemStack stack, Vec3 pos, Direction side, float hitX, float hitY, float hitZ) {
        this.connection.sendPacket(new TintedSlot(pos, side.getIndex(), stack, hitX, hitY, hitZ));
        World2 world = this.game.world;
        KeyedStore state = world.getBlockState(pos);
        if (!player.isSneaking() && state.getBlock().onBlockPlaced(world, pos, state, player, side, hitX, hitY, hitZ)) {
            return true;
        }
        return stack != null && stack.getItem().canPlace(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    /**
     * A click on a slot of an open container screen: done on the client's container at once; a
     * click in the player's own container (window 0) goes to the server too, which does the same.
     */
    public void windowClick(BlockSlider container, int slot, int button, boolean shift, LocalPlayer player) {
        ItemStack held = container.slotClick(slot, button, shift, player);
        if (container == player.inventoryContainer || container == player.openContainer) {
            this.connection.sendPacket(new SelectionContext(container.windowId, slot, button, shift ? 1 : 0, held, (short) 0));
        }
    }

    /**
     * A creative player's slot of its own container (window 0) now holds stack: the server sets
     * it the same (IndexedRecord); slot -1 drops the stack out of the creative inventory.
     */
    public void bindSlot(ItemStack stack, int slot) {
        this.connection.sendPacket(new IndexedRecord(slot, stack));
    }

    /** The player attacks the entity: the server hurts it. */
    public void attackEntity(LocalPlayer player, AbstractAnimatedWidget target) {
        this.connection.sendPacket(new PositionPacket(target, PositionPacket.PacketType.ATTACK));
    }

    /** The player uses the entity: the server lets it take the use, else the held item act on it. */
    public void interactWithEntity(LocalPlayer player, AbstractAnimatedWidget target) {
        this.connection.sendPacket(new PositionPacket(target, PositionPacket.PacketType.INTERACT));
    }

    /** The use key was let go while an item was in use: the server and the client item hear it (a bow shoots). */
    public void releaseUseItem(LocalPlayer player) {
        this.connection.sendPacket(new StatePacket(ConnectionState2.SIXTH, Vec3.ZERO, Direction.DOWN));
        player.stopUsingItem();
    }

    /** The player uses the held item in the air. */
    public void useItem(LocalPlayer player, ItemStack stack) {
        if (stack == null) {
            return;
        }
        this.connection.sendPacket(new TintedSlot(stack));
        ItemStack result = stack.getItem().draw(stack, this.game.world, player);
        if (result != stack) {
            player.inventory.set(player.inventory.currentSlot, result);
        }
    }
}
