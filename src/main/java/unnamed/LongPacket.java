/*
 * Wraps one long that read and write move through a packet buffer; visiting dispatches it as a
 * leaf.
 */
package unnamed;

public class LongPacket implements Processor {
	private long value;
	private static final String ID = "CL_00001383";
	
	public LongPacket() {}
	
	public LongPacket(long val){
		this.value = val;
	}

	@Override
	public void read(PacketBuffer buf){
		this.value = buf.readLong();
	}

	@Override
	public void write(PacketBuffer buf){
		buf.writeLong(this.value);
	}
	
	public void accept(NodeVisitor4 handler) {
		handler.visitLeaf(this);
	}

	@Override
	public void visit(ValueVisitor2 visitor) {
		// Casts the visitor to NodeVisitor4, throwing ClassCastException if it is not one.
		this.accept((NodeVisitor4) visitor);
	}

}
