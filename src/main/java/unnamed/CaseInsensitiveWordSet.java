package unnamed;

/**
 * An add-on chat command: the words it answers to (any case), a description, and its usage, sent
 * to the player when the arguments do not fit.
 */
public abstract class CaseInsensitiveWordSet implements Callback2 {
    private final String[] words;
    private final String description;

    public CaseInsensitiveWordSet(String[] words, String description) {
        this.words = words;
        this.description = description;
        for (String word : words) {
            WordRegistry.sets.put(word, this);
        }
    }

    /** Null when the command was typed without arguments. */
    public abstract void execute(String[] args);

    /** The usage line; some commands name it getUsage. */
    public String getSyntax() {
        return getUsage();
    }

    public String getUsage() {
        return null;
    }

    /** Commands take no events unless they override this (some name it onEvent). */
    public void accept(ToggleState state) {
        onEvent(state);
    }

    public void onEvent(ToggleState state) {
    }

    public void buildSuffix() {
        ChatUtil.sendMessage(getSyntax());
    }

    /** The command's name; some commands give one. */
    public String getName() {
        return this.words[0];
    }
}
