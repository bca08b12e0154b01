/*
 * An editable single-line text field that keeps its text together with three indices: height acts
 * as the cursor, limit as the other end of the selection, and width as the first character
 * scrolled into view. Key presses enter through isAcceptedChar, which dispatches to insertion
 * (decodeChunks), deletion (adjustWordEnds, decodeChunk) or cursor and selection moves
 * (truncateTo, splitSegment). Clicks go through formatSegment and drawing through drawEntry.
 * truncateTo always ends in splitSegment, so moving the cursor collapses the selection, and
 * splitSegment updates width so limit stays on screen. Edits are reported to an optional
 * PropertyWriter with ownerId, and tick must be called regularly for the caret to blink.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import org.lwjgl.opengl.GL11;

public class CharValidator extends GuiDrawUtils
{
    /**
     * Passed to the writer along with each change made by decodeChunks or adjustWordEnds; set once
     * in the constructor.
     */
    private final int ownerId;
    /**
     * Used to fit text to a pixel width (truncate), to measure it and to draw it; splitSegment
     * skips scrolling when it is null.
     */
    protected final Canvas inventory;

    /**
     * slot and stackLimit are the field's left and top pixel coordinates, and columnCount and
     * capacity its pixel width and height, as used by the hit test in formatSegment and the box in
     * drawEntry.
     */
    public int slot;
    public int stackLimit;
    protected final int columnCount;
    protected final int capacity;
    protected String text = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    /**
     * Maximum text length; setText and decodeChunks cut input to it, and limitLength changes it.
     */
    private int defaultSize = 32;
    /**
     * Tick counter advanced by recordUse; drawEntry shows the caret for six ticks out of every
     * twelve.
     */
    protected int usageCount;
    protected boolean visible = true;
    /**
     * When true, formatSegment gives or takes focus depending on whether a click lands inside the
     * field.
     */
    private boolean paused = true;
    protected boolean focused;

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * When false, editing keys and character input are ignored, navigation still works, and text
     * is drawn in hoverColor.
     */
    protected boolean enabled = true;

    /**
     * height is the cursor index and width the index of the first character drawn; truncateTo and
     * splitSegment keep both within 0 to the text length.
     */
    protected int width, height;

    /**
     * Other end of the selection; it equals height when nothing is selected.
     */
    protected int limit;

    protected int defaultColor = 14737632;
    protected int hoverColor = 7368816;

    /**
     * When true a bordered background is drawn, text is inset by 4 pixels and the usable width
     * shrinks by 8.
     */
    private boolean active2 = true;
    private PropertyWriter writer;
    /**
     * Checked against the whole candidate text before a change by setText or decodeChunks is kept;
     * accepts everything by default.
     */
    private Predicate filter = Predicates.<Object>alwaysTrue();
    private static final String CLASS_TAG = "CL_00000670";



    public CharValidator(int ownerId, Canvas canvas, int slot, int stackLimit, int columnCount, int capacity)
    {
        this.ownerId = ownerId;
        this.inventory = canvas;
        this.slot = slot;
        this.stackLimit = stackLimit;
        this.columnCount = columnCount;
        this.capacity = capacity;
    }

    public void setWriter(PropertyWriter writer) {this.writer = writer;}

    public void recordUse() {usageCount++;}


    // Stores the text if the filter accepts it, cut to at most defaultSize characters.
    public void setText(String text) {

        if (filter.apply(text)) {
            if (text.length() > defaultSize)
                this.text = text.substring(0, defaultSize);
            else
                this.text = text;
            // Moves cursor and selection to the new end of the text.
            truncate();
        }
    }

    public String getText() {
        return text;
    }

    // Text between the two bounds, whichever of them is smaller.
    public String visibleText() {
        int h = 0, l = 0;
        h = height < limit ? height : limit;
        l = height < limit ? limit : height;
        return text.substring(h, l);
    }

    public void setFilter(Predicate filter) {
        this.filter = filter;
    }


	public void decodeChunks(String value) {

		String text = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
		// Input passes through CharFilter.filter first, for pastes as well as single characters.
		String insertion = CharFilter.filter(value);
		int start = height < limit ? height : limit;
		int end = height < limit ? limit : height;
		// Room left for the insertion, counting the selected span that gets replaced
		int replaceable = defaultSize - this.text.length() - (start - end);
		int added = 0;

		if (this.text.length() > 0)
			text += this.text.substring(0, start);

		// With defaultSize 32, a 10-character text and a selection from 2 to 5, replaceable is 32
		// - 10 - (2 - 5) = 25, so at most 25 characters are inserted.
		if (replaceable < insertion.length()) {
			text += insertion.substring(0, replaceable);
			added = replaceable;
		} else {
			text += insertion;
			added = insertion.length();
		}

		// The tail after the selection is kept only when the selection ends before the text does.
		if (this.text.length() > 0 && end < this.text.length())
			text += this.text.substring(end);

		// If the filter rejects the result nothing changes, the cursor stays and no notification
		// is sent.
		if (filter.apply(text)) {

			this.text = text;
			// appendIndent adds to limit, so the cursor lands at start + added; start 2 with 3
			// inserted characters puts it at 5, collapsing the selection there.
			appendIndent(start - limit + added);

			if (writer != null)
				writer.onValueChanged(ownerId, this.text);
		}
	}

	/**
	 * Word-wise deletion: a non-empty selection is replaced instead, otherwise the span from the
	 * cursor to the boundary value words away is removed; -1 serves ctrl+backspace and 1
	 * ctrl+delete.
	 */
	public void decodeChunk(int value) {
		if (text.length() == 0)
			return;
		if (limit != height)
			decodeChunks(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
		else
			adjustWordEnds(scanWordBoundary(value) - height);
	}

 
    /**
     * Deletes amount characters before the cursor when negative or after it when positive,
     * replacing the selection instead if there is one. For "hello" with the cursor at 3 and amount
     * -1, start 2 and end 3 give "helo" and the cursor moves back to 2; deleting forward leaves
     * the cursor in place.
     */
    public void adjustWordEnds(int amount) {
        if (text.length() == 0) {
            return;
        }

        if (limit != height) {
            decodeChunks(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            return;
        }

        boolean backwards = amount < 0;
        int start = backwards ? height + amount : height;
        int end = backwards ? height : height + amount;
        String result = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        if (start >= 0)
        {
            result = text.substring(0, start);
        }
        if (end < text.length())
        {
            result = result + text.substring(end);
        }

        text = result;

        if (backwards)
        {
            appendIndent(amount);
        }

        if (writer != null) {
            writer.onValueChanged(ownerId, text);
        }
    }

    /**
     * Counts words from the cursor.
     */
    public int scanWordBoundary(int wordCount) {
        return scanWordBoundary(wordCount, getHeight());
    }

    /**
     * Skips runs of spaces by default.
     */
    public int scanWordBoundary(int wordCount, int position) {
        return scanWordBoundary(wordCount, position, true);
    }

    // Moves |scrollAmount| words from current, backwards when negative; skipSpaces also skips runs of spaces.
    public int scanWordBoundary(int scrollAmount, int current, boolean skipSpaces) {
        int position = current;
        boolean backwards = scrollAmount < 0;
        int steps = Math.abs(scrollAmount);

        // For "ab  cd" going forward one word from 0, indexOf finds the space at 2 and skipping
        // spaces gives 4; going back one word from 6 stops at 4, just after the last space.
        for (int step = 0; step < steps; ++step) {
            if (backwards) {
                while (skipSpaces && position > 0 && this.text.charAt(position - 1) == ' ') {
                    --position;
                }

                while (position > 0 && this.text.charAt(position - 1) != ' ') {
                    --position;
                }
            } else {
                int length = this.text.length();
                position = this.text.indexOf(32, position);
                // A forward step with no space left ends at the text length.
                if (position == -1) {
                    position = length;
                } else {
                    while (skipSpaces && position < length && this.text.charAt(position) == ' ') {
                        ++position;
                    }
                }
            }
        }

        return position;
    }
    public int getOwnerId() {
        return ownerId;
    }


    /**
     * Moves the cursor relative to limit, not height, and collapses the selection; with no
     * selection the two are equal.
     */
    public void appendIndent(int amount) {
        truncateTo(limit + amount);
    }

	
	/**
	 * Sets the height, clamps it to the length of the text and passes it on.
	 */
	public void truncateTo(int height) {
		this.height = height;
		final int length = text.length();
		this.height = MathUtil.clamp(this.height, 0, length);
		// Passing the same index to splitSegment collapses the selection onto the cursor and
		// scrolls it into view.
		splitSegment(this.height);
	}
	
	
	/**
	 * Moves the height back to zero.
	 */
	public void reset() {
		truncateTo(0);
	}
	
	/**
	 * Moves the height to the end of the text.
	 */
	public void truncate() {
		truncateTo(text.length());
	}


    /**
     * Returns true when the key was handled, false when the field lacks focus or the character is
     * neither a listed key nor allowed by CharFilter. Editing actions also need enabled but still
     * count as handled without it, and clipboard shortcuts are checked before the key switch.
     */
    public boolean isAcceptedChar(char c, int key) {
        if (!focused) {
            return false;
        }

        if (InputHelper.isSelectAllKey(key)) {
            // The cursor goes to the end, then limit moves to 0, so the whole text lies between
            // them.
            truncate();
            splitSegment(0);
            return true;
        }
        if (InputHelper.isCopyKey(key)) {
            // Copies the selection as returned by visibleText.
            InputHelper.setClipboard(visibleText());
            return true;
        }
        if (InputHelper.isPasteKey(key)) {
            if (enabled) {
                decodeChunks(InputHelper.getClipboard());
            }
            return true;
        }
        if (InputHelper.isCutKey(key)) {
            // Copies first, then replaces the selection through decodeChunks.
            InputHelper.setClipboard(visibleText());
            if (enabled) {
                decodeChunks(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            }
            return true;
        }
        switch (key) {
            // backspace
            case 14: {
                if (InputHelper.isCtrlDown()) {
                    if (enabled) {
                        decodeChunk(-1);
                    }
                } else {
                    if (enabled) {
                        adjustWordEnds(-1);
                    }
                }
                return true;
            }
            // home
            case 199: {
                // Shift moves only limit, extending the selection while the cursor stays; without
                // shift the selection collapses at 0.
                if (InputHelper.isShiftDown()) {
                    splitSegment(0);
                } else {
                    reset();
                }
                return true;
            }
            // left arrow
            case 203: {
                if (InputHelper.isShiftDown()) {
                    if (InputHelper.isCtrlDown()) {
                        // Shift variants move from getLimit() rather than the cursor.
                        splitSegment(scanWordBoundary(-1, getLimit()));
                    } else {
                        splitSegment(getLimit() - 1);
                    }
                } else if (InputHelper.isCtrlDown()) {
                    truncateTo(scanWordBoundary(-1));
                } else {
                    // Steps from limit, which equals the cursor unless a selection exists.
                    appendIndent(-1);
                }
                return true;
            }
            // right arrow
            case 205: {
                if (InputHelper.isShiftDown()) {
                    if (InputHelper.isCtrlDown()) {
                        splitSegment(scanWordBoundary(1, getLimit()));
                    } else {
                        splitSegment(getLimit() + 1);
                    }
                } else if (InputHelper.isCtrlDown()) {
                    truncateTo(scanWordBoundary(1));
                } else {
                    appendIndent(1);
                }
                return true;
            }
            // end
            case 207: {
                if (InputHelper.isShiftDown()) {
                    splitSegment(text.length());
                } else {
                    truncate();
                }
                return true;
            }
            // delete
            case 211: {
                if (InputHelper.isCtrlDown()) {
                    if (enabled) {
                        decodeChunk(1);
                    }
                } else if (enabled) {
                    adjustWordEnds(1);
                }
                return true;
            }
            default: {
                if (CharFilter.isAllowed(c)) {
                    if (enabled) {
                        decodeChunks(Character.toString(c));
                    }
                    return true;
                }
                return false;
            }
        }
    }


    /**
     * Handles a click at pixel x, y against the field's rectangle; the cursor is placed only when
     * overflow, the button number from mouseClicked, is 0.
     */
    public void formatSegment(int x, int y, int overflow) {
        boolean pivot =
                        x >= slot
                        && x < slot + columnCount
                        && y >= stackLimit
                        && y < stackLimit + capacity;
        if (paused)
            setSelected(pivot);
        if (focused && pivot && overflow == 0) {
            // offset is the click's distance from the left edge, less the 4-pixel inset when the
            // box is drawn; the visible text is fitted to that width, and its length plus width
            // gives the character index.
            int offset = x - slot;
            if (active2)
                offset -= 4;
            // move the cursor to the character under the given position
            String s = inventory.truncate(text.substring(width), computeOffset());
            truncateTo(inventory.truncate(s, offset).length() + width);
        }

    }

    /**
     * Draws the box, the visible slice split at the cursor, the blinking caret and the selection
     * highlight; j and k are the cursor and selection end relative to width, and flag says whether
     * the cursor lies inside the slice.
     */
    public void drawEntry() {
        if (isVisible()) {
            if (active2) {
                drawRect(slot - 1, stackLimit - 1, slot + columnCount + 1, stackLimit + capacity + 1, -6250336);
                drawRect(slot, stackLimit, slot + columnCount, stackLimit + capacity, -16777216);
            }
        }
        // Enabled fields use defaultColor, disabled ones hoverColor.
        int i = enabled ? defaultColor : hoverColor;
        int j = height - width;
        int k = limit - width;
        String s = inventory.truncate(text.substring(width), computeOffset());
        boolean flag = j >= 0 && j <= s.length();
        // the caret blinks while the field has focus
        boolean hovered = this.focused && usageCount / 6 % 2 == 0 && flag;
        int l = active2 ? slot + 4 : slot;
        // Vertical centering: for capacity 20 the text starts (20 - 8) / 2 = 6 pixels below the
        // top.
        int i2 = active2 ? stackLimit + (capacity - 8) / 2 : stackLimit;
        int j2 = l;

        // The highlight end is capped at the visible slice.
        if (k > s.length()) {
            k = s.length();
        }

        if (!s.isEmpty()) {
            String s1 = flag ? s.substring(0, j) : s;
            j2 = inventory.drawString(s1, l, i2, i);
        }

        // a vertical bar is used unless the caret sits at the end with room left for more text
        boolean flag2 = !(height >= text.length() && text.length() < getDefaultSize());
        int k1 = j2;

        // With the cursor out of view the caret is pinned to the right edge if it lies past the
        // slice and to the left inset otherwise.
        if (!flag) {
            k1 = j > 0 ? slot + columnCount : l;
        } else if (flag2) {
            k1 = j2 - 1;
            --j2;
        }

        // The text after the cursor is drawn starting where the first part ended.
        if (!s.isEmpty() && flag && j < s.length()) {
            inventory.drawString(s.substring(j), j2, i2, i);
        }

        if (hovered) {
            if (flag2) {
                GuiDrawUtils.drawRect(k1, i2 - 1, k1 + 1, i2 + 1 + inventory.lineHeight, -3092272);
            } else {
                inventory.drawString(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), k1, i2, i);
            }
        }

        // A highlight is drawn only when limit differs from the cursor, from the caret x to the
        // pixel end of the slice up to k.
        if (k != j) {
            drawNormalizedRect(k1, i2 - 1, l + inventory.getStringWidth(s.substring(0, k)) - 1, i2 + 1 + inventory.lineHeight);
        }
    }

	
	/**
	 * Fills a rectangle with a GL color logic operation combining it with what is already drawn.
	 * The swaps leave x1 >= x2 and y1 >= y2, so the vertices come out in the same order whichever
	 * corners were passed.
	 */
	protected void drawNormalizedRect(int x1, int y1, int x2, int y2) {
		if(x1 < x2) {
			int swap = x1;
			x1 = x2;
			x2 = swap;
		}
		
		if(y1 < y2) {
			int swap = y1;
			y1 = y2;
			y2 = swap;
		}

		// Caps both x edges at slot + columnCount, e.g. 100 + 20 gives 120.
		if(x2 > slot + columnCount)
			x2 = slot + columnCount;
		if(x1 > slot + columnCount)
			x1 = slot + columnCount;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter writer = registry.getBuffer();
		
		GlState.color(0.0F, 0.0F, 255.0F, 255.0F);
		
		// Texturing is off only for the quad and restored at the end, and the logic op is disabled
		// after drawing so later rendering is unaffected.
		GlState.disableTexture2D();
		{
			GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
			GL11.glLogicOp(5387);
			writer.initDefaults();
				
			writer.addVertex((x1), y2, 0);
			writer.addVertex((x2), y2, 0);
			writer.addVertex((x2), (y1), 0);
			writer.addVertex((x1), (y1), 0);
			
			registry.draw();
			
			GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
		}
		
		GlState.enableTexture2D();
	}
	
	/** Limits the length of the string in this field */
	public void limitLength(int maxLength) {
		defaultSize = maxLength;
		if(text.length() > maxLength)
			text = text.substring(0, maxLength);
	}

	/** Gets the limit */
	public int getDefaultSize() {
		return defaultSize;
	}
	
	public int getHeight() {
		return height;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean b) {
		visible = b;
	}
	
	/**
	 * Sets defaultColor, the text color used while enabled.
	 */
	public void setSpacing(int pixels) {
		defaultColor = pixels;
	}
	
	/**
	 * Sets hoverColor, the text color used while disabled.
	 */
	public void setAlpha(int _color) {
		hoverColor = _color;
	}


    /**
     * Gaining focus restarts the blink counter at 0 so the caret shows at once; losing or keeping
     * focus leaves it.
     */
    public void setSelected(boolean selected) {
        if (selected && !this.focused) {
            this.usageCount = 0;
        }

        this.focused = selected;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLimit() {
        return this.limit;
    }

    public int computeOffset() {
        // Eight fewer columns while the background is drawn.
        return this.active2 ? this.columnCount - 8 : this.columnCount;
    }

	
	/**
	 * Sets limit, clamped to 0 to the text length, then adjusts width so limit is visible.
	 * precedingLines is the index just past the last character fitting in computeOffset pixels
	 * from width; a limit beyond it scrolls forward by the difference, and a limit before width
	 * scrolls back to it. With width 0, ten fitting characters and newLimit 14, width becomes 4.
	 */
	public void splitSegment(int newLimit) {
		int len = this.text.length();
		
		if (newLimit > len)
			newLimit = len;
		if (newLimit < 0)
			newLimit = 0;
		
		this.limit = newLimit;
		
		// Without a Canvas only limit is updated.
		if (this.inventory == null)
			return;
		
		Canvas font = this.inventory;
		
		if (this.width > len)
			this.width = len;
		
		final int offset = this.computeOffset();
		final String wrappedAfter = font.truncate(this.text.substring(this.width), offset);
		final int precedingLines = wrappedAfter.length() + this.width;

		// When limit sits exactly at width, width first drops by the length truncate returns for
		// the whole text with the extra true argument.
		if (newLimit == this.width) {
			final String wrappedBefore = font.truncate(this.text, offset, true);
			this.width -= wrappedBefore.length();
		}
		
		if (newLimit > precedingLines) {
			this.width += newLimit - precedingLines;
		} else if (newLimit <= this.width) {
			this.width -= this.width - newLimit;
		}
		
		this.width = MathUtil.clamp(this.width, 0, len);
	}
	
	public void setPaused(boolean capacity) {
		this.paused = capacity;
	}
	
	/**
	 * Same effect as setEnabled.
	 */
	public void setEnabled2(boolean enabled) {
		this.enabled = enabled;
	}

    // The names the chat screen calls these by.
    public void setMaxLength(int maxLength) { limitLength(maxLength); }

    /** Whether the field draws its own box (it then keeps 4 pixels of margin). */
    public void setFocused(boolean drawBox) { this.active2 = drawBox; }

    /**
     * Sets the focus flag through setSelected, so gaining focus also restarts the caret blink.
     */
    public void setCanLoseFocus(boolean focused) { setSelected(focused); }

    /** Whether a click outside the field takes its focus. */
    public void setFocusLossAllowed(boolean allowed) { setPaused(allowed); }

    /**
     * Must be called once per tick for the caret blink in drawEntry.
     */
    public void tick() { recordUse(); }

    public boolean keyTyped(char c, int key) { return isAcceptedChar(c, key); }

    /**
     * The button number becomes formatSegment's overflow argument, so only button 0 moves the
     * cursor.
     */
    public void mouseClicked(int x, int y, int button) { formatSegment(x, y, button); }

    /**
     * The cursor is stored in height.
     */
    public int getCursorPosition() { return getHeight(); }

    public int formatSegment(int words, int position, boolean skipSpaces) { return scanWordBoundary(words, position, skipSpaces); }

    public void draw() { drawEntry(); }
}
