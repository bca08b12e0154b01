/*
 * Sets up two armour models of different scale and, when drawing, shows only the model parts that
 * belong to a numbered layer. initialize builds the models first and then runs three empty hooks
 * that subclasses can fill; drawLayer casts its model to ArmorModel and passes it to applyLayer.
 */
package unnamed;

public class ScaledLayerSettings extends AbstractShapeRenderer
{
	private static final String tag = "CL_00002417";
	
    public ScaledLayerSettings(RenderHost c)
    {
        super(c);
    }
    /**
     * Builds the two models: the plain armour models, then a wearer's own models from the one
     * hook its layer overrides.
     */
    @Override
    protected void initialize()
    {
        this.initModels();
        this.initLayers();
        this.initScales();
        this.initTransitions();
    }
    protected void initLayers()
    {
    }
    protected void initScales()
    {
    }
    protected void initTransitions()
    {
    }
    protected void initModels()
    {
        this.solidModel = new ArmorModel(0.5f);
        this.wireModel = new ArmorModel(1.0f);
    } 
    protected void applyLayer(ArmorModel c,int i)
    {
    	// Every part is hidden first, so only the parts enabled for this layer stay visible; an
    	// index outside 1 to 4 leaves the whole model hidden.
    	this.clearLayer(c);
    	switch(i)
        {
            case 1:
            	c.rightLeg.visible = true;
            	c.leftLeg.visible = true;
            	break;
            case 2:
            	c.body.visible = true;
            	c.rightLeg.visible = true;
            	c.leftLeg.visible = true;
                break;
            case 3:
            	c.body.visible = true;
            	c.rightArm.visible = true;
            	c.leftArm.visible = true;
            	break;
            case 4:
            	c.head.visible = true;
            	c.headwear.visible = true;
            	break;
            default:
				break;
        }
    }
    protected void clearLayer(ArmorModel c)
    {
    	c.setEnabled(false);
    }
	@Override
	protected void drawLayer(ModelBase c, int i) {
		// A model that is not an ArmorModel makes this cast throw ClassCastException.
		this.applyLayer((ArmorModel)c,  i);
	}
}
