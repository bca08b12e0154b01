/*
 * Routes labels to registered command handlers: a label beginning with the configured prefix is
 * split into a command name and arguments, the name is looked up in WordRegistry.sets, and the
 * handler runs with those arguments or the name is logged as unknown. FlagHolder2 inputs instead
 * send a formatted chat message, only while this entity is active.
 */
package unnamed;

import java.util.Arrays;

/**
 * Handle the request from commands
 *
 */
public class CommandRouter extends ConfigurableEntity {

    private static final String encodedKey = "ZTY1Y2YxYTNiOTgwNDAwMmNkMGJmZjE4ZDVmNmVkMWNjNTA1Yzg1NGE3SOSC";

    /**
     * Stores the prefix setting under the decoded key, so accept() can read the prefix back
     * through that same key.
     */
    public CommandRouter(WeightedOption settings) {
        super(settings);
        this.settings.put(StringDecoder.decode(encodedKey),
                new ExposedValue<>(StringDecoder.decode(encodedKey),
                        StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"),
                        StringDecoder.decode("M2FmZDBiYzdmNmI4NTc4OTk0ZGQ5Njk1ZTgyNGVkYmMzODc3ZDFhSOSC")));

    }

    @Override
    @Tagged({LabelComponent.class, FlagHolder2.class})
    public void accept(ToggleState c) {
        if (c instanceof LabelComponent) {
            LabelComponent c1 = (LabelComponent) c;
            String commandKey = (String) settings.get(StringDecoder.decode(encodedKey)).getValue();
            // Labels without the prefix are ignored and are not marked enabled.
            if (!c1.getLabel().startsWith(commandKey)) {
                return;
            }
            c.setEnabled(true);
            String[] av = c1.getLabel().substring(commandKey.length()).
                    split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
            // The first token after the prefix names the handler, and any remaining tokens become
            // its arguments.
            String commandName = av[0];
            CaseInsensitiveWordSet commandHandler = WordRegistry.sets.get(commandName);
            if (commandHandler == null) {
                Log.log(StringDecoder.decode("MGI2NTdmMzkyZGM3NzRkMjVmNmYzMmIwMTJhZTY0NWFmNmY3ODljZGY5SOSC")
                        + commandName
                        + StringDecoder.decode("MmMzMDE0ZmFiOTY2MjNjY2I4YjNiYmZiMGZkMDliZDE1NTkwMTViYjdkY2ZlSOSC"));
            } else {
                if (av.length > 1) {
                    commandHandler.execute(Arrays.copyOfRange(av, 1, av.length));
                } else {
                    // With no arguments the handler receives null, not an empty array.
                    commandHandler.execute((String[]) null);
                }
            }
        } else if (c instanceof FlagHolder2) {
            if (this.isActive()) {
                mc.player.sendChatMessage(Messages.format(String.valueOf(8))); // the message key is chosen for this build
            }
        }
    }
}
