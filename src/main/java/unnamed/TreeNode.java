package unnamed;

import java.io.Serializable;

/**
 * An object which can be in a tree
 */
public interface TreeNode<T extends TreeNode> extends Serializable {

    /**
     * The UID that represents this interface
     */
     long serialVersionUID = 997545054865482562L;

    /**
     * @return a copy of this object
     */
    T copy();

    /**
     * Get the parent of this node
     * @return the parent for this node
     */
    T getParent();

    /**
     * Set the parent of this node
     * @param parent
     */
    void setParent(T parent);

    /**
     * Adds the specified child to this node
     * @param node
     */
    void addChild(T node);
}
