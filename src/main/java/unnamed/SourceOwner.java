package unnamed;

/** Key view of a float-to-int map. */
class SourceOwner {
	final Collection3 map;

	SourceOwner(Collection3 map) {
		this.map = map;
	}

	public FloatProvider iterator() {
		return new VolumeSource(this, this.map);
	}
}
