package unnamed;

import java.util.List;

/**
 * The hopper's block entity (ConnectingPane; no file of its own existed): five slots, saved and
 * named like the dispenser's. While its block is enabled (not powered) it passes one item every
 * eight ticks out of the face the block points to, into the inventory there, and takes one item
 * from the inventory above, or picks up an item lying on it. Cooldown chosen for this build.
 */
public class HopperInventory extends PooledEntryCache implements Refreshable {
    /** Ticks between two moves; chosen for this build. */
    public static final int COOLDOWN = 8;
    private int cooldown = -1;

    @Override
    public int size() {
        return 5;
    }

    @Override
    public String getName() {
        // chosen for this build
        return this.hasTitle() ? this.title : "hopper";
    }

    /** The window kind the client shows a hopper screen for (chosen for this build). */
    @Override
    public String describe() {
        return "hopper";
    }

    @Override
    public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
        return new ChestContainer3(inventory, this, player);
    }

    @Override
    public void refresh() {
        if (this.world == null || this.world.isRemote) {
            return;
        }
        --this.cooldown;
        if (this.cooldown > 0) {
            return;
        }
        this.cooldown = 0;
        KeyedStore state = this.world.getBlockState(this.pos);
        if (!(state.getBlock() instanceof ConnectingPane) || !((Boolean) state.get(ConnectingPane.CONNECTED)).booleanValue()) {
            return;
        }
        boolean moved = this.pushOut((Direction) state.get(ConnectingPane.CONNECTABLE));
        moved = this.pullIn() || moved;
        if (moved) {
            this.cooldown = COOLDOWN;
            this.markDirty();
        }
    }

    /** One item of the first stack the inventory on that face takes goes there. */
    private boolean pushOut(Direction facing) {
        Vec3 target = this.pos.offset(facing);
        DoubleSequence inventory = Selectors.select(this.world, target.getX(), target.getY(), target.getZ());
        if (inventory == null) {
            return false;
        }
        for (int i = 0; i < this.size(); ++i) {
            ItemStack stack = this.getStack(i);
            if (stack != null) {
                ItemStack one = stack.copy();
                one.count = 1;
                if (Selectors.insert(inventory, one, facing.getOpposite().name()) == null) {
                    this.getStack(i, 1);
                    return true;
                }
            }
        }
        return false;
    }

    /** One item from the inventory above, or an item lying on the hopper. */
    private boolean pullIn() {
        Vec3 above = this.pos.up();
        DoubleSequence inventory = Selectors.select(this.world, above.getX(), above.getY(), above.getZ());
        if (inventory != null) {
            for (int i = 0; i < inventory.size(); ++i) {
                ItemStack stack = inventory.getStack(i);
                if (stack != null) {
                    ItemStack one = stack.copy();
                    one.count = 1;
                    if (Selectors.insert(this, one, Direction.UP.name()) == null) {
                        inventory.getStack(i, 1);
                        return true;
                    }
                }
            }
            return false;
        }
        List items = this.world.getEntities(ConfigApplier.class, new BoundingBox(this.pos.getX(), this.pos.getY() + 1.0D, this.pos.getZ(), this.pos.getX() + 1.0D, this.pos.getY() + 2.0D, this.pos.getZ() + 1.0D));
        for (Object entry : items) {
            ConfigApplier item = (ConfigApplier) entry;
            ItemStack stack = item.getItem();
            if (item.removed || stack == null) {
                continue;
            }
            ItemStack left = Selectors.insert(this, stack.copy(), Direction.UP.name());
            if (left == null) {
                item.remove();
                return true;
            }
            if (left.count != stack.count) {
                item.setItem(left);
                return true;
            }
        }
        return false;
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        // chosen for this build
        this.cooldown = tag.getInt("TransferCooldown");
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.setInt("TransferCooldown", this.cooldown);
    }
}
