package unnamed;

/** Structure piece registration under the name the temple registry (EntityRegistry) uses. */
final class ComponentRegistry {
    private ComponentRegistry() {
    }

    /** = NameRegistry2.registerSecondary: the piece class is saved and loaded under name. */
    static void register(Class clazz, String name) {
        NameRegistry2.registerSecondary(clazz, name);
    }
}
