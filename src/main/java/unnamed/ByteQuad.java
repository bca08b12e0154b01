package unnamed;

public class ByteQuad
{
    private byte first;
    private byte second;
    private byte third;
    private byte fourth;
    private static final String __OBFID = "CL_00001964";

    public ByteQuad(byte par1, byte par2, byte par3, byte par4)
    {
        this.first = par1;
        this.second = par2;
        this.third = par3;
        this.fourth = par4;
    }

    /**
     * Copies all four components; a null argument throws NullPointerException.
     */
    public ByteQuad(ByteQuad par1ByteTriplet)
    {
        this.first = par1ByteTriplet.first;
        this.second = par1ByteTriplet.second;
        this.third = par1ByteTriplet.third;
        this.fourth = par1ByteTriplet.fourth;
    }

    public byte getFirst()
    {
        return this.first;
    }

    public byte getSecond()
    {
        return this.second;
    }

    public byte getThird()
    {
        return this.third;
    }

    public byte getFourth()
    {
        return this.fourth;
    }

    @Override
    public boolean equals(Object par1Obj)
    {
        if (this == par1Obj)
        {
            return true;
        }
        else if (!(par1Obj instanceof ByteQuad))
        {
            return false;
        }
        else
        {
            ByteQuad tuple3b = (ByteQuad)par1Obj;
            // Every field must match for equality; comparing fourth before second and third
            // changes only the order of checks, not the result. hashCode relies on this same rule.
            return this.first != tuple3b.first ? false : this.fourth != tuple3b.fourth ? false : (this.second != tuple3b.second ? false : this.third == tuple3b.third);
        }
    }

    @Override
    public int hashCode()
    {
        // Bytes are sign-extended, so negative components give negative terms. Example (1,2,3,4):
        // 1, then 33, then 1026, then 31810.
        int b0 = this.first;
        b0 = 31 * b0 + this.second;
        b0 = 31 * b0 + this.third;
        b0 = 31 * b0 + this.fourth;
        return b0;
    }

    /** A map marker's kind: its cell in the icon texture (the same as getFirst). */
    public byte getTextureIndex()
    {
        return this.getFirst();
    }

    /** A map marker's x on the map (-128..127; the same as getSecond). */
    public byte getX()
    {
        return this.getSecond();
    }

    /** A map marker's y on the map (the same as getThird). */
    public byte getY()
    {
        return this.getThird();
    }

    /** A map marker's heading in sixteenths of a turn (the same as getFourth). */
    public byte getRotation()
    {
        return this.getFourth();
    }
}
