/*
 * Passes null as the description and a decoded string as the title when built; start and stop
 * hooks do nothing.
 */
package unnamed;

public class ComponentHandler extends TokenHolder {
    public ComponentHandler() {
        setDescription(null);
        setTitle(StringDecoder.decode("YzE2ODE5YTdhMTJhYzYyYjgyNzk2ZmMyZDIzZWYyODMzNDE5ZjgxSOSC"));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
