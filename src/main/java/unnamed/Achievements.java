/*
 * Builds the achievement tree once, when the class is first loaded: each node takes a key, a name,
 * two place numbers, an icon and a parent, and registerNode is called on it before it is stored.
 * Static fields start in the order written, so every parent must be declared above its children; a
 * parent declared later would still be null when the child is built.
 */
package unnamed;

/** Achievements the crafting result slot (InventorySlot) grants; ids, names, places and icons chosen for this build. */
public final class Achievements {
    /**
     * The only node with no parent, so it is the root the other chains hang from.
     */
    public static final ProgressNode buildWorkbench = new ProgressNode("achievement.buildWorkbench", "buildWorkbench", 1, 0, Blocks.CRAFTING_TABLE, null).registerNode();
    public static final ProgressNode buildPickaxe = new ProgressNode("achievement.buildPickaxe", "buildPickaxe", 2, 0, Items.HANDLE, buildWorkbench).registerNode();
    public static final ProgressNode buildFurnace = new ProgressNode("achievement.buildFurnace", "buildFurnace", 3, 0, Blocks.INACTIVE, buildPickaxe).registerNode();
    public static final ProgressNode buildHoe = new ProgressNode("achievement.buildHoe", "buildHoe", 1, 1, Items.SEEDS, buildWorkbench).registerNode();
    public static final ProgressNode makeBread = new ProgressNode("achievement.makeBread", "makeBread", 2, 1, Items.SEEDS, buildHoe).registerNode();
    public static final ProgressNode bakeCake = new ProgressNode("achievement.bakeCake", "bakeCake", 3, 1, Blocks.CAKE, buildHoe).registerNode();
    /**
     * Hangs off buildPickaxe, not buildFurnace, so both branch from the same node.
     */
    public static final ProgressNode buildBetterPickaxe = new ProgressNode("achievement.buildBetterPickaxe", "buildBetterPickaxe", 3, 2, Items.HANDLE, buildPickaxe).registerNode();
    public static final ProgressNode buildSword = new ProgressNode("achievement.buildSword", "buildSword", 1, 2, Items.HANDLE, buildWorkbench).registerNode();
    /**
     * Its parent is buildBetterPickaxe, one level below, which forces that field to come first.
     */
    public static final ProgressNode enchantments = new ProgressNode("achievement.enchantments", "enchantments", 1, 3, Blocks.ENCHANTING_TABLE, buildBetterPickaxe).registerNode();
    public static final ProgressNode bookcase = new ProgressNode("achievement.bookcase", "bookcase", 2, 3, Blocks.BOOKSHELF, enchantments).registerNode();
    public static final ProgressNode overpowered = new ProgressNode("achievement.overpowered", "overpowered", 3, 3, Items.GOLDEN_APPLE, buildBetterPickaxe).registerNode();
    /** Granted for killing a skeleton (WanderingMob3) with an arrow from 50 blocks or more. */
    public static final ProgressNode LONG_SHOT = new ProgressNode("achievement.longShot", "longShot", 2, 2, Items.BOW, buildSword).registerNode();

    /**
     * Only the constants are used; no instance is ever made.
     */
    private Achievements() {
    }
}
