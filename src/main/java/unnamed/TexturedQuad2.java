/*
 * Holds a quad as one normal plus four element collections, and serializes them through a
 * PacketBuffer. write and read use the same order: the normal, then the four collections. Both
 * visit overloads forward to NodeVisitor.visit(this).
 */
package unnamed;

public class TexturedQuad2 implements Processor {
    private Vec3 normal;
    private ElementCollection[] vertices;
    private static final String ID = "CL_00001370";

    public TexturedQuad2() {
    }

    public TexturedQuad2(final Vec3 normal,final ElementCollection[] vertices) {
        this.normal = normal;
        // Copies only the first four entries into a new array, so extra entries are ignored and an
        // array shorter than four throws.
        this.vertices = new ElementCollection[]{vertices[0], vertices[1], vertices[2], vertices[3]};
    }

    @Override
    public void read(PacketBuffer buf) {
        this.normal = buf.readVec3();
        this.vertices = new ElementCollection[4];

        for (int i = 0; i < 4; ++i) {
            this.vertices[i] = buf.readElementCollection();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        // Needs four vertices set by read or the four-argument constructor first, since the
        // no-argument constructor leaves them null.
        buf.writeVec3(this.normal);

        for (int i = 0; i < 4; ++i) {
            buf.writeElementCollection(this.vertices[i]);
        }
    }

    public void visit(NodeVisitor visitor) {
        visitor.visit(this);
    }

    public Vec3 getNormal() {
        return this.normal;
    }

    public ElementCollection[] getVertices() {
        return this.vertices;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast throws ClassCastException unless the visitor also implements NodeVisitor.
        visit((NodeVisitor) visitor);
    }
}
