package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** The add-on commands by each of their words, found in any case. */
public final class WordRegistry {
    public static final Map<String, CaseInsensitiveWordSet> sets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        new SubcommandCommand(new String[] {"toggle", "t"}, "Toggles a module by its name");
        new KeyBindCommand(new String[] {"bind", "b"}, "Shows or sets the key of a module");
        new RandomColorCommand(new String[] {"waypoint", "wp"}, "Adds or removes a waypoint of this server (the radar shows them)"); // words chosen for this build
        new EntryLoader(new String[] {"area"}, "Shows or sets the stored screen area"); // words chosen for this build
        new IdListCommand(new String[] {"ids"}, "Adds, removes or clears the stored block ids"); // words chosen for this build
        IdListCommand.loadIds();
    }

    private WordRegistry() {
    }
}
