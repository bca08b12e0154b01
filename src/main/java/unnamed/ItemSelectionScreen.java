/*
 * A selection screen over a container: the player picks one slot from layout rows 0–2 and one from
 * row 3, and the picks are written into the shared DoubleSequence under positions 1 and 2. init
 * adds the confirm (-1) and cancel (-2) buttons and marks the grid dirty. refresh then rebuilds
 * the slot buttons once, provided sequence.indexOf(0) is non-negative. A slot click stores the
 * choice and re-runs init and refresh, so the grid is redrawn with the new selection. Confirm
 * sends both indices as ints on a custom payload channel and closes the screen.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemSelectionScreen extends AbstractInputScreen {
	private static final Logger LOGGER = LogManager.getLogger();
	static final ResourceKey TEXTURE = new ResourceKey(
			StringDecoder.decode("YmEwYzMzOWM1ZDNlMDhlY2UzMDI3NzU3ZjQyZDUzNzlmZmY5OTUxSOSC"));

	private DoubleSequence sequence;
	/**
	 * The confirm button that sends the selection to the server.
	 */
	private SizedWidget confirmButton;
	/**
	 * A flag indicating whether the selection UI needs to be recreated.
	 */
	private boolean dirty;
	private static final String CLASS_ID = "CL_00000739";

	public ItemSelectionScreen(SlotTable inventory, DoubleSequence sequence) {
		super(new PlayerContainer(inventory, sequence));
		this.sequence = sequence;
		// These hints size the background panel; paintFrame centers the panel using them.
		widthHint = 230;
		heightHint = 219;
	}

	@Override
	public void init() {
		super.init();
		buttons.add(confirmButton =
				new SizedWidget(this, -1, pendingCount + 164, scrollOffset + 107));
		buttons.add(new BoundShape(this, -2, pendingCount + 190, scrollOffset + 107));
		dirty = true;
		// Confirm starts disabled and is enabled only by refresh once the selection is complete.
		confirmButton.enabled = false;
	}

	@Override
	public void refresh() {
		super.refresh();
		int index0 = sequence.indexOf(0);
		int index1 = sequence.indexOf(1);
		int index2 = sequence.indexOf(2);
		if (dirty && index0 >= 0) {
			dirty = false;
			for (int row = 0; row <= 2; row++) {
				int length = SlotLayout.LAYOUT[row].length;
				// This is the row's pixel width: 22-pixel slots with 2-pixel gaps. For 3 slots it
				// is 3*22+2*2 = 70, and subtracting 35 centers the row on pendingCount+76.
				int rowWidth = length * 22 + (length - 1) * 2;
				for (int col = 0; col < length; col++) {
					int index = SlotLayout.LAYOUT[row][col].slotIndex;
					// The id packs the row above the low byte, so row 2 with index 5 gives 517;
					// handleEntryClick decodes it back, which assumes slotIndex fits in 8 bits.
					ItemSlot slot = new ItemSlot(this, (row << 8) | index,
							pendingCount + 76 + col * 24 - rowWidth / 2, scrollOffset + 22 + row * 25,
							index, row);
					buttons.add(slot);
					// indexOf(0) acts as a row limit: rows at or beyond it are built but disabled,
					// and only rows below it can show a selection.
					if (row >= index0) {
						slot.enabled = false;
					} else if (index == index1) {
						slot.setSelected(true);
					}
				}
			}
			int row = 3;
			// One extra column is reserved for the slot that repeats index1 in row 3. With 2
			// layout entries, cols is 3 and the width is 70.
			int cols = SlotLayout.LAYOUT[row].length + 1;
			int totalWidth = cols * 22 + (cols - 1) * 2;
			for (int col = 0; col < cols - 1; col++) {
				int index = SlotLayout.LAYOUT[row][col].slotIndex;
				ItemSlot slot = new ItemSlot(this, (row << 8) | index,
						pendingCount + 167 + col * 24 - totalWidth / 2, scrollOffset + 47, index,
						row);
				buttons.add(slot);
				if (row >= index0) {
					slot.enabled = false;
				} else if (index == index2) {
					slot.setSelected(true);
				}
			}
			if (index1 > 0) {
				ItemSlot slot = new ItemSlot(this, (row << 8) | index1,
						pendingCount + 167 + (cols - 1) * 24 - totalWidth / 2, scrollOffset + 47,
						index1, row);
				buttons.add(slot);
				if (row >= index0) {
					slot.enabled = false;
				} else if (index1 == index2) {
					slot.setSelected(true);
				}
			}
		}
		// Confirm needs an item in position 0 and a positive first choice.
		confirmButton.enabled = sequence.get(0) != null && index1 > 0;
	}

	@Override
	protected void handleEntryClick(Button c) {
		if (c.buttonId == -2) {
			minecraft.displayGuiScreen((Screen) null);
		} else if (c.buttonId == -1) {
			String channel =
					StringDecoder.decode("ZGU5YTYxZjcyOTNjZGVjYTI3ODU0ZGMyYThmZjBhOTMyMjU3SOSC");
			PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
			buf.writeInt(sequence.indexOf(1));
			buf.writeInt(sequence.indexOf(2));
			minecraft.getNetworkHandler().send(new CustomPayloadPacket(channel, buf));
			minecraft.displayGuiScreen((Screen) null);
		} else if (c instanceof ItemSlot) {
			if (((ItemSlot) c).isLocked()) {
				return;
			}
			// Slot button ids carry the layout row above the low byte and the slot index in it.
			int buttonId = c.buttonId;
			int slot = buttonId & 0xFF;
			// Rows 0–2 set position 1 and row 3 sets position 2, including the extra slot added
			// for index1.
			if ((buttonId >> 8) < 3) {
				sequence.fill(1, slot);
			} else {
				sequence.fill(2, slot);
			}
			// Clearing first keeps old slot buttons from being duplicated. init re-adds confirm
			// and cancel and sets dirty, so refresh rebuilds the grid.
			buttons.clear();
			init();
			refresh();
		}
	}

	@Override
	protected void paintFrame(float partialTicks, int mouseX, int mouseY) {
		GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		minecraft.getTextureManager().bindTexture(TEXTURE);
		int x = (width - widthHint) / 2;
		int y = (height - heightHint) / 2;
		drawTexturedModalRect(x, y, 0, 0, widthHint, heightHint);
		// Raising zLevel draws the four items above the background; it is reset afterwards.
		drawUtils.zLevel = 100.0F;
		drawUtils.renderItem(new ItemStack(Items.ITEM_1), x + 42, y + 109);
		drawUtils.renderItem(new ItemStack(Items.ITEM_2), x + 42 + 22, y + 109);
		drawUtils.renderItem(new ItemStack(Items.ITEM_3), x + 42 + 44, y + 109);
		drawUtils.renderItem(new ItemStack(Items.ITEM_4), x + 42 + 66, y + 109);
		drawUtils.zLevel = 0.0F;
	}

	@Override
	protected void onLayout(int mouseX, int mouseY) {
		RenderState.pushState();
		drawString(fontRenderer,
				Translations.translate(
						StringDecoder.decode("MThkOGE4ZjMxYjAyZmQ4YWJhMDQyNmU4N2JjNGRkMTM5YTZlMTJhNjZlSOSC")),
				62, 10, 0xE0E0E0);
		drawString(fontRenderer,
				Translations.translate(
						StringDecoder.decode("M2M3ZThjYmJmOWU0NDMwNGM3YjZiNzMzYmY4M2ZlOWM1MjQ5YTA1ZDFmZDJmSOSC")),
				169, 10, 0xE0E0E0);
		for (Button c : (List<Button>) buttons) {
			if (c.isHovered()) {
				// Only the first hovered button receives the call, with coordinates shifted by the
				// screen offsets.
				c.mousePressed(mouseX - pendingCount, mouseY - scrollOffset);
				break;
			}
		}
		RenderState.popState();
	}
}
