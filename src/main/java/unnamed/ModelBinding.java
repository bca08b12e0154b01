/*
 * Holds a vector and exactly four element collections, serialized through a packet buffer as the
 * vector followed by the four collections in that order. Reading must consume fields in the same
 * order writing produced them. The model field is set only by the full constructor and is never
 * read or written.
 */
package unnamed;

public class ModelBinding implements Processor
{
    private World2 model;
    private Vec3 texture;
    private ElementCollection[] elements;

	private static final String lookupKey = "CL_00001338";

    public ModelBinding()
    {
    }

    public ModelBinding(final World2 model, final Vec3 texture, final ElementCollection[] elements)
    {
        this.model = model;
        this.texture = texture;
        // Copies only the first four entries: a shorter array throws, and extra entries are
        // dropped.
        this.elements = new ElementCollection[] { elements[0], elements[1], elements[2], elements[3] };
    }

    @Override
    public void read(final PacketBuffer c)
    {
        this.texture = c.readVec3();
        this.elements = new ElementCollection[4];
        for (int i = 0; i < 4; ++i) {
            this.elements[i] = c.readElementCollection();
        }
    }

    @Override
    public void write(final PacketBuffer c)
    {
        c.writeVec3(this.texture);
        for (int i = 0; i < 4; ++i) {
            c.writeElementCollection(this.elements[i]);
        }
    }

    public void accept(final NodeVisitor2 c) {
        c.visit(this);
    }

    public Vec3 getTexture() {
        return this.texture;
    }

    public ElementCollection[] getElements() {
        return this.elements;
    }
    
    @Override
    public void visit(final ValueVisitor2 c) {
        this.accept((NodeVisitor2)c);
    }
}
