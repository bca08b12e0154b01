package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

/**
 * The integrated server: runs a single-player world from its save folder on its own thread, and
 * can open it to the local network.
 */
public class ServerThread extends CommandRegistry2
{
    private final File worldFolder;
    private final String worldName;
    private LanAnnouncer lanAnnouncer;

    public ServerThread(File worldFolder, String worldName)
    {
        this.worldFolder = worldFolder;
        this.worldName = worldName;
    }

    /** The overworld, its chunks kept in the region files of the world's folder. */
    @Override
    protected void loadAllWorlds()
    {
        this.worldFolder.mkdirs();
        this.worlds = new World2[] {new World2(new ChunkRegionLoader(this.worldFolder), false)};
    }

    /**
     * Opens the game to the local network on a free port and announces it there under the
     * world's name; returns the port.
     */
    public int shareToLAN() throws IOException
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        this.lanAnnouncer = new LanAnnouncer(this.worldName, Integer.toString(port));
        this.lanAnnouncer.start();
        return port;
    }

    @Override
    protected void stopServer()
    {
        super.stopServer();
        if (this.lanAnnouncer != null)
        {
            this.lanAnnouncer.interrupt();
            this.lanAnnouncer = null;
        }
    }
}
