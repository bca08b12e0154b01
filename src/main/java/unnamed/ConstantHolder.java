/*
 * Exposes a fixed set of shared objects as public static final fields, thirty-six typed BaseBlock
 * and one typed DurationEffect, which other classes read directly through the class name.
 */
package unnamed;

/**
 * Holds no instance state, because every field is static.
 */
public class ConstantHolder {
    /**
     * Each field is final, so Java binds it once during class initialization and never lets it be
     * rebound; every reader sees the same reference.
     */
    public static final BaseBlock encodedValue01;
    public static final BaseBlock encodedValue02;
    public static final BaseBlock encodedValue03;
    public static final BaseBlock encodedValue04;
    public static final BaseBlock encodedValue05;
    /**
     * Unlike the rest, this field is typed DurationEffect, so code reading it must expect that
     * type.
     */
    public static final DurationEffect encodedValue06;
    public static final BaseBlock encodedValue07;
    public static final BaseBlock encodedValue08;
    public static final BaseBlock encodedValue09;
    public static final BaseBlock encodedValue10;
    public static final BaseBlock encodedValue11;
    public static final BaseBlock encodedValue12;
    public static final BaseBlock encodedValue13;
    public static final BaseBlock encodedValue14;
    public static final BaseBlock encodedValue15;
    public static final BaseBlock encodedValue16;
    public static final BaseBlock encodedValue17;
    public static final BaseBlock encodedValue18;
    public static final BaseBlock encodedValue19;
    public static final BaseBlock encodedValue20;
    public static final BaseBlock encodedValue21;
    public static final BaseBlock encodedValue22;
    public static final BaseBlock encodedValue23;
    public static final BaseBlock encodedValue24;
    public static final BaseBlock encodedValue25;
    public static final BaseBlock encodedValue26;
    public static final BaseBlock encodedValue27;
    public static final BaseBlock encodedValue28;
    public static final BaseBlock encodedValue29;
    public static final BaseBlock encodedValue30;
    public static final BaseBlock encodedValue31;
    public static final BaseBlock encodedValue32;
    public static final BaseBlock encodedValue33;
    public static final BaseBlock encodedValue34;
    public static final BaseBlock encodedValue35;
    public static final BaseBlock encodedValue36;
    /**
     * A new field added here must also be a blank final assigned exactly once during class
     * initialization.
     */
    public static final BaseBlock encodedValue37;
}
