/*
 * Declares a holder of shared constants with no methods: thirty-four EntryRegistry5 fields and one
 * each of CompoundNode, SeedGenerator and ScatteredFeature, all public static final, plus a
 * private identifier string. Other code reads these fields directly by class name, and their
 * values cannot change once the class is initialized.
 */
package unnamed;

// Static constant fields of the class, each holding an entry, compound node, seed generator or
// scattered feature, plus one identifier string.
public class ConstantHolder {
    /**
     * Each field here is a blank final, so Java requires it to be assigned exactly once during
     * class initialization; ENTRY numbering runs from 1 to 34 without gaps, with the three other
     * types placed between entries.
     */
    public static final EntryRegistry5 ENTRY_1;
    public static final CompoundNode COMPOUND_NODE;
    public static final EntryRegistry5 ENTRY_2;
    public static final EntryRegistry5 ENTRY_3;
    public static final EntryRegistry5 ENTRY_4;
    public static final EntryRegistry5 ENTRY_5;
    public static final EntryRegistry5 ENTRY_6;
    public static final EntryRegistry5 ENTRY_7;
    public static final EntryRegistry5 ENTRY_8;
    public static final SeedGenerator SEED_GENERATOR;
    public static final EntryRegistry5 ENTRY_9;
    public static final EntryRegistry5 ENTRY_10;
    public static final EntryRegistry5 ENTRY_11;
    public static final EntryRegistry5 ENTRY_12;
    public static final EntryRegistry5 ENTRY_13;
    public static final ScatteredFeature SCATTERED_FEATURE;
    public static final EntryRegistry5 ENTRY_14;
    public static final EntryRegistry5 ENTRY_15;
    public static final EntryRegistry5 ENTRY_16;
    public static final EntryRegistry5 ENTRY_17;
    public static final EntryRegistry5 ENTRY_18;
    public static final EntryRegistry5 ENTRY_19;
    public static final EntryRegistry5 ENTRY_20;
    public static final EntryRegistry5 ENTRY_21;
    public static final EntryRegistry5 ENTRY_22;
    public static final EntryRegistry5 ENTRY_23;
    public static final EntryRegistry5 ENTRY_24;
    public static final EntryRegistry5 ENTRY_25;
    public static final EntryRegistry5 ENTRY_26;
    public static final EntryRegistry5 ENTRY_27;
    public static final EntryRegistry5 ENTRY_28;
    public static final EntryRegistry5 ENTRY_29;
    public static final EntryRegistry5 ENTRY_30;
    public static final EntryRegistry5 ENTRY_31;
    public static final EntryRegistry5 ENTRY_32;
    public static final EntryRegistry5 ENTRY_33;
    public static final EntryRegistry5 ENTRY_34;
    /**
     * Private and set to a compile-time constant, so only code inside this class can read it.
     */
    private static final String CLASS_ID = "CL_00000044";
}
