/*
 * Holds one template in two final fields, plus a secondary field that both constructors leave
 * null.
 */
package unnamed;

final class ValueHolder5 {
    public final ModelTemplate primary;
    public ModelTemplate secondary;
    private static final String classId = "CL_00002501";

    private ValueHolder5(ModelTemplate v) {
        this.primary = this.value = v;
    }

    /**
     * Discards the Object argument and delegates to the private constructor.
     */
    ValueHolder5(ModelTemplate v, Object o) {
        this(v);
    }

    final ModelTemplate value;
}
