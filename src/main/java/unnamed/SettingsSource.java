package unnamed;

/** Values view of a double-to-short map. */
class SettingsSource {
	final BackingList9 map;

	SettingsSource(BackingList9 map) {
		this.map = map;
	}

	public ShortProvider iterator() {
		return new ShortValueTask(this, this.map);
	}
}
