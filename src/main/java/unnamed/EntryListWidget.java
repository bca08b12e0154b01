/*
 * Shows the panel registry's entries as a scrollable list of rows, one per sort key. The
 * constructor fills a key list for row order and a key-to-entry map, and every row lookup goes
 * index to key to entry. Selecting a row stores the entry and its key, reloads resources, then
 * resets the font renderer flags and button labels.
 */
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
		// The row height of 18 given here must match the one used in getContentHeight.
		super(bootstrap, panel.width, panel.height, 32, panel.height - 65 + 4, 18);
		this.panel = panel;
		// Rows follow the sorted set's order; a repeated sort key adds a second row, while the map
		// keeps only the last entry for that key.
		for (LabeledSortKey entry : (SortedSet<LabeledSortKey>) panel.entryRegistry.getSortedValues()) {
			this.entriesByKey.put(entry.getSortKey(), entry);
			this.entries.add(entry.getSortKey());
		}
	}

	@Override
	protected int getItemCount() {
		return this.entries.size();
	}

	@Override
	protected boolean isSelected(int index) {
		String selectedId = this.panel.entryRegistry.getEntry().getSortKey();
		// Rows are matched to the current entry by sort key.
		return ((String) this.entries.get(index)).equals(selectedId);
	}

	@Override
	protected int getContentHeight() {
		// Ten rows give a content height of 180.
		return this.getItemCount() * 18;
	}

	@Override
	protected void refresh() {
		this.panel.drawDefaultBackground();
	}

	// Applies the chosen entry, reloads resources and updates the dependent renderer flags and button labels.
	@Override
	protected void select(int index, boolean selected, int x, int y) {
		LabeledSortKey entry = (LabeledSortKey)this.entriesByKey.get(this.entries.get(index));
		this.panel.entryRegistry.setName(entry);
		this.panel.configLoader.language = entry.getSortKey();
		// This runs after the language key is set, so the reload uses the new key.
		this.game.refreshResources();
		this.panel.fontRenderer.setUnicode(this.panel.entryRegistry.isLoaded() || this.panel.configLoader.forceUnicode);
		this.panel.fontRenderer.setRightToLeft(this.panel.entryRegistry.isReady());
		this.panel.doneButton.displayString = Messages.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"));
		this.panel.actionButton.displayString = this.panel.configLoader.floatFor(OptionType.FORCE_UNICODE_FONT);
		this.panel.configLoader.writeReport();
	}

	@Override
	protected void renderEntry(int index, int x, int y, int height, int mouseX, int mouseY) {
		this.panel.fontRenderer.setRightToLeft(true);
		this.panel.drawCenteredString(this.panel.fontRenderer, ((LabeledSortKey)this.entriesByKey.get(this.entries.get(index))).toString(), this.width / 2, y + 1, 16777215);
		// The flag forced on above is put back to the current entry's isAscending value.
		this.panel.fontRenderer.setRightToLeft(this.panel.entryRegistry.getEntry().isAscending());
	}
}
