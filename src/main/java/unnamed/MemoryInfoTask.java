/*
 * Builds a text report of JVM heap usage for use as a Callable. call delegates to getMemoryInfo,
 * which samples Runtime's free, total and max memory and joins each byte count with its megabyte
 * equivalent and decoded label text.
 */
package unnamed;

import java.util.concurrent.Callable;

class MemoryInfoTask implements Callable
{
    private static final String CLASS_ID = "CL_00001302";
    final ErrorInfo errorInfo;

    MemoryInfoTask(ErrorInfo c)
    {
        this.errorInfo = c;
    }

    public String getMemoryInfo()
    {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        // Two integer divisions truncate, so 3,000,000 bytes gives 2929 after the first and 2 MB
        // after the second.
        long maxMegabytes = maxMemory / 1024L / 1024L;
        long totalMegabytes = totalMemory / 1024L / 1024L;
        long freeMegabytes = freeMemory / 1024L / 1024L;
        // Figures appear in the order free, total, max, each as bytes followed by megabytes.
        return freeMemory + StringDecoder.decode("M2Q1YTlkNGVkMDU0ZTFhZWY0ZWY3OTdjNmU4ZTM0ZjljMWNiSOSC") + freeMegabytes + StringDecoder.decode("ZjViYTM5NWViYmQyYmQyNGY5NDlkMTU1MjY5MWE1YWMzNDE2SOSC") + totalMemory + StringDecoder.decode("M2Q1YTlkNGVkMDU0ZTFhZWY0ZWY3OTdjNmU4ZTM0ZjljMWNiSOSC") + totalMegabytes + StringDecoder.decode("NDU4Y2IxNjJjZTI4YjJjMGEyNmQ1Njk4MzE2ZDJjYjk4OWNmMjc5MTc1SOSC") + maxMemory + StringDecoder.decode("M2Q1YTlkNGVkMDU0ZTFhZWY0ZWY3OTdjNmU4ZTM0ZjljMWNiSOSC") + maxMegabytes + StringDecoder.decode("YjAzYWRjNjVkZmU1YjA1ZDkwYjhhY2VhNDcyZmRkYjg5SOSC");
    }

    @Override
    public Object call()
    {
        return this.getMemoryInfo();
    }
}
