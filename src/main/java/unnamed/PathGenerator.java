/*
 * Implements a block entity that rebuilds its state every 80 world ticks. It scans the column
 * above its position to build a list of colour segments. It then checks up to four square layers
 * below for four accepted block types, which sets the mode level. Finally it applies StackCount
 * effects to nearby entities. updateState must run generatePaths before generateSpawns, because
 * the latter reads the running and mode values the former has just set. The class also serves as a
 * one-slot inventory and exposes mode, depth and threshold as three indexed integers, which are
 * also saved and loaded through NBT.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PathGenerator extends AbstractInventoryHolder implements Refreshable, DoubleSequence {

    public static final ColorStyle[][] PALETTE =
            new ColorStyle[][]{
                    {ColorStyle.standard, ColorStyle.STYLE_2},
                    {ColorStyle.STYLE_3, ColorStyle.TIER_8},
                    {ColorStyle.TIER_5},
                    {ColorStyle.STYLE_6},
            };
    /**
     * Colour segments rebuilt by generatePaths; emptied whenever an opaque block blocks the
     * column, so callers of getPaths then see no segments.
     */
    private final List paths = Lists.newArrayList();
    /**
     * lastTick and progress are read and updated only by getProgress.
     */
    private long lastTick;
    private float progress;
    private boolean running;
    /**
     * Starts at -1 so that the first generatePaths run, which always sets mode to at least 0,
     * counts as a rise in mode; reaching 4 on the first run therefore still grants the reward.
     */
    private int mode = -1;
    /**
     * depth and threshold change only through fill or readNbt; generateSpawns does nothing while
     * depth is 0 or less.
     */
    private int depth;
    private int threshold;
    private ItemStack stack;
    private String label;
    private static final String CLASS_ID = "CL_00000339";

    @Override
    public void refresh() {
        // Runs only on ticks divisible by 80, e.g. time 160 triggers an update but 161 does not.
        if (this.world.getTime() % 80L == 0L) {
            this.updateState();
        }

    }

    public void updateState() {
        this.generatePaths();
        this.generateSpawns();
    }

    private void generateSpawns() {
        if (this.running && this.mode > 0 && !this.world.isClient && this.depth > 0) {
            // The radius grows with mode: mode 1 gives 20, mode 4 gives 50.
            double radius = this.mode * 10 + 10;
            int power = 0;

            // The third StackCount argument is 1 only at mode 4 when depth and threshold hold the
            // same value.
            if (this.mode >= 4 && this.depth == this.threshold) {
                power = 1;
            }

            int x = this.pos.getX();
            int y = this.pos.getY();
            int z = this.pos.getZ();
            // The one-block cell is grown by the radius in every direction, then extended upward
            // by the world height so entities far above are included.
            BoundingBox aabb = (new BoundingBox((double)x, (double)y, (double)z, (double)(x + 1), (double)(y + 1), (double)(z + 1))).inflate(radius, radius, radius).addCoord(0.0D, (double)this.world.getHeight(), 0.0D);
            List effectList = this.world.getEntitiesOfClass(AbstractHighlightWidget.class, aabb);
            Iterator it = effectList.iterator();

            AbstractHighlightWidget generator;

            while(it.hasNext()) {
                generator = (AbstractHighlightWidget)it.next();
                generator.addEffect(new StackCount(this.depth, 180, power, true, true));
            }

            // At mode 4, a second effect built from threshold is added only when threshold is set
            // and differs from depth.
            if (this.mode >= 4 && this.depth != this.threshold && this.threshold > 0) {
                it = effectList.iterator();

                while(it.hasNext()) {
                    generator = (AbstractHighlightWidget)it.next();
                    generator.addEffect(new StackCount(this.threshold, 180, 0, true, true));
                }
            }
        }

    }

    private void generatePaths() {
        int prevMode = this.mode;
        int x = this.pos.getX();
        int by = this.pos.getY();
        int z = this.pos.getZ();
        // Resets mode and running before scanning; running turns false again if an opaque block is
        // found or no layer qualifies.
        this.mode = 0;
        this.paths.clear();
        this.running = true;
        // build path segments
        VersionedFloats pathColor = new VersionedFloats(ColorUtil.getComponents(DyeColor.DEFAULT));
        this.paths.add(pathColor);

        float[] colors;
        boolean ignorePrevious = true;
        for (int y = by + 1; y < this.world.getHeight(); ++y) {
            Vec3 position = new Vec3(x, y, z);
            KeyedStore blockData = this.world.getState(position);
            Box blockType = blockData.getBlock();

            if (blockType == BlockTypes.TINTED_BLOCK) {
                DyeColor color = (DyeColor) blockData.get(VariantChooser.VARIANTS);
                colors = ColorUtil.getComponents(color);
            } else if (blockType == BlockTypes.TINTED_PANE) {
                DyeColor color = (DyeColor) blockData.get(VariantChooser.VARIANTS);
                colors = ColorUtil.getComponents(color);
            } else {
                // an opaque block ends the path
                if (blockType.getLightOpacity() >= 15) {
                    this.running = false;
                    this.paths.clear();
                    break;
                }

                pathColor.setStack();
                continue;
            }

            // Blend last color with current one.
            if (!ignorePrevious) {
                // Averages each component with the current segment, e.g. {1,0,0} then {0,0,1}
                // gives {0.5,0,0.5}.
                colors = new float[] {
                        (pathColor.getColors()[0] + colors[0]) / 2f,
                        (pathColor.getColors()[1] + colors[1]) / 2f,
                        (pathColor.getColors()[2] + colors[2]) / 2f };
            }

            // An equal colour lengthens the existing segment instead of adding a new one.
            if (!Arrays.equals(colors, pathColor.getColors())) {
                pathColor = new VersionedFloats(colors);
                this.paths.add(pathColor);
            } else {
                pathColor.setStack();
            }

            ignorePrevious = false;
        }

        // generate mode
        if (this.running) {
            // Level L checks a (2L+1)-wide square L blocks below, so level 1 checks 3x3 and level
            // 4 checks 9x9. The loop stops at the first failing layer, so mode counts consecutive
            // full layers.
            for (int level = 1; level <= 4; ++level) {
                int ny = by - level;

                if (ny < 0) break; // Out of world

                boolean solid = true;

                for (int nx = x - level; nx <= x + level && solid; ++nx) {
                    for (int nz = z - level; nz <= z + level; ++nz) {
                        Box blockType = this.world.getState(new Vec3(nx, ny, nz)).getBlock();
                        if (!(blockType == BlockTypes.TYPE_1 || blockType == BlockTypes.TYPE_2 || blockType == BlockTypes.TYPE_3 || blockType == BlockTypes.TYPE_4)) {
                            solid = false;
                            // This break leaves only the inner loop; the outer loop's solid
                            // condition stops the row scan.
                            break;
                        }
                    }
                }

                if (!solid) break;

                this.mode = level;
            }

            // Without even one full layer, nothing is emitted and getProgress returns 0.
            if (this.mode == 0) {
                this.running = false;
            }
        }

        // Reward nearby players when the full pyramid is newly completed
        if (!this.world.isClient && this.mode == 4 && prevMode < this.mode) {
            // Covers the column from the block down four layers, widened by 10 horizontally and 5
            // vertically.
            List effectList = this.world.getEntitiesOfClass(AbstractHighlightWidget.class, (new BoundingBox(x, by, z, x, by - 4, z)).inflate(10.0D, 5.0D, 10.0D));
            Iterator it = effectList.iterator();

            while(it.hasNext()) {
                AbstractHighlightWidget generator = (AbstractHighlightWidget)it.next();
                generator.grant(Rewards.FULL_PYRAMID);
            }
        }
    }

    public List getPaths() {
        return this.paths;
    }

    public float getProgress() {
        if (!this.running) return 0;

        // Counts ticks since the previous call. On the very first call lastTick is 0, so the gap
        // is the whole world time and progress drops to 0.
        int delta = (int)(this.world.getTime() - this.lastTick);
        this.lastTick = this.world.getTime();

        // A gap longer than one tick means calls were skipped; progress falls by gap/40, e.g. a
        // 20-tick gap removes 0.5 before the 0.025 is added.
        if (delta > 1) {
            this.progress -= (float)delta / 40f;
            if (this.progress < 0) this.progress = 0;
        }


        // One call per tick raises progress by 0.025, reaching 1 after 40 calls. Two calls in the
        // same tick see a gap of 0 and raise it twice.
        this.progress += 0.025f;
        if (this.progress > 1) this.progress = 1;

        return this.progress;
    }

    @Override
    public Processor getUpdatePacket() {
        // The packet carries the full NBT produced by writeNbt.
        NbtCompound tag = new NbtCompound();
        this.writeNbt(tag);
        return new SerialRecord(this.pos, 3, tag);
    }

    @Override
    public double getRange() {
        return 65536.0D;
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        // Keys must stay identical to those in writeNbt or loaded values read as 0.
        this.depth = tag.getInt(StringDecoder.decode("YmE3ZWY1NmI3YjlkMTgyNGVlMzcxMTE5Y2JiNTUwZjYzSOSC"));
        this.threshold = tag.getInt(StringDecoder.decode("NDBlZjhkZGIxZTY1NWU3YWYyYmUxMzVlN2NhMzQyMTYwMDI2YWJmSOSC"));
        this.mode = tag.getInt(StringDecoder.decode("MGQ4ZTI5NDkxOTk5OTg1ZTFhMTgwOTBhMmY0YWMzMWMySOSC"));
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putInt(StringDecoder.decode("YmE3ZWY1NmI3YjlkMTgyNGVlMzcxMTE5Y2JiNTUwZjYzSOSC"), this.depth);
        tag.putInt(StringDecoder.decode("NDBlZjhkZGIxZTY1NWU3YWYyYmUxMzVlN2NhMzQyMTYwMDI2YWJmSOSC"), this.threshold);
        tag.putInt(StringDecoder.decode("MGQ4ZTI5NDkxOTk5OTg1ZTFhMTgwOTBhMmY0YWMzMWMySOSC"), this.mode);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ItemStack getStack(int slot) {
        return slot == 0 ? this.stack : null;
    }

    @Override
    public ItemStack getStack(int slot, int amount) {
        if (slot == 0 && this.stack != null) {
            // Example: with 5 items and amount 2, the slot keeps 3 and a new stack of 2 with the
            // same item and damage is returned.
            if (amount >= this.stack.count) {
                ItemStack stack = this.stack;
                this.stack = null;
                return stack;
            } else {
                this.stack.count -= amount;
                return new ItemStack(this.stack.getItem(), amount, this.stack.getDamage());
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack boxAt(int slot) {
        // Removes the whole stack regardless of its count.
        if (slot == 0 && this.stack != null) {
            ItemStack stack = this.stack;
            this.stack = null;
            return stack;
        } else {
            return null;
        }
    }

    @Override
    public void set(int slot, ItemStack stack) {
        if (slot == 0) {
            this.stack = stack;
        }

    }

    @Override
    public String getName() {
        // A non-empty label wins; otherwise a fixed built-in name is returned.
        return this.isEnabled() ? this.label : StringDecoder.decode("NWMxMTJhNjkzOWMyODYzY2Q3NTZhMjRhOWNlYjJjZDBhY2FlMTNmSOSC");
    }

    @Override
    public boolean isEnabled() {
        return this.label != null && this.label.length() > 0;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int length2() {
        return 1;
    }

    @Override
    public boolean contains(AbstractHighlightWidget player) {
        // True only while this object is still the block entity at its position and the player is
        // within 8 blocks (64 squared) of the block centre.
        return this.world.getBlockEntity(this.pos) != this ? false : player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0D;
    }

    @Override
    public void add(AbstractHighlightWidget player) {
    }

    @Override
    public void remove(AbstractHighlightWidget player) {
    }

    @Override
    public boolean insertAt(int slot, ItemStack stack) {
        // Ignores the slot and accepts only the four listed items.
        return stack.getItem() == Items.ITEM_1 || stack.getItem() == Items.ITEM_2 || stack.getItem() == Items.ITEM_3 || stack.getItem() == Items.ITEM_4;
    }

    @Override
    public String describe() {
        return StringDecoder.decode("Y2EyYzI0M2ZjNWQ3NWIwYzc4MjExYWU3OGQwOWU1ODVjZmIzYjlhZDFmSOSC");
    }

    @Override
    public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
        return new PlayerContainer(inventory, this);
    }

    /**
     * Index 0 is mode, 1 is depth and 2 is threshold. This mapping must match fill and
     * capacity. Unknown indices read as 0.
     */
    @Override
    public int indexOf(int slot) {
        switch (slot) {
            case 0:
                return this.mode;
            case 1:
                return this.depth;
            case 2:
                return this.threshold;
            default:
                return 0;
        }
    }

    @Override
    public void fill(int slot, int value) {
        // A mode written here is replaced on the next generatePaths run, which always recomputes
        // mode.
        switch (slot) {
            case 0:
                this.mode = value;
                break;
            case 1:
                this.depth = value;
                break;
            case 2:
                this.threshold = value;
                break;
            default:
                break;
        }

    }

    @Override
    public int capacity() {
        return 3;
    }

    @Override
    public void trimToSize() {
        // Empties the slot without handing the stack back.
        this.stack = null;
    }

    /** Contents changed: the block entity is saved with its chunk. */
    @Override
    public void clear() {
        this.markDirty();
    }

    @Override
    public boolean receiveClientEvent(int eventId, int eventData) {
        // Event 1 forces an immediate rescan outside the 80-tick schedule.
        if (eventId == 1) {
            this.updateState();
            return true;
        } else {
            return super.receiveClientEvent(eventId, eventData);
        }
    }

    /** How strongly the beam is drawn (SpinningRingRenderer): the fade-in progress. */
    public float getIntensity() {
        return this.getProgress();
    }
}
