/*
 * Narrows BoundedCursor's hasNext so an index passes only if the parent accepts it and it is
 * greater than 4; for example, 4 fails.
 */
package unnamed;

final class RangeRule extends BoundedCursor {

    private static final String CLASS_ID = "CL_00000484";

    RangeRule(Class c, int min, int max) {
        super(c, min, max);
    }

    @Override
    public boolean hasNext(int i) {
        return super.hasNext(i) && i > 4;
    }
}
