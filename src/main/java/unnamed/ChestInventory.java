/*
 * A 27-slot block entity that stores item stacks, saves them to and loads them from a compound tag
 * keyed by slot byte, and animates a lid from a count of open viewers. refresh runs once per tick:
 * it caches neighbouring chests through updateViewerState, recounts viewers on the server at
 * intervals, then moves lidAngle 0.1 toward open or closed and plays sounds at the turning points.
 * add and remove change playersOpen and queue block event 1, and receiveClientEvent copies that
 * event's value into playersOpen. Cached neighbour links stay until isOpen is cleared by
 * updateContainingBlockInfo, invalidate or a neighbour's updateChestState.
 */
package unnamed;

import java.util.List;

public class ChestInventory extends AbstractInventoryHolder implements Refreshable, DoubleSequence {
    /**
     * One entry per slot, matching size(); a null entry is an empty slot.
     */
    private ItemStack[] items = new ItemStack[27];
    public boolean dirty;
    /**
     * True once the four neighbour fields have been looked up; clearing it makes the next
     * updateViewerState look them up again.
     */
    public boolean isOpen;
    /**
     * Each neighbour is null when no chest of the same variant sits on that side; only
     * updateViewerState assigns these.
     */
    public ChestInventory northChest;
    public ChestInventory southChest;
    public ChestInventory westChest;
    public ChestInventory eastChest;
    /**
     * Kept between 0 and 1 by refresh, which moves it 0.1 per call; prevLidAngle holds the value
     * from before the last step.
     */
    public float lidAngle;
    public float prevLidAngle;
    /**
     * Raised by add, lowered by remove, overwritten by block event 1 and recounted on the server
     * during refresh.
     */
    public int playersOpen;
    private int ticks;
    /**
     * -1 means the variant is not yet known; resolveIndex fills it in from the block.
     */
    private int slotIndex;
    private String customName;

    private static final String LOCATION_ID = "CL_00000346";

    /**
     * Leaves the variant unresolved so resolveIndex reads it from the block later.
     */
    public ChestInventory() {
        slotIndex = -1;
    }

    public ChestInventory(int index) {
        slotIndex = index;
    }

    @Override
    public int size() {
        return 27;
    }

    @Override
    public ItemStack getStack(int index) {
        return items[index];
    }

    /**
     * Takes up to j items from slot i. With 10 in the slot, j = 15 returns the whole stack and
     * empties the slot, while j = 4 splits off 4 and leaves 6. An empty slot returns null without
     * marking the chest changed.
     */
    @Override
    public ItemStack getStack(int i, int j) {
        if (items[i] != null) {
            if (items[i].count <= j) {
                ItemStack itemstack1 = items[i];
                items[i] = null;
                this.markDirty();
                return itemstack1;
            } else {
                ItemStack itemstack = items[i].split(j);

                if (items[i].count == 0) {
                    items[i] = null;
                }

                this.markDirty();
                return itemstack;
            }
        } else {
            return null;
        }
    }

    /**
     * Takes the whole stack out of the slot without calling markDirty.
     */
    @Override
    public ItemStack boxAt(int index) {
        if (items[index] != null) {
            ItemStack itemstack = items[index];
            items[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

    /**
     * Stores the given stack object itself and cuts its count down to length2(), so a stack of 80
     * is left holding 64.
     */
    @Override
    public void set(int index, ItemStack stack) {
        items[index] = stack;

        if (stack != null && stack.count > length2()) {
            stack.count = length2();
        }

        this.markDirty();
    }

    /**
     * Returns the custom name when isEnabled finds it non-empty, otherwise a fixed default name.
     */
    @Override
    public String getName() {
        return this.isEnabled() ? customName : StringDecoder.decode("NTcwNzY3ZWQ0YTZlYTA2YzViZjNmMjY4OWMyMTg5NjEwMmEzZGE0SOSC");
    }

    @Override
    public boolean isEnabled() {
        return customName != null && customName.length() > 0;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    /**
     * Replaces the slot array with a fresh empty one, so slots missing from the list come back
     * empty. The list is read with element type 10 (compound), and the name only when its key
     * holds type 8 (string). Each slot byte is masked to 0..255, and entries at 27 or above are
     * skipped.
     */
    @Override
    public void readNbt(NbtCompound compound) {
        super.readNbt(compound);
        ListTag nbttaglist = compound.getList(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), 10);
        items = new ItemStack[this.size()];

        if (compound.hasKey(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), 8)) {
            customName = compound.getString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"));
        }

        for (int i = 0; i < nbttaglist.size(); i++) {
            NbtCompound nbttagcompound1 = nbttaglist.getCompound(i);
            int j = nbttagcompound1.getByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC")) & 255;

            if (j >= 0 && j < items.length) {
                items[j] = ItemStack.load(nbttagcompound1);
            }
        }
    }

    /**
     * Writes only occupied slots, each tagged with its index as a byte; indexes 0..26 fit in a
     * byte without loss.
     */
    @Override
    public void writeNbt(NbtCompound compound) {
        super.writeNbt(compound);
        ListTag nbttaglist = new ListTag();

        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                NbtCompound nbttagcompound1 = new NbtCompound();
                nbttagcompound1.putByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC"), (byte) i);
                items[i].save(nbttagcompound1);
                nbttaglist.add(nbttagcompound1);
            }
        }

        compound.put(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), nbttaglist);

        if (this.isEnabled()) {
            compound.putString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), customName);
        }
    }

    @Override
    public int length2() {
        return 64;
    }

    /**
     * True only while this object is still the block entity at pos and the player's squared
     * distance to the block centre is at most 64, that is within 8 blocks.
     */
    @Override
    public boolean contains(AbstractHighlightWidget player) {
        return world.getBlockEntity(pos) != this ? false : player.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= 64.0D;
    }

    /**
     * Clearing isOpen forces neighbours to be looked up again on the next refresh.
     */
    @Override
    public void updateContainingBlockInfo() {
        super.updateContainingBlockInfo();
        isOpen = false;
    }

    /**
     * Runs on a neighbour when another chest links to it. It drops this chest's cached links if
     * the caller is invalid, or if the link cached for that side points elsewhere, so the next
     * updateViewerState rescans.
     */
    private void updateChestState(ChestInventory chest, Direction facing) {
        if (chest.isInvalid()) {
            isOpen = false;
        } else if (isOpen) {
            switch (facing) {
                case NORTH:
                    if (northChest != chest) {
                        isOpen = false;
                    }

                    break;

                case EAST:
                    if (eastChest != chest) {
                        isOpen = false;
                    }

                    break;

                case SOUTH:
                    if (southChest != chest) {
                        isOpen = false;
                    }

                    break;

                case WEST:
                    if (westChest != chest) {
                        isOpen = false;
                    }

                default:
                    break;
            }
        }
    }

    /**
     * Looks neighbours up only once until isOpen is cleared.
     */
    public void updateViewerState() {
        if (!isOpen) {
            isOpen = true;
            westChest = getAdjacentChest(Direction.WEST);
            southChest = getAdjacentChest(Direction.SOUTH);
            northChest = getAdjacentChest(Direction.NORTH);
            eastChest = getAdjacentChest(Direction.EAST);
        }
    }

    /**
     * Returns a chest only when the block at the offset is a ConnectingBarBlock of the same
     * variant. It passes the opposite side to the neighbour so it can check its own link back to
     * this chest.
     */
    protected ChestInventory getAdjacentChest(Direction side) {
        Vec3 v = pos.offset(side);

        if (isChestAt(v)) {
            TileEntity tileentity = world.getBlockEntity(v);

            if (tileentity instanceof ChestInventory) {
                ChestInventory tileentitychest = (ChestInventory) tileentity;
                tileentitychest.updateChestState(this, side.getOpposite());
                return tileentitychest;
            }
        }

        return null;
    }

    private boolean isChestAt(Vec3 client_chunk) {
        // Without a world no neighbour can be found.
        if (world == null) return false;
        Box block = world.getBlockState(client_chunk).getBlock();
        return block instanceof ConnectingBarBlock && ((ConnectingBarBlock) block).variant == resolveIndex();
    }

    @Override
    public void refresh() {
        updateViewerState();
        int i = pos.getX();
        int y = pos.getY();
        int j = pos.getZ();
        ++ticks;

        // Periodically recount the players that still have this chest open
        if (!world.isClient && playersOpen != 0 && (ticks + i + y + j) % 200 == 0) {
            playersOpen = 0;
            float f = 5.0F;

            for (AbstractHighlightWidget entityplayer : (List<AbstractHighlightWidget>) world.getEntities(AbstractHighlightWidget.class, new BoundingBox((double) ((float) i - f), (double) ((float) y - f),
                    (double) ((float) j - f), (double) ((float) (i + 1) + f), (double) ((float) (y + 1) + f), (double) ((float) (j + 1) + f)))) {
                if (entityplayer.openContainer instanceof PlayerInventoryContainer) {
                    DoubleSequence ichestinventory = ((PlayerInventoryContainer) entityplayer.openContainer).getPlayerInventory();

                    if (ichestinventory == this || ichestinventory instanceof ConcatSequence && ((ConcatSequence) ichestinventory).hasChild(this)) {
                        ++playersOpen;
                    }
                }
            }
        }

        prevLidAngle = lidAngle;
        float f1 = 0.1F;

        // Plays the opening sound only as the lid leaves fully closed, and only from the chest
        // with no north or west neighbour, so a pair plays it once. The position moves 0.5 toward
        // an east or south neighbour to sit between the pair.
        if (playersOpen > 0 && lidAngle == 0.0F && northChest == null && westChest == null) {
            double d1 = (double) i + 0.5D;
            double d2 = (double) j + 0.5D;

            if (eastChest != null) {
                d2 += 0.5D;
            }

            if (southChest != null) {
                d1 += 0.5D;
            }

            world.playSound(d1, (double) y + 0.5D, d2, StringDecoder.decode("OTJjOWMyNDJmNmE3ZDg3NzFkNTc0ODYxNjVkNGY1ODI3OTIwYzk5NjhjSOSC"), 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
        }

        // The lid moves only while it has not reached the end that the viewer count points to.
        if (playersOpen == 0 && lidAngle > 0.0F || playersOpen > 0 && lidAngle < 1.0F) {
            float f2 = lidAngle;

            if (playersOpen > 0) {
                lidAngle += f1;
            } else {
                lidAngle -= f1;
            }

            if (lidAngle > 1.0F) {
                lidAngle = 1.0F;
            }

            float f3 = 0.5F;

            // Plays the closing sound once, as the lid drops across 0.5, for example from 0.55 to
            // 0.45, with the same single-chest-of-a-pair rule and position shift as the opening
            // sound.
            if (lidAngle < f3 && f2 >= f3 && northChest == null && westChest == null) {
                double d3 = (double) i + 0.5D;
                double d0 = (double) j + 0.5D;

                if (eastChest != null) {
                    d0 += 0.5D;
                }

                if (southChest != null) {
                    d3 += 0.5D;
                }

                world.playSound(d3, (double) y + 0.5D, d0, StringDecoder.decode("ODNhOTNkN2VlMDQyMTUzZTA0OTdmNmYyN2YwNWY1NmVjMWE3MTVhSOSC"), 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
            }

            // Only the closing direction can go below zero, so the lower clamp comes after the
            // sound check.
            if (lidAngle < 0.0F) {
                lidAngle = 0.0F;
            }
        }
    }

    @Override
    public boolean receiveClientEvent(int id, int type) {
        if (id == 1) {
            playersOpen = type;
            return true;
        } else {
            return super.receiveClientEvent(id, type);
        }
    }

    @Override
    public void add(AbstractHighlightWidget player) {
        if (!player.isLeaf()) {
            if (playersOpen < 0) {
                playersOpen = 0;
            }

            ++playersOpen;
            world.addBlockEvent(pos, getBlockType(), 1, playersOpen);
            world.notifyNeighbors(pos, getBlockType());
            world.notifyNeighbors(pos.down(), getBlockType());
        }
    }

    @Override
    public void remove(AbstractHighlightWidget player) {
        if (!player.isLeaf() && getBlockType() instanceof ConnectingBarBlock) {
            --playersOpen;
            world.addBlockEvent(pos, getBlockType(), 1, playersOpen);
            world.notifyNeighbors(pos, getBlockType());
            world.notifyNeighbors(pos.down(), getBlockType());
        }
    }

    @Override
    public boolean insertAt(int index, ItemStack stack) {
        return true;
    }

    /**
     * Clears the neighbour cache and rebuilds it straight away.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        updateContainingBlockInfo();
        updateViewerState();
    }

    /**
     * Returns 0 without storing it when there is no world or the block is not a
     * ConnectingBarBlock, so a later call can still resolve and cache the variant.
     */
    public int resolveIndex() {
        if (slotIndex == -1) {
            if (world == null || !(getBlockType() instanceof ConnectingBarBlock)) {
                return 0;
            }

            slotIndex = ((ConnectingBarBlock) getBlockType()).variant;
        }

        return slotIndex;
    }

    @Override
    public String describe() {
        return StringDecoder.decode("Njk4NjgzOTY4YTMwYTE0ODZmYWE1ODc4MDg5MDczNGM0MmE2MzgzSOSC");
    }

    @Override
    public BlockSlider resolve(SlotTable playerInventory, AbstractHighlightWidget playerIn) {
        return new PlayerInventoryContainer(playerInventory, this, playerIn);
    }

    @Override
    public int indexOf(int id) {
        return 0;
    }

    @Override
    public void fill(int id, int value) {
    }

    @Override
    public int capacity() {
        return 0;
    }

    /**
     * Empties every slot without calling markDirty.
     */
    @Override
    public void trimToSize() {
        for (int i = 0; i < items.length; ++i) {
            items[i] = null;
        }
    }

    /** Marks the chest changed (the sequence's change signal). */
    @Override
    public void clear() {
        this.markDirty();
    }
}
