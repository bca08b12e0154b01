/*
 * Node of a doubly linked list that holds one char, with links to the next and previous nodes that
 * can be read and changed directly.
 */
package unnamed;

class CharNode {
	char value;
	CharNode next;
	CharNode previous;

	/**
	 * A new node starts with both links null, and setNext or setPrevious never updates the
	 * neighbour's matching link.
	 */
	CharNode(char value) {
		this.value = value;
	}

	public char getValue() {
		return this.value;
	}

	public void setValue(char value) {
		this.value = value;
	}

	public CharNode getNext() {
		return this.next;
	}

	public void setNext(CharNode next) {
		this.next = next;
	}

	public CharNode getPrevious() {
		return previous;
	}

	public void setPrevious(CharNode previous) {
		this.previous = previous;
	}


}
