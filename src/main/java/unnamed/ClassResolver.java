/*
 * Holds a class name and loads the matching class with Class.forName at most once, caching the
 * outcome. The name constructor resolves straight away, while the Class constructor records the
 * given class as already resolved. A failed lookup leaves the cached class null, so isResolvable
 * then reports false.
 */
package unnamed;

public class ClassResolver {

    private String className = null;
    private boolean resolveAttempted = false;
    private Class resolvedClass = null;

    public ClassResolver(String name) {
        this.className = name;
        this.resolveClass();
    }

    public ClassResolver(Class clazz) {
        this.resolvedClass = clazz;
        this.className = clazz.getName();
        // Marking the lookup as done makes resolveClass return the supplied class without calling
        // Class.forName.
        this.resolveAttempted = true;
    }

    // Looks the class up only once; later calls return the cached result.
    public Class resolveClass() {
        if (this.resolveAttempted) {
            return this.resolvedClass;
        }

        // The flag is set before the try block, so a failed lookup is not retried and later calls
        // return the cached null.
        this.resolveAttempted = true;

        try {
            this.resolvedClass = Class.forName(this.className);
        } catch (ClassNotFoundException e) {
            Log.log(StringDecoder.decode("ZjczNzU0NTFmMWQ1NWQxYzdlNDE1Yzc1NDc2YTk0NzYzMzkwOGEzSOSC") + this.className);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this.resolvedClass;
    }

    public boolean isResolvable() {
        return this.resolveClass() != null;
    }

    public String getClassName() {
        return this.className;
    }
}
