package unnamed;

/** Thrown when a sprite fits nowhere in the texture atlas. */
public class OverlapException extends RuntimeException {
    private final SortableSlot slot;

    public OverlapException(SortableSlot slot, String message) {
        super(message);
        this.slot = slot;
    }
}
