/*
 * Declares thirty-seven shared constants of type EntryRegistry5 and one of type PotionItem,
 * reached by other code through the class name. The class has no methods and no instance state, so
 * its only role is to hold these values.
 */
package unnamed;

public class ConstantHolder {

    /**
     * Each field is static and final, so it can be assigned only once, and its value stays fixed
     * once the class is initialized.
     */
    public static final EntryRegistry5 encodedBlob01;
    public static final EntryRegistry5 encodedBlob02;
    public static final EntryRegistry5 encodedBlob03;
    public static final EntryRegistry5 encodedBlob04;
    public static final EntryRegistry5 encodedBlob05;
    public static final EntryRegistry5 encodedBlob06;
    public static final EntryRegistry5 encodedBlob07;
    public static final EntryRegistry5 encodedBlob08;
    public static final EntryRegistry5 encodedBlob09;
    public static final EntryRegistry5 encodedBlob10;
    public static final EntryRegistry5 encodedBlob11;

    public static final EntryRegistry5 encodedBlob12;
    public static final EntryRegistry5 encodedBlob13;

    public static final EntryRegistry5 encodedBlob14;
    public static final EntryRegistry5 encodedBlob15;
    public static final EntryRegistry5 encodedBlob16;
    public static final EntryRegistry5 encodedBlob17;

    /**
     * This is the only field not typed EntryRegistry5, so code reading it must expect a
     * PotionItem.
     */
    public static final PotionItem encodedBlob38;

    public static final EntryRegistry5 encodedBlob18;
    public static final EntryRegistry5 encodedBlob19;
    public static final EntryRegistry5 encodedBlob20;
    public static final EntryRegistry5 encodedBlob21;
    public static final EntryRegistry5 encodedBlob22;
    public static final EntryRegistry5 encodedBlob23;
    public static final EntryRegistry5 encodedBlob24;
    public static final EntryRegistry5 encodedBlob25;

    public static final EntryRegistry5 encodedBlob26;
    public static final EntryRegistry5 encodedBlob27;

    /**
     * The numeric suffixes are not in source order here, so declaration order tells nothing about
     * a field's number.
     */
    public static final EntryRegistry5 encodedBlob31;

    public static final EntryRegistry5 encodedBlob28;
    public static final EntryRegistry5 encodedBlob29;
    public static final EntryRegistry5 encodedBlob30;

    public static final EntryRegistry5 encodedBlob32;
    public static final EntryRegistry5 encodedBlob33;
    public static final EntryRegistry5 encodedBlob34;

    public static final EntryRegistry5 encodedBlob35;
    public static final EntryRegistry5 encodedBlob36;
    public static final EntryRegistry5 encodedBlob37;

}
