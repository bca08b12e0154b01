/*
 * A command that ignores events. When executed, it resets and then reloads the client state before
 * showing a decoded message, and describe returns a decoded description string.
 */
package unnamed;

public class LabeledStringArray extends CaseInsensitiveWordSet {

    public LabeledStringArray(String[] strings, String packName) {
        super(strings, packName);
    }

    @Override
    public void onEvent(Event e) {
    }

    @Override
    public void execute(String[] args) {
        ClientState.reset();
        ClientState.reload();
        Messages.show(StringDecoder.decode("YTNhODMwYzZjMDg2NGE0Njc3MmZlMjk5ODc5YjNiZDhmNzk2NTlkSOSC"));
    }

    @Override
    public String describe() {
        return StringDecoder.decode("N2UyYjY2MzM2YmZkMDkzMTdlYjkwODFmYWQ3YTJmOTM3SOSC");
    }
}
