/*
 * Handles a chat command whose first argument picks between two subcommands, each recognised by
 * either of two spellings. One subcommand deletes the first stored record whose name matches
 * case-insensitively. The other creates a record with a random color, placed at the player's
 * position or at three given integer coordinates. Results are reported through chat messages, and
 * malformed input falls back to buildSuffix.
 */
package unnamed;

public class RandomColorCommand extends CaseInsensitiveWordSet {

    public RandomColorCommand(String[] words, String label) {
        super(words, label);
    }

    @Override
    public void execute(String[] args) {
        // A null argument array and arrays with fewer than two entries both go to buildSuffix. A
        // first argument that matches neither subcommand produces no output at all.
        if (args == null) {
            buildSuffix();
        } else if (args.length > 1) {
            if(args[0].equalsIgnoreCase(StringDecoder.decode("MjNkZGI3NGNhZTg2ZjAwZDc3MWIwYjBiOGZjZTYxMDVhODNmSOSC")) ||
                    args[0].equalsIgnoreCase(StringDecoder.decode("NmQyYWMzNTQ0YmI2NjAxNTJiMTY2MDdhYTZlYTNhN2IxSOSC"))) {
                if(args.length == 2) {
                    // Names are compared case-insensitively. Returning right after the removal
                    // means only the first matching record is deleted and iteration stops there.
                    for (Marker6 marker : RecordStore.getInstance().getRecords()) {
                        if (marker.getName().equalsIgnoreCase(args[1])) {
                            RecordStore.getInstance().remove(marker);
                            ChatUtil.sendMessage(StringDecoder.decode("OWMwZmYzMjJhZmU3MDMxODU3ZTllMWVmZWQ0OTJjOWQ0SOSC") + args[1] +
                                    StringDecoder.decode("NjNmMzIyZmVmMTMwMTU4ZjY0OTVmZjYwZjc5Mjk0MzZlZDNkYWJjSOSC"));
                            return;
                        }
                    }
                    // Reached only when the loop found no record with that name.
                    ChatUtil.sendMessage(StringDecoder.decode("ZTgzNTk2YmU2YjRlYjZhMTgxNGM0MWM0N2RhZjI5MmZlZmY0NWRjZTQ3MDM3SOSC") + args[1] +
                            StringDecoder.decode("ODcxZmVhN2UxZDYzZTI3YWJhZDQzMDVkMmNhNDRkYTk5MWRmSOSC"));
                } else {
                    buildSuffix();
                }
            } else if(args[0].equalsIgnoreCase(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC")) ||
                    args[0].equalsIgnoreCase(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"))) {
                if(args.length == 2) {
                    if(!RecordStore.getInstance().contains(args[1])) {
                        // Each channel is (int)(255 * Math.random()), which gives a value from 0
                        // to 254. For example, 0.5 becomes 127.
                        int color = ColorPacker.rgbOf((int)(255 * Math.random()), (int)(255 * Math.random()),
                                (int)(255 * Math.random()));
                        // The two-word form places the marker one block above the player's feet.
                        RecordStore.getInstance().addRecord(args[1],
                                new Vec32(AppBootstrap.getInstance().player.posX, AppBootstrap.getInstance().player.posY + 1.0, AppBootstrap.getInstance().player.posZ), color,
                                AppBootstrap.getInstance().currentServer.key);
                        ChatUtil.sendMessage(StringDecoder.decode("OWMwZmYzMjJhZmU3MDMxODU3ZTllMWVmZWQ0OTJjOWQ0SOSC") + args[1] +
                                StringDecoder.decode("MTE4M2IwNzkxOWFjMWYyOGNiMTg1MzMyMmY3ODcwZjE0SOSC"));
                    } else {
                        ChatUtil.sendMessage(StringDecoder.decode("OWMwZmYzMjJhZmU3MDMxODU3ZTllMWVmZWQ0OTJjOWQ0SOSC") + args[1] +
                                StringDecoder.decode("NGRkNTg3ODcyZWI0MDg3OGExZGU0MjdhMjk5ODA5MzgxSOSC"));
                        // A name that is already taken is reported in chat and then also sent to
                        // buildSuffix.
                        buildSuffix();
                    }
                } else if (args.length == 5) {
                    if (!RecordStore.getInstance().contains(args[1])) {
                        int color = ColorPacker.rgbOf((int) (255 * Math.random()), (int) (255 * Math.random()),
                                (int) (255 * Math.random()));
                        // Integer.parseInt throws NumberFormatException on non-integer
                        // coordinates, and nothing here catches it. The position is stored along
                        // with the current server's key.
                        RecordStore.getInstance().addRecord(args[1],
                                new Vec32(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4])),
                                color, AppBootstrap.getInstance().currentServer.key);
                        ChatUtil.sendMessage(StringDecoder.decode("OWMwZmYzMjJhZmU3MDMxODU3ZTllMWVmZWQ0OTJjOWQ0SOSC") + args[1] +
                                StringDecoder.decode("N2Y4NjhjNDBmYmU5MjA4OGY0NzAyMjU2MDJjZjhiMmFmSOSC"));
                    } else {
                        ChatUtil.sendMessage(StringDecoder.decode("OWMwZmYzMjJhZmU3MDMxODU3ZTllMWVmZWQ0OTJjOWQ0SOSC") + args[1] +
                                StringDecoder.decode("NzExZDc4NzE0OGViMmUxYzBlMDY4MDY0OWQxMTBmNTIyNWI5NDhkYmNlOGUxSOSC"));
                        buildSuffix();
                    }
                } else {
                    // Argument counts other than 2 or 5 get no record, only buildSuffix.
                    buildSuffix();
                }
            }
        } else {
            buildSuffix();
        }
    }

    /**
     * Toggle events are ignored by this command.
     */
    @Override
    public void accept(ToggleState e) {
    }

    @Override
    public String getSyntax() {
        return StringDecoder.decode("NDc1ZTFlMzM4NmFlMDY2YWVlM2VlZDFhM2JhMmEzZGVjZmFkZmVhSOSC");
    }
}
