/*
 * Holds a label, a tag, an integer index and a Status, built from a RangedCounter for updates or
 * from a bare name for removals, and carries them through a PacketBuffer. read and write keep the
 * same field order: label, status, tag, then the index as a varint only when status is not REMOVE.
 */
package unnamed;

public class SerializableRecord implements Processor {
    private String label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    private String tag = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    private int index;

    private Status status;

    private static final String classId = "CL_00001335";

    public SerializableRecord() {

    }

    /**
     * Copies the counter's name, its options' name and its count, and marks the record as an
     * UPDATE.
     */
    public SerializableRecord(final RangedCounter c) {
        label = c.getName();
        tag = c.getOptions()
                .getName();
        index = c.getCount();
        status = Status.UPDATE;
    }

    /**
     * Removal records keep index 0, which write never sends.
     */
    public SerializableRecord(final String s) {
        label = s;
        tag = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        index = 0;
        status = Status.REMOVE;
    }

    public SerializableRecord(final String s, final LabelledOptions c) {
        label = s;
        tag = c.getName();
        index = 0;
        status = Status.REMOVE;
    }

    @Override
    public void read(final PacketBuffer c) {
        // Read limits are 40 for the label and 16 for the tag.
        label = c.readString(40);
        status = (Status) c.readEnum(Status.class);
        tag = c.readString(16);
        // the index is only present when the record is not being removed
        if (status != Status.REMOVE) {
            index = c.readVarInt();
        }
    }

    @Override
    public void write(final PacketBuffer c) {
        c.writeString(label);
        c.writeEnum(status);
        c.writeString(tag);
        if (status != Status.REMOVE) {
            c.writeVarInt(index);
        }
    }

    public void accept(final NodeVisitor2 c) {
        c.visit(this);
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Routes a value visitor through accept by casting it to NodeVisitor2, so a visitor of any
     * other type throws ClassCastException.
     */
    @Override
    public void visit(final ValueVisitor2 c) {
        this.accept((NodeVisitor2) c);
    }
}
