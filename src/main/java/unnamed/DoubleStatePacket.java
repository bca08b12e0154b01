/*
 * Carries one update for a Particle3 between a PacketBuffer and a particle, and its AreaType kind
 * chooses which fields are sent. The two-argument constructor copies every field from a particle.
 * write sends the kind, then only the fields that its case number uses, and read fills those
 * fields in the same order. encode then applies the received fields to a target particle through
 * the matching setter or move call. After read, fields outside the kind's case keep their default
 * values.
 */
package unnamed;

public class DoubleStatePacket implements Processor {

	/**
	 * Set by the constructor or by read. write and encode both dereference it, so a packet made
	 * with the no-argument constructor must be read before it is written or encoded.
	 */
	private AreaType kind;
	private int intValue;
	private double primaryValue;
	private double secondaryValue;
	private double tertiaryValue;
	private double quaternaryValue;
	private long longValue;
	private int secondaryIntValue;
	private int tertiaryIntValue;
	private final static String CLASS_ID = "CL_00002292";

	public DoubleStatePacket() {
	}

	/**
	 * Copies all eight values whatever the kind is, so the same snapshot can be written under any
	 * kind.
	 */
	public DoubleStatePacket(Particle3 particleEffect, AreaType areaType) {
		this.kind = areaType;
		this.primaryValue = particleEffect.getMinValue();
		this.secondaryValue = particleEffect.getMaxValue();
		this.quaternaryValue = particleEffect.getProgress();
		this.tertiaryValue = particleEffect.getThreshold();
		this.longValue = particleEffect.getRemainingTime();
		this.intValue = particleEffect.getIndex();
		this.tertiaryIntValue = particleEffect.getLayer();
		this.secondaryIntValue = particleEffect.getSlot();
	}

	// The kind decides which of the values are carried in the buffer.
	@Override
	public void read(PacketBuffer process) {
		this.kind = (AreaType) process.readEnum(AreaType.class);
		// KindMap.kindCases turns the enum ordinal into a case number. A kind mapped outside 1 to
		// 6 reads nothing after the enum.
		switch (KindMap.kindCases[this.kind.ordinal()]) {
			case 1: {
				this.tertiaryValue = process.readDouble();
				break;
			}
			case 2: {
				this.quaternaryValue = process.readDouble();
				this.tertiaryValue = process.readDouble();
				this.longValue = process.readVarLong();
				break;
			}
			case 3: {
				this.primaryValue = process.readDouble();
				this.secondaryValue = process.readDouble();
				break;
			}
			case 4: {
				this.tertiaryIntValue = process.readVarInt();
				break;
			}
			case 5: {
				this.secondaryIntValue = process.readVarInt();
				break;
			}
			case 6: {
				this.primaryValue = process.readDouble();
				this.secondaryValue = process.readDouble();
				this.quaternaryValue = process.readDouble();
				this.tertiaryValue = process.readDouble();
				this.longValue = process.readVarLong();
				this.intValue = process.readVarInt();
				this.tertiaryIntValue = process.readVarInt();
				this.secondaryIntValue = process.readVarInt();
			}
		}
	}

	@Override
	public void write(PacketBuffer process) {
		process.writeEnum(this.kind);
		// Each case must list its fields in the same order as read, because the buffer has no
		// field tags. Swapping two doubles here would swap them on the reading side without any
		// error.
		switch (KindMap.kindCases[this.kind.ordinal()]) {
			case 1: {
				process.writeDouble(this.tertiaryValue);
				break;
			}
			case 2: {
				process.writeDouble(this.quaternaryValue);
				process.writeDouble(this.tertiaryValue);
				process.writeVarLong(this.longValue);
				break;
			}
			case 3: {
				process.writeDouble(this.primaryValue);
				process.writeDouble(this.secondaryValue);
				break;
			}
			case 4: {
				process.writeVarInt(this.tertiaryIntValue);
				break;
			}
			case 5: {
				process.writeVarInt(this.secondaryIntValue);
				break;
			}
			case 6: {
				process.writeDouble(this.primaryValue);
				process.writeDouble(this.secondaryValue);
				process.writeDouble(this.quaternaryValue);
				process.writeDouble(this.tertiaryValue);
				process.writeVarLong(this.longValue);
				process.writeVarInt(this.intValue);
				process.writeVarInt(this.tertiaryIntValue);
				process.writeVarInt(this.secondaryIntValue);
			}
		}
	}
	
	@Override
	public void visit(ValueVisitor2 valueVisitor) {
		// The argument must also be a NodeVisitor2, or the cast throws ClassCastException.
		accept((NodeVisitor2) valueVisitor);
	}

	public void accept(NodeVisitor2 nodeVisitor) {
		nodeVisitor.visit(this);
	}

	/**
	 * Writes into the given particle, not into a buffer, and picks its calls by the case number of
	 * kind.
	 */
	public void encode(Particle3 particleEffect) {
		switch (KindMap.kindCases[this.kind.ordinal()]) {
			case 1: {
				particleEffect.setLimit(this.tertiaryValue);
				break;
			}
			case 2: {
				particleEffect.fadeTo(this.quaternaryValue, this.tertiaryValue, this.longValue);
				break;
			}
			case 3: {
				particleEffect.moveTo(this.primaryValue, this.secondaryValue);
				break;
			}
			case 4: {
				particleEffect.setLayer(this.tertiaryIntValue);
				break;
			}
			case 5: {
				particleEffect.setSlot(this.secondaryIntValue);
				break;
			}
			case 6: {
				particleEffect.moveTo(this.primaryValue, this.secondaryValue);
				// A positive remaining time starts a fade toward the progress and threshold. With
				// longValue 0, for example, the limit is set to tertiaryValue at once instead.
				if (this.longValue>0) particleEffect.fadeTo(this.quaternaryValue, this.tertiaryValue, this.longValue);
					else
				particleEffect.setLimit(this.tertiaryValue);
				particleEffect.setIndex(this.intValue);
				particleEffect.setLayer(this.tertiaryIntValue);
				particleEffect.setSlot(this.secondaryIntValue);
			}
		}
	}

}
