/*
 * Rule whose isEnabled check reports enabled in every case.
 */
package unnamed;

public class PermissiveRule extends CommandHelper {

    private static final String registryKey = "CL_00002112";

    @Override
    public boolean isEnabled() {
        return true;
    }
}
