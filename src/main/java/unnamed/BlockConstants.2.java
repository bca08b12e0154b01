/*
 * Holds class-wide constants for block-related objects: two lazy holders, two thin panes, two
 * fences, a particle spawner, a connecting bar, a redstone wire block and thirty-one boxes. Every
 * field is public static final, so each is assigned exactly once while the class initializes and
 * can then be read from anywhere without an instance.
 */
package unnamed;

public class BlockConstants
{
	/**
	 * Lazy holders, thin panes and fences each come as a primary and secondary pair of one type.
	 */
	public static final AbstractLazyHolder PRIMARY_LAZY_HOLDER;
	public static final AbstractLazyHolder SECONDARY_LAZY_HOLDER;

	public static final ThinPaneBlock PRIMARY_THIN_PANE;
	public static final ThinPaneBlock SECONDARY_THIN_PANE;

	public static final Box FIRST_BOX;
	public static final Box SECOND_BOX;

	public static final BlockFence PRIMARY_FENCE;
	public static final BlockFence SECONDARY_FENCE;

	/**
	 * Box constants keep one numbering across the class, even where other constants sit between
	 * them.
	 */
	public static final Box THIRD_BOX;
	public static final Box FOURTH_BOX;
	public static final Box FIFTH_BOX;
	public static final Box SIXTH_BOX;
	public static final Box SEVENTH_BOX;
	public static final Box EIGHTH_BOX;

	public static final AmbientParticleSpawner AMBIENT_PARTICLE_SPAWNER;

	public static final Box NINTH_BOX;
	public static final Box TENTH_BOX;

	public static final ConnectingBarBlock CONNECTING_BAR_BLOCK;

	public static final RedstoneWireBlock REDSTONE_WIRE_BLOCK;

	/**
	 * This last run continues the count from TENTH_BOX through THIRTY_FIRST_BOX.
	 */
	public static final Box ELEVENTH_BOX;
	public static final Box TWELFTH_BOX;
	public static final Box THIRTEENTH_BOX;
	public static final Box FOURTEENTH_BOX;
	public static final Box FIFTEENTH_BOX;
	public static final Box SIXTEENTH_BOX;
	public static final Box SEVENTEENTH_BOX;
	public static final Box EIGHTEENTH_BOX;
	public static final Box NINETEENTH_BOX;
	public static final Box TWENTIETH_BOX;
	public static final Box TWENTY_FIRST_BOX;
	public static final Box TWENTY_SECOND_BOX;
	public static final Box TWENTY_THIRD_BOX;
	public static final Box TWENTY_FOURTH_BOX;
	public static final Box TWENTY_FIFTH_BOX;
	public static final Box TWENTY_SIXTH_BOX;
	public static final Box TWENTY_SEVENTH_BOX;
	public static final Box TWENTY_EIGHTH_BOX;
	public static final Box TWENTY_NINTH_BOX;
	public static final Box THIRTIETH_BOX;
	public static final Box THIRTY_FIRST_BOX;
}
