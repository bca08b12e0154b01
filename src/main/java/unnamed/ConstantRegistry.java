/*
 * Builds two fixed, class-wide lists of Allocation entries once, when the class is first
 * initialized.
 */
package unnamed;

public class ConstantRegistry
{
    private static final String registryId = "CL_00002403";
    public static final IndexedItemList primaryEntries = new IndexedItemList();
    /**
     * Final with no initializer, so the static block below must assign it exactly once before the
     * class is usable.
     */
    public static final IndexedItemList secondaryEntries;

    static {
        primaryEntries.add(new Allocation(0, Slot.PRIMARY, Kind.FIRST, 3));
        primaryEntries.add(new Allocation(0, Slot.SECONDARY, Kind.SECOND, 4));
        primaryEntries.add(new Allocation(0, Slot.PRIMARY, Kind.THIRD, 2));
        // In primaryEntries, only this entry has a first argument of 1.
        primaryEntries.add(new Allocation(1, Slot.TERTIARY, Kind.THIRD, 2));
        secondaryEntries = new IndexedItemList();
        // Repeats the first three primaryEntries values as separate new objects, then ends with
        // two QUATERNARY entries.
        secondaryEntries.add(new Allocation(0, Slot.PRIMARY, Kind.FIRST, 3));
        secondaryEntries.add(new Allocation(0, Slot.SECONDARY, Kind.SECOND, 4));
        secondaryEntries.add(new Allocation(0, Slot.PRIMARY, Kind.THIRD, 2));
        secondaryEntries.add(new Allocation(0, Slot.QUATERNARY, Kind.FOURTH, 3));
        secondaryEntries.add(new Allocation(0, Slot.QUATERNARY, Kind.FIFTH, 1));
    }
}
