package unnamed;

import com.google.common.base.Function;

final class CopyFunction implements Function {
    private static final String classId = "CL_00001259";
    /**
     * The name is changed on the copy, so the input collection keeps its name. The copy takes the
     * name of its own first element.
     */
    public ElementCollection copyWithReset(final ElementCollection c) {
        final ElementCollection c2 = c.copy();
        c2.withName(c2.first().getName());
        return c2;
    }
    
    @Override
    public Object apply(final Object input) {
        // The input must be an ElementCollection, or the cast throws ClassCastException.
        return this.copyWithReset((ElementCollection) input);
    }
}
