/*
 * Takes an immutable snapshot of a ColorTheme: the constructor reads every field of the given
 * theme once and stores it in a public final field of its own, so later changes to the theme do
 * not reach the snapshot. Every field is a primitive float, int or boolean, so the stored values
 * are independent of the source object. The private constructor does all the work. The
 * package-private two-argument constructor is the only way in from outside this class, and it
 * forwards straight to the private one.
 */
package unnamed;

public class SettingsCopy
{
    private static final String CLASS_ID = "CL_00002006";
    
    /**
     * The first eight floats come from ColorTheme fields whose names differ from theirs. The
     * remaining fields each mirror the ColorTheme field of the same name, so a renamed or added
     * source field must be changed here by hand.
     */
    public final float floatValue1;
    public final float floatValue2;
    public final float floatValue3;
    public final float floatValue4;
    public final float floatValue5;
    public final float floatValue6;
    public final float floatValue7;
    public final float floatValue8;
    public final float floatValue9;
    public final float floatValue10;
    public final float floatValue11;
    public final float floatValue12;
    public final float floatValue13;
    public final float floatValue14;
    public final float floatValue15;
    public final float floatValue16;
    public final int value1;
    public final boolean flag1;
    public final boolean flag2;
    public final int value2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag11;
    public final int value3;
    public final boolean flag9;
    public final int value4;
    public final boolean flag10;
    public final int value5;
    public final int value6;
    public final int value7;
    public final int value8;
    public final int value9;
    public final int value10;
    public final int value11;
    public final int value12;
    public final int value13;
    public final int value14;
    public final int value15;
    public final int value16;
    public final int value17;
    /**
     * age, hasTarget and isAngry are ints, like the ColorTheme fields they are read from, so they
     * hold numbers, not true or false values.
     */
    public final int age;
    public final int hasTarget;
    public final int isAngry;
    public final int value18;
    public final int value19;
    public final int value20;
    public final int value21;
    public final int value22;
    public final int value23;
    public final int value24;
    public final int value25;
    public final int value26;
    public final int value27;
    public final int value28;
    public final int value29;
    public final int value30;
    public final int value31;
    public final int value32;
    public final int value33;
    public final int value34;
    public final int value35;
    public final int value36;
    public final int value37;
    public final int value38;
    public final int value39;
    public final int value40;
    public final int value41;
    public final int value42;
    public final int value43;
    public final int value44;
    public final int value45;
    public final int value46;
    public final int value47;
    public final int value48;
    
    /**
     * A null theme throws NullPointerException at the first field read, before any field of this
     * object is set. All fields are final, so each must be assigned exactly once here or the class
     * will not compile.
     */
    private SettingsCopy(ColorTheme c)
    {
        // This is the mapping for floatValue1 to floatValue8 from logger, ResourceLocation3,
        // classId, blueFactor, angleKey, base, cursor and limit. Keep these pairs in step when
        // either side changes.
        this.floatValue1 = c.logger;
        this.floatValue2 = c.ResourceLocation3;
        this.floatValue3 = c.classId;
        this.floatValue4 = c.blueFactor;
        this.floatValue5 = c.angleKey;
        this.floatValue6 = c.base;
        this.floatValue7 = c.cursor;
        this.floatValue8 = c.limit;
        this.floatValue9 = c.floatValue9;
        this.floatValue10 = c.floatValue10;
        this.floatValue11 = c.floatValue11;
        this.floatValue12 = c.floatValue12;
        this.floatValue13 = c.floatValue13;
        this.floatValue14 = c.floatValue14;
        this.floatValue15 = c.floatValue15;
        this.floatValue16 = c.floatValue16;
        this.value1 = c.value1;
        this.flag1 = c.flag1;
        this.flag2 = c.flag2;
        this.value2 = c.value2;
        this.flag3 = c.flag3;
        this.flag4 = c.flag4;
        this.flag5 = c.flag5;
        this.flag6 = c.flag6;
        this.flag7 = c.flag7;
        this.flag8 = c.flag8;
        // flag11 is assigned here, following its declaration position rather than its number. Each
        // assignment reads a separate source field, so the order of these lines does not change
        // the result.
        this.flag11 = c.flag11;
        this.value3 = c.value3;
        this.flag9 = c.flag9;
        this.value4 = c.value4;
        this.flag10 = c.flag10;
        this.value5 = c.value5;
        this.value6 = c.value6;
        this.value7 = c.value7;
        this.value8 = c.value8;
        this.value9 = c.value9;
        this.value10 = c.value10;
        this.value11 = c.value11;
        this.value12 = c.value12;
        this.value13 = c.value13;
        this.value14 = c.value14;
        this.value15 = c.value15;
        this.value16 = c.value16;
        this.value17 = c.value17;
        // These three lines copy numeric values despite their yes-or-no names. A value such as 3
        // in the source stays 3 here.
        this.age = c.age;
        this.hasTarget = c.hasTarget;
        this.isAngry = c.isAngry;
        this.value18 = c.value18;
        this.value19 = c.value19;
        this.value20 = c.value20;
        this.value21 = c.value21;
        this.value22 = c.value22;
        this.value23 = c.value23;
        this.value24 = c.value24;
        this.value25 = c.value25;
        this.value26 = c.value26;
        this.value27 = c.value27;
        this.value28 = c.value28;
        this.value29 = c.value29;
        this.value30 = c.value30;
        this.value31 = c.value31;
        this.value32 = c.value32;
        this.value33 = c.value33;
        this.value34 = c.value34;
        this.value35 = c.value35;
        this.value36 = c.value36;
        this.value37 = c.value37;
        this.value38 = c.value38;
        this.value39 = c.value39;
        this.value40 = c.value40;
        this.value41 = c.value41;
        this.value42 = c.value42;
        this.value43 = c.value43;
        this.value44 = c.value44;
        this.value45 = c.value45;
        this.value46 = c.value46;
        this.value47 = c.value47;
        this.value48 = c.value48;
    }
    
    // Lets other classes reach the private constructor; the extra argument is ignored
    SettingsCopy(ColorTheme c, Object o)
    {
        // Passing null for o has no effect. The theme is still read field by field in the private
        // constructor, so it must be non-null.
        this(c);
    }
}
