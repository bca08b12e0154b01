/*
 * Walks a NodeChain from its head, where size() acts as the advancing step: it returns the current
 * node's value and moves on. The node last returned is kept so remove() can unlink it, so remove()
 * needs a prior size() call.
 */
package unnamed;

import java.util.NoSuchElementException;

class ChainIterator implements Countable {
    LinkedNode nextNode;
    LinkedNode currentNode;
    final NodeChain chain;

    ChainIterator(NodeChain chain) {
        this.chain = chain;
        nextNode = chain.head;
    }

    @Override
    public int size() {
        LinkedNode node = nextNode;
        if (!NodeChain.isEnd(node)) {
            int i = node.getValue();
            currentNode = node;
            nextNode = node.getNext();
            return i;
        }
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasNext() {
        return NodeChain.isValid(nextNode);
    }

    @Override
    public void remove() {
        if (currentNode != null) {
            chain.remove(currentNode);
            // Clearing it makes a second remove() without another size() throw.
            currentNode = null;
        } else {
            throw new IllegalStateException();
        }
    }
}
