/*
 * Walks a ShortLinkedList node by node from its head, returning each short and allowing the node
 * last returned to be removed.
 */
package unnamed;

import java.util.NoSuchElementException;

class ShortIterator3 implements ShortProvider {
    LinkNode nextNode;
    LinkNode lastNode;
    final ShortLinkedList list;
    
    ShortIterator3(final ShortLinkedList list) {
        this.list = list;
        this.nextNode = list.head;
    }
    
    @Override
    public short getValue() {
        // Once the walk passes the last node, this throws NoSuchElementException instead of
        // returning a value.
        if (ShortLinkedList.isAbsent(this.nextNode)) {
            throw new NoSuchElementException();
        }
        final short n = this.nextNode.getValue();
        // Keeps the returned node so remove can unlink it after nextNode has moved past it.
        this.lastNode = this.nextNode;
        this.nextNode = this.nextNode.getNext();
        return n;
    }
    
    @Override
    public boolean hasNext() {
        return ShortLinkedList.isPresent(this.nextNode);
    }
    
    @Override
    public void remove() {
        if (this.lastNode == null) {
            throw new IllegalStateException();
        }
        ShortLinkedList.access$100(this.list, this.lastNode);
        // Clearing lastNode makes a second remove without another getValue throw
        // IllegalStateException.
        this.lastNode = null;
    }
}
