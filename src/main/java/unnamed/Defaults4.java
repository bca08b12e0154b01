package unnamed;

/**
 * When a team member's name tag or death message is shown: always, never, or hidden from one
 * side of the team line.
 */
public enum Defaults4
{
    FIRST,
    SECOND,
    THIRD,
    FOURTH;

    public static final Defaults4 DEFAULT = FIRST;
}
