/*
 * Backs a two-slot screen: slot 0 holds the item to change, slot 1 the payment stack, and 36 slots
 * of the passed table follow. When slot 0 changes on the server, onSlotChanged counts bookshelves
 * around origin, derives three offer levels and a preview id for each from a Random seeded with
 * flags, and pushes them through sendUpdates, while the client stores them via updateProgress.
 * tryTransfer rebuilds the chosen offer with the same seeding through pickCandidates, applies it,
 * charges payment, takes a new seed from the player and recomputes the offers. counts, ids and
 * flags are the state all these steps share.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GridContainer extends BlockSlider {

    public DoubleSequence inventory;
    private World2 world;
    private Vec3 origin;
    private Random random;
    /**
     * Seed for every offer roll. Sent to clients with the low four bits cleared and replaced after
     * each successful transfer.
     */
    public int flags;
    /**
     * Per-offer level for offers 0 to 2. Zero means the offer is unavailable.
     */
    public int[] counts;
    /**
     * Per-offer preview, packed as enchantment id in the low byte plus level shifted left 8, or -1
     * when there is none.
     */
    public int[] ids;
    private static final String CLASS_ID = "CL_00001745";

    public GridContainer(SlotTable table, World2 world) {
        this(table, world, Vec3.ZERO);
    }

    public GridContainer(SlotTable table, World2 world, Vec3 origin) {
        this.inventory = new SizedSlot(this, StringDecoder.decode("OTQxZDg3Zjk4NDBjMDczMmNhOGM4NzI5ZmZhODA0MzM4ZThlSOSC"), true, 2);
        this.random = new Random();
        this.counts = new int[3];
        this.ids = new int[]{-1, -1, -1};
        this.world = world;
        this.origin = origin;
        // Seeds the rolls from the table's owner, so reopening the screen gives the same offers
        // until a transfer reseeds them.
        this.flags = table.owner.getValue();

        this.addSlot(new FixedSizeDecorator(this, this.inventory, 0, 15, 47));
        this.addSlot(new FilterPredicate(this, this.inventory, 1, 35, 47));

        // Three rows of nine map to table indices 9 to 35. For example i=1, j=2 gives index 20
        // drawn at x 44, y 102.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new InventorySlot2(table, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        // Indices 0 to 8 form the bottom row at y 142, making 38 slots in all. transferStackInSlot
        // relies on this layout.
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new InventorySlot2(table, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void addCraftingToCrafters(EntryWriter2 c) {
        super.addCraftingToCrafters(c);
        c.write(this, 0, this.counts[0]);
        c.write(this, 1, this.counts[1]);
        c.write(this, 2, this.counts[2]);
        // Only the seed's upper bits reach the client. For example 0x1234 is sent as 0x1230.
        c.write(this, 3, this.flags & -16);
        c.write(this, 4, this.ids[0]);
        c.write(this, 5, this.ids[1]);
        c.write(this, 6, this.ids[2]);
    }

    @Override
    public void sendUpdates() {
        super.sendUpdates();
        // Same seven properties as addCraftingToCrafters, sent to every listener. The index order
        // here must match updateProgress.
        for (int i = 0; i < this.crafters.size(); ++i) {
            EntryWriter2 c = (EntryWriter2) this.crafters.get(i);
            c.write(this, 0, this.counts[0]);
            c.write(this, 1, this.counts[1]);
            c.write(this, 2, this.counts[2]);
            c.write(this, 3, this.flags & -16);
            c.write(this, 4, this.ids[0]);
            c.write(this, 5, this.ids[1]);
            c.write(this, 6, this.ids[2]);
        }
    }

    @Override
    public void updateProgress(int i, int value) {
        // Decodes the property indices written above: 0 to 2 are counts, 3 is flags, 4 to 6 are
        // ids. Any other index goes to the superclass.
        if (i >= 0 && i <= 2) {
            this.counts[i] = value;
        } else if (i == 3) {
            this.flags = value;
        } else if (i >= 4 && i <= 6) {
            this.ids[i - 4] = value;
        } else {
            super.updateProgress(i, value);
        }
    }

    @Override
    public void onSlotChanged(DoubleSequence c) {
        if (c == this.inventory) {
            ItemStack c1 = c.getStack(0);
            // Only the server rolls offers. A missing or invalid item resets all three offers on
            // both sides.
            if (c1 != null && c1.isValid()) {
                if (!this.world.isRemote) {
                    int i = 0;
                    // count matching blocks in the ring around the origin
                    for (int i1 = -1; i1 <= 1; ++i1) {
                        for (int i2 = -1; i2 <= 1; ++i2) {
                            // A position two steps out counts only if the cell between it and the
                            // origin is air at both heights; diagonal directions also
                            // check the two side cells, so the total is at most 8 × 2 + 4 × 4 =
                            // 32.
                            if ((i1 != 0 || i2 != 0) && this.world.isAirBlock(this.origin.offset(i2, 0, i1)) && this.world.isAirBlock(this.origin.offset(i2, 1, i1))) {
                                if (this.world.getBlockState(this.origin.offset(i2 * 2, 0, i1 * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++i;
                                }
                                if (this.world.getBlockState(this.origin.offset(i2 * 2, 1, i1 * 2)).getBlock() == Blocks.BOOKSHELF) {
                                    ++i;
                                }
                                if (i2 != 0 && i1 != 0) {
                                    if (this.world.getBlockState(this.origin.offset(i2 * 2, 0, i1)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (this.world.getBlockState(this.origin.offset(i2 * 2, 1, i1)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (this.world.getBlockState(this.origin.offset(i2, 0, i1 * 2)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                    if (this.world.getBlockState(this.origin.offset(i2, 1, i1 * 2)).getBlock() == Blocks.BOOKSHELF) {
                                        ++i;
                                    }
                                }
                            }
                        }
                    }
                    // Reseeding before the count roll makes the counts a pure function of flags,
                    // bookshelf total and item. Without it, offers would change on every slot
                    // update.
                    this.random.setSeed(this.flags);
                    for (int i1 = 0; i1 < 3; ++i1) {
                        this.counts[i1] = EnchantUtil.pickEnchantmentCount(this.random, i1, i, c1);
                        this.ids[i1] = -1;
                        // each slot needs a count of at least its index plus one
                        if (this.counts[i1] < i1 + 1) {
                            this.counts[i1] = 0;
                        }
                    }
                    for (int i1 = 0; i1 < 3; ++i1) {
                        if (this.counts[i1] > 0) {
                            List list = this.pickCandidates(c1, i1, this.counts[i1]);
                            if (list != null && !list.isEmpty()) {
                                IndexedSlot c2 = (IndexedSlot) list.get(this.random.nextInt(list.size()));
                                // Packs the preview. For example, id 16 at level 3 becomes 16 |
                                // 768 = 784.
                                this.ids[i1] = c2.owner.id | c2.level << 8;
                            }
                        }
                    }
                    this.sendUpdates();
                }
            } else {
                for (int i = 0; i < 3; ++i) {
                    this.counts[i] = 0;
                    this.ids[i] = -1;
                }
            }
        }
    }

    @Override
    public boolean tryTransfer(AbstractHighlightWidget c, int i) {
        ItemStack c1 = this.inventory.getStack(0);
        ItemStack c2 = this.inventory.getStack(1);
        int i1 = i + 1;
        // The payment stack must hold at least the offer index plus one, so offer 2 costs 3 items.
        // A player whose abilities.hidden is set skips both this check and the level check.
        if (c2 != null && c2.count >= i1 || c.abilities.hidden) {
            if (this.counts[i] > 0 && c1 != null
                    && (c.experienceLevel >= i1 && c.experienceLevel >= this.counts[i]
                    || c.abilities.hidden)) {
                // On the client nothing is applied, yet true is still returned once the checks
                // pass.
                if (!this.world.isRemote) {
                    // Reseeding inside pickCandidates with the same flags and index reproduces the
                    // list that onSlotChanged previewed. The chosen offer therefore matches what
                    // was shown.
                    List list = this.pickCandidates(c1, i, this.counts[i]);
                    boolean flag = c1.getItem() == Items.BOOK;
                    if (list != null) {
                        c.setIndex(i1);
                        if (flag) {
                            // Books are first turned into the enchanted-book item, so entries go
                            // through fillSlots instead of addEnchantment.
                            c1.setItem(Items.ENCHANTED_BOOK);
                        }
                        for (int i2 = 0; i2 < list.size(); ++i2) {
                            IndexedSlot c3 = (IndexedSlot) list.get(i2);
                            if (flag) {
                                Items.ENCHANTED_BOOK.fillSlots(c1, c3);
                            } else {
                                c1.addEnchantment(c3.owner, c3.level);
                            }
                        }
                        if (!c.abilities.hidden) {
                            // Charges the offer index plus one from the payment stack and empties
                            // the slot when it reaches zero.
                            c2.count -= i1;
                            if (c2.count <= 0) {
                                this.inventory.set(1, (ItemStack) null);
                            }
                        }
                        this.inventory.clear();
                        // A fresh seed from the player, then a recompute, so the next offers
                        // differ from the ones just used.
                        this.flags = c.getValue();
                        this.onSlotChanged(this.inventory);
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    private List pickCandidates(ItemStack c, int i, int i1) {
        // Adding the offer index gives each of the three offers its own sequence from one seed.
        this.random.setSeed(this.flags + i);
        List list = EnchantUtil.buildEnchantmentList(this.random, c, i1);
        // Books lose one random entry when more than one was rolled. This is part of the seeded
        // sequence, so it is repeated identically on transfer.
        if (c.getItem() == Items.BOOK && list != null && list.size() > 1) {
            list.remove(this.random.nextInt(list.size()));
        }
        return list;
    }

    public int getCount() {
        ItemStack c = this.inventory.getStack(1);
        // Returns 0 when the payment slot is empty.
        return c == null ? 0 : c.count;
    }

    @Override
    public void onContainerClosed(AbstractHighlightWidget c) {
        super.onContainerClosed(c);
        if (!this.world.isRemote) {
            // On the server, every non-null stack from both table slots is dropped to the player
            // on close.
            for (int i = 0; i < this.inventory.size(); ++i) {
                ItemStack c1 = this.inventory.boxAt(i);
                if (c1 != null) {
                    c.dropItem(c1, false);
                }
            }
        }
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget c) {
        // In range only while the origin holds the enchanting table (Particle2) and within distance squared
        // 64, i.e. 8 blocks from its centre.
        return !(this.world.getTileEntity(this.origin) instanceof Particle2) ? false
                : c.getDistanceSq(this.origin.getX() + 0.5, this.origin.getY() + 0.5, this.origin.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget c, int i) {
        ItemStack c1 = null;
        InventorySlot2 c2 = (InventorySlot2) this.slots.get(i);
        if (c2 != null && c2.hasStack()) {
            ItemStack c3 = c2.getStack();
            c1 = c3.copy();
            // Stacks in table slots 0 or 1 are moved into the range 2 to 38 passed to slideCell. A
            // null return means nothing moved.
            if (i == 0) {
                if (!this.slideCell(c3, 2, 38, true)) {
                    return null;
                }
            } else if (i == 1) {
                if (!this.slideCell(c3, 2, 38, true)) {
                    return null;
                }
            } else if (c3.getItem() == Items.DYE && DyeColor.fromDyeId(c3.getDamage()) == DyeColor.BLUE) {
                if (!this.slideCell(c3, 1, 2, true)) {
                    return null;
                }
            } else {
                // Any other item moves only when slot 0 is empty and accepts it, and then a single
                // item is moved.
                if (((InventorySlot2) this.slots.get(0)).hasStack() || !((InventorySlot2) this.slots.get(0)).isItemValid(c3)) {
                    return null;
                }
                if (c3.isStackable() && c3.count == 1) {
                    ((InventorySlot2) this.slots.get(0)).putStack(c3.copy());
                    c3.count = 0;
                } else if (c3.count >= 1) {
                    ((InventorySlot2) this.slots.get(0)).putStack(new ItemStack(c3.getItem(), 1, c3.getDamage()));
                    --c3.count;
                }
            }
            if (c3.count == 0) {
                c2.putStack((ItemStack) null);
            } else {
                c2.onSlotChanged();
            }
            // An unchanged count means nothing moved, so null is returned and onPickup is not
            // called.
            if (c3.count == c1.count) {
                return null;
            }
            c2.onPickup(c, c3);
        }
        return c1;
    }
}
