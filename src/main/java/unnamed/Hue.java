package unnamed;

/**
 * Marks entities that are creatures: animals and monsters.
 */
public interface Hue {
}
