package unnamed;

/** The clock under the name the end portal renderer (StarSkyRenderer) uses. */
final class Timing {
    private Timing() {
    }

    /** Milliseconds (= AppBootstrap.getSystemTime). */
    static long getSystemTime() {
        return AppBootstrap.getSystemTime();
    }
}
