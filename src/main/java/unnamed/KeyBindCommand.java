package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyBindCommand extends CaseInsensitiveWordSet {
    public KeyBindCommand(String[] words, String text) {
        super(words, text);
    }

    @Override
    public void execute(String[] args) {
        // A null argument array only builds the suffix and never reaches the sync at the end.
        if (args == null) {
            this.buildSuffix();
        } else {
            ConfigurableEntity entity = null;
            if (args.length > 0) {
                entity = Registry.current().find(args[0]);
            }

            KeyBinding binding;
            // An empty argument list or an unmatched name stops here, so nothing is registered or
            // synced.
            if (entity == null) {
                this.buildSuffix();
                return;
            } else if (args.length == 1) {
                // With a name alone, the entity's last binding is only reported, not changed.
                binding = entity.lastBinding();
                Chat.send(StringDecoder.decode("MWFjNWZjMjZmNjc3MDc4NTRmMDA5MTlkOGUxY2JhZWQ0ZmRmYTVlNGRiNWUySOSC") + entity.title() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + (binding.category() == KeyCategory.DEFAULT ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.category().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.keyName());
            } else if (args.length == 2) {
                // Keyboard.getKeyIndex returns KEY_NONE for a name it does not know, and that
                // value is still registered.
                int key = Keyboard.getKeyIndex(args[1].toUpperCase());
                entity.register(new KeyBinding(entity, key));
                binding = entity.lastBinding();
                Chat.send(StringDecoder.decode("NWEzNmI4YTQ5ZDVhYjQ5ODhlOTkzMjM3ZTRiNGYwNWMzM2Q4N2VlSOSC") + entity.title() + StringDecoder.decode("OGZhYjhkNzI1YjMwMjM3MDdiYjNhMThkNTdiM2U1NDg0MjhhOTg2MGU1OWZlSOSC") + (binding.category() == KeyCategory.DEFAULT ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.category().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.keyName());
            } else if (args.length == 3) {
                int key = Keyboard.getKeyIndex(args[1].toUpperCase());
                KeyCategory category = KeyCategory.byName(args[2]);
                entity.register(new KeyBinding(entity, key, category));
                binding = entity.lastBinding();
                Chat.send(StringDecoder.decode("NWEzNmI4YTQ5ZDVhYjQ5ODhlOTkzMjM3ZTRiNGYwNWMzM2Q4N2VlSOSC") + entity.title() + StringDecoder.decode("OGZhYjhkNzI1YjMwMjM3MDdiYjNhMThkNTdiM2U1NDg0MjhhOTg2MGU1OWZlSOSC") + (binding.category() == KeyCategory.DEFAULT ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.category().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.keyName());
            }

            // More than three arguments skip every branch yet still reach this sync.
            ConfigurableEntity.sync();
        }
    }

    @Override
    public String description() {
        return StringDecoder.decode("NjJkODE3MGU5ZDQ1ZjFlMzNmYWUzYmQ0MTk0ODEwYjk2MjBhNTllSOSC");
    }

    @Override
    public void onEvent(ToggleState state) {
    }
}
