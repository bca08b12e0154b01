package unnamed;

/** Doubly linked list of shorts, walked from head to tail. */
public class ShortLinkedList {
	LinkNode head;
	LinkNode tail;
	int size;

	static boolean isAbsent(LinkNode node) {
		return node == null;
	}

	static boolean isPresent(LinkNode node) {
		return node != null;
	}

	public int size() {
		return size;
	}

	public boolean add(short value) {
		LinkNode node = new LinkNode(value);
		if (head == null) {
			head = node;
		} else {
			tail.next = node;
			node.previous = tail;
		}
		tail = node;
		size++;
		return true;
	}

	public boolean contains(short value) {
		for (LinkNode node = head; isPresent(node); node = node.getNext()) {
			if (node.getValue() == value) {
				return true;
			}
		}
		return false;
	}

	/** Takes node out of the list, joining its neighbours. */
	void unlink(LinkNode node) {
		LinkNode previous = node.previous;
		LinkNode next = node.next;
		if (previous == null) {
			head = next;
		} else {
			previous.next = next;
		}
		if (next == null) {
			tail = previous;
		} else {
			next.previous = previous;
		}
		node.next = null;
		node.previous = null;
		size--;
	}

	/** unlink under the name its iterator calls. */
	static void access$100(ShortLinkedList list, LinkNode node) {
		list.unlink(node);
	}

	public ShortProvider iterator() {
		return new ShortIterator3(this);
	}
}
