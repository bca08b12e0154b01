/*
 * BitBudget whose charge override does nothing, leaving the initial budget untouched.
 */
package unnamed;

final class TimestampHolder extends BitBudget {

    private static final String registryName = "CL_00001902";

    TimestampHolder(long initialBudget) {
        super(initialBudget);
    }

    @Override
    public void charge(long target) {
    }
}
