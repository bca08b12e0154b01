/*
 * Overrides getOwner to always return the constant Owner2.ResourceLocation3.
 */
package unnamed;

public class ConstantProvider
extends AbstractLazyHolder {
    private static final String registryId = "CL_00002073";

    @Override
    public Owner2 getOwner() {
        return Owner2.ResourceLocation3;
    }
}
