package unnamed;

/** Values view of a float-to-short map. */
class ShortValueView {
	final ItemList7 map;

	ShortValueView(ItemList7 map) {
		this.map = map;
	}

	public ShortProvider iterator() {
		return new ShortCounter2(this, this.map);
	}
}
