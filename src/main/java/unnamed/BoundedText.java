/*
 * Holds one string of at most 100 characters, written to and read from a PacketBuffer, and hands
 * itself to a NodeVisitor.
 */
package unnamed;

public class BoundedText implements Processor {

    private String text;
    private static final String TYPE_ID = "CL_00001347";

    public BoundedText() {
    }

    /**
     * A longer string keeps only its first 100 characters, so 150 characters become characters 0
     * to 99; a null argument throws on length().
     */
    public BoundedText(String string) {
        if (string.length() > 100) {
            string = string.substring(0, 100);
        }
        this.text = string;
    }

    @Override
    public void read(PacketBuffer buffer) {
        // Fills the text from the buffer, read with the 100 limit.
        this.text = buffer.readString(100);
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(this.text);
    }

    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor2) {
        // The cast requires the visitor to also be a NodeVisitor, or it throws ClassCastException.
        this.accept((NodeVisitor)valueVisitor2);
    }
}
