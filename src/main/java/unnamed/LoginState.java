package unnamed;

/** The steps of a server-side login, in the order LoginHandler goes through them. */
enum LoginState
{
    HELLO,
    KEY,
    AUTHENTICATING,
    READY_TO_ACCEPT,
    ACCEPTED;
}
