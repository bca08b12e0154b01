// Stand-in for the paulscode sound library's SoundSystemException (not served).
package paulscode.sound;

public class SoundSystemException extends Exception
{
    public SoundSystemException(String message)
    {
        super(message);
    }
}
