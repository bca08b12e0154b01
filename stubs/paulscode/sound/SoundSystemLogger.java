// Stand-in for the paulscode sound library's SoundSystemLogger (not served): prints to the console
// unless a subclass routes the messages elsewhere.
package paulscode.sound;

public class SoundSystemLogger
{
    public void message(String message, int indent)
    {
        System.out.println(message);
    }

    public void importantMessage(String message, int indent)
    {
        System.out.println(message);
    }

    public void errorMessage(String classname, String message, int indent)
    {
        System.err.println("Error in class '" + classname + "': " + message);
    }
}
