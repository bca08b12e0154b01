/*
 * A daemon thread that joins a multicast group and passes each datagram's text and sender address
 * to the registry. The constructor opens and joins the socket, and run loops until it is
 * interrupted or a read fails, then leaves the group and closes the socket.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public class MulticastListener extends Thread {
	private final ConnectionRegistry registry;

	private final InetAddress group;
	private final MulticastSocket socket;

	private static final String NAME = "CL_00001135";

	public MulticastListener(ConnectionRegistry c)
		throws IOException
	{
		super(StringDecoder.decode("NzllYmM3NWIzY2Q4Y2IxOTQxMWYzODNkYjk1NjAwYTQ5ODlkMzk4SOSC") + IdSequence.counter.incrementAndGet());
		registry = c;
		this.setDaemon(true);
		socket = new MulticastSocket(IdSequence.PORT);
		group = InetAddress.getByName(IdSequence.GROUP_ADDRESS);
		// The five-second timeout makes receive return regularly, so the loop can recheck the
		// interrupt flag.
		socket.setSoTimeout(5000);
		if (group.isMulticastAddress()) {
			socket.joinGroup(group);
		}
	}

	@Override
	public void run() {
		// One buffer is reused for every packet, and longer datagrams are truncated to 1024 bytes.
		byte[] buffer = new byte[1024];

		while (!isInterrupted()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (SocketTimeoutException e) {
				// Ignore
				continue;
			} catch (IOException e) {
				IdSequence.logger.error(StringDecoder.decode("NDkzODkyNjk5NTkyMzRhMTUzMjVhMmZlYmM3ZjYxODYzSOSC"), e);
				break;
			}

			// Only the received bytes are decoded, using the platform default charset.
			String message = new String(packet.getData(),
					packet.getOffset(), packet.getLength());

			IdSequence.logger.debug(packet.getAddress() +
					StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + message);

			registry.register(message, packet.getAddress());
		}

		try {
			socket.leaveGroup(group);
		} catch (IOException e) {
			// Ignore
		}
		socket.close();
	}

}
