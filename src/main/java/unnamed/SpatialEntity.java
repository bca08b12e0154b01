package unnamed;

/** An entity with a place in the world, as a container measures its distance to its user (PlayerInventoryContainer4); every entity (AbstractAnimatedWidget) is one. */
public interface SpatialEntity {
}
