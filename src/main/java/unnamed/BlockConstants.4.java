/*
 * Holds a group of shared static constants: many Box values plus one each of a tree feature, a
 * spreading block, an inventory panel widget and a walking navigation task, and two fences, all
 * read through the class name.
 */
package unnamed;

public class BlockConstants {

    /**
     * Each field is a blank final, so the language requires it to be assigned exactly once while
     * the class initializes, and no code can reassign it later.
     */
    public static final Box BOX_1;
    public static final Box BOX_2;
    public static final Box BOX_3;
    public static final Box BOX_4;
    public static final Box BOX_5;
    public static final Box BOX_6;
    public static final Box BOX_7;
    public static final TreeFeature TREE_FEATURE;
    public static final Box BOX_8;
    public static final Box BOX_9;
    public static final Box BOX_10;
    public static final Box BOX_11;
    public static final Box BOX_12;
    public static final Box BOX_13;
    public static final Box BOX_14;

    public static final SpreadingBlock2 SPREADING_BLOCK_2;
    public static final Box BOX_15;
    public static final Box BOX_16;
    public static final Box BOX_17;
    public static final Box BOX_18;
    public static final Box BOX_19;
    public static final Box BOX_20;
    /**
     * Two fence constants of the same type are kept as separate fields, so callers pick one by
     * name.
     */
    public static final BlockFence BLOCK_FENCE_1;
    public static final BlockFence BLOCK_FENCE_2;
    public static final Box BOX_21;
    public static final Box BOX_22;
    public static final Box BOX_23;
    public static final Box BOX_24;
    public static final InventoryPanelWidget INVENTORY_PANEL_WIDGET;
    public static final Box BOX_25;
    public static final Box BOX_26;
    public static final Box BOX_27;
    public static final Box BOX_28;
    public static final Box BOX_29;
    public static final Box BOX_30;
    public static final WalkingNavigationTask WALKING_NAVIGATION_TASK;
    public static final Box BOX_31;
    public static final Box BOX_32;
    public static final Box BOX_33;
    public static final Box BOX_34;
}
