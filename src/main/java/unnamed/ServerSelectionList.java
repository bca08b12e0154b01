package unnamed;

import tv.twitch.broadcast.IngestServer;

/**
 * A scrolling list with one row per IngestServer in the array from
 * getExternalService().getKeyBindings(), where the selection is kept as a server URL in
 * game.settings rather than as an index.
 */
class ServerSelectionList extends AbstractContainer {

	private static final String CLASS_ID = "CL_00001842";

	final MenuScreen2 parent;
	
    public ServerSelectionList(final MenuScreen2 c, final AppBootstrap c1) {
    	// The list spans the parent's size with rows between y 32 and the parent height minus 35;
    	// each row is 3.5 font lines tall, truncated, so a line height of 9 gives 31 pixels.
    	super(c1, c.width, c.height, 32, c.height - 35, (int)(c1.fontRenderer.lineHeight * 3.5));
    	parent = c;
    	
        setHighlighted(false);
    }

    @Override
    protected int getItemCount() {
        // The array is read again on each call, so the count follows any change to it.
        return game.getExternalService().getKeyBindings().length;
    }

    @Override
    protected void select(final int slotIndex, final boolean doubleClick, final int mouseX, final int mouseY) {
    	// Storing the URL and calling writeReport at once makes a click both select and save; a
    	// double click does nothing more.
    	game.settings.selectedServerUrl = game.getExternalService().getKeyBindings()[slotIndex].serverUrl;
    	game.settings.writeReport();
    }

    @Override
    protected boolean isSelected(final int slotIndex) {
    	// A row counts as selected when its URL equals the stored one, so the selection survives a
    	// reordering of the array.
    	String nick = game.getExternalService().getKeyBindings()[slotIndex].serverUrl;
        return nick.equals(game.settings.selectedServerUrl);
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void renderEntry(final int slotIndex, final int x, final int y, final int slotHeight, final int mouseX, final int mouseY) {
        final IngestServer serverData = game.getExternalService().getKeyBindings()[slotIndex];
        String serverUrl = serverData.serverUrl.replaceAll(StringDecoder.decode("NWYwMzQ5MTlhMGU2MWRkNTk1ZGIwMjYzMDNhYzk3ZDEyOWRlSOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        String serverVersion = (int)serverData.bitrateKbps+StringDecoder.decode("NWRhYzNjMWRiOGIwMzExM2E3M2UzOTVjNzE0MmRkMzlmSOSC");
        String serverMOTD = null;
        // With a controller, its current server gets the prefix and a whole percentage, so
        // progress 0.42 shows 42; other rows below getSize() show the ping label only at zero
        // bitrate, and later rows show the offline label.
        BroadcastController2 b = game.getExternalService().getNetworkManager();
        if (b != null) {
        	// This compares references, not contents.
        	if (serverData == b.getIngestServer()) {
        		serverUrl = Messages.SERVER_PREFIX + serverUrl;
                serverVersion = (int)(b.getProgress() * 100) + StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC");
        	} else if (slotIndex < b.getSize()) {
        		if (serverData.bitrateKbps == 0) serverVersion = Messages.PING_LABEL + StringDecoder.decode("YjdhYTA1YjAzZTk5ZDIwYjcyOWZkNjRiZWI5MDc3MDE0OGEyNDNiMzAwSOSC");
        	} else {
        		serverVersion = Messages.OFFLINE_LABEL + StringDecoder.decode("Nzg3MDg0OWZmODRhYzM0MzE3MTBhYzlkOTMzOGQzNjVjNTk1SOSC") + Messages.SUFFIX + StringDecoder.decode("NWRhYzNjMWRiOGIwMzExM2E3M2UzOTVjNzE0MmRkMzlmSOSC");
        	}
        } else {
        	if (serverData.bitrateKbps == 0) serverVersion = Messages.PING_LABEL + StringDecoder.decode("YjdhYTA1YjAzZTk5ZDIwYjcyOWZkNjRiZWI5MDc3MDE0OGEyNDNiMzAwSOSC");
        }
        final int right = x - 15;
        if (this.isSelected(slotIndex)) serverMOTD = Messages.WARNING_TEXT + StringDecoder.decode("MWNlYTFlNTZiNTIyMzFmYjI3MzFhZjlmNDBhNjM3OTIxSOSC");
        else if (serverData.defaultServer) serverMOTD = Messages.SERVER_PREFIX + StringDecoder.decode("YzRjMDkzZDM1YmUwNzZmMTg2ODg0OTYyNjgwZGJlNzA3OGY3M2IzY2U0MThlSOSC");
        parent.drawString(parent.fontRenderer, serverData.serverName, right + 2, y + 5, 16777215);
        parent.drawString(parent.fontRenderer, serverUrl, right + 2, y + parent.fontRenderer.lineHeight + 5 + 3, 3158064);
        // The label width is subtracted so the text ends 5 pixels before the getTopOffset() edge.
        parent.drawString(parent.fontRenderer, serverVersion, this.getTopOffset() - 5 - parent.fontRenderer.getStringWidth(serverVersion), y + 5, 8421504);
        if (serverMOTD != null) parent.drawString(parent.fontRenderer, serverMOTD, this.getTopOffset() - 5 - parent.fontRenderer.getStringWidth(serverMOTD), y + 5 + 3 + parent.fontRenderer.lineHeight, 8421504);
    }

    @Override
    protected int getTopOffset() {
        // This moves the edge 15 pixels right, matching the 15-pixel left shift of the row text.
        return super.getTopOffset() + 15;
    }

}
