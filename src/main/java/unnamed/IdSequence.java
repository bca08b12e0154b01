package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IdSequence {
    static final Logger logger = LogManager.getLogger();
    /**
     * Starts at 0 and is shared by all instances; atomic so concurrent updates need no lock.
     */
    static final AtomicInteger counter = new AtomicInteger(0);
    /** Where games are announced and looked for: this machine, so announcements stay local. */
    static final String GROUP_ADDRESS = "127.0.0.1";
    static final int PORT = 4445;
    private static final String classId = "CL_00001133";
}
