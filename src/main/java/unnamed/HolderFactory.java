package unnamed;

/**
 * What a section task does: compile the section's blocks anew, or only sort its translucent
 * faces again for a new view position.
 */
public enum HolderFactory {
    REBUILD,
    RESORT
}
