/*
 * Extends ValueVisitor2 with callbacks for JsonPayload nodes and LongPacket leaves.
 */
package unnamed;

public interface NodeVisitor4 extends ValueVisitor2
{
    void visitNode(JsonPayload n);
    void visitLeaf(LongPacket n);
}
