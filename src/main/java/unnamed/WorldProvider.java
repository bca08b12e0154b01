package unnamed;

/**
 * Declares a vector provider that can also return its world.
 */
public interface WorldProvider extends Vector3Provider {
  World2 getWorld();
}
