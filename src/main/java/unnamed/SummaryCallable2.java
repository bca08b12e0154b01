/*
 * Builds a text summary of a world's players, made of their count, a decoded string and the list's
 * own string form, and returns it from call.
 */
package unnamed;

import java.util.concurrent.Callable;

class SummaryCallable2
implements Callable
{
    private static final String registryId = "CL_00000143";

    final World2 world;

    SummaryCallable2( World2 w )
    {
        this.world = w;
    }

    public String summary()
    {
        return
            String.valueOf( world.players.size() )+

            StringDecoder.decode( "MjA5ODNkNjE0YmJiMjZjOWMwOThmYjBkYzU5ZGJhMjVkNWNmYmEySOSC" )+

            world.players.toString();
    }

    @Override
    public Object call()
    {
        return summary();
    }
}
