package unnamed;

/** Names shown to the player: a kind's name key (an effect's) in the game's language. */
final class ItemNames {
    private ItemNames() {
    }

    static String describe(String nameKey) {
        return Messages.format(nameKey);
    }
}
