package unnamed;

/** Node of a doubly linked list of short values. */
class LinkNode {
	short value;
	LinkNode next;
	LinkNode previous;

	LinkNode(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	public LinkNode getNext() {
		return next;
	}
}
