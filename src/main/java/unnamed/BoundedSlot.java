/*
 * Narrows the inherited hasNext check: it passes only when the superclass check passes and the
 * argument exceeds 5, so 5 fails.
 */
package unnamed;

final class BoundedSlot extends BoundedCursor
{
    private static final String CLASS_ID = "CL_00000485";

    BoundedSlot(final Class type, final int amount, final int position) {
        super(type, amount, position);
    }

    @Override
    public boolean hasNext(final int leftClick) {
        return super.hasNext(leftClick) && leftClick > 5;
    }
}
