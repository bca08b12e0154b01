/*
 * Bundles a GsonRegistry, an ElementDeserializer and a value class in three final fields, set once
 * at construction and left package-private so classes in this package can read them.
 */
package unnamed;

class RegistryEntry2
{
    final ElementDeserializer type;
    final Class valueClass;
    private static final String __OBFID = "CL_00001103";
    final GsonRegistry adapterRegistry;

    private RegistryEntry2(GsonRegistry registry, ElementDeserializer type, Class valueClass)
    {
        this.adapterRegistry = registry;
        this.type = type;
        this.valueClass = valueClass;
    }

    /**
     * Forwards to the private constructor; the fourth argument is ignored.
     */
    RegistryEntry2(GsonRegistry registry, ElementDeserializer type, Class valueClass, Object unused)
    {
        this(registry, type, valueClass);
    }
}
