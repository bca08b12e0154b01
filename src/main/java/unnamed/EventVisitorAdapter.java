/*
 * Carries no data, so write and read do nothing; visiting hands this object back to the visitor as
 * a NodeVisitor.
 */
package unnamed;

public class EventVisitorAdapter implements Processor{

	private static final String registryId = "CL_00001345";

    @Override
	public void write(final PacketBuffer packetbuffer)
    {
    }

    @Override
	public void read(final PacketBuffer packetbuffer)
    {
    }

    public void accept(final NodeVisitor visit)
    {
        visit.visit(this);
    }

    @Override
	public void visit(final ValueVisitor2 visit)
    {
        // Throws ClassCastException if the visitor is not also a NodeVisitor.
        this.accept((NodeVisitor)visit);
    }
	
}
