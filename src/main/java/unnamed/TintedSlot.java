/*
 * Holds a vector, a slot index, an item stack and three colour components, and reads or writes
 * them on a packet buffer. read and write must keep the same field order: vector, slot byte,
 * stack, then red, green and blue bytes. Visitors are sent back to this object.
 */
package unnamed;

public class TintedSlot implements Processor {
    private static final Vec3 DEFAULT = new Vec3(-1, -1, -1);
    private static final String CLASS_ID = "CL_00001371";

    private Vec3 color;
    private int slot;
    private ItemStack stack;
    private float red;
    private float green;
    private float blue;

    public TintedSlot() {
    }

    public TintedSlot(ItemStack stack) {
        // Defaults are the (-1, -1, -1) vector, slot 255 and all components zero.
        this(DEFAULT, 255, stack, 0, 0, 0);
    }

    public TintedSlot(Vec3 color, int slot, ItemStack stack,
                      final float red,
                      final float green, final float blue) {
        this.color = color;
        this.slot = slot;
        // A null stack stays null instead of being copied.
        this.stack = stack != null ? stack.copy() : null;

        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.color = buffer.readVec3();
        // Reading unsigned lets slot 255 come back as 255 rather than -1.
        this.slot = buffer.readUnsignedByte();
        this.stack = buffer.readItemStack();

        // colour components travel as unsigned bytes in sixteenths
        this.red = buffer.readUnsignedByte() / 16F;
        this.green = buffer.readUnsignedByte() / 16F;
        this.blue = buffer.readUnsignedByte() / 16F;
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeVec3(this.color);
        buffer.writeByte(this.slot);
        buffer.writeItemStack(this.stack);

        // Components are truncated to sixteenths: 0.1 gives (int)1.6 = 1, which reads back as
        // 0.0625.
        buffer.writeByte((int)(this.red * 16));
        buffer.writeByte((int)(this.green * 16));
        buffer.writeByte((int)(this.blue * 16));
    }


    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

	public Vec3 getColor() {
		return this.color;
	}

	public void setColor(Vec3 color) {
		this.color = color;
	}

	public int getSlot() {
		return this.slot;
	}

	public ItemStack getStack() {
		return this.stack;
	}

	public float getRed() {
		return this.red;
	}

	public float getGreen() {
		return this.green;
	}

	public float getBlue() {
		return this.blue;
	}

	@Override
	public void visit(ValueVisitor2 visitor) {
		// Throws ClassCastException if the visitor is not also a NodeVisitor.
		accept((NodeVisitor)visitor);
	}
}
