package unnamed;

/**
 * A tool material: what a tool made of it may harvest, how long it lasts, how fast it digs, what
 * it adds to the hit, how well it takes enchantments and what repairs it. Every number here is
 * chosen for this build.
 */
public enum EmptyItem {
    WOOD(0, 60, 2.0F, 0.0F, 15),
    STONE(1, 130, 4.0F, 1.0F, 5),
    METAL(2, 250, 6.0F, 2.0F, 14),
    GEM(3, 1500, 8.0F, 3.0F, 10),
    SOFT_METAL(0, 32, 12.0F, 0.0F, 22);

    private final int harvestLevel;
    private final int maxUses;
    private final float speed;
    private final float bonus;
    private final int enchantability;

    EmptyItem(int harvestLevel, int maxUses, float speed, float bonus, int enchantability) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.speed = speed;
        this.bonus = bonus;
        this.enchantability = enchantability;
    }

    /** How many uses a tool of this material has before it breaks. */
    public int getMaxUses() {
        return this.maxUses;
    }

    /** The dig speed on blocks the tool is made for. */
    public float getSpeed() {
        return this.speed;
    }

    /** What the material adds to the tool's attack damage. */
    public float getBonus() {
        return this.bonus;
    }

    /** The highest harvest level the tool reaches. */
    public int getHarvestLevel() {
        return this.harvestLevel;
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    /** The item that repairs a tool of this material (its crafting material). */
    public EntryRegistry5 getItem() {
        switch (this) {
            case WOOD: return EntryRegistry5.getByKey(Blocks.LOG);
            case STONE: return EntryRegistry5.getByKey(Blocks.COBBLESTONE);
            case METAL: return Items.METAL_INGOT;
            case GEM: return Items.GEM;
            default: return Items.SOFT_METAL_INGOT;
        }
    }
}
