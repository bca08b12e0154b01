package unnamed;

/** Doubly linked list of chars, walked from head to tail. */
public class CharDecoder {
	CharNode head;
	CharNode tail;
	int size;

	static boolean isEnd(CharNode node) {
		return node == null;
	}

	static boolean hasValue(CharNode node) {
		return node != null;
	}

	public int size() {
		return size;
	}

	public boolean add(char value) {
		CharNode node = new CharNode(value);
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

	public boolean contains(char value) {
		for (CharNode node = head; hasValue(node); node = node.getNext()) {
			if (node.getValue() == value) {
				return true;
			}
		}
		return false;
	}

	/** Takes node out of the list, joining its neighbours. */
	void unlink(CharNode node) {
		CharNode previous = node.getPrevious();
		CharNode next = node.getNext();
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

	public CharProvider iterator() {
		return new CharSequenceIterator2(this);
	}

	/** Visits every value from head to tail until the handler returns false; true when all were visited. */
	public boolean forEach(CharMatcher handler) {
		for (CharNode node = head; hasValue(node); node = node.getNext()) {
			if (!handler.matches(node.getValue())) {
				return false;
			}
		}
		return true;
	}

	/** Whether any value of other is in this list. */
	public boolean containsAny(CharDecoder other) {
		CharMatchTracker match = new CharMatchTracker(this);
		other.forEach(match);
		return match.getMatched();
	}
}
