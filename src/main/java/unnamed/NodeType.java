package unnamed;

/**
 * Scoreboard criteria the commands look for.
 */
public final class NodeType
{
    /** Scores a player may change once himself with the trigger command; name chosen for this build. */
    public static final SymbolTable ENTRY = new NamedType("trigger");

    private NodeType()
    {
    }
}
