/*
 * Builds the rows of a scrollable key-binding list: a sorted copy of the settings' bindings is
 * walked once, adding a header row each time the grouping key changes and one button row per
 * binding. While walking, it records the widest formatted binding label in maxValue.
 */
package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class ContainerSlots extends AbstractSlot {
	final SettingsEditorScreen container;
	final AppBootstrap bootstrap;

	private final RegionEditor[] slots;
	int maxValue = 0;
	private static final String CLASS_ID = "CL_00000732";

	public ContainerSlots(
		final SettingsEditorScreen c,
		final AppBootstrap c1
	) {
		super(
			c1,
			c.width,
			c.height,
			63,
			c.height - 32, 20
		);

		this.container = c;
		this.bootstrap = c1;
		// The shallow clone is what gets sorted, so the settings' own array keeps its order.
		var cs = ArrayUtils.clone(c1.settings.keyBindings);
		// Room for every binding plus one header per registered key.
		this.slots = new RegionEditor[cs.length + RegistryEntry.getKeys().size()];
		Arrays.sort(cs);
		int i = 0;

		// A header entry is inserted whenever the key changes between sorted entries
		String s = null;
		for (var c2 : cs) {
			String s1 = (c2).getKey();
			// Because s starts as null, the first binding always gets a header; keys A, A, B yield
			// header A, two buttons, header B, one button.
			if (!s1.equals(s)) {
				s = s1;
				this.slots[i++] = new RectRenderer(this, s1);
			}

			// maxValue ends as the largest pixel width among all formatted labels.
			int i2 = c1.fontRenderer.getStringWidth(Messages.format("key." + c2.getName()));
			if (i2 > this.maxValue) {
				this.maxValue = i2;
			}

			this.slots[i++] = new TabButton(this, c2, null);
		}
	}

	@Override
	protected int getSlotCount() {
		return slots.length;
	}

	@Override
	public RegionEditor getSlot(int i) {
		return this.slots[i];
	}

	@Override
	protected int getContentHeight() {
		return super.getContentHeight() + 15;
	}

	@Override
	public int getPanelWidth() {
		return super.getPanelWidth() + 32;
	}
}
