package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex format: its elements in order, each placed at the byte offset where the elements
 * before it end (kept in the element's count), and the size of one whole vertex.
 */
public class IndexedItemList {
    private final List<Allocation> elements = new ArrayList<Allocation>();
    private int vertexSize;

    public void add(Allocation element) {
        element.setCount(this.vertexSize);
        this.elements.add(element);
        this.vertexSize += element.computeScore();
    }

    public List<Allocation> getElements() {
        return this.elements;
    }

    public int getVertexSize() {
        return this.vertexSize;
    }
}
