package unnamed;

/** The door's properties under the names the door item (BlockCluster) places it by (= PaneBlock4's). */
public final class Props {
    public static final FilteredEnumSet FACING = PaneBlock4.FACING;
    /** The hinge side (Shape). */
    public static final NamedEnumSet SHAPE = PaneBlock4.MATERIAL;
    /** The half: lower or upper block (BlockHalf). */
    public static final NamedEnumSet LAYER = PaneBlock4.ITEM;
    /** The tall grass kind (PlantType). */
    public static final NamedEnumSet TYPE = ShrubBlock.PLANT_TYPE;

    private Props() {
    }
}
