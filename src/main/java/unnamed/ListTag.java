/*
 * A list tag whose elements all share one type id, with a one-byte type, an int count and then
 * each element's own encoding as its binary form. Writing takes the type from the first element,
 * and reading rebuilds the elements through Tag.createTag. Reads carry a nesting depth and a
 * BitBudget down to each child. The add and set methods keep one type by adopting the first id
 * seen and refusing others with a warning. The typed getters return empty or zero defaults instead
 * of throwing on a bad index or type.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTag extends Tag
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Elements in insertion order; read replaces this list with a fresh one rather than appending.
     */
    private List<Tag> tags = Lists.newArrayList();
    /**
     * Zero means no element type fixed yet, so the first added tag sets it.
     */
    private byte tagType = 0;
    private static final String CLASS_ID = "CL_00001224";

    @Override
    void write(DataOutput output) throws IOException
    {
        // The type byte is recomputed on every write, so an empty list always writes type 0
        // whatever tagType held before.
        if (!this.tags.isEmpty())
        {
            this.tagType = ((Tag)this.tags.get(0)).getId();
        }
        else
        {
            this.tagType = 0;
        }

        output.writeByte(this.tagType);
        output.writeInt(this.tags.size());

        // Each element writes only its payload; the shared type byte above tells the reader what
        // to create.
        for (int i = 0; i < this.tags.size(); ++i)
        {
            ((Tag)this.tags.get(i)).write(output);
        }
    }

    @Override
    void read(DataInput input, int i, BitBudget c)
    {
        try
        {
            // nesting depth limit
            if (i > 512)
            {
                throw new RuntimeException(StringDecoder.decode("Mjg4NzQ5MTViNjc2MDA3MjY2YzU2MWQ3ZDBjMGQyM2RhMmU5ZDgzODY3SOSC"));
            }
            else
            {
                // Eight units for the type byte, then 32 per declared element, charged before any
                // element is read. A count of 3 charges 96, and a negative count charges 0 and
                // reads nothing.
                c.charge(8L);
                this.tagType = input.readByte();
                int readInt = input.readInt();
                c.charge(32L * (long)Math.max(0, readInt));
                this.tags = Lists.newArrayList();

                for (int i1 = 0; i1 < readInt; ++i1)
                {
                    Tag c1 = Tag.createTag(this.tagType);
                    c1.read(input, i + 1, c);
                    this.tags.add(c1);
                }
            }
        }
        catch (Throwable thrown)
        {
            // Rethrows any failure, checked IOException included, without wrapping it, since read
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte getId()
    {
        return 9;
    }

    @Override
    public String toString()
    {
        String s = StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC");
        int i = 0;

        for (Tag tag : this.tags)
        {
            s = s + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + i + ':' + tag + ',';
            ++i;
        }

        return s + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC");
    }

    public void add(Tag tag)
    {
        // With no type fixed, the new tag's id becomes the list's type. A mismatched id is logged
        // and the tag dropped.
        if (this.tagType == 0)
        {
            this.tagType = tag.getId();
        }
        else if (this.tagType != tag.getId())
        {
            LOGGER.warn(StringDecoder.decode("NTIyMDdkMzAwMGI3NjkzMTJjNTRhYTg1OTI1NDQ4ZjI3ZDczMTBkSOSC"));
            return;
        }

        this.tags.add(tag);
    }

    public void set(int i, Tag tag)
    {
        // An out-of-range index only logs a warning; the list is left unchanged.
        if (i >= 0 && i < this.tags.size())
        {
            if (this.tagType == 0)
            {
                this.tagType = tag.getId();
            }
            else if (this.tagType != tag.getId())
            {
                LOGGER.warn(StringDecoder.decode("NTIyMDdkMzAwMGI3NjkzMTJjNTRhYTg1OTI1NDQ4ZjI3ZDczMTBkSOSC"));
                return;
            }

            this.tags.set(i, tag);
        }
        else
        {
            LOGGER.warn(StringDecoder.decode("MmM1OTJlOTJmOWQ0MDc0MGU2OTkzMTQ3NmQ4MDBiM2M1M2NlNmRmMjU0ZDUySOSC"));
        }
    }

    public Tag get(int i)
    {
        // Out-of-range indices yield a fresh EndTag instead of an exception.
        return i >= 0 && i < this.tags.size() ? (Tag)this.tags.get(i) : new EndTag();
    }

    public int size()
    {
        return this.tags.size();
    }

    public Tag remove(int i)
    {
        // Unlike get, this does no bounds check, so a bad index throws from the underlying list.
        return (Tag)this.tags.remove(i);
    }

    @Override
    public boolean isEmpty()
    {
        return this.tags.isEmpty();
    }

    public NbtCompound getCompound(int i)
    {
        if (i >= 0 && i < this.tags.size())
        {
            Tag tag = (Tag)this.tags.get(i);
            // Ids 10, 11, 6 and 5 are checked before casting in these getters, so a wrong-typed
            // element gives an empty or zero default rather than a ClassCastException.
            return tag.getId() == 10 ? (NbtCompound)tag : new NbtCompound();
        }
        else
        {
            return new NbtCompound();
        }
    }

    public int[] getIntArray(int i)
    {
        if (i >= 0 && i < this.tags.size())
        {
            Tag tag = (Tag)this.tags.get(i);
            return tag.getId() == 11 ? ((IntArrayTag)tag).asIntArray() : new int[0];
        }
        else
        {
            return new int[0];
        }
    }

    public double getDouble(int i)
    {
        if (i >= 0 && i < this.tags.size())
        {
            Tag tag = (Tag)this.tags.get(i);
            return tag.getId() == 6 ? ((DoubleTag)tag).asDouble() : 0.0D;
        }
        else
        {
            return 0.0D;
        }
    }

    public float getFloat(int i)
    {
        if (i >= 0 && i < this.tags.size())
        {
            Tag tag = (Tag)this.tags.get(i);
            return tag.getId() == 5 ? ((FloatTag)tag).asFloat() : 0.0F;
        }
        else
        {
            return 0.0F;
        }
    }

    public String getString(int i)
    {
        if (i >= 0 && i < this.tags.size())
        {
            Tag tag = (Tag)this.tags.get(i);
            // String tags, id 8, give describe(), and any other tag falls back to its toString().
            return tag.getId() == 8 ? tag.describe() : tag.toString();
        }
        else
        {
            return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        }
    }

    /** The same as getString (the written book's name). */
    public String getStringAt(int i)
    {
        return this.getString(i);
    }

    public int getTagType()
    {
        return this.tagType;
    }

    @Override
    public Tag copy()
    {
        ListTag list = new ListTag();
        // The type is copied even for an empty list, and each element is copied through its own
        // copy method.
        list.tagType = this.tagType;

        for (Tag tag : this.tags)
        {
            Tag tag1 = tag.copy();
            list.tags.add(tag1);
        }

        return list;
    }

    @Override
    public boolean equals(Object o)
    {
        if (super.equals(o))
        {
            ListTag list = (ListTag)o;

            // The lists must match in element type and, element by element, in contents.
            if (this.tagType == list.tagType)
            {
                return this.tags.equals(list.tags);
            }
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // tagType is not mixed in, so lists that are equal always hash alike.
        return super.hashCode() ^ this.tags.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
