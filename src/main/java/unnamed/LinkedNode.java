package unnamed;

/**
 * Node of a doubly linked list of int values. Links start null, and each setter changes only this
 * node, never its neighbour's back link.
 */
class LinkedNode {
    /** The value in this node. */
    int value;

    /** The next value node. */
    LinkedNode next;

    /** The previous value node. */
    LinkedNode previous;

    LinkedNode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public LinkedNode getNext() {
        return next;
    }

    public void setNext(LinkedNode next) {
        this.next = next;
    }

    public LinkedNode getPrevious() {
        return previous;
    }

    public void setPrevious(LinkedNode previous) {
        this.previous = previous;
    }
}
