/*
 * A named-tag container: a map from names to tags, written as a type byte, a UTF name and the
 * payload for each entry, then a closing zero byte. read clears the map and refills it until that
 * zero byte, charging the budget for every entry and name and refusing nesting deeper than 512.
 * Typed getters check the stored id with contains(key, type) before casting, so a missing or
 * mistyped entry gives a default instead of throwing. copy and merge copy tags deeply, while put
 * stores the given tag as it is. The many aliases near the end forward to these core members.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Tag holding named tags. Each entry is written as its type id, its name and its payload, and an
 * end tag closes the list. Getters give an empty or zero value when a name is missing or holds
 * another type.
 */
public class NbtCompound extends Tag
{
    /**
     * A HashMap, so write and toString follow hash order, not insertion order, and putting an
     * existing name replaces its tag.
     */
    Map<String, Tag> tags = Maps.newHashMap();

    @Override
    void write(DataOutput output) throws IOException
    {
        for (Map.Entry<String, Tag> entry : this.tags.entrySet())
        {
            Tag tag = entry.getValue();
            // The type byte goes first; an entry whose tag reports id 0 writes only that byte,
            // with no name or payload.
            output.writeByte(tag.getId());

            if (tag.getId() != 0)
            {
                output.writeUTF(entry.getKey());
                tag.write(output);
            }
        }

        // The end tag that the read loop stops on.
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, BitBudget budget) throws IOException
    {
        // nesting depth limit, shared with lists
        if (depth > 512)
        {
            // An unchecked exception, so it passes straight up through every nested read call
            // without being caught as an IOException.
            throw new RuntimeException(StringDecoder.decode("Mjg4NzQ5MTViNjc2MDA3MjY2YzU2MWQ3ZDBjMGQyM2RhMmU5ZDgzODY3SOSC"));
        }

        // Reading into a compound that already holds entries drops them first, so only what the
        // stream holds remains.
        this.tags.clear();
        byte type;

        while ((type = input.readByte()) != 0)
        {
            // Each entry costs 8 plus 16 per name character: the name "Pos" costs 8 + 48 = 56
            // before the nested tag charges for itself.
            budget.charge(8L);
            String key = input.readUTF();
            budget.charge(16L * key.length());
            Tag tag = Tag.createTag(type);

            // An id that createTag does not know stops the read, with the offending id appended to
            // the message.
            if (tag == null)
            {
                throw new IOException(StringDecoder.decode("MWIzODU5MDVlZDZjNWI0ZDEyZjliNTlhMWRmNTMzMzhmMDVjMjk3SOSC") + type);
            }

            // Passing depth + 1 is what makes the 512 limit count nesting levels.
            tag.read(input, depth + 1, budget);
            // A name that occurs twice in the stream keeps only its later tag.
            this.tags.put(key, tag);
        }
    }

    @Override
    public byte getId()
    {
        // Id 10 marks a compound; getCompound and merge test for this id.
        return 10;
    }

    @Override
    public String toString()
    {
        // Every entry is followed by a comma, the last one too, so {a:1,} is the form; with no
        // entries the result is {}.
        StringBuilder text = new StringBuilder("{");

        for (Map.Entry<String, Tag> entry : this.tags.entrySet())
        {
            text.append(entry.getKey()).append(':').append(entry.getValue()).append(',');
        }

        return text.append('}').toString();
    }

    @Override
    public Tag copy()
    {
        NbtCompound compound = new NbtCompound();

        for (Map.Entry<String, Tag> entry : this.tags.entrySet())
        {
            // Each value is copied through its own copy(), so the new compound shares no tags with
            // this one.
            compound.put(entry.getKey(), entry.getValue().copy());
        }

        return compound;
    }

    @Override
    public boolean isEmpty()
    {
        return this.tags.isEmpty();
    }

    @Override
    public boolean equals(Object other)
    {
        // The cast runs only after super.equals has returned true, since && stops at a false left
        // side.
        return super.equals(other) && this.tags.equals(((NbtCompound)other).tags);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ this.tags.hashCode();
    }

    public Set<String> keySet()
    {
        // The map's own key view, not a copy: removing a name through it removes the entry.
        return this.tags.keySet();
    }

    public void put(String key, Tag tag)
    {
        // The tag itself is stored, so later changes to it show in this compound.
        this.tags.put(key, tag);
    }

    public void putByte(String key, byte value)
    {
        this.tags.put(key, new ByteTag(value));
    }

    public void putShort(String key, short value)
    {
        this.tags.put(key, new ShortTag(value));
    }

    /** putInt under the name the rabbit (FelineEntity) saves by. */
    public void set(String key, int value) {
        this.putInt(key, value);
    }

    public void putInt(String key, int value)
    {
        this.tags.put(key, new IntTag(value));
    }

    public void putLong(String key, long value)
    {
        this.tags.put(key, new LongTag(value));
    }

    public void putFloat(String key, float value)
    {
        this.tags.put(key, new FloatTag(value));
    }

    public void putDouble(String key, double value)
    {
        this.tags.put(key, new DoubleTag(value));
    }

    public void putString(String key, String value)
    {
        this.tags.put(key, new StringTag(value));
    }

    public void putByteArray(String key, byte[] value)
    {
        this.tags.put(key, new ByteArrayTag(value));
    }

    public void putIntArray(String key, int[] value)
    {
        this.tags.put(key, new IntArrayTag(value));
    }

    public void putBoolean(String key, boolean value)
    {
        // Stored as a byte tag; getBoolean reads any nonzero number as true.
        this.putByte(key, (byte)(value ? 1 : 0));
    }

    public Tag get(String key)
    {
        return this.tags.get(key);
    }

    public byte getType(String key)
    {
        Tag tag = this.tags.get(key);
        // A missing name gives 0, so contains(key, type) is false for every type from 1 up.
        return tag != null ? tag.getId() : 0;
    }

    public boolean contains(String key)
    {
        return this.tags.containsKey(key);
    }

    /**
     * Type 99 stands for any of the number types, ids 1 to 6.
     */
    public boolean contains(String key, int type)
    {
        byte id = this.getType(key);
        // An int tag (id 3) passes contains(key, 99), and getByte then narrows it through asByte;
        // a string tag (id 8) fails it, so getInt gives 0.
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public byte getByte(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asByte() : 0;
    }

    public short getShort(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asShort() : 0;
    }

    public int getInt(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asInt() : 0;
    }

    public long getLong(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asLong() : 0L;
    }

    public float getFloat(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asFloat() : 0.0F;
    }

    public double getDouble(String key)
    {
        return this.contains(key, 99) ? ((NumberTag)this.tags.get(key)).asDouble() : 0.0D;
    }

    public String getString(String key)
    {
        return this.contains(key, 8) ? this.tags.get(key).describe() : "";
    }

    public byte[] getByteArray(String key)
    {
        return this.contains(key, 7) ? ((ByteArrayTag)this.tags.get(key)).asByteArray() : new byte[0];
    }

    public int[] getIntArray(String key)
    {
        return this.contains(key, 11) ? ((IntArrayTag)this.tags.get(key)).asIntArray() : new int[0];
    }

    public NbtCompound getCompound(String key)
    {
        // The stored compound itself is returned, so edits go into this one; a missing one gives a
        // new compound that is not added to the map.
        return this.contains(key, 10) ? (NbtCompound)this.tags.get(key) : new NbtCompound();
    }

    /**
     * A list of another element type, or of none while empty, gives a new empty list.
     */
    public ListTag getList(String key, int type)
    {
        if (this.contains(key, 9))
        {
            ListTag list = (ListTag)this.tags.get(key);
            // A list of strings asked for as compounds (type 10) gives a new empty list, while an
            // empty stored list is returned whatever type is asked for.
            return list.size() > 0 && list.getTagType() != type ? new ListTag() : list;
        }

        return new ListTag();
    }

    public boolean getBoolean(String key)
    {
        return this.getByte(key) != 0;
    }

    public void remove(String key)
    {
        this.tags.remove(key);
    }

    /**
     * Copies other's entries in; compounds on both sides are merged entry by entry.
     */
    public void merge(NbtCompound other)
    {
        for (Map.Entry<String, Tag> entry : other.tags.entrySet())
        {
            Tag tag = entry.getValue();

            // Compounds under the same name on both sides are merged in place, so nested entries
            // found only on this side survive.
            if (tag.getId() == 10 && this.contains(entry.getKey(), 10))
            {
                this.getCompound(entry.getKey()).merge((NbtCompound)tag);
            }
            else
            {
                // Any other tag replaces this side's entry with a copy, so the two compounds never
                // share a tag.
                this.put(entry.getKey(), tag.copy());
            }
        }
    }

    // The other names callers use for the members above.

    public void put(String key, int value) { this.putInt(key, value); }
    public void put(String key, short value) { this.putShort(key, value); }
    public void put(String key, String value) { this.putString(key, value); }
    public void put(String key, boolean value) { this.putBoolean(key, value); }
    public void setTag(String key, Tag tag) { this.put(key, tag); }
    /** = put (the skull item's name). */
    public void putCompound(String key, NbtCompound tag) { this.put(key, tag); }
    public void setByte(String key, byte value) { this.putByte(key, value); }
    public void setShort(String key, short value) { this.putShort(key, value); }
    public void setInt(String key, int value) { this.putInt(key, value); }
    public void setInteger(String key, int value) { this.putInt(key, value); }
    /**
     * Unlike setTag(String, Tag), this overload wraps the number in an int tag.
     */
    public void setTag(String key, int value) { this.putInt(key, value); }
    public void setLong(String key, long value) { this.putLong(key, value); }
    public void setFloat(String key, float value) { this.putFloat(key, value); }
    public void setDouble(String key, double value) { this.putDouble(key, value); }
    public void setString(String key, String value) { this.putString(key, value); }
    public void setCompound(String key, NbtCompound value) { this.put(key, value); }
    public void setBoolean(String key, boolean value) { this.putBoolean(key, value); }
    public int getInteger(String key) { return this.getInt(key); }
    public NbtCompound getCompoundTag(String key) { return this.getCompound(key); }
    public ListTag getTagList(String key, int type) { return this.getList(key, type); }
    public boolean hasKey(String key) { return this.contains(key); }
    /** The same as remove (the banner drop strips the position keys with it). */
    public void setKey(String key) { this.remove(key); }
    /** The element under key, null when missing (the same as get). */
    public Tag getChild(String key) { return this.get(key); }
    public boolean hasKey(String key, int type) { return this.contains(key, type); }
    public boolean hasKeyOfType(String key, int type) { return this.contains(key, type); }
    public boolean hasTag(String key, int type) { return this.contains(key, type); }
    public void removeTag(String key) { this.remove(key); }

    /** The number of entries. */
    public int getSize() {
        // Counted through keySet, so it equals the map's entry count.
        return this.keySet().size();
    }

    /** The same as getBoolean. */
    public boolean getFlag(String key)
    {
        return this.getBoolean(key);
    }
}
