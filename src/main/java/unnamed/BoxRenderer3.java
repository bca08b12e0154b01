/*
 * Draws a pair of side-by-side boxes for a skinned player: the RenderedEntity entry point casts to
 * PlayerWithSkin, guard checks may skip drawing, and the model's angles are then refreshed before
 * each box's transform is pushed, built and popped.
 */
package unnamed;

public class BoxRenderer3 implements Painter{
	private final LayeredMobRenderer model;
	private static final String CLASS_ID="CL_00002421";
	
	public BoxRenderer3(LayeredMobRenderer model){
		this.model=model;
	}
	
	public void renderBox(PlayerWithSkin c,float delta,float limbSwing,float size,float ageInTicks,float headYaw,float headPitch,float scale){
		// Skips drawing when the model type and active model both fail to match, when hasElytica
		// is false, or when the player is sneaking.
		if((!c.getModelType().equals(StringDecoder.decode("MWZkM2NhOWUxYzFkYmI1MjFiNzRmZWI3OWI5ZjYzNmViNzcyYzIxZDEySOSC"))&&Players.getActiveModel()!=SkinModels.SPECIAL)||!c.hasElytica()||c.isSneaking()){return;}
		model.updateAngles(c.getPlayerState());
        for(int i=0;i<2;++i){
            // Using size as the blend fraction, prevX 10, x 20 and size 0.5 give 15 before the
            // interpolated z is subtracted.
            float f8=c.prevX+(c.x-c.prevX)*size-(c.prevZ+(c.z-c.prevZ)*size);
            float f9=c.prevY+(c.y-c.prevY)*size;
            GlStateManager.pushMatrix();
            GlStateManager.rotate(f8,0.0f,1.0f,0.0f);
            GlStateManager.rotate(f9,1.0f,0.0f,0.0f);
            // i*2-1 is -1 then +1, placing the boxes at -0.375 and +0.375.
            GlStateManager.translate(0.375f*(float)(i*2-1),0.0f,0.0f);
            GlStateManager.translate(0.0f,-0.375f,0.0f);
            GlStateManager.rotate(-f9,1.0f,0.0f,0.0f);
            GlStateManager.rotate(-f8,0.0f,1.0f,0.0f);
            float f10=1.3333334f;
            GlStateManager.scale(f10,f10,f10);
            model.getCubeModel().setScale(0.0625f);
            GlStateManager.popMatrix();
        }
	}
	
	@Override
	public boolean isActive(){
		return true;
	}
	
	@Override
	public void renderBox(RenderedEntity c,float delta,float limbSwing,float size,float ageInTicks,float headYaw,float headPitch,float scale){
		// Any entity that is not a PlayerWithSkin makes this cast throw ClassCastException.
		renderBox((PlayerWithSkin)c,delta,limbSwing,size,ageInTicks,headYaw,headPitch,scale);
	}
}
