package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;

class EntryListWidget
extends AbstractContainer {

	private final List entries = Lists.newArrayList();
	private final Map entriesByKey = Maps.newHashMap();
	private static final String ID = "CL_00000699";
	final OptionsPanel panel;

	public EntryListWidget(final OptionsPanel panel, final AppBootstrap bootstrap) {
		super(bootstrap, panel.left, panel.top, 32, panel.top - 65 + 4, 18);
		this.panel = panel;
		// The list keeps the sorted key order for index lookups, and the map resolves a key back
		// to its entry; with a duplicate sort key the list holds it twice but the map keeps only
		// the last entry.
		for (LabeledSortKey entry : (SortedSet<LabeledSortKey>) panel.labels.getSortedKeys()) {
			this.entriesByKey.put(entry.getSortKey(), entry);
			this.entries.add(entry.getSortKey());
		}
	}

	@Override
	protected int getItemCount() {
		return this.entries.size();
	}

	@Override
	protected boolean isEntrySelected(int index) {
		String selectedId = this.panel.labels.getSelected().getSortKey();
		return ((String) this.entries.get(index)).equals(selectedId);
	}

	@Override
	protected int getContentHeight() {
		// 18 matches the row height passed to the superclass.
		return this.getItemCount() * 18;
	}

	@Override
	protected void refresh() {
		this.panel.drawBackground();
	}

	// Applies the chosen entry, reloads resources and updates the dependent renderer flags and button labels.
	@Override
	protected void drawEntry(int index, boolean selected, int x, int y) {
		LabeledSortKey entry = (LabeledSortKey)this.entriesByKey.get(this.entries.get(index));
		this.panel.labels.select(entry);
		this.panel.settings.selectedKey = entry.getSortKey();
		this.client.reloadResources();
		// Unicode stays on when the selected labels need it or the user forces it.
		this.panel.textRenderer.setUnicode(this.panel.labels.isUnicode() || this.panel.settings.forceUnicode);
		this.panel.textRenderer.setRightToLeft(this.panel.labels.isRightToLeft());
		this.panel.actionButton.label = TextFormatter.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"));
		this.panel.optionButton.label = this.panel.settings.getOptionLabel(SettingOption.FORCE_UNICODE_FONT);
		this.panel.settings.save();
	}

	@Override
	protected void drawSelectionBox(int index, int x, int y, int height, int mouseX, int mouseY) {
		this.panel.textRenderer.setRightToLeft(true);
		this.panel.drawTextWithShadow(this.panel.textRenderer, ((LabeledSortKey)this.entriesByKey.get(this.entries.get(index))).toString(), this.left / 2, y + 1, 16777215);
		// Restores the direction to that of the selected entry so later text follows it, not the
		// forced right-to-left used for the row.
		this.panel.textRenderer.setRightToLeft(this.panel.labels.getSelected().isRightToLeft());
	}
}
