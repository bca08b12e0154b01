package unnamed;

public class Bootstrap2
{
    /**
     * Runs once, when the class initializes; the created loader is not kept.
     */
    static 
    {
        new ResourceDataLoader();
    }
    
    // Calling this makes sure the static initializer above has run.
    public static void touch(){}
}
