package unnamed;

/**
 * An armor material: per-slot protection and durability, enchantability and the item that repairs
 * it. Slots are indexed 0 (head) to 3 (feet).
 */
public enum Category2 {
    // The values here are chosen for this build; TARGET is the material whose pieces carry a colour.
    TARGET(new int[] {1, 2, 2, 1}, 10, 15, null, Phase.NORMAL);

    private final int[] protection;
    private final int durability;
    private final int enchantability;
    private final EntryRegistry5 repairItem;
    private final Phase phase;

    Category2(int[] protection, int durability, int enchantability, EntryRegistry5 repairItem, Phase phase) {
        this.protection = protection;
        this.durability = durability;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
        this.phase = phase;
    }

    /**
     * How the armour layer draws a material's pieces: NORMAL tinted by the piece's colour with an
     * untinted overlay on top, the others untinted. The name picks the material's texture.
     */
    public enum Phase {
        NORMAL, TINTED, HOLDING, DESTROYING, IDLE;

        public String getName() {
            // lower-case constant name (chosen for this build)
            return this.name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public Phase getPhase() {
        return this.phase;
    }

    /**
     * Protection of a piece worn in the given slot.
     */
    public int widthAt(int slot) {
        return this.protection[slot];
    }

    /**
     * Durability of a piece worn in the given slot.
     */
    public int heightAt(int slot) {
        return ColorTintedTile.TINT_SLOTS[slot] * this.durability;
    }

    public int getCount() {
        return this.enchantability;
    }

    public EntryRegistry5 getMergeKey() {
        return this.repairItem;
    }
}
