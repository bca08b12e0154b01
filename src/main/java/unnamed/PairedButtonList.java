/*
 * Builds a scrolling list of option buttons laid out two per row. The constructor walks the
 * options in pairs, turns each into a slider or plain button through createButton, and wraps each
 * pair in a DualSinkRelay row. getSlotCount and getSlot then expose those rows to the base list by
 * index.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PairedButtonList extends AbstractSlot
{
    /**
     * Holds one DualSinkRelay per row, in option order, so a list index is also the slot index.
     */
    private final List entries = Lists.newArrayList();

    private static final String CLASS_ID = "CL_00000677";

    public PairedButtonList(final AppBootstrap mcIn, final int width, final int height, final int topIn, final int bottomIn, final int slotHeightIn, final OptionType... options)
    {
        super(mcIn, width, height, topIn, bottomIn, slotHeightIn);
        super.allowNegativeScroll = false;

        // Options are laid out two per row; the last row may have an empty right slot
        for (int i = 0; i < options.length; i += 2)
        {
            final OptionType scaleoption = options[i];
            // With an odd count the last row gets null here; five options give three rows, the
            // third with no right button.
            final OptionType scaleoption1 = (i < options.length - 1) ? options[i + 1] : null;
            final Button guibutton = this.createButton(mcIn, width / 2 - 155, 0, scaleoption);
            // The right button sits 160 to the right of the left one, at center plus 5.
            final Button guibutton1 = this.createButton(mcIn, width / 2 - 155 + 160, 0, scaleoption1);
            this.entries.add(new DualSinkRelay(guibutton, guibutton1));
        }
    }

    private Button createButton(final AppBootstrap mcIn, final int x, final int y, final OptionType scaleOptionIn)
    {
        if (scaleOptionIn == null)
        {
            // A missing option yields a null button rather than an exception.
            return null;
        }
        else
        {
            final int i = scaleOptionIn.getId();
            return scaleOptionIn.isSlider() ? new SliderButton(i, x, y, scaleOptionIn) : new ButtonWidget2(i, x, y, scaleOptionIn, mcIn.settings.floatFor(scaleOptionIn));
        }
    }

    public DualSinkRelay getEntry(final int index)
    {
        return (DualSinkRelay)this.entries.get(index);
    }

    @Override
    protected int getSlotCount()
    {
        return this.entries.size();
    }

    @Override
	public int getPanelWidth()
    {
        return 400;
    }

    @Override
	protected int getTopOffset()
    {
        return super.getTopOffset() + 32;
    }

    @Override
	public RegionEditor getSlot(final int index)
    {
        return this.getEntry(index);
    }
}
