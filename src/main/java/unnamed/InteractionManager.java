package unnamed;

/**
 * A server-side player's interaction manager: the game mode it plays in.
 */
public class InteractionManager
{
    private GameType gameType = GameType.NOT_SET;

    public GameType getSelected()
    {
        return this.gameType;
    }

    public void setSelected(GameType gameType)
    {
        this.gameType = gameType;
    }

    /** Whether the player plays in creative mode (GameType.SECOND). */
    public boolean isActive()
    {
        return this.gameType == GameType.SECOND;
    }
}
