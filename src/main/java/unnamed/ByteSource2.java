package unnamed;

/** Read-only view of a short-to-byte map: its cursor refuses writes and removal. */
class ByteSource2 {
	final ByteList backing;

	ByteSource2(ByteList backing) {
		this.backing = backing;
	}

	public Cursor2 cursor() {
		return new ByteCursorWrapper(this);
	}
}
