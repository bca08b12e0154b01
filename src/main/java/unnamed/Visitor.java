/*
 * Extends ValueVisitor2 with four callbacks for nodes, regions, chunks and sprites.
 */
package unnamed;

public interface Visitor extends ValueVisitor2 {
   public void visitNode(NamedPublicKey key);

   public void visitRegion(SkullProfile entity1);

   public void visitChunk(Chunk2 msg);

   public void visitSprite(IntTarget pNode);
}
