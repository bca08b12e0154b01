/*
 * Exposes thirty-five Box values plus one ShapeSet, one ShapeGroup, one ShapeTable and two
 * ShapeEntry values as public static final fields, so any code can read them without creating an
 * instance.
 */
package unnamed;

// Constants are assigned in the class's static initializer.
public class BlockConstants {
	/**
	 * Each field is assigned once and its reference cannot change afterwards; a read that happens
	 * while the class is still initializing, such as from a circular class dependency, sees null.
	 */
	public static final Box BOX_16_0;
	public static final Box BOX_16_1;
	public static final Box BOX_16_2;
	public static final Box BOX_16_3;
	public static final Box BOX_16_4;
	public static final Box BOX_16_5;
	public static final Box BOX_16_6;
	public static final Box BOX_16_7;
	public static final Box BOX_16_8;
	public static final ShapeSet SHAPE_SET;
	public static final Box BOX_16_9;
	public static final ShapeGroup SHAPE_GROUP;
	public static final Box BOX_16_10;
	public static final Box BOX_16_11;
	public static final Box BOX_16_12;
	public static final Box BOX_16_13;
	public static final Box BOX_16_14;
	public static final Box BOX_16_15;
	public static final Box BOX_16_16;
	public static final Box BOX_16_17;
	public static final Box BOX_16_18;
	public static final Box BOX_16_19;
	public static final Box BOX_16_20;
	/**
	 * The reference is fixed once the class initializes, but the object it points to is not.
	 */
	public static final ShapeTable SHAPE_TABLE;
	public static final Box BOX_16_21;
	public static final Box BOX_16_22;
	public static final ShapeEntry SHAPE_ENTRY_0;
	public static final ShapeEntry SHAPE_ENTRY_1;
	public static final Box BOX_16_23;
	public static final Box BOX_16_24;
	public static final Box BOX_16_25;
	public static final Box BOX_16_26;
	public static final Box BOX_16_27;
	public static final Box BOX_16_28;
	public static final Box BOX_16_29;
	public static final Box BOX_16_30;
	public static final Box BOX_16_31;
	public static final Box BOX_16_32;
	public static final Box BOX_16_33;
	public static final Box BOX_16_34;
}
