/*
 * Walks a LinkedValueList from its head, returning each node's long value through getSeed and
 * letting the caller unlink the node it last returned.
 */
package unnamed;

import java.util.NoSuchElementException;

class NodeIterator implements SeedSource {
    LinkedValueNode next;
    LinkedValueNode lastReturned;
    final LinkedValueList list;

    NodeIterator(LinkedValueList list) {
        this.list = list;
        this.next = list.head;
    }

    @Override
    public long getSeed() {
        if (LinkedValueList.isEnd(next)) {
            throw new NoSuchElementException();
        }
        final long value = next.getValue();
        // Kept so remove can unlink this node, while next already points past it.
        lastReturned = next;
        next = next.getNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return LinkedValueList.isPresent(next);
    }

    @Override
    public void remove() {
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        list.unlink(lastReturned);
        // Cleared so a second remove without another getSeed throws.
        lastReturned = null;
    }
}
