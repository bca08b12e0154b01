/*
 * Pools int arrays in two tiers: requests up to 256 get 256-length buffers, and larger ones get
 * buffers sized to the largest request seen so far. obtainBuffer hands out a free buffer, or a new
 * one, and records it as in use. releaseAll moves every in-use buffer back to the free lists at
 * once, so callers must stop using their buffers after that call. All state is static, shared by
 * every caller, and guarded by the class lock.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class IntArrayPool {
    // size of the largest requested buffer
    private static int largestRequest = 256;

    // Small buffers
    private static List freeSmall = Lists.newArrayList();
    private static List usedSmall = Lists.newArrayList();

    // Large buffers
    private static List freeBig = Lists.newArrayList();
    private static List usedBig = Lists.newArrayList();


    private static final String classId = "CL_00000557";

    /**
     * Buffers may be longer than size: a request for 10 returns length 256, and a request for 300
     * after one for 500 returns length 500.
     */
    public synchronized static int[] obtainBuffer(int size) {
        if (size <= 256) {
            if (freeSmall.isEmpty()) {
                int[] buffer = new int[256];
                usedSmall.add(buffer);
                return buffer;
            } else {
                int[] buffer = (int[]) ((int[]) freeSmall.remove(freeSmall.size() - 1));
                usedSmall.add(buffer);
                return buffer;
            }
        } else if (size > largestRequest) {
            // A new maximum empties both large lists, because their buffers are now too short;
            // e.g. requests of 300 then 500 drop the 300-length buffers.
            largestRequest = size;
            freeBig.clear();
            usedBig.clear();
            int[] buffer = new int[largestRequest];
            usedBig.add(buffer);
            return buffer;
        } else if (freeBig.isEmpty()) {
            int[] buffer = new int[largestRequest];
            usedBig.add(buffer);
            return buffer;
        } else {
            int[] buffer = (int[]) ((int[]) freeBig.remove(freeBig.size() - 1));
            usedBig.add(buffer);
            return buffer;
        }
    }

    public synchronized static void releaseAll() {
        // drop one pooled buffer from each free list so the pool can shrink
        if (!freeBig.isEmpty()) {
            freeBig.remove(freeBig.size() - 1);
        }

        if (!freeSmall.isEmpty()) {
            freeSmall.remove(freeSmall.size() - 1);
        }

        // Buffers still held by callers also become free here, so they can be handed out again.
        freeBig.addAll(usedBig);
        freeSmall.addAll(usedSmall);
        usedBig.clear();
        usedSmall.clear();
    }

    public synchronized static String getStatus() {
        return StringDecoder.decode("NTFkMTFjYjBlNDFmNzRiNDJhNjlmMjJlOTZiZDM4OTk0SOSC") + freeBig.size() + StringDecoder.decode("NmQ4OTE0MzczZTFlOTc0NzAwMzY0OWE3MzRmM2FhMzM2NmU2SOSC") + freeSmall.size() + StringDecoder.decode("NjhiMjEyY2M3ZGEwMjFlOGEwNGJlMDVlNWU1Nzg4NDk3OTU3SOSC") + usedBig.size() + StringDecoder.decode("N2ZkNjBmMzk1ZTU1YzQ2YmU4NGJhNWZlZDgxZDYyMzU2ZmM2OWU4SOSC") + usedSmall.size();
    }
}
