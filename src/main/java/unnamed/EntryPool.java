/*
 * Keeps BTreeNodeBalancer entries both in a map keyed by packed (x, z) and in a list, so lookups
 * use the map and each tick walks the list. create adds an entry to both, and release removes it
 * from both after disposing it unless it reports busy. Lookups for positions with no entry fall
 * back to one shared SeedPlacement built at (0, 0). Several interface methods just return fixed
 * answers.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntryPool implements BlockAccess {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Returned by getSlot for positions with no stored entry; it is never added to entryMap or
     * entries, so tick and getSize ignore it.
     */
    private BTreeNodeBalancer defaultSlot;
    private LongHashMap entryMap = new LongHashMap();
    /**
     * Holds the same entries as entryMap, in insertion order, which is the order tick updates
     * them.
     */
    private List entries = Lists.newArrayList();
    private World2 world;
    private static final String __OBFID = "CL_00000880";

    public EntryPool(World2 world) {
        defaultSlot = new SeedPlacement(world, 0, 0);
        this.world = world;
    }

    @Override
    public boolean isInRange(int x, int z) {
        return true;
    }

    public void release(int x, int z) {
        BTreeNodeBalancer slot = getSlot(x, z);

        if (!slot.isBusy()) {
            slot.dispose();
        }

        // Both collections are cleared so later lookups fall back to the default slot and tick
        // stops updating this entry.
        entryMap.remove(Keys.pack(x, z));
        entries.remove(slot);
    }

    public BTreeNodeBalancer create(int x, int z) {
        BTreeNodeBalancer slot = new BTreeNodeBalancer(world, x, z);
        entryMap.put(Keys.pack(x, z), slot);
        entries.add(slot);
        slot.setEnabled(true);
        return slot;
    }

    /**
     * Returns the stored entry for the given position, or the default slot if none is stored.
     */
    @Override
    public BTreeNodeBalancer getSlot(int x, int z) {
        BTreeNodeBalancer slot = (BTreeNodeBalancer)entryMap.get(Keys.pack(x, z));
        return slot == null ? defaultSlot : slot;
    }

    @Override
    public boolean applyFlag(boolean flag, StringEventListener listener) {
        return true;
    }

    @Override
    public void flush() {}

    /**
     * Updates all entries and logs a message when the pass took longer than 100 ms.
     */
    @Override
    public boolean tick() {
        long start = System.currentTimeMillis();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            BTreeNodeBalancer slot = (BTreeNodeBalancer)iterator.next();
            // The flag turns true once the pass has run over 5 ms, e.g. every entry reached after
            // 6 ms gets true.
            slot.updatePending(System.currentTimeMillis() - start > 5L);
        }

        if (System.currentTimeMillis() - start > 100L) {
            logger.info(StringDecoder.decode("NzJhNzc2NjM2ZTQ2OTczM2QxZGI4ZjBiNTczYTk1NzYwNWNiODRkZTg4SOSC"), new Object[] {Long.valueOf(System.currentTimeMillis() - start)});
        }

        return false;
    }

    @Override
    public boolean getDefaultSlot() {
        return false;
    }

    @Override
    public void copyRegion(BlockAccess source, int x, int z) {}

    @Override
    public List listEntries(CreatureType type, Vec3 pos) {
        return null;
    }

    @Override
    public Vec3 resolveNode(World2 targetWorld, String name, Vec3 pos) {
        return null;
    }

    @Override
    public boolean canPlace(BlockAccess access, BTreeNodeBalancer slot, int x, int z) {
        return false;
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public String describe() {
        // Appends the map's entry count, then the list's entry count.
        return StringDecoder.decode("Y2Y2OTgwYWI4MDRkMmE1ZTUxMDFlZDc0MmE4Nzc1NWUwNzdiMTBjZDVhSOSC") + entryMap.size() + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + entries.size();
    }

    @Override
    public void setSlot(BTreeNodeBalancer slot, int x, int z) {}

    @Override
    public BTreeNodeBalancer getEntry(Vec3 pos) {
        // Shifting right by 4 divides by 16, rounding toward negative infinity: x = 35 gives 2, x
        // = -1 gives -1.
        return getSlot(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
