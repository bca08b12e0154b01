/*
 * Sends the sound library's logging to the sound manager's logger, with plain messages at info,
 * important ones at warn and errors at error level; the indent is not used.
 */
package unnamed;

import paulscode.sound.SoundSystemLogger;

/**
 * Routes the sound system's messages to the sound manager's log.
 */
class SoundSystemLogAdapter extends SoundSystemLogger
{
    final StartupTask task;

    SoundSystemLogAdapter(StartupTask task)
    {
        this.task = task;
    }

    @Override
    public void message(String message, int indent)
    {
        // Empty messages are dropped so no blank entries reach the log; the other two methods do
        // the same.
        if (!message.isEmpty())
        {
            SoundManager.logger.info(message);
        }
    }

    @Override
    public void importantMessage(String message, int indent)
    {
        if (!message.isEmpty())
        {
            SoundManager.logger.warn(message);
        }
    }

    @Override
    public void errorMessage(String classname, String message, int indent)
    {
        if (!message.isEmpty())
        {
            SoundManager.logger.error(classname + ": " + message);
        }
    }
}
