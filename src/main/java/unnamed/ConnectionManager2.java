/*
 * Queries one saved server's status and ping time and writes the results into its
 * ConnectionProfile. lookup connects to the address parsed from the profile, clears the fields the
 * answer will fill, installs a handler and sends a handshake followed by a status request. The
 * handler takes the single status reply, fills in the profile and sends a timestamp. The echoed
 * reply gives the ping time and closes the connection. A disconnect before any status reply is
 * logged.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Pings the servers of the server list: asks each for its status and times a ping, filling in the
 * saved server's description, players, version, icon and ping time.
 */
public class ConnectionManager2 {
    private static final Logger logger = LogManager.getLogger();
    private static final String ICON_PREFIX = "data:image/png;base64,";

    /**
     * Returns once the packets are queued; the profile is filled later by the handler's callbacks.
     * An unresolvable host throws before anything is sent.
     */
    public void lookup(final ConnectionProfile profile) throws UnknownHostException {
        ServerAddress address = ServerAddress.parse(profile.key);
        final NetworkClient connection = NetworkClient.connect(InetAddress.getByName(address.getAsciiHost()), address.getPort());
        // Cleared first, so a failed ping leaves no old description, a ping time of -1 and no
        // player names.
        profile.token = "";
        profile.nextRetry = -1L;
        profile.statusText = null;
        connection.setHandler(new NodeVisitor4() {
            private boolean answered;
            private long sentAt;

            public void visitNode(JsonPayload response) {
                // Only one status reply is expected per lookup, so a second one ends the
                // connection.
                if (answered) {
                    connection.closeConnection(new TextComponent("Received unrequested status"));
                    return;
                }
                answered = true;
                Record status = response.getRecord();
                profile.token = status.getStyle() == null ? "" : status.getStyle().getTitle();
                if (status.getNamedCount() != null) {
                    profile.versionLabel = status.getNamedCount().getLabel();
                    profile.protocolVersion = status.getNamedCount().getCount();
                } else {
                    // With no version block in the reply, the server is shown as "Old" with
                    // protocol 0.
                    profile.versionLabel = "Old";
                    profile.protocolVersion = 0;
                }
                GameProfileHolder players = status.getHolder();
                if (players != null) {
                    // Example: 3 of 20 players gives GRAY "3", DARK_GRAY "/", GRAY "20".
                    profile.fallback = Messages2.GRAY + "" + players.getOffset() + Messages2.DARK_GRAY + "/" + Messages2.GRAY + players.getCount();
                    if (players.getProfiles() != null) {
                        StringBuilder names = new StringBuilder();
                        for (int i = 0; i < players.getProfiles().length; ++i) {
                            names.append(i > 0 ? "\n" : "").append(players.getProfiles()[i].getName());
                        }
                        profile.statusText = names.toString();
                    }
                } else {
                    profile.fallback = Messages2.DARK_GRAY + "???";
                }
                String icon = status.getName();
                // Only data URIs of PNGs are kept; the prefix is stripped before storing, so
                // "data:image/png;base64,AAAA" is stored as "AAAA".
                if (icon != null && !icon.startsWith(ICON_PREFIX)) {
                    logger.error("Invalid server icon (unknown format)");
                    icon = null;
                }
                profile.setIcon(icon == null ? null : icon.substring(ICON_PREFIX.length()));
                // The send time is kept so the pong can be timed; the packet carries the same
                // value.
                sentAt = System.currentTimeMillis();
                connection.sendPacket(new LongValue(sentAt));
            }

            public void visitLeaf(LongPacket pong) {
                // Example: sent at 1000 ms and answered at 1042 ms gives a ping of 42.
                profile.nextRetry = System.currentTimeMillis() - sentAt;
                connection.closeConnection(new TextComponent("Finished"));
            }

            public void accept(ElementCollection reason) {
                // A disconnect after a status reply is expected, since visitLeaf closes the
                // connection itself, so only earlier failures are logged.
                if (!answered) {
                    logger.error("Can't ping " + profile.key + ": " + reason.getLabel());
                }
            }
        });
        // The handshake names STATUS as the next state, and the status request that follows is a
        // STATUS packet, so it must go second.
        connection.sendPacket(new ItemStackPacket(47, address.getAsciiHost(), address.getPort(), ConnectionState.STATUS));
        connection.sendPacket(new VisitorAdapter());
    }
}
