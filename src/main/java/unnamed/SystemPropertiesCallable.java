/*
 * Callable whose result joins two system properties with a separator; the property names and the
 * separator are encoded strings passed through StringDecoder.
 */
package unnamed;

import java.util.concurrent.Callable;

class SystemPropertiesCallable implements Callable {
    private static final String typeId = "CL_00001248";
    final ErrorInfo info;

    SystemPropertiesCallable(final ErrorInfo c) {
        this.info = c;
    }

    /**
     * Properties are read afresh on each call, and a missing property appears as the text null.
     */
    public String readSystemProperties() {
        return System.getProperty(StringDecoder.decode("Y2FwVLPcW7H6KEHtVWBlOBV3HYa8ObcaJnExZbSfEfZbVVRH")) +
                StringDecoder.decode("ZmI6SnBsGwy0NdZ9AtsqDEdcZ9QwBEC3HiOlXxXuFLtnOLAtP8IgKaMcPUFP") +
                System.getProperty(StringDecoder.decode("MmJ4NWenSxB5PhI3QHOuCsLqSXA4RpJeG0IpXNFnOTj1JVJV"));
    }

    @Override
    public Object call() {
        return this.readSystemProperties();
    }
}
