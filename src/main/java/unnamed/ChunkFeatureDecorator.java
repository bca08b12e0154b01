package unnamed;

public class ChunkFeatureDecorator extends Box {
    public static final BooleanProperty FIRST_FLAG;
    public static final BooleanProperty SECOND_FLAG;
    public static final BooleanProperty THIRD_FLAG;
    public static final BooleanProperty FOURTH_FLAG;
    public static final BooleanProperty FIFTH_FLAG;
    public static final BooleanProperty[] FLAGS;
    public static final int FIRST_BIT;
    public static final int SECOND_BIT;
    public static final int THIRD_BIT;
    public static final int FOURTH_BIT;
    private static final String SOURCE_ID = "CL_00000330";

    static {
        FIRST_FLAG = BooleanProperty.of(StringDecoder.decode("MjM1ODI5MWQwNmMwYzU4YTVmMGI3NmZkOTIzMWRlMGQxMDdiNDUzSOSC"));
        SECOND_FLAG = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
        THIRD_FLAG = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
        FOURTH_FLAG = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
        FIFTH_FLAG = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
        // Must follow the five assignments above, or the array would hold nulls. The order is not
        // declaration order: THIRD_FLAG sits last, after FOURTH_FLAG and FIFTH_FLAG.
        FLAGS = new BooleanProperty[]{ChunkFeatureDecorator.FIRST_FLAG, ChunkFeatureDecorator.SECOND_FLAG, ChunkFeatureDecorator.FOURTH_FLAG, ChunkFeatureDecorator.FIFTH_FLAG, ChunkFeatureDecorator.THIRD_FLAG};
        // Only four slot bits are taken here, so FIFTH_FLAG has no matching bit field.
        FIRST_BIT = bitForSlot(FeatureSlot.FIRST);
        SECOND_BIT = bitForSlot(FeatureSlot.SECOND);
        THIRD_BIT = bitForSlot(FeatureSlot.THIRD);
        FOURTH_BIT = bitForSlot(FeatureSlot.FOURTH);
    }
}
