/*
 * Forwards each RegionEditor call to two GuiDrawUtils, owner and target, and dispatches on their
 * runtime type to Button, CharValidator or WrappedText handling. setRegion and setCoordinates
 * share applyRegion, whose flag decides whether the draw, commit or position step runs after the
 * field is set. hasRegion hit-tests both and records the element that matched in lastBlock.
 */
package unnamed;

public class BlockRenderer3 implements RegionEditor {
	
	private static final String CLASS_ID = "CL_00001947";
	
	private final AppBootstrap bootstrap = AppBootstrap.createBootstrap();

	private final GuiDrawUtils owner;
	private final GuiDrawUtils target;
	
	/**
	 * Set only by the hasRegion path: a Button whose hitTest succeeded, or a CharValidator active
	 * after formatSegment; it is never cleared here.
	 */
	GuiDrawUtils lastBlock;
	
	public BlockRenderer3(GuiDrawUtils owner, GuiDrawUtils target) {
		this.owner = owner;
		this.target = target;
	}
	
	public GuiDrawUtils getOwner() {
		return owner;
	}

	public GuiDrawUtils getTarget() {
		return target;
	}

	@Override
	public void setRegion(int x, int y, int length, int row, int column, int leftOrRight, int width, boolean top) {
		// Only length, leftOrRight and width reach the elements; the owner is updated before the
		// target.
		applyRegion(owner, length, leftOrRight, width, false);
		applyRegion(target, length, leftOrRight, width, false);
	}
	
	private void applyRegion(GuiDrawUtils c, int x, int y, int z, boolean flag) {
		if (c == null) return;
		// Elements of any other type are left untouched.
		if (c instanceof Button) {
			applyRegion((Button) c, x, y, z, flag);
		} else if (c instanceof CharValidator) {
			setCharState((CharValidator) c, x, flag);
		} else if (c instanceof WrappedText) {
			applyWrapped((WrappedText) c, x, y, z, flag);
		}
	}
	
	private void applyRegion(Button c, int x, int y, int z, boolean flag) {
		c.zIndex = x;
		if (!flag) {
			c.drawButton(bootstrap, y, z);
		}
	}
	
	private void setCharState(CharValidator c, int value, boolean flag) {
		c.value = value;
		if (!flag) {
			c.commit();
		}
	}
	
	private void applyWrapped(WrappedText c, int x, int y, int z, boolean flag) {
		c.lineSpacing = x;
		if (!flag) {
			c.setPosition(bootstrap, y, z);
		}
	}

	private boolean checkRegion(GuiDrawUtils c, int x, int y, int z) {
		if (c == null) {
			return false;
		} else if (c instanceof Button) {
			return checkRegion((Button) c, x, y, z);
		} else if (c instanceof CharValidator) {
			// A CharValidator is formatted but never makes this method return true, even when it
			// is active.
			updateCharValidator((CharValidator) c, x, y, z);
		}
		return false;
	}
	
	private boolean checkRegion(Button c, int x, int y, int z) {
		boolean hit = c.hitTest(bootstrap, x, y);
		if (hit) {
			lastBlock = c;
		}
		return hit;
	}
	
	private void updateCharValidator(CharValidator c, int x, int y, int z) {
		c.formatSegment(x, y, z);
		if (c.isActive()) {
			lastBlock = c;
		}
	}
	
	@Override
	public void setCoordinates(int row, int column, int line) {
		// With flag true, only zIndex, value or lineSpacing are set to line; nothing is redrawn or
		// committed.
		applyRegion(owner, line, 0, 0, true);
		applyRegion(target, line, 0, 0, true);
	}

	@Override
	public void fillRegion(int x, int y, int length, int row, int column, int line) {
		fillCell(owner, y, length, row);
		fillCell(target, y, length, row);
	}
	
	@Override
	public boolean hasRegion(int x, int y, int length, int row, int column, int line) {
		// Both checks run before the OR, so neither is skipped; if both hit, lastBlock ends as the
		// target.
		boolean ownerHit = checkRegion(owner, y, length, row);
		boolean targetHit = checkRegion(target, y, length, row);
		return ownerHit || targetHit;
	}
	
	private void fillCell(GuiDrawUtils c, int x, int y, int z) {
		// Only Buttons respond to fillRegion, receiving y and length as the press position.
		if (c != null && c instanceof Button) {
			fillButton((Button) c, x, y, z);
		}
	}
	
	private void fillButton(Button c, int x, int y, int z) {
		c.mousePressed(x, y);
	}
}
