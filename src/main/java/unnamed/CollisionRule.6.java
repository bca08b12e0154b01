package unnamed;

public class CollisionRule
        extends AbstractAnimatedWidget {

    @Override
    public void update() {
        if (neighbour != null) {
            // width is an angle in degrees; the neighbour is placed 0.4 away along it
            final double offsetX = Math.cos(width * Math.PI / 180) * 0.4;
            final double offsetY = Math.sin(width * Math.PI / 180) * 0.4;
            // The circle lies in the X-Z plane, so the sine offset goes to Z; height adds
            // getOffset() and the neighbour's spread.
            neighbour.setPosition(originX + offsetX, originY + getOffset() + neighbour.getSpread(), originZ + offsetY);}
    }

    @Override
    protected void readAdditional(final NbtCompound tag) {
    	
    }

    @Override
    protected void writeAdditional(final NbtCompound tag) {
    	
    }

    
    /**
     * Always returns true; w.onCollision runs only when checker isn't accepting and neighbour
     * isn't a different highlight widget.
     */
    @Override
    public boolean canCollideWith(AbstractHighlightWidget w) {
	      if (neighbour != null && neighbour instanceof AbstractHighlightWidget && neighbour != w)return true;
	      else if (!checker.accepting) w.onCollision(this);
	      
	      return true;
    }
    
    
    
}
