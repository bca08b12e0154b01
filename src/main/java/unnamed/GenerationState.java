package unnamed;

/**
 * Set while a generator populates a chunk, so blocks placed then settle at once instead of
 * scheduling updates.
 */
public class GenerationState {
    public static boolean generating;
}
