/*
 * Holds shared class-level constants: seventeen EntryRegistry5 values and twenty ColorTintedTile
 * values. Each is public, static and final, so any code can read them but none can rebind them.
 */
package unnamed;

public class ConstantHolder {

	/**
	 * These fields are declared without initializers, so Java requires each to be assigned exactly
	 * once during class initialization. Reading one before that completes would see null.
	 */
	public static final EntryRegistry5 typeAConstant1;

	public static final EntryRegistry5 typeAConstant2;

	public static final EntryRegistry5 typeAConstant3;

	public static final EntryRegistry5 typeAConstant4;

	public static final EntryRegistry5 typeAConstant5;

	/**
	 * The twenty tinted tiles sit between the two runs of EntryRegistry5 constants. Final fixes
	 * only the reference; whether a tile can change depends on ColorTintedTile itself.
	 */
	public static final ColorTintedTile tintedTile1;

	public static final ColorTintedTile tintedTile2;

	public static final ColorTintedTile tintedTile3;

	public static final ColorTintedTile tintedTile4;

	public static final ColorTintedTile tintedTile5;

	public static final ColorTintedTile tintedTile6;

	public static final ColorTintedTile tintedTile7;

	public static final ColorTintedTile tintedTile8;

	public static final ColorTintedTile tintedTile9;

	public static final ColorTintedTile tintedTile10;

	public static final ColorTintedTile tintedTile11;

	public static final ColorTintedTile tintedTile12;

	public static final ColorTintedTile tintedTile13;

	public static final ColorTintedTile tintedTile14;

	public static final ColorTintedTile tintedTile15;

	public static final ColorTintedTile tintedTile16;

	public static final ColorTintedTile tintedTile17;

	public static final ColorTintedTile tintedTile18;

	public static final ColorTintedTile tintedTile19;

	public static final ColorTintedTile tintedTile20;

	/**
	 * The numbering continues from typeAConstant5, giving twelve more registry constants after the
	 * tiles.
	 */
	public static final EntryRegistry5 typeAConstant6;

	public static final EntryRegistry5 typeAConstant7;

	public static final EntryRegistry5 typeAConstant8;

	public static final EntryRegistry5 typeAConstant9;

	public static final EntryRegistry5 typeAConstant10;

	public static final EntryRegistry5 typeAConstant11;

	public static final EntryRegistry5 typeAConstant12;

	public static final EntryRegistry5 typeAConstant13;

	public static final EntryRegistry5 typeAConstant14;

	public static final EntryRegistry5 typeAConstant15;

	public static final EntryRegistry5 typeAConstant16;

	public static final EntryRegistry5 typeAConstant17;

}
