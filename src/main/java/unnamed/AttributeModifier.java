package unnamed;

import java.util.UUID;

/** An attribute modifier under the name the zombie (EntityAiBase) uses (= NamedItem). */
public class AttributeModifier extends NamedItem {
    public AttributeModifier(UUID uuid, String name, double amount, int operation) {
        super(uuid, name, amount, operation);
    }
}
