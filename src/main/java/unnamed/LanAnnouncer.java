package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Announces a game open to the local network every 1.5 seconds, to the address and port the
 * MulticastListener of other games listens on, until interrupted.
 */
public class LanAnnouncer extends Thread {
    private final String name;
    private final String port;
    private final DatagramSocket socket;
    private volatile boolean running = true;

    public LanAnnouncer(String name, String port) throws IOException {
        super("LAN announcer #" + IdSequence.counter.incrementAndGet());
        this.name = name;
        this.port = port;
        setDaemon(true);
        socket = new DatagramSocket();
    }

    public void run() {
        byte[] bytes = MessageParser.build(name, port).getBytes();

        while (!isInterrupted() && running) {
            try {
                InetAddress group = InetAddress.getByName(IdSequence.GROUP_ADDRESS);
                socket.send(new DatagramPacket(bytes, bytes.length, group, IdSequence.PORT));
            } catch (IOException e) {
                IdSequence.logger.warn("LAN announcement failed: {}", e.getMessage());
                break;
            }

            try {
                sleep(1500L);
            } catch (InterruptedException e) {
                // the loop condition ends the thread
            }
        }
        socket.close();
    }

    public void interrupt() {
        super.interrupt();
        running = false;
    }
}
