package unnamed;

import java.util.Collection;

/**
 * One attribute of an entity as the attributes packet (EntryListSerializer) carries it: its name,
 * base value and modifiers (NamedItem).
 */
public class ItemGroup {
    private final EntryListSerializer packet;
    private final String name;
    private final double weight;
    private final Collection items;

    public ItemGroup(EntryListSerializer packet, String name, double weight, Collection items) {
        this.packet = packet;
        this.name = name;
        this.weight = weight;
        this.items = items;
    }

    public String getName() {
        return this.name;
    }

    /** The base value. */
    public double getWeight() {
        return this.weight;
    }

    /** The modifiers. */
    public Collection getItems() {
        return this.items;
    }
}
