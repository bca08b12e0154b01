package unnamed;

/**
 * Told of every command's feedback, so it can reach the sender and the operators.
 */
public interface ModuleContract
{
    void sendMessage(WorldAccessor sender, EntryProvider provider, int flags, String messageKey, Object... args);
}
