package unnamed;

/**
 * How rare an item stack shows: plain, uncommon or (enchanted) rare.
 */
public enum AcceptResult
{
    DENY,
    REJECT,
    ACCEPT
}
