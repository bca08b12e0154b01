/*
 * Carries no data, so buffer reads and writes do nothing; visiting passes this object to the
 * visitor cast as an ItemVisitor.
 */
package unnamed;

public class VisitorAdapter implements Processor {
    private static final String registryName = "CL_00001393";

    public VisitorAdapter() {
    }

    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void read(PacketBuffer buffer) {
    }

    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        this.accept((ItemVisitor)visitor);
    }
}
