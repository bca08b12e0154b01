package unnamed;

/**
 * Why the broadcast client could not sign in: DEFAULT while nothing failed, TOKEN_REJECTED when the
 * service refused the stored token, REQUEST_FAILED when the token check could not be made.
 */
public enum ModeKind {
    DEFAULT,
    TOKEN_REJECTED,
    REQUEST_FAILED;
}
