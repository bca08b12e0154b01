/*
 * Keeps ints in insertion order as a chain of LinkedNode, with head, tail and size kept in step by
 * add and remove; iterator walks from head along next links, and contains scans the whole chain.
 */
package unnamed;

/** Doubly linked list of ints, walked from head to tail. */
public class NodeChain {
	LinkedNode head;
	LinkedNode tail;
	int size;

	static boolean isEnd(LinkedNode node) {
		return node == null;
	}

	static boolean isValid(LinkedNode node) {
		return node != null;
	}

	public int size() {
		return size;
	}

	public boolean add(int value) {
		LinkedNode node = new LinkedNode(value);
		if (head == null) {
			head = node;
		} else {
			tail.setNext(node);
			node.setPrevious(tail);
		}
		tail = node;
		size++;
		return true;
	}

	public boolean contains(int value) {
		for (LinkedNode node = head; isValid(node); node = node.getNext()) {
			if (node.getValue() == value) {
				return true;
			}
		}
		return false;
	}

	/** Takes node out of the list, joining its neighbours. */
	void remove(LinkedNode node) {
		LinkedNode previous = node.getPrevious();
		LinkedNode next = node.getNext();
		// Removing the head or tail moves that end inward; removing the only node empties both.
		if (previous == null) {
			head = next;
		} else {
			previous.setNext(next);
		}
		if (next == null) {
			tail = previous;
		} else {
			next.setPrevious(previous);
		}
		node.setNext(null);
		node.setPrevious(null);
		size--;
	}

	public Countable iterator() {
		return new ChainIterator(this);
	}
}
