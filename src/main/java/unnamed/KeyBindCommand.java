/*
 * Chat command that shows or changes the key bound to a named module. With one argument it reports
 * the current binding, with two it binds the named key, and with three it also sets a category
 * parsed from the third argument. The module is looked up in the bootstrap's module registry, and
 * whenever one is found the entity rows are exported at the end.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyBindCommand extends CaseInsensitiveWordSet {
    public KeyBindCommand(String[] words, String text) {
        super(words, text);
    }

    @Override
    public void execute(String[] args) {
        // Null arguments only build the suffix, and nothing is exported.
        if (args == null) {
            this.buildSuffix();
        } else {
            ConfigurableEntity entity = null;
            if (args.length > 0) {
                entity = AppBootstrap.getInstance().modules.findByName(args[0]);
            }

            KeyBinding binding;
            // An empty argument array or an unknown module name returns here, before the export,
            // so nothing is saved.
            if (entity == null) {
                this.buildSuffix();
                return;
            } else if (args.length == 1) {
                binding = entity.getBinding();
                ChatUtil.sendMessage(StringDecoder.decode("MWFjNWZjMjZmNjc3MDc4NTRmMDA5MTlkOGUxY2JhZWQ0ZmRmYTVlNGRiNWUySOSC") + entity.getName() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + (binding.getCategory() == KeyCategory.NONE ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.getCategory().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.getName());
            } else if (args.length == 2) {
                // The key name is upper-cased before lookup, so "r" and "R" resolve the same;
                // LWJGL gives KEY_NONE for unknown names, and that value is bound as is.
                int key = Keyboard.getKeyIndex(args[1].toUpperCase());
                entity.accept(new KeyBinding(entity, key));
                // The binding is read back after accept, so the message shows what the entity
                // actually stored.
                binding = entity.getBinding();
                ChatUtil.sendMessage(StringDecoder.decode("NWEzNmI4YTQ5ZDVhYjQ5ODhlOTkzMjM3ZTRiNGYwNWMzM2Q4N2VlSOSC") + entity.getName() + StringDecoder.decode("OGZhYjhkNzI1YjMwMjM3MDdiYjNhMThkNTdiM2U1NDg0MjhhOTg2MGU1OWZlSOSC") + (binding.getCategory() == KeyCategory.NONE ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.getCategory().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.getName());
            } else if (args.length == 3) {
                int key = Keyboard.getKeyIndex(args[1].toUpperCase());
                KeyCategory category = KeyCategory.byName(args[2]);
                entity.accept(new KeyBinding(entity, key, category));
                binding = entity.getBinding();
                ChatUtil.sendMessage(StringDecoder.decode("NWEzNmI4YTQ5ZDVhYjQ5ODhlOTkzMjM3ZTRiNGYwNWMzM2Q4N2VlSOSC") + entity.getName() + StringDecoder.decode("OGZhYjhkNzI1YjMwMjM3MDdiYjNhMThkNTdiM2U1NDg0MjhhOTg2MGU1OWZlSOSC") + (binding.getCategory() == KeyCategory.NONE ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : binding.getCategory().name() + StringDecoder.decode("NDAxOGU2MTI3OGY0YTViNDdkOGUyNDk4NTdiN2FhNDJkSOSC")) + binding.getName());
            }

            // This also runs when there are more than three arguments, although no branch changed
            // anything.
            ConfigurableEntity.exportEntityRows();
        }
    }

    @Override
    public String getSyntax() {
        return StringDecoder.decode("NjJkODE3MGU5ZDQ1ZjFlMzNmYWUzYmQ0MTk0ODEwYjk2MjBhNTllSOSC");
    }

    @Override
    public void accept(ToggleState state) {
    }
}
