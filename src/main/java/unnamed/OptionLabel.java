package unnamed;

/**
 * The dropper's nine slots: a dispenser's store under its own name (the dropper, SlotStackMerger,
 * only ejects or passes on its items).
 */
public class OptionLabel extends PooledEntryCache {

    /** The dropper's key, chosen for this build. */
    @Override
    public String getName() {
        return "dropper";
    }
}
