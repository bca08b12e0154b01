/*
 * Gathers shared references as public static final fields, mostly EntryRegistry5 handles, with
 * three fields of other types among them. Because they are final, Java requires each one to be
 * assigned exactly once while the class initializes. After that no code can rebind them.
 */
package unnamed;

/**
 * Declares no methods or constructors. Callers read the fields through the class name, and the
 * first such read triggers class initialization.
 */
public class ConstantHolder {
    /**
     * The handle suffixes follow declaration position. They skip 22, 34 and 35, the positions held
     * by randomSpeedTask, smoothLayer and surfaceBlockPlacer.
     */
    public static final EntryRegistry5 handle01;
    public static final EntryRegistry5 handle02;
    public static final EntryRegistry5 handle03;
    public static final EntryRegistry5 handle04;
    public static final EntryRegistry5 handle05;
    public static final EntryRegistry5 handle06;
    public static final EntryRegistry5 handle07;
    public static final EntryRegistry5 handle08;
    public static final EntryRegistry5 handle09;
    public static final EntryRegistry5 handle10;
    public static final EntryRegistry5 handle11;
    public static final EntryRegistry5 handle12;
    public static final EntryRegistry5 handle13;
    public static final EntryRegistry5 handle14;
    public static final EntryRegistry5 handle15;
    public static final EntryRegistry5 handle16;
    public static final EntryRegistry5 handle17;
    public static final EntryRegistry5 handle18;
    public static final EntryRegistry5 handle19;
    public static final EntryRegistry5 handle20;
    public static final EntryRegistry5 handle21;
    /**
     * This is the only field in the class typed RandomSpeedTask.
     */
    public static final RandomSpeedTask randomSpeedTask;
    public static final EntryRegistry5 handle23;
    public static final EntryRegistry5 handle24;
    public static final EntryRegistry5 handle25;
    public static final EntryRegistry5 handle26;
    public static final EntryRegistry5 handle27;
    public static final EntryRegistry5 handle28;
    public static final EntryRegistry5 handle29;
    public static final EntryRegistry5 handle30;
    public static final EntryRegistry5 handle31;
    public static final EntryRegistry5 handle32;
    public static final EntryRegistry5 handle33;
    public static final SmoothLayer smoothLayer;
    public static final SurfaceBlockPlacer surfaceBlockPlacer;
    public static final EntryRegistry5 handle36;
    public static final EntryRegistry5 handle37;
    public static final EntryRegistry5 handle38;
}
