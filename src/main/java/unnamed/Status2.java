package unnamed;

/** Where a section task stands: waiting, compiling its blocks, or done (uploaded or dropped). */
public enum Status2 {
    PENDING,
    RUNNING,
    DONE
}
