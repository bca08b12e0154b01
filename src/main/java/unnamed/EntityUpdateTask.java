package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Ticks the players listed when the run begins. Players added meanwhile wait for the next run, and
 * players removed mid-run are still ticked.
 */
class EntityUpdateTask implements Runnable
{
    private static final String CLASS_ID = "CL_00002380";
    final ServerThread server;

    EntityUpdateTask(final ServerThread server)
    {
        this.server = server;
    }

    @Override
    public void run()
    {
        // iterate over a copy so the player list may change while ticking
        for (final ClientPlayer player : (ArrayList<ClientPlayer>) (ArrayList) Lists.newArrayList(this.server.getPlayerManager().players))
        {
            this.server.getPlayerManager().tick(player);
        }
    }
}
