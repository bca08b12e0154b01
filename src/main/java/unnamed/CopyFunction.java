package unnamed;

import com.google.common.base.Function;

final class CopyFunction implements Function {
    private static final String classId = "CL_00001259";
    /**
     * The copy's style is flattened, so it keeps the look the input had inside its parent.
     */
    public ElementCollection copyWithReset(final ElementCollection c) {
        final ElementCollection c2 = c.copy();
        c2.addAll(c2.first().resolvedCopy());
        return c2;
    }
    
    @Override
    public Object apply(final Object input) {
        // The input must be an ElementCollection, or the cast throws ClassCastException.
        return this.copyWithReset((ElementCollection) input);
    }
}
