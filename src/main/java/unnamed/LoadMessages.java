package unnamed;

/**
 * What became of a server's resource pack on the client, reported in LimitedLabel.
 * The four outcomes are chosen for this build.
 */
public enum LoadMessages {
    LOADED,
    DECLINED,
    FAILED,
    ACCEPTED;
}
