/*
 * A RangeValue whose constructor passes label, width and height up unchanged, and whose title is
 * decoded from a fixed string.
 */
package unnamed;

final class SpecialBiome extends RangeValue {
    private static final String classId = "CL_00000201";
    
    SpecialBiome (final String label, final float width, final float height) {
        super(label, width, height);
    }
    
    @Override
    public String getTitle () {
        return StringDecoder.decode("ZWUwNGUzMmYxZGM1NmQ4NzBlYjlkNzBjYWFkZmYxZjg1ZTk3MWRkZTVkOTg2SOSC");
    }
}
