package unnamed;

/**
 * The repeater item the repeater blocks drop and give when picked: the unpowered repeater's block item.
 */
final class Placeholders {
    static final EntryRegistry5 EMPTY_ENTRY = EntryRegistry5.getByKey(Blocks.ALTERNATE_BLOCK);

    private Placeholders() {
    }
}
