package unnamed;

/** Settings the piston moving-block renderer (BeamRenderer) reads. */
public class Utils {

    /** Whether blocks are shaded smoothly: no smooth lighting in this build (chosen), so flat. */
    public static boolean isDebug() {
        return false;
    }
}
