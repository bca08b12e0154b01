/*
 * Immutable three-component double vector: every arithmetic, distance and rotation method builds a
 * new instance through the constructor, so negative zero is cleared on every result. The segment
 * helpers interpolate between this point and another one, and return null when no point qualifies.
 */
package unnamed;

public class Vec32
{

    public final double xCoord;
    public final double yCoord;
    public final double zCoord;
    private static final String CLASS_ID = "CL_00000612";

    public Vec32(double x, double y, double z)
    {
        // The comparison is also true for positive zero, so x ends as positive 0.0 either way and
        // a -0.0 never reaches the fields.
        if (x == -0.0D)
        {
            x = 0.0D;
        }

        if (y == -0.0D)
        {
            y = 0.0D;
        }

        if (z == -0.0D)
        {
            z = 0.0D;
        }

        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    /**
     * The operand order is the reverse of subtract: a.subtractFrom(b) is b minus a, e.g.
     * (1,1,1).subtractFrom((4,5,6)) gives (3,4,5).
     */
    public Vec32 subtractFrom(Vec32 vec)
    {
        return new Vec32(vec.xCoord - this.xCoord, vec.yCoord - this.yCoord, vec.zCoord - this.zCoord);
    }

    public Vec32 normalize()
    {
        // Below 0.0001 the zero vector is returned instead of dividing by a near-zero length; for
        // example, (3,4,0) has length 5 and gives (0.6,0.8,0).
        double length = MathUtil.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
        return length < 0.0001D ? new Vec32(0.0D, 0.0D, 0.0D) : new Vec32(this.xCoord / length, this.yCoord / length, this.zCoord / length);
    }

    public double dotProduct(Vec32 vec)
    {
        return this.xCoord * vec.xCoord + this.yCoord * vec.yCoord + this.zCoord * vec.zCoord;
    }

    public Vec32 crossProduct(Vec32 vec)
    {
        // Right-handed cross product, so (1,0,0) crossed with (0,1,0) gives (0,0,1); swapping the
        // operands flips the sign.
        return new Vec32(this.yCoord * vec.zCoord - this.zCoord * vec.yCoord, this.zCoord * vec.xCoord - this.xCoord * vec.zCoord, this.xCoord * vec.yCoord - this.yCoord * vec.xCoord);
    }

    public Vec32 subtract(Vec32 vec)
    {
        return this.subtract(vec.xCoord, vec.yCoord, vec.zCoord);
    }

    public Vec32 add(Vec32 vec)
    {
        return this.add(vec.xCoord, vec.yCoord, vec.zCoord);
    }

    public Vec32 subtract(double x, double y, double z)
    {
        // Negating and delegating to add keeps a single construction path for the sums.
        return this.add(-x, -y, -z);
    }

    public Vec32 add(double x, double y, double z)
    {
        return new Vec32(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }

    public double distanceTo(Vec32 vec)
    {
        double dx = vec.xCoord - this.xCoord;
        double dy = vec.yCoord - this.yCoord;
        double dz = vec.zCoord - this.zCoord;
        return MathUtil.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Skips the square root, so it is cheaper when only the order of two distances matters.
     */
    public double squareDistanceTo(Vec32 vec)
    {
        double dx = vec.xCoord - this.xCoord;
        double dy = vec.yCoord - this.yCoord;
        double dz = vec.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }

    public double length()
    {
        return MathUtil.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
    }

    /**
     * Finds the point on the segment from this point to pVec where x equals pX, by linear
     * interpolation with factor t = (pX - x) / dx; e.g. from (0,0,0) to (10,5,0) with pX 4, t is
     * 0.4 and the result is (4,2,0).
     */
    public Vec32 intermediateWithXValue(Vec32 pVec, double pX)
    {
        double xt = pVec.xCoord - this.xCoord;
        double yt = pVec.yCoord - this.yCoord;
        double zt = pVec.zCoord - this.zCoord;

        // A squared x change below the threshold means the segment is almost parallel to that
        // plane, so dividing by it is avoided.
        if (xt * xt < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double factor = (pX - this.xCoord) / xt;
            // A factor outside 0 to 1 lies beyond either end; pX 12 in the example gives 1.2 and
            // returns null.
            return factor >= 0.0D && factor <= 1.0D ? new Vec32(this.xCoord + xt * factor, this.yCoord + yt * factor, this.zCoord + zt * factor) : null;
        }
    }

    /**
     * The same interpolation as the x version, keyed on the y coordinate.
     */
    public Vec32 intermediateWithYValue(Vec32 pVec, double pY)
    {
        double xt = pVec.xCoord - this.xCoord;
        double yt = pVec.yCoord - this.yCoord;
        double zt = pVec.zCoord - this.zCoord;

        if (yt * yt < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double factor = (pY - this.yCoord) / yt;
            return factor >= 0.0D && factor <= 1.0D ? new Vec32(this.xCoord + xt * factor, this.yCoord + yt * factor, this.zCoord + zt * factor) : null;
        }
    }

    /**
     * The same interpolation as the x version, keyed on the z coordinate.
     */
    public Vec32 intermediateWithZValue(Vec32 pVec, double pZ)
    {
        double xt = pVec.xCoord - this.xCoord;
        double yt = pVec.yCoord - this.yCoord;
        double zt = pVec.zCoord - this.zCoord;

        if (zt * zt < 1.0000000116860974E-7D)
        {
            return null;
        }
        else
        {
            double factor = (pZ - this.zCoord) / zt;
            return factor >= 0.0D && factor <= 1.0D ? new Vec32(this.xCoord + xt * factor, this.yCoord + yt * factor, this.zCoord + zt * factor) : null;
        }
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("MGExNWY4OTdmZTU3OGJlYmU3YzgyYjQ2MDQwYjBkZTliZWY2ZThjYjM4SOSC") + this.xCoord + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.yCoord + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + this.zCoord + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
    }

    /**
     * Rotates about the x axis; x is kept and y and z are mixed. The cosine and sine come back as
     * floats, so results carry float precision.
     */
    public Vec32 rotatePitch(float pitch)
    {
        float cos = MathUtil.cos(pitch);
        float sin = MathUtil.sin(pitch);
        double x = this.xCoord;
        double y = this.yCoord * (double)cos + this.zCoord * (double)sin;
        double z = this.zCoord * (double)cos - this.yCoord * (double)sin;
        return new Vec32(x, y, z);
    }

    /**
     * Rotates about the y axis; for example, (1,0,0) turns into (cos yaw, 0, -sin yaw).
     */
    public Vec32 rotateYaw(float yaw)
    {
        float cos = MathUtil.cos(yaw);
        float sin = MathUtil.sin(yaw);
        double x = this.xCoord * (double)cos + this.zCoord * (double)sin;
        double y = this.yCoord;
        double z = this.zCoord * (double)cos - this.xCoord * (double)sin;
        return new Vec32(x, y, z);
    }

    /** The same as dotProduct (the enderman's stare check). */
    public double isCompatibleWith(Vec32 vec) {
        return this.dotProduct(vec);
    }
}
