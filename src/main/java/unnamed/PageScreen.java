/*
 * Shows a loading message until its data arrives, then a panel with four switchable scroll
 * widgets. init() resets the screen to the loading state and sends a request packet. clear() is
 * the Resettable hook that ends loading: it builds the widgets and buttons once and selects the
 * text list. After that, drawScreen, updateScreen and actionPerformed all work on activeWidget.
 * drawBox and drawPanel are drawing helpers that the static forwarders at the end expose to the
 * widgets.
 */
package unnamed;

public class PageScreen extends Screen implements Resettable {
	
	protected Screen parent;
	protected String title = StringDecoder.decode("YjRkZjkwOTNiNmU5MzY5YTJlMGIzZjNmMDBjYzE5YmMzYWI0SOSC");
	
	private TextScrollList list;
	private AbstractContainer layout;
	private AbstractContainer itemList;
	private EntryList3 entryList;
	
	ConcurrentTypeMap entryMap;
	/**
	 * Null until clear() runs; updateScreen checks for null, and drawScreen only reaches it once
	 * clear() has set it to list.
	 */
	private AbstractContainer activeWidget;
	
	// true while the screen still waits for its data
	private boolean active = true;
	
	private static final String SCREEN_ID = "CL_00000723";
	/** The slot frames and column icons (blank until the art is there; path chosen for this build). */
	private static final ResourceKey iconTexture = new ResourceKey("textures/gui/stat_icons.png");
	
	public PageScreen(Screen parent, ConcurrentTypeMap entryMap) {
		this.parent = parent;
		
		this.entryMap = entryMap;
	}
	
	@Override
	public void init() {
		this.title = Translator.translate(StringDecoder.decode("ZWEyNzI2NzlhNjVlMzAxNjI3MzkyZTJjNGE0MDNhZjIzMzZkNmUzSOSC"));
		// Resetting here means every reopen shows the loading view again until clear() is called.
		active = true;
		
		this.mc.player.connection.sendPacket(new HandleWrapper(Handle2.SECOND));
	}
	
	@Override
	public void updateScreen() {
		super.updateScreen();
		
		if(activeWidget != null) {
			activeWidget.handleMouseInput();
		}
	}
	
	public void initWidgets() {
		list = new TextScrollList(this, mc);
		list.setScrollButtonIds(1, 1);
		layout = new SlotGridLayout(this, mc);
		layout.setScrollButtonIds(1, 1);
		itemList = new ItemListWidget(this, mc);
		itemList.setScrollButtonIds(1, 1);
		entryList = new EntryList3(this, mc);
		entryList.setScrollButtonIds(1, 1);
	}
	
	/**
	 * Must run after initWidgets(), because the item counts below are read from those widgets.
	 * Buttons 1 to 4 form an 80-pixel-wide row starting 160 left of centre; with width 320 they
	 * sit at x = 0, 80, 160 and 240.
	 */
	public void initEntries() {
		buttons.add(new Button(0, width / 2 + 4, height - 28, 150, 20, Translator.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
		
		buttons.add(new Button(1, width / 2 - 160, height - 52, 80, 20, Translator.translate(StringDecoder.decode("NTZkNjYwODc5MWY2YmVhNzQ0OTI3MGUzMDY4OGU0NDdkMGQxSOSC"))));
		Button c;
		buttons.add(c = new Button(2, width / 2 - 80, height - 52, 80, 20, Translator.translate(StringDecoder.decode("MjVmYmY0NDNjZDg5YTc2NDJkMTY2YWVhZjRlMmI4MWQ2OWY2NjRhSOSC"))));
		Button c1;
		buttons.add(c1 = new Button(3, width / 2, height - 52, 80, 20, Translator.translate(StringDecoder.decode("YjJlM2RiODg4YTU1YjcwMjNjN2NiOTgzMjBmMjAwMTYwYTljZDI2SOSC"))));
		Button c2;
		buttons.add(c2 = new Button(4, width / 2 + 80, height - 52, 80, 20, Translator.translate(StringDecoder.decode("OTNkZjM5YjE5Yjg4YjZhNjUwNWU4MTAyMjNkNWE5MGVjZmZkN2E5ZDQ4SOSC"))));
		// An empty widget's button is disabled so actionPerformed ignores it; button 1 (the text
		// list) is never disabled.
		if(itemList.getItemCount() == 0) c.enabled = false;
		if(layout.getItemCount() == 0) c1.enabled = false;
		if(entryList.getItemCount() == 0) c2.enabled = false;
	}
	
	@Override
	protected void actionPerformed(Button c) {
		// Disabled buttons are ignored entirely, so an empty widget can never be selected.
		if(c.enabled) {
			// Back to the previous screen
			if(c.id == 0) {
				mc.displayGuiScreen(parent);
				return;
			}
			
			if(c.id == 1) {
				activeWidget = list;
				return;
			}
			
			if(c.id == 3) {
				activeWidget = layout;
				return;
			}
			
			if(c.id == 2) {
				activeWidget = itemList;
				return;
			}
			
			if(c.id == 4) {
				activeWidget = entryList;
				return;
			}
			
			// Any id other than 0 to 4 is passed on to the currently selected widget.
			activeWidget.onScrollEvent(c);
		}
	}
	
	@Override
	public void drawScreen(int i, int i1, float f) {
		if(active) {
			drawDefaultBackground();
			drawCenteredString(fontRenderer, Translator.translate(StringDecoder.decode("YWJlNjhiZmI5YmEwMzgwY2M3OTY4ZDdkNzEyY2I4MjdlYmFiSOSC")), width / 2, height / 2, 0x00FFFFFF);
			// Animated loading indicator, one frame every 150 ms
			drawCenteredString(fontRenderer, KEYS[(int) (AppBootstrap.getSystemTime() / 150L % KEYS.length)], width / 2, height / 2 + fontRenderer.lineHeight * 2, 0x00FFFFFF);
		} else {
			// The widget is drawn first so the title and the buttons drawn by super appear on top
			// of it.
			activeWidget.render(i, i1, f);
			
			drawCenteredString(fontRenderer, title, width / 2, 20, 0x00FFFFFF);
			
			super.drawScreen(i, i1, f);
		}
	}
	
	@Override
	public void clear() {
		// Only the first call after init() builds anything; later calls do nothing until init()
		// sets active again.
		if(active) {
			initWidgets();
			initEntries();
			activeWidget = list;
			active = false;
		}
	}
	
	@Override
	public boolean doesGuiPauseGame() {
		// The game pauses only after loading has finished.
		return !active;
	}
	
	// Draws an item icon inside a slot frame
	void drawPanel(int x, int y, EntryRegistry5 c) {
		// The frame is offset by 1 and the item by 2, so the 16-pixel item sits inside the
		// 18-pixel frame.
		drawBox((x + 1), (y + 1));
		
		// Rescaling and lighting are enabled only around the item render and then restored.
		GlState.enableRescaleNormal();
		LightingSetup.setupTransform();
		mc.getItemRenderer().renderItemIntoGui(new ItemStack(c, 1, 0), x + 2, y + 2);
		LightingSetup.initLights();
		GlState.disableRescaleNormal();
	}
	
	private void drawBox(int x, int y) {
		drawBox(x, y, 0, 0);
	}
	
	// Draws an 18x18 quad from the icon texture at the given texture offset
	void drawBox(int x, int y, int w, int h) {
		GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		mc.getTextureManager().bindTexture(iconTexture);
		
		// Turns pixel offsets into texture coordinates for a 128-pixel texture; w = 18 gives u
		// from 18/128 = 0.140625 to 36/128 = 0.28125.
		final float scale = 1F / 128F;
		
		IdRegistry tessellator = IdRegistry.getInstance();
		VertexBufferWriter vertexbuffer = tessellator.getBuffer();
		
		vertexbuffer.resetState();
		
		// Corners go bottom-left, bottom-right, top-right, top-left, with each UV offset by the
		// same 18 pixels as its position.
		vertexbuffer.addVertexWithUV((x + 0), (y + 18), zLevel, ((w + 0) * scale), (h + 18) * scale);
		vertexbuffer.addVertexWithUV((x + 18), (y + 18), zLevel, ((w + 18) * scale), (h + 18) * scale);
		vertexbuffer.addVertexWithUV((x + 18), (y + 0), zLevel, ((w + 18) * scale), (h + 0) * scale);
		vertexbuffer.addVertexWithUV((x + 0), (y + 0), zLevel, ((w + 0) * scale), (h + 0) * scale);
		
		tessellator.draw();
	}
	
	/**
	 * Static forwarder that lets other classes draw a slot frame through this screen.
	 */
	static void access$000(PageScreen c, int i, int i1, int i2, int i3) {
		c.drawBox(i, i1, i2, i3);
	}
	
	static void access$1200(PageScreen c, int i, int i1, EntryRegistry5 c1) {
		c.drawPanel(i, i1, c1);
	}
}
