// Stand-in for the paulscode sound library's SoundSystemConfig (not served). Keeps the registered
// libraries, codecs and logger; there is no audio device here.
package paulscode.sound;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Static registry of library classes (each kept once, in the order added), codec classes keyed by
 * lower-cased extension, and the logger; a null extension in getCodec throws.
 */
public class SoundSystemConfig
{
    public static final Object THREAD_SYNC = new Object();
    private static final LinkedList<Class> libraries = new LinkedList<Class>();
    private static final Map<String, Class> codecs = new HashMap<String, Class>();
    private static SoundSystemLogger logger = new SoundSystemLogger();

    public static synchronized void addLibrary(Class libraryClass) throws SoundSystemException
    {
        if (libraryClass == null)
        {
            throw new SoundSystemException("Parameter null in method 'addLibrary'");
        }
        if (!libraries.contains(libraryClass))
        {
            libraries.add(libraryClass);
        }
    }

    public static synchronized void setCodec(String extension, Class codecClass) throws SoundSystemException
    {
        if (extension == null || codecClass == null)
        {
            throw new SoundSystemException("Parameter null in method 'setCodec'");
        }
        codecs.put(extension.toLowerCase(), codecClass);
    }

    public static synchronized Class getCodec(String extension)
    {
        return codecs.get(extension.toLowerCase());
    }

    public static synchronized void setLogger(SoundSystemLogger l)
    {
        logger = l;
    }

    public static synchronized SoundSystemLogger getLogger()
    {
        return logger;
    }
}
