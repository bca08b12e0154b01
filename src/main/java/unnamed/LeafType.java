package unnamed;

/**
 * The comparator's mode (BranchingFeature.TYPE): NONE gives the back power on, LEAF gives the back
 * power less the side power. Labels chosen for this build.
 */
public enum LeafType implements LabelProvider {
	NONE("none"),
	LEAF("leaf");

	private final String label;

	LeafType(String label) {
		this.label = label;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
