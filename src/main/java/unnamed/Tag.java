/*
 * Defines the base type for a family of tagged binary values, each identified by a one-byte type
 * id. createTag maps an id to a fresh, empty instance of the matching subclass, and subclasses
 * then fill it from a DataInput through read and serialize it back through write. Equality and
 * hashing are based only on that type id.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag
{
    /**
     * Twelve entries, each computed by StringDecoder.decode when the class is initialized.
     */
    public static final String[] encodedNames =
    {
        StringDecoder.decode("ZmNlZDMxMzkwYTU5NzM3ZGU5ZGI1MzU4NjE5MjdjZjRiNzI2N2FjOGNhSOSC"),
        StringDecoder.decode("YTU5MWU3OWY0NzJmMGI1ZTI0YzBjMzg3MzRiOTExY2JiMzRmSOSC"),
        StringDecoder.decode("YjlhMzk1ODJiYjdkNWQ2YmQ0NGE5Y2NhOGRmMTNiNTQ0MTJiYThlZGU2SOSC"),
        StringDecoder.decode("ODQ3OTg0NjBlNjBjZTcxN2UxNWU5NTA5NTA1ODNmZGFkMDkzOGYyMjg5NjliSOSC"),
        StringDecoder.decode("OGJkZWI2YzFkMWNiYWEzZmNiZWNkN2VhNjM0OWZmZTM2YmI2SOSC"),
        StringDecoder.decode("ZTNjYTA3M2U1OWM5NzY3MzllMGI4YWYyMTI5MzA2YWNiYjFlSOSC"),
        StringDecoder.decode("ODg5MTlmMGJmMzcwZTllYzJjZDI5NGFjZWQyYjAwNjQ1N2Y4SOSC"),
        StringDecoder.decode("M2VjMjE0NTM1ZTgyM2JiNTc5MDgxMzZkMDQzOTBlMTNjSOSC"),
        StringDecoder.decode("ODk0N2M3YWViODEwOGI2MDA2NDQwYTg1YmJmMjgyZjZlNmFkSOSC"),
        StringDecoder.decode("Yjg4MWFhOWVkOTAzMTFmOTkzOGM0ZjlkNzY4NWFkZGQyOGQ3YzU1Mzk3SOSC"),
        StringDecoder.decode("NTc2YzRlODM1MDQzNTdjMThmZTQ1NGFkMDZhY2U0NDJkMWJhYzZiZTAwSOSC"),
        StringDecoder.decode("YzlmMWFlODY1ZDM5NTliMTk5ODA3NTgyM2FkZWM3NGRmZWJlYjBlSOSC")
    };
    private static final String CLASS_ID = "CL_00001229";


    abstract void write(DataOutput output) throws IOException;


    /**
     * Besides the stream, implementations receive a nesting depth and a BitBudget shared across
     * the read.
     */
    abstract void read(DataInput input, int depth, BitBudget budget) throws IOException;


    @Override
    public abstract String toString();


    public abstract byte getId();


    /**
     * Ids 0 to 11 each yield a new instance of one subclass, for example 9 gives a ListTag. Any
     * other id, including negative bytes, returns null, so callers must check the result before
     * calling read.
     */
    protected static Tag createTag(byte typeId)
    {
        switch (typeId)
        {
            case 0:
                return new EndTag();

            case 1:
                return new ByteTag();

            case 2:
                return new ShortTag();

            case 3:
                return new IntTag();

            case 4:
                return new LongTag();

            case 5:
                return new FloatTag();

            case 6:
                return new DoubleTag();

            case 7:
                return new ByteArrayTag();

            case 8:
                return new StringTag();

            case 9:
                return new ListTag();

            case 10:
                return new NbtCompound();

            case 11:
                return new IntArrayTag();

            default:
                return null;
        }
    }


    public abstract Tag copy();


    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isEmpty()
    {
        return false;
    }


    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof Tag))
        {
            return false;
        }
        else
        {
            Tag nbtbase = (Tag)other;
            // Only the type id is compared, so two tags of the same type but with different
            // contents count as equal.
            return this.getId() == nbtbase.getId();
        }
    }


    @Override
    public int hashCode()
    {
        // Matches equals: tags that compare equal share an id and so share a hash.
        return this.getId();
    }


    /**
     * Subclasses may override this to give a different text than toString.
     */
    protected String describe()
    {
        return this.toString();
    }
}
