/*
 * Holds a float in a tree linked by first-child and next-sibling references: child leads to a
 * node's first child, then sibling steps through the rest.
 */
package unnamed;

class TreeNode2 {
    float value;
    TreeNode2 sibling;
    /**
     * A null child means no children; a null sibling ends the row.
     */
    TreeNode2 child;

    TreeNode2(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public TreeNode2 getSibling() {
        return sibling;
    }

    public void setSibling(TreeNode2 vsibiling) {
        this.sibling = vsibiling;
    }

    public TreeNode2 getChild() {
        return child;
    }

    public void setChild(TreeNode2 vchild) {
        this.child = vchild;
    }

}
