/*
 * Static constants only: eighteen item entries for the chest corridor's loot and one book picker,
 * read directly by the structure pieces.
 */
package unnamed;

import java.util.Random;

/** The chest corridor's (StructureVillagePiece) loot items; which item each is, is chosen for this build. */
final class VillagePieceType {
    static final EntryRegistry5 VARIANT_1 = Items.BOOK;
    static final EntryRegistry5 VARIANT_2 = Items.GEM;
    static final EntryRegistry5 VARIANT_3 = Items.METAL_INGOT;
    static final EntryRegistry5 VARIANT_4 = Items.SOFT_METAL_INGOT;
    static final EntryRegistry5 VARIANT_5 = Items.GLOWSTONE_DUST;
    static final EntryRegistry5 VARIANT_6 = Items.COOKED_MEAT;
    static final EntryRegistry5 VARIANT_7 = Items.RAW_MEAT;
    static final EntryRegistry5 VARIANT_8 = Items.STRING;
    static final EntryRegistry5 VARIANT_9 = Items.FEATHER;
    static final EntryRegistry5 VARIANT_10 = Items.ARROW;
    static final EntryRegistry5 VARIANT_11 = Items.BOW;
    static final EntryRegistry5 VARIANT_12 = Items.COAL;
    static final EntryRegistry5 VARIANT_13 = Items.BUCKET;
    static final EntryRegistry5 VARIANT_14 = Items.GOLDEN_APPLE;
    static final EntryRegistry5 VARIANT_15 = Items.HORSE_ARMOR;
    static final EntryRegistry5 VARIANT_16 = Items.FLINT_AND_STEEL;
    static final EntryRegistry5 VARIANT_17 = Items.STONE_SWORD;
    static final EntryRegistry5 VARIANT_18 = Items.CRYSTALS;
    /** One enchanted book, as the dungeon chest adds it (Templates.ROOT_TEMPLATE). */
    static final BookPick EXTRA_LOOT = new BookPick();

    /**
     * The private constructor keeps the holder from being instantiated; every member is static.
     */
    private VillagePieceType() {
    }

    static final class BookPick {
        /**
         * Returns whatever Templates.ROOT_TEMPLATE.createGenome yields for the caller's Random.
         * VillageStreetPiece calls this once per library chest and merges the result into its own
         * LOOT list through NodeGenome.combine.
         */
        NodeGenome pick(Random random) {
            return Templates.ROOT_TEMPLATE.createGenome(random);
        }
    }
}
