/*
 * Drives a screen for a three-slot repair container, with a name field of up to 40 characters, a
 * cost label and a background that changes with slot contents. init builds the field and registers
 * the screen with the container, which reports slot 0 changes through writeStack. Each accepted
 * keystroke, and each new slot 0 item, goes through rebalanceCounts, which stores the name in the
 * container and sends it to the server.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.lwjgl.input.Keyboard;

public class ChatScreen extends AbstractInputScreen implements EntryWriter2 {
	private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("YmJhNTIxYmFlZDY5YzBmN2I1YmEyZjNmODBhZGVlNTMzNGI5NDM2ZmNlZDM0SOSC"));
	private AnvilRepairContainer repairContainer;
	private CharValidator nameField;
	private SlotTable inventory;
	private static final String CLASS_ID = "CL_00000738";

	public ChatScreen(SlotTable inventory, World2 world) {
		super(new AnvilRepairContainer(inventory, world, inventory.owner));
		this.inventory = inventory;
		this.repairContainer = (AnvilRepairContainer) this.container;
	}

	@Override
	public void init() {
		super.init();
		Keyboard.enableRepeatEvents(true);
		// Centres the panel: for a 400-wide screen and a 176 width hint, i is (400 - 176) / 2 =
		// 112.
		int i = (this.screenWidth - this.widthHint) / 2;
		int j = (this.screenHeight - this.heightHint) / 2;
		this.nameField = new CharValidator(0, this.fontRenderer, i + 62, j + 24, 103, 12);
		this.nameField.setSpacing(-1);
		this.nameField.setAlpha(-1);
		this.nameField.setVisible(false);
		this.nameField.limitLength(40);
		this.container.attach(this);
		this.container.addWatcher(this);
	}

	@Override
	public void onGuiClosed() {
		super.onGuiClosed();
		Keyboard.enableRepeatEvents(false);
		this.container.attach(this);
	}

	@Override
	protected void onLayout(int i, int j) {
		RenderState.pushState();
		RenderState.enableBlend();
		this.fontRenderer.drawString(Messages.format(StringDecoder.decode("MTY0MWU2Yjg3MDM0ZjAzODg5MDBhMjA3ODI2YWQ4MTcxY2E5NDUyZDA3SOSC")), 60.0F, 6.0F, 4210752);
		// Zero cost draws nothing. Cost 40 or more swaps in another message in the alternate
		// colour unless the player's abilities flag hidden; an empty slot 2 hides the label; an
		// untakeable result only changes colour.
		if (this.repairContainer.cost > 0) {
			int k = 8453920;
			boolean flag = true;
			String s = Messages.format(StringDecoder.decode("MzUyNTEwNzRjYjA3Y2NlNThkZDMzYTYwYzliNTdiNjYyM2QyNGE0SOSC"), Integer.valueOf(this.repairContainer.cost));
			if (this.repairContainer.cost >= 40 && !this.mc.player.abilities.hidden) {
				s = Messages.format(StringDecoder.decode("NzNmOWVkODhjOGMxOGQ5ODEzMDhhNDkzOWFlNmRkYTFlNTAySOSC"));
				k = 16736352;
			} else if (!this.repairContainer.getSlot(2).hasItem()) {
				flag = false;
			} else if (!this.repairContainer.getSlot(2).canTake(this.inventory.owner)) {
				k = 16736352;
			}

			if (flag) {
				// darker shade of the cost colour, used for the text shadow
				int l = -16777216 | (k & 16579836) >> 2 | k & -16777216;
				// Right-aligns the label 8 pixels inside the panel's right edge.
				int i1 = this.widthHint - 8 - this.fontRenderer.getStringWidth(s);
				int j1 = 67;
				// Bidi text gets a two-rectangle backdrop instead of three offset shadow copies.
				if (this.fontRenderer.getBidiFlag()) {
					drawRect(i1 - 3, j1 - 2, this.widthHint - 7, j1 + 10, -16777216);
					drawRect(i1 - 2, j1 - 1, this.widthHint - 8, j1 + 9, -12895429);
				} else {
					this.fontRenderer.drawString(s, i1, j1 + 1, l);
					this.fontRenderer.drawString(s, i1 + 1, j1, l);
					this.fontRenderer.drawString(s, i1 + 1, j1 + 1, l);
				}

				this.fontRenderer.drawString(s, i1, j1, k);
			}
		}

		RenderState.popState();
	}

	@Override
	protected void keyTyped(char c, int i) {
		// Accepted keys resend the name at once; other keys go to the base screen.
		if (this.nameField.isAcceptedChar(c, i)) {
			this.rebalanceCounts();
		} else {
			super.keyTyped(c, i);
		}

	}

	private void rebalanceCounts() {
		String s = this.nameField.getText();
		InventorySlot2 cb = this.repairContainer.getSlot(0);
		// A name equal to the item's current display name is replaced by the same fixed string
		// writeStack uses for an empty slot.
		if (cb != null && cb.hasItem() && !cb.getStack().isEmpty() && s.equals(cb.getStack().getDisplayName())) {
			s = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
		}

		this.repairContainer.setItemName(s);
		this.mc.player.connection.sendPacket(new CustomPayloadPacket(StringDecoder.decode("YzA1ZDg5ODQwNmZhOTQ0NmQzZTA4Zjg3YWFlNjUwMzg1ZWEwSOSC"), (new PacketBuffer(Unpooled.buffer())).writeString(s)));
	}

	@Override
	protected void mouseClicked(int i, int j, int k) {
		super.mouseClicked(i, j, k);
		this.nameField.mouseClicked(i, j, k);
	}

	@Override
	public void drawScreen(int i, int j, float f) {
		super.drawScreen(i, j, f);
		RenderState.pushState();
		RenderState.enableBlend();
		this.nameField.drawEntry();
		RenderState.popState();
	}

	@Override
	protected void paintFrame(float f, int i, int j) {
		RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.getTextureManager().bindTexture(TEXTURE);
		int k = (this.screenWidth - this.widthHint) / 2;
		int l = (this.screenHeight - this.heightHint) / 2;
		this.drawTexturedModalRect(k, l, 0, 0, this.widthHint, this.heightHint);
		// The name bar strip comes from row heightHint of the texture when slot 0 has an item, 16
		// pixels lower when it does not.
		this.drawTexturedModalRect(k + 59, l + 20, 0, this.heightHint + (this.repairContainer.getSlot(0).hasItem() ? 0 : 16), 110, 16);
		// The overlay shows while an input slot is filled but slot 2 is empty.
		if ((this.repairContainer.getSlot(0).hasItem() || this.repairContainer.getSlot(1).hasItem()) && !this.repairContainer.getSlot(2).hasItem()) {
			this.drawTexturedModalRect(k + 99, l + 45, this.widthHint, 0, 28, 21);
		}

	}

	@Override
	public void writeAll(BlockSlider container, List list) {
		// Only slot 0 matters, so a full refresh becomes one slot 0 update.
		this.writeStack(container, 0, container.getSlot(0).getStack());
	}

	@Override
	public void writeStack(BlockSlider container, int i, ItemStack stack) {
		// A null stack disables the field and sends nothing; otherwise rebalanceCounts runs, and
		// since the text equals the display name, it sends the fixed string.
		if (i == 0) {
			this.nameField.setText(stack == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : stack.getDisplayName());
			this.nameField.setEnabled(stack != null);
			if (stack != null) {
				this.rebalanceCounts();
			}
		}

	}

	@Override
	public void writeSlot(BlockSlider container, int i, int j) {
	}

	@Override
	public void writeSequence(BlockSlider container, DoubleSequence sequence) {
	}
}
