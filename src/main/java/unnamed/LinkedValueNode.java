/*
 * A doubly linked list node holding a long value, with next and previous links that the setters or
 * package-level fields can change.
 */
package unnamed;

class LinkedValueNode {
    /** The value in this node. */
    long value;

    /** The next value node. */
    LinkedValueNode next;

    /** The previous value node. */
    LinkedValueNode previous;

    /**
     * Both links start as null, so a new node is unlinked until its neighbours are set.
     */
    LinkedValueNode(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public LinkedValueNode getNext() {
        return next;
    }

    public void setNext(LinkedValueNode next) {
        this.next = next;
    }

    public LinkedValueNode getPrevious() {
        return previous;
    }

    public void setPrevious(LinkedValueNode previous) {
        this.previous = previous;
    }
}
