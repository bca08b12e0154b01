package unnamed;

/** Values view of a float-to-int map. */
class World3 {
	final Collection3 map;

	World3(Collection3 map) {
		this.map = map;
	}

	public Countable iterator() {
		return new WanderTask4(this, this.map);
	}
}
