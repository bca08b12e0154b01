/*
 * Keeps PackedPoint3 nodes in an array-backed binary min-heap ordered by each node's float key, so
 * poll returns the node with the smallest key. While a node is in the heap, its cachedIndex holds
 * its array slot, which lets updateKey re-sift it in place without searching. poll sets
 * cachedIndex to -1. add and updateKey move a node toward the root through siftUp, while poll and
 * updateKey move one toward the leaves through siftDown. poll needs a non-empty heap, so check
 * isEmpty first.
 */
package unnamed;

public class BinaryHeap {
    private PackedPoint3[] heap = new PackedPoint3[1024];
    private int size;
    private static final String OBFUSCATION_ID = "CL_00000573";

    public PackedPoint3 add(PackedPoint3 c) {
        // A nonnegative cachedIndex means the node is already placed, and adding it again would
        // break the slot bookkeeping.
        if (c.cachedIndex >= 0) {
            throw new IllegalStateException(StringDecoder.decode("MjI0MGVjNGViYzllYTY5YjI4ZGQ5OTdmOTFhMzcyZjYxSOSC"));
        }

        if (this.size == this.heap.length) {
            // Capacity doubles when full, so 1024 slots become 2048.
            PackedPoint3[] editNodeArray = new PackedPoint3[this.size << 1];
            System.arraycopy(this.heap, 0, editNodeArray, 0, this.size);
            this.heap = editNodeArray;
        }

        this.heap[this.size] = c;
        c.cachedIndex = this.size;
        this.siftUp(this.size++);
        return c;
    }

    public void clear() {
        this.size = 0;
    }

    public PackedPoint3 poll() {
        PackedPoint3 result = this.heap[0];
        // The last node fills the root and then sinks. On an empty heap the index becomes -1 and
        // the array access throws.
        this.heap[0] = this.heap[--this.size];
        this.heap[this.size] = null;
        if (this.size > 0) {
            this.siftDown(0);
        }

        result.cachedIndex = -1;
        return result;
    }

    public void updateKey(PackedPoint3 part, float newKey) {
        float f = part.key;
        part.key = newKey;
        // A lower key can only need to rise and a higher one to sink. The node must currently be
        // in the heap.
        if (newKey < f) {
            this.siftUp(part.cachedIndex);
        } else {
            this.siftDown(part.cachedIndex);
        }
    }

    private void siftUp(int index) {
        PackedPoint3 node = this.heap[index];
        float distanceValue = node.key;

        while (index > 0) {
            // Children at 2i+1 and 2i+2 share parent i, so slots 5 and 6 both map to 2.
            int parentIndex = index - 1 >> 1;
            PackedPoint3 parent = this.heap[parentIndex];
            if (distanceValue >= parent.key) {
                break;
            }

            // Parents shift down into the hole, and the node is written once at the end.
            this.heap[index] = parent;
            parent.cachedIndex = index;
            index = parentIndex;
        }

        this.heap[index] = node;
        node.cachedIndex = index;
    }

    private void siftDown(int index) {
        PackedPoint3 aPathNode = this.heap[index];
        float dist = aPathNode.key;

        while (true) {
            int j = 1 + (index << 1);
            int k = j + 1;
            if (j >= this.size) {
                break;
            }

            PackedPoint3 childPathNode1 = this.heap[j];
            float dist2 = childPathNode1.key;
            PackedPoint3 childPathNode2;
            float dist3;
            // a missing right child never wins the comparison
            if (k >= this.size) {
                childPathNode2 = null;
                dist3 = Float.POSITIVE_INFINITY;
            } else {
                childPathNode2 = this.heap[k];
                dist3 = childPathNode2.key;
            }

            // On equal child keys the right child is chosen. Stopping when the child's key is not
            // below the node's key leaves equal keys unmoved.
            if (dist2 < dist3) {
                if (dist2 >= dist) {
                    break;
                }

                this.heap[index] = childPathNode1;
                childPathNode1.cachedIndex = index;
                index = j;
            } else {
                if (!(dist3 >= dist)) {
                    this.heap[index] = childPathNode2;
                    childPathNode2.cachedIndex = index;
                    index = k;
                    continue;
                }
                break;
            }
        }

        this.heap[index] = aPathNode;
        aPathNode.cachedIndex = index;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

}
