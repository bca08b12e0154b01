/*
 * Holds a label of at most 40 characters and a LoadMessages value, sent through a PacketBuffer;
 * read must take the fields in the order write sends them, string then enum.
 */
package unnamed;

public class LimitedLabel implements Processor
{
    public String label;

    public LoadMessages messages;
    private static final String __OBFID = "CL_00002282";

    public LimitedLabel()
    {
    }

    public LimitedLabel(String text, LoadMessages loadMessages)
    {
        // Labels are limited to 40 characters
        if (text.length() > 40)
        {
            text = text.substring(0, 40);
        }

        label = text;
        messages = loadMessages;
    }

    @Override
    public void read(PacketBuffer buffer)
    {
        // Reads with the same 40-character limit that the constructor enforces.
        label = buffer.readString(40);
        messages = (LoadMessages)buffer.readEnum(LoadMessages.class);
    }

    @Override
    public void write(PacketBuffer buffer)
    {
        buffer.writeString(label);
        buffer.writeEnum(messages);
    }

    public void visit(NodeVisitor visitor){
        visitor.visit(this);}

    @Override
    public void visit(ValueVisitor2 visitor)
    {
        // The cast selects the NodeVisitor overload; without it this call would recurse into
        // itself.
        this.visit((NodeVisitor)visitor);
    }
}
