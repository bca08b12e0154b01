/*
 * Exposes one entry of a Settings values array as a float: getFloatValue first ensures loading,
 * then reads the slot at the inherited key.
 */
package unnamed;

class SettingsView extends AbstractList2 implements FloatProvider {

    private final Settings settings;
    final Owner owner;

    public SettingsView(Owner owner, Settings settings) {
        super(settings);
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public float getFloatValue() {
        this.ensureLoaded();
        return this.settings.values[super.key];
    }

}
