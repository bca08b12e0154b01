/*
 * Abstract base that holds only a class identifier constant and no behavior.
 */
package unnamed;

public abstract class BaseDefaults {

    private static final String CLASS_ID = "CL_00000538";
}
