package unnamed;

public class EntryLookup<E extends ConfigurableEntity> extends EntryRegistry<ConfigurableEntity> {

    public boolean isRegistered() {
        return registered;
    }

    public boolean isValid(final Class<? extends ConfigurableEntity> type) {
        final ConfigurableEntity found = (ConfigurableEntity) findByClass(type);
        // Missing and inactive entries both count as invalid.
        return found != null && found.isActive();
    }

    // Case-insensitive lookup by entry name
    public ConfigurableEntity findByName(final String name) {
        for (final ConfigurableEntity e : (ConfigurableEntity[]) this.getEntries()) {
            // First match wins; a null name throws if any entries exist, and lowercasing uses the
            // default locale.
            if (e.getName().toLowerCase().equals(name.toLowerCase())) {
                return e;
            }
        }
        return null;
    }
}
