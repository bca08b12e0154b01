package unnamed;

import java.util.List;

/** The statistics a general statistic (RegisteredComponent) joins when registered: the statistics screen's general list. */
final class RegisteredComponents
{
    static final List<RegistryKey> ResourceLocation3 = Stats.GENERAL;

    private RegisteredComponents()
    {
    }
}
