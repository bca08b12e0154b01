/*
 * Callback interface that receives a TextureAtlas through its single visit method.
 */
package unnamed;

public interface NodeVisitor3 {
	public void visit(TextureAtlas t);
}
