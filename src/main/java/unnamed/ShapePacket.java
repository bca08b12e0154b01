/*
 * Serializes a shape record made of an origin, a width, a list of integer points and an optional
 * offset vector. write and read use the same field order, so a packet written by one side can be
 * rebuilt by the other. Points are not stored whole: each is sent as three per-axis bytes relative
 * to the origin truncated to integers. visit hands the packet to a NodeVisitor2 handler.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ShapePacket implements Processor
{

    private double originX;
    private double originY;
    private double originZ;
    private float width;
    private List points;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private static final String __OBFID = "CL_00001300";

    public ShapePacket()
    {
    }

    public ShapePacket(double x, double y, double z, float size, List pointList, Vec32 offset)
    {
        originX = x;
        originY = y;
        originZ = z;
        width = size;
        // Copies the caller's list, so later changes to pointList do not reach this packet.
        points = Lists.newArrayList(pointList);

        // A null offset leaves all three offset fields at 0.
        if (offset != null)
        {
            offsetX = (float)offset.xCoord;
            offsetY = (float)offset.yCoord;
            offsetZ = (float)offset.zCoord;
        }
    }

    @Override
    public void write(PacketBuffer data)
    {
        data.writeFloat((float) originX);
        data.writeFloat((float) originY);
        data.writeFloat((float) originZ);
        data.writeFloat(width);
        // The count goes before the points so that read knows how many byte triples follow.
        data.writeInt(points.size());
        // The cast truncates toward zero: an originX of 10.7 gives 10, and -2.5 gives -2.
        int i = (int) originX;
        int j = (int) originY;
        int k = (int) originZ;
        Iterator iterator = points.iterator();

        // points are sent as byte offsets from the truncated origin
        while (iterator.hasNext())
        {
            Vec3 vec31 = (Vec3)iterator.next();
            // A point at x 13 with i = 10 is sent as 3. Each difference goes through writeByte, so
            // it must fit in one byte to come back unchanged.
            int l = vec31.getX() - i;
            int i1 = vec31.getY() - j;
            int j1 = vec31.getZ() - k;
            data.writeByte(l);
            data.writeByte(i1);
            data.writeByte(j1);
        }

        // The offset is written after the points, and read takes it back in that same position.
        data.writeFloat(offsetX);
        data.writeFloat(offsetY);
        data.writeFloat(offsetZ);
    }

    @Override
    public void read(PacketBuffer data)
    {
        originX = (double) data.readFloat();
        originY = (double) data.readFloat();
        originZ = (double) data.readFloat();
        width = data.readFloat();
        int i = data.readInt();
        points = Lists.newArrayList();
        int j = (int)originX;
        int k = (int)originY;
        int l = (int)originZ;

        for (int i1 = 0; i1 < i; ++i1)
        {
            // This adds back the truncated origin, so 3 + 10 gives 13 again.
            int j1 = data.readByte() + j;
            int k1 = data.readByte() + k;
            int l1 = data.readByte() + l;
            Vec3 vec31 = new Vec3(j1, k1, l1);
            points.add(vec31);
        }

        offsetX = data.readFloat();
        offsetY = data.readFloat();
        offsetZ = data.readFloat();
    }

    @Override
    public void visit(ValueVisitor2 handler)
    {
        // The cast throws ClassCastException if the handler is not a NodeVisitor2.
        accept((NodeVisitor2) handler);
    }

    public void accept(NodeVisitor2 handler)
    {
        handler.visit(this);
    }

    public float getOffsetX()
    {
        return offsetX;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    public float getOffsetZ()
    {
        return offsetZ;
    }

    public double getOriginX()
    {
        return originX;
    }

    public double getOriginY()
    {
        return originY;
    }

    public double getOriginZ()
    {
        return originZ;
    }

    public float getWidth()
    {
        return width;
    }

    public List getPoints()
    {
        // Returns the internal list, so changes made through it affect this packet.
        return points;
    }
}
