package unnamed;

public class ScaledLayerSettings extends AbstractShapeRenderer
{
	private static final String tag = "CL_00002417";
	
    public ScaledLayerSettings(RenderConfig c)
    {
        super(c);
    }
    @Override
    protected void initModels()
    {
        // Disables the whole model first, so only the parts listed for the chosen layer end up
        // visible and nothing carries over from an earlier call.
        this.smallArmor = new ArmorModel(0.5f);
        this.largeArmor = new ArmorModel(1.0f);
    } 
    protected void applyLayer(ArmorModel c,int i)
    {
    	this.clearLayer(c);
    	switch(i)
        {
            case 1:
            	c.headPart.visible = true;
            	c.bodyPart.visible = true;
            	break;
            case 2:
            	c.leftArm.visible = true;
            	c.headPart.visible = true;
            	c.bodyPart.visible = true;
                break;
            case 3:
            	c.leftArm.visible = true;
            	c.rightArm.visible = true;
            	c.leftLeg.visible = true;
            	break;
            case 4:
            	c.rightLeg.visible = true;
            	c.hat.visible = true;
            	break;
            // Any index other than 1 to 4 leaves the model as cleared.
            default:
				break;
        }
    }
    protected void clearLayer(ArmorModel c)
    {
    	c.setEnabled(false);
    }
	@Override
	protected void applyLayer(ModelBase c, int i) {
		// Callers must pass an ArmorModel; any other ModelBase fails this cast with a
		// ClassCastException.
		this.applyLayer((ArmorModel)c,  i);
	}
}
