/*
 * Reloads the configuration store by unloading it and then loading it again, then prints a decoded
 * message; its suffix is also a decoded string.
 */
package unnamed;

public class ConfigLoader4 extends CaseInsensitiveWordSet {
    public ConfigLoader4(String[] words, String text) {
        super(words, text);
    }

    @Override
    public void execute(String[] entries) {
        ConfigStore.unload();
        ConfigStore.load();
        MessageOutput.print(StringDecoder.decode("N2ViMjVmNWZkZjBiNDlmYmMxNWZkODZkZDY0ODY3MzIySOSC"));
    }

    @Override
    public String buildSuffix() {
        return StringDecoder.decode("MzA2ZjFiZGMzM2RkMDAwZjJhMjVlN2NjMzQ1NDE2MDllNGZkSOSC");
    }

    /**
     * Toggle state changes are ignored by this command.
     */
    @Override
    public void handle(ToggleState state) {
    }
}
