/*
 * Composite node keyed by a string that getName and getKey both return. Copies are deep:
 * createCopy builds a node with the same key from copies of first() and of every item, and copy()
 * delegates to it. Equality needs matching keys and the superclass's equality.
 */
package unnamed;

import java.util.List;

public class TreeNode3 extends CompositeNode {
    private final String key;
    private static final String typeId = "CL_00002308";

    public TreeNode3(String key) {
        this.key = key;
    }

    public String getName() {
        return key;
    }

    @Override
    public String getKey() {
        return key;
    }

    public TreeNode3 createCopy() {
        TreeNode3 c = new TreeNode3(key);
        // The copy of first() goes in through addAll before the copied items are added one by one.
        c.addAll(first().copy());
        for(ElementCollection c2 : (List<ElementCollection>) getItems()) {
            c.add(c2.copy());
        }
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof TreeNode3)) return false;
        TreeNode3 c = (TreeNode3)o;
        return key.equals(c.key) && super.equals(o);
    }

    @Override
    public String toString()
    {
        // Joins decoded text fragments with the key, the items and first(), then closes with a
        // brace.
        return StringDecoder.decode("MzMxMDQyNGYxZGY3Zjg4MGRmNDE2M2QyNWU4MTMzN2NhN2Y3SOSC") + this.key + '\'' + StringDecoder.decode("YjdmMjQwZmQ2YjhjMTYwYjYzZWVhNWFmMjhhMTIwZTMwZThkMjJlMmY3SOSC") + this.items + StringDecoder.decode("MjY5M2Q3OGQ2ODQzYmQwZGVkY2FmMDhhYzEzOTVjMDQyMzc3OWU0ZDhiSOSC") + this.first() + '}';
    }

    @Override
    public ElementCollection copy() {
        return createCopy();
    }
}
