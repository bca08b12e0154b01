package unnamed;

/**
 * Made once from CounterHolder's static initializer: creates the shared counter there and then,
 * rather than on the first getInstance call.
 */
public class SingletonInit {

    public SingletonInit() {
        CounterHolder.getInstance();
    }
}
