package unnamed;

/**
 * The pass a climate edge layer makes: shore edges, mountain edges, or marking special cells.
 */
public enum LayerType {
    PRIMARY,
    SECONDARY,
    TERTIARY;
}
