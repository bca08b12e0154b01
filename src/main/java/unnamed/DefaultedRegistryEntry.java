/*
 * An ItemKind subclass whose getBlock always returns Items.BOOK, passing both constructor
 * arguments to ItemKind unchanged.
 */
package unnamed;

final class DefaultedRegistryEntry extends ItemKind{
    private static final String registryKey = "CL_00000007";

    DefaultedRegistryEntry(int defaultEntry, String id){
        super(defaultEntry, id);
    }

    @Override
    public EntryRegistry5 getBlock(){
        return Items.BOOK;
    }
}
