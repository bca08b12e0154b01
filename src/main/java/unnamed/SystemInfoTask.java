/*
 * Builds one string from three JVM system properties and exposes it as a Callable result.
 */
package unnamed;

import java.util.concurrent.Callable;

class SystemInfoTask implements Callable {
    private static final String registryName = "CL_00001222";
    final ErrorInfo errorInfo;

    SystemInfoTask(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String describeSystem() {
        // An absent property comes back as null, and string concatenation prints it as "null", so
        // the result always has all five pieces.
        return System.getProperty(StringDecoder.decode("OTZjZDBlNzI5YzcyNmJjNTdiOTg4YTQ5ODIzMTllOWYyYTE4OTEzSOSC"))
                + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + System.getProperty(StringDecoder.decode("YzI3N2VhNTE1MjcyM2I1MGQwMDA0MTFlYzg0ODlhMDFjYTFhNjhlMDExMzUwSOSC")) + StringDecoder.decode("MWI4MzVjNDQ2ZDVjZDIyYjVkNzIzYTFkZTU1OTg2NDYwYjJhSOSC") + System.getProperty(StringDecoder.decode("ZDhjMDQ4MGI4Y2UwOThiMzFkNzEyZjljZjUxYWU1YzY4M2EzNTgxSOSC"));
    }

    @Override
    public Object call() {
        // The raw Callable makes the return type Object, so callers receive this string as Object.
        return this.describeSystem();
    }
}
