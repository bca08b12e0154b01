/*
 * Carries a text string and an optional Vec3 position through a PacketBuffer, with read taking
 * fields in the same order write puts them, and hands visitors on to NodeVisitor.visit.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class ComponentPacket implements Processor
{
    private String text;
    private Vec3 pos;
    private static final String registryName = "CL_00001346";

    public ComponentPacket() {}

    public ComponentPacket(String text)
    {
        this(text, (Vec3)null);
    }

    public ComponentPacket(String text, Vec3 pos)
    {
        this.text = text;
        this.pos = pos;
    }

    @Override
    public void write(PacketBuffer buf)
    {
        // Text is cut to 32767 characters, the same limit read passes to readString, so written
        // text is never longer than read accepts.
        buf.writeString(StringUtils.substring(text, 0, 32767));
        boolean hasPos = pos != null;
        // The presence flag comes before the position so read knows whether a Vec3 follows.
        buf.writeBoolean(hasPos);

        if (hasPos)
        {
            buf.writeVec3(pos);
        }
    }

    @Override
    public void read(PacketBuffer buf)
    {
        text = buf.readString(32767);

        if (buf.readBoolean())
        {
            pos = buf.readVec3();
        }
    }

    public void dispatch(NodeVisitor visitor)
    {
        visitor.visit(this);
    }

    public String getText()
    {
        return text;
    }

    public Vec3 getPos()
    {
        return pos;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast throws if the visitor is not also a NodeVisitor.
        dispatch((NodeVisitor)visitor);
    }
}
