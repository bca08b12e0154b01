/*
 * Visitor type that also renders ItemStackPacket instances.
 */
package unnamed;

public interface Renderer extends ValueVisitor2
{
    public abstract void render(ItemStackPacket packet);
}
