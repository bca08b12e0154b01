/*
 * Registers a key as RegistryKey does, then adds the instance to the shared
 * RegisteredComponents.ResourceLocation3 collection. Both constructors only forward their
 * arguments to the superclass.
 */
package unnamed;

public class RegisteredComponent extends RegistryKey {
    private static final String ResourceLocation3 = "CL_00001469";

    public RegisteredComponent(String string, ElementCollection c, StringLookup c1) {
        super(string, c, c1);
    }

    public RegisteredComponent(String string, ElementCollection c) {
        super(string, c);
    }

    @Override
    public RegistryKey register() {
        // The superclass registration runs first and its return value is dropped, so callers
        // always get this instance back.
        super.register();
        // Also keep track of this component in the shared collection
        RegisteredComponents.ResourceLocation3.add(this);
        return this;
    }
}
