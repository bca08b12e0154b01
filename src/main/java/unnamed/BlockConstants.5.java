/*
 * Gathers shared block instances into public static final fields, so other code can read them by
 * name rather than build its own blocks. Each field is static and final. The language therefore
 * requires each one to be assigned exactly once while the class initializes. Every later read sees
 * that same reference.
 */
package unnamed;

public class BlockConstants {

	public static final Block DIAGONAL_A;
	/**
	 * Declared with its subclass type rather than Block, so callers can use MultiBoundsBlock
	 * members without a cast. The other narrowly typed fields below follow the same pattern.
	 */
	public static final MultiBoundsBlock EXCLUDED_BLOCK;
	public static final Block DIAGONAL_B;
	public static final Block JITTER_BLOCK;
	public static final Block RAIL_A;
	public static final Block RAIL_B;
	public static final BushBlock BUSH_A;
	public static final BushBlock BUSH_B;
	public static final WallPanelBlock WALL_PANEL_A;
	public static final WallPanelBlock WALL_PANEL_B;
	public static final Block RAIL_C;
	public static final Block RAIL_D;
	public static final SubtypeBlock SUBTYPE_SELECTOR;
	public static final Block TOGGLED_A;
	public static final Block TOGGLED_B;
	public static final Block VARIANT_SELECTOR_A;
	public static final Block VARIANT_SELECTOR_B;
	public static final Block CONNECTED_A;
	public static final Block CONNECTED_B;
	public static final Block CONNECTED_C;
	public static final Block CONNECTED_D;
	public static final Block STANDARD_A;
	public static final Block STANDARD_B;
	public static final Block STANDARD_C;
	public static final Block STANDARD_D;
	public static final Block STANDARD_E;
	public static final Block STANDARD_F;
	public static final Block STANDARD_G;
	public static final VariantBlock VARIANT_CHOOSER;
	public static final ConstantBlock CONSTANT_CHOOSER;
	public static final TreeLeavesBlock TREE_LEAVES;
	public static final Block FRAME_A;
	public static final Block FRAME_B;
	public static final Block FRAME_C;
	public static final Block FRAME_D;
	public static final Block FRAME_E;
	public static final Block FRAME_F;
	public static final FenceBlock BLOCK_FENCE_A;
	public static final FenceBlock BLOCK_FENCE_B;
	
	/**
	 * A compile-time constant string that is private to this class, so no other class can refer to
	 * it by name.
	 */
	private static final String marker = "CL_00000204";
	
}
