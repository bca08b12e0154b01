/*
 * Saves and restores the bounds of two areas, Areas.primary and Areas.secondary, through one
 * storage file with one line per area. Each line holds a decoded label followed by four integers:
 * x, y, width and height. The constructor loads the stored lines and applies them, and execute
 * changes the primary bounds from command arguments and then saves both areas again.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EntryLoader extends CaseInsensitiveWordSet {

    /**
     * Resolved once, when the class loads, and shared by every read and write.
     */
    private static final File storageFile =
            FileUtil.getFile(StringDecoder.decode("YjEzZjc0ZmZhMmMyMTBiMWQ2ZDVkMThhZDE5ZDZmZDUxSOSC"));

    /**
     * Write all entries to storage.
     */
    public static void writeEntries() {
        // Builds one formatted line per area, primary first, from its current x, y, width and
        // height.
        List lines = new ArrayList<>();
        lines.add(
                String.format(StringDecoder.decode("NGJiODAwZjhkYjUyOTQ2NTAyMjU1YzMzMWM4MzhlMDA0NmZjYzAwSOSC"),
                        StringDecoder.decode("MTIzNjM1MGEwZjEzZWY2ZGM0YjYzMjQzODRiNTFiMDIxY2QySOSC"),
                        Integer.valueOf(Areas.primary.getX()),
                        Integer.valueOf(Areas.primary.getY()),
                        Integer.valueOf(Areas.primary.getWidth()),
                        Integer.valueOf(Areas.primary.getHeight())
                )
        );

        lines.add(
                String.format(StringDecoder.decode("NGJiODAwZjhkYjUyOTQ2NTAyMjU1YzMzMWM4MzhlMDA0NmZjYzAwSOSC"),
                        StringDecoder.decode("NmUzZjVlMzJmMzg5YzJmNThkY2MyNGFjMTAxYmNmYjg5N2VmNDlmNWQ5SOSC"),
                        Integer.valueOf(Areas.secondary.getX()),
                        Integer.valueOf(Areas.secondary.getY()),
                        Integer.valueOf(Areas.secondary.getWidth()),
                        Integer.valueOf(Areas.secondary.getHeight())
                )
        );

        // Both lines are handed to FileUtil in a single call.
        FileUtil.writeLines(storageFile, lines, true);

    }

    /**
     * Load and parse all entries from storage.
     */
    public static void loadEntries() {

        try {
            // Any exception, such as a line with too few fields or a non-numeric field, leaves the
            // loop, so later lines are not applied.
            for (String line : FileUtil.readLines(storageFile)) {

                String[] parts = line.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
                String host = parts[0];
                // Fields 1 to 4 hold x, y, width and height, in the order writeEntries formats
                // them.
                int port0 = Integer.parseInt(parts[1]);
                int port1 = Integer.parseInt(parts[2]);
                int position0 = Integer.parseInt(parts[3]);
                int position1 = Integer.parseInt(parts[4]);

                // A line whose label matches neither decoded label is skipped.
                if (host.equals(StringDecoder.decode("MTIzNjM1MGEwZjEzZWY2ZGM0YjYzMjQzODRiNTFiMDIxY2QySOSC"))) {
                    Areas.primary.setBounds(port0, port1, position0, position1);
                } else if (host.equals(StringDecoder.decode("NTI3MGVjMTE1NDc2ZjIxNjM2ODU5Mzg1ZTEzZmQ4ZDU3YzUzNWIzODNhMDdjSOSC"))) {
                    Areas.secondary.setBounds(port0, port1, position0, position1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EntryLoader(String[] suffix, String message) {
        super(suffix, message);
        // Runs after the superclass constructor, so each new instance applies the stored bounds.
        loadEntries();
    }

    @Override
    public void onEvent(ToggleState c) {
    }

    @Override
    public String getUsage() {
        return StringDecoder.decode("ZjgxNGRiYzViZmVkNTQ2N2I1ZmIzZDI5Y2IxNWQzYTc3ZmVmMTY4SOSC");
    }

    @Override
    public void execute(String[] args) {
        // With a null array or fewer than two arguments, no bounds change and buildSuffix is
        // called.
        if (args == null)
            buildSuffix();
        else if (args.length < 2)
            buildSuffix();
        else {

            String[] entryData =
                    args[1].split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));

            // Fewer than four fields in the second argument also falls back to buildSuffix.
            if (entryData.length < 4)
                buildSuffix();
            else {

                // For example, fields 10, 20, 300 and 200 give setBounds(10, 20, 300, 200).
                int port0 = Integer.parseInt(entryData[0]);
                int port1 = Integer.parseInt(entryData[1]);
                int pos0 = Integer.parseInt(entryData[2]);
                int pos1 = Integer.parseInt(entryData[3]);

                // Only the primary area can be changed here, and only when the first argument
                // matches this decoded keyword.
                if (args[0].equals(StringDecoder.decode("MTNmMzUxYTNkMmUxN2QxNGMxODNkNjUwMTg2OWIwOWQxNzdhMGZlSOSC"))) {
                    Areas.primary.setBounds(port0, port1, pos0, pos1);
                    Messenger.send(StringDecoder.decode("ZDE3YzIzZDIxZmNmNWMxNjYyYWE1ODM2MDQwNTVmZThlMGRiZGY3OTg3SOSC") + port0 + StringDecoder.decode("NDBlOGY1Y2E2MjZlOGJkNzkyNmVlY2VhZTA1YzMwNjMxSOSC") + port1 + StringDecoder.decode("YjFjYjQ5YzcxMGYyOTVkZjI1NzI3MGNkODU0MzVkMzA5MmQ2NzJlYjE1ZjRjSOSC") + pos0 + StringDecoder.decode("NGU3ZjMzZTdkNzg1NWI4M2EzZTc1Njk5MjMzYzQxZTdlNzA4SOSC") + pos1);
                    // Saves right after the change, so the stored file holds the new primary
                    // bounds together with the current secondary bounds.
                    writeEntries();
                } else {
                    buildSuffix();
                }

            }
        }
    }
}
