package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * An entity's synced values by id (0 to 31); a changed value is marked dirty until the changes
 * are taken to be sent.
 */
public class DataWatcher {
    private static final Map<Class, Integer> TYPES = Maps.newHashMap();
    private final Map<Integer, Entry> entries = Maps.newTreeMap();
    private boolean changed;

    static {
        TYPES.put(Byte.class, 0);
        TYPES.put(Short.class, 1);
        TYPES.put(Integer.class, 2);
        TYPES.put(Float.class, 3);
        TYPES.put(String.class, 4);
        TYPES.put(ItemStack.class, 5);
    }

    public void addObject(int id, Object value) {
        Integer type = TYPES.get(value.getClass());
        if (type == null) {
            throw new IllegalArgumentException("unsupported data type " + value.getClass());
        } else if (id > 31) {
            throw new IllegalArgumentException("data id above 31: " + id);
        } else if (this.entries.containsKey(id)) {
            throw new IllegalArgumentException("data id taken: " + id);
        }
        this.entries.put(id, new Entry(type, id, value));
    }

    /** addObject, updateObject, getInt and getFloat under the names the boat uses. */
    /** addObject under the name the rabbit (FelineEntity) uses. */
    public void putData(int id, Object value) {
        this.addObject(id, value);
    }

    public void register(int id, Object value) {
        this.addObject(id, value);
    }

    /** addObject, getByte and updateObject under the names the zombie (EntityAiBase) uses. */
    public void define(int id, Object value) {
        this.addObject(id, value);
    }

    public byte readState(int id) {
        return this.getByte(id);
    }

    public byte getFlag(int id) {
        return this.getByte(id);
    }

    public void writeState(int id, Object value) {
        this.updateObject(id, value);
    }

    /** addObject under the name the witch uses. */
    public void track(int id, Object value) {
        this.addObject(id, value);
    }

    public void set(int id, Object value) {
        this.updateObject(id, value);
    }

    public void setEntry(int id, Object value) {
        this.updateObject(id, value);
    }

    public int getIntEntry(int id) {
        return this.getInt(id);
    }

    public float getFloatEntry(int id) {
        return this.getFloat(id);
    }

    /** getByte under the name the blaze reads its flags by. */
    public byte get(int id) {
        return this.getByte(id);
    }

    public byte getByte(int id) {
        return (Byte) this.entries.get(id).value;
    }

    public short getShort(int id) {
        return (Short) this.entries.get(id).value;
    }

    /** Any whole-number entry (byte, short or int) as an int. */
    public int getInt(int id) {
        return ((Number) this.entries.get(id).value).intValue();
    }

    public float getFloat(int id) {
        return (Float) this.entries.get(id).value;
    }

    /** The stack under the id; null when none is held there. */
    public ItemStack getItemStack(int id) {
        Entry entry = this.entries.get(id);
        return entry == null ? null : (ItemStack) entry.value;
    }

    public String getString(int id) {
        return (String) this.entries.get(id).value;
    }

    /**
     * Sets a registered value; only a different value marks it dirty.
     */
    public void updateObject(int id, Object value) {
        Entry entry = this.entries.get(id);
        if (!value.equals(entry.value)) {
            entry.value = value;
            entry.dirty = true;
            this.changed = true;
        }
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /**
     * The dirty entries, which are marked clean; null when none changed.
     */
    public List<Entry> getChanged() {
        List<Entry> list = null;
        if (this.changed) {
            for (Entry entry : this.entries.values()) {
                if (entry.dirty) {
                    entry.dirty = false;
                    if (list == null) {
                        list = Lists.newArrayList();
                    }
                    list.add(entry);
                }
            }
        }
        this.changed = false;
        return list;
    }

    /** The changed entries (marked clean), as sent to watchers; null when none changed. */
    public List<Entry> getEntries() {
        return this.getChanged();
    }

    public boolean isChanged() {
        return this.hasChanged();
    }

    /** Every entry, as a new list (an entity first seen is sent all of them). */
    public List<Entry> copyEntries() {
        return Lists.newArrayList(this.entries.values());
    }

    public void writeAll(PacketBuffer buffer) {
        writeEntries(this.copyEntries(), buffer);
    }

    /** Each entry as a byte of type (top 3 bits) and id (low 5 bits), then its value; 127 ends the list. */
    public static void writeEntries(List<Entry> list, PacketBuffer buffer) {
        if (list != null) {
            for (Entry entry : list) {
                buffer.writeByte((entry.type << 5 | entry.id & 31) & 255);
                switch (entry.type) {
                    case 0: buffer.writeByte((Byte) entry.value); break;
                    case 1: buffer.writeShort((Short) entry.value); break;
                    case 2: buffer.writeInt((Integer) entry.value); break;
                    case 3: buffer.writeFloat((Float) entry.value); break;
                    case 4: buffer.writeString((String) entry.value); break;
                    case 5: buffer.writeItemStack((ItemStack) entry.value); break;
                }
            }
        }
        buffer.writeByte(127);
    }

    /** The entries written by writeEntries; null when there were none. */
    public static List<Entry> readEntries(PacketBuffer buffer) {
        List<Entry> list = null;
        for (int head = buffer.readByte(); head != 127; head = buffer.readByte()) {
            if (list == null) {
                list = Lists.newArrayList();
            }
            int type = (head & 224) >> 5;
            int id = head & 31;
            Object value = null;
            switch (type) {
                case 0: value = buffer.readByte(); break;
                case 1: value = buffer.readShort(); break;
                case 2: value = buffer.readInt(); break;
                case 3: value = buffer.readFloat(); break;
                case 4: value = buffer.readString(32767); break;
                case 5: value = buffer.readItemStack(); break;
            }
            list.add(new Entry(type, id, value));
        }
        return list;
    }

    /** Takes the values a watcher received (client side). */
    public void updateFromList(List<Entry> list) {
        for (Entry received : list) {
            Entry entry = this.entries.get(received.id);
            if (entry != null) {
                entry.value = received.value;
            } else {
                // a value the client's entity did not register (an item entity's stack): kept as received
                this.entries.put(received.id, received);
            }
        }
    }

    public static class Entry {
        public final int type;
        public final int id;
        public Object value;
        public boolean dirty;

        public Entry(int type, int id, Object value) {
            this.type = type;
            this.id = id;
            this.value = value;
        }
    }

    /** The same as updateObject. */
    public void updateData(int id, Object value) {
        this.updateObject(id, value);
    }

    /** The same as updateObject. */
    public void setWatched(int id, Object value) {
        this.updateObject(id, value);
    }

    /** The same as addObject. */
    public void setData(int id, Object value) {
        this.addObject(id, value);
    }

    /** The same as getFloat. */
    public float getValue(int id) {
        return this.getFloat(id);
    }

    /** addObject, updateObject and getShort under the names the enderman uses. */
    public void put(int id, Object value) {
        this.addObject(id, value);
    }

    public void setSlot(int id, short value) {
        this.updateObject(id, Short.valueOf(value));
    }

    public short getSlot(int id) {
        return this.getShort(id);
    }
}
