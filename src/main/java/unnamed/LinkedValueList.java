package unnamed;

/** Doubly linked list of longs, walked from head to tail. */
public class LinkedValueList {
	LinkedValueNode head;
	LinkedValueNode tail;
	int size;

	static boolean isEnd(LinkedValueNode node) {
		return node == null;
	}

	static boolean isPresent(LinkedValueNode node) {
		return node != null;
	}

	public int size() {
		return size;
	}

	public boolean add(long value) {
		LinkedValueNode node = new LinkedValueNode(value);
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

	public boolean contains(long value) {
		for (LinkedValueNode node = head; isPresent(node); node = node.getNext()) {
			if (node.getValue() == value) {
				return true;
			}
		}
		return false;
	}

	/** Takes node out of the list, joining its neighbours. */
	void unlink(LinkedValueNode node) {
		LinkedValueNode previous = node.getPrevious();
		LinkedValueNode next = node.getNext();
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

	public SeedSource iterator() {
		return new NodeIterator(this);
	}

	/** Visits every value from head to tail until the handler returns false; true when all were visited. */
	public boolean forEach(LongHandler handler) {
		for (LinkedValueNode node = head; isPresent(node); node = node.getNext()) {
			if (!handler.handle(node.getValue())) {
				return false;
			}
		}
		return true;
	}

	/** Whether any value of other is in this list. */
	public boolean containsAny(LinkedValueList other) {
		MatchFlagPredicate match = new MatchFlagPredicate(this);
		other.forEach(match);
		return match.isMatched();
	}
}
