package unnamed;

/** Read-only view of a byte-to-int map: its cursor refuses writes and removal. */
class CursorHolder {
	final DataList backing;

	CursorHolder(DataList backing) {
		this.backing = backing;
	}

	public Cursor6 openCursor() {
		return new ReadOnlyIterator(this);
	}
}
