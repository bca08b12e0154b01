package unnamed;

import java.util.Random;
import java.util.UUID;

/**
 * Makes version 4 UUIDs from a given random source.
 */
public class UuidUtil {
    public static UUID randomUuid(Random random) {
        long most = random.nextLong() & -61441L | 16384L;
        long least = random.nextLong() & 4611686018427387903L | Long.MIN_VALUE;
        return new UUID(most, least);
    }
}
