/*
 * Declares a callback that runs a command from its argument strings.
 */
package unnamed;

public interface CommandHandler8{
    public void execute(String[] args);
}
