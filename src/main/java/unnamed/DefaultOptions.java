/*
 * Registers two named settings in the inherited settings map when constructed: a Boolean that
 * defaults to false, and a StringBundle2 setting. Every name, description and choice string is
 * decoded at run time by StringDecoder.
 */
package unnamed;

public class DefaultOptions extends ConfigurableEntity {
    /**
     * Each decoded name is used both as the map key and as the name given to its ExposedValue, so
     * the key and the value's own name always match.
     */
    private String keyName = StringDecoder.decode("YmYyMDJkMmJlMjM4YzhkODI4ZjUyMzlhZTMxMzRmMjFkMzdkODJmSOSC");
    private String label = StringDecoder.decode("NzUxYzUxMGFmNWM1Yjc4Y2UxNDExYzFiMWJmM2Y2NjljYTczYjQyODEyZjA0SOSC");
    public DefaultOptions(final WeightedOption weightedOption) {
        super(weightedOption);
        settings.put(this.label, new ExposedValue<Boolean>(this.label, false, StringDecoder.decode("ZjhiZjhjOTg1M2Q2ZjBiYzlmNmEyNmQ4MmU5MTE5YjMzZDM2M2EyYTRlZGMxSOSC")));
        // The bundle's second argument decodes from the same encoded text as the third entry of
        // the four-entry array.
        settings.put(this.keyName, new ExposedValue<StringBundle2>(this.keyName, new StringBundle2(StringDecoder.decode("NzQ2ZjZiNDU4ZmQzYWNkM2VlN2UyNGY4NGUzMjk5NmZkOTNkZjVlSOSC"), StringDecoder.decode("YjRiODhjNWZlNWUwYzFlNjA4ZmM4NGIwYzE2Yzc5ODI3YTQ4MzFmNDc2ZTJkSOSC"), new String[] { StringDecoder.decode("YTZjYmJiYWE5MTFjOTZmOTdmMDhlNGVmOGZmYzVhOTU2SOSC"), StringDecoder.decode("NDlhZGNkNzI4YjAyMGZiOWEyMWMyYzE2MTU2NTA4YzRmMzlkNDgxOWJmSOSC"), StringDecoder.decode("YjRiODhjNWZlNWUwYzFlNjA4ZmM4NGIwYzE2Yzc5ODI3YTQ4MzFmNDc2ZTJkSOSC"), StringDecoder.decode("ZDk3MGFiNDI4MDVjNTkwYTBmMTI0M2M5YTRmYzMyZTExNzVlMTE5NzVjMzQ2SOSC") }), StringDecoder.decode("ZDk1OGUwYzMyZWE0OWMyZmE0OWQ5OTkxZDJhYmY5MDRjZDdjSOSC")));
    }
    
    /**
     * The empty body means toggle-state events change neither setting.
     */
    @Override
    public void accept(final ToggleState toggleState) {
    }
}
