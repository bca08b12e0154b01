/*
 * Lazily creates one shared instance holding a counter that increment raises by one; class
 * initialization also constructs a SingletonInit.
 */
package unnamed;

public class CounterHolder {

    private int count = 0;
    private static CounterHolder instance;

    static {
        new SingletonInit();
    }

    public static CounterHolder getInstance() {
        if (CounterHolder.instance == null) {
            CounterHolder.instance = new CounterHolder();
        }
        return CounterHolder.instance;
    }

    public void increment() {
        ++count;
    }
}
