package unnamed;

public class CacheLevels 
{

	public void renderGrid(AbstractAnimatedWidget renderer, float appear) 
	{
	    float minX = ViewRotation.getMinX();
	    float maxX = ViewRotation.getMaxX();
	    float blue = ViewRotation.blueFactor();
	    float minY = ViewRotation.getMinY();
	    float maxY = ViewRotation.getMaxY();

	    // interpolate the renderer's position for this frame
	    JitteredBoxModel.uLeft = renderer.startX + (renderer.endX - renderer.startX) * appear;
		JitteredBoxModel.vTop = renderer.startY + (renderer.endY - renderer.startY) * appear;
		JitteredBoxModel.uRight = renderer.startZ + (renderer.endZ - renderer.startZ) * appear;

		GlStateManager.enableBlend();
		GlStateManager.blendFunc(770, 771);
		// GL_GREATER against 1/255 discards only fully transparent fragments, so even very faint
		// quads still blend.
		GlStateManager.alphaFunc(516, 0.003921569f);
		
		for (int i = 0; i<3; i++) {
			int level = i;
	        for (int j = 0; j<2; j++) {
		        // Empty lists skip the texture bind and buffer flush.
		        if (!cells[level][j].isEmpty())
		        {
		        	switch (j)
					{
						// List 0 draws without depth writes and list 1 with them. Within a level,
						// list 0 always goes first.
						case 0: GlStateManager.depthMask(false); break;
						case 1: GlStateManager.depthMask(true); break;
					}
	
					switch (level)
					{
						// Levels 0 and 2 share keyTable, and only level 1 binds the middle
						// texture.
						default:
						{
							textureManager.bind(keyTable); 
							break;
						}
						
						case 1: 
			        	{
			        		textureManager.bind(Textures.MID_LAYER);
			        		break;
			        	}

					}
			        
			        GlStateManager.color4f(1F, 1F, 1F, 1F);
					IdRegistry registry = IdRegistry.getInstance();
					VertexBufferWriter buffer = registry.getBuffer();
					buffer.initDefaults();
		        
			        for(int j1 = 0; j1 <cells[level][j].size(); ++j1)
			        {
				        JitteredBoxModel model = cells[level][j].get(j1);
						buffer.setAlpha(model.interpolate(appear));
						try {
							model.emitQuad(buffer, renderer, appear, minX, maxY, maxX, blue, minY);
						} catch (Throwable e) {
							// wrap the failure in a crash report describing the model and its level
							CrashReport report = CrashReport.create(e, StringDecoder.decode("ODMyODVhYjJhOGIwZmJlN2ZkNWM0NTlmOTg0NWMxMzBhN2YwSOSC"));
							CrashSection section = report.makeSection(StringDecoder.decode("YjYzZTE3OTdkNjJiMDRkMGRlYjkwNDIzODRhNjI3MTY2NDdmNmE1NDNlNzFjSOSC"));

							section.solveCategory(StringDecoder.decode("NWYwZmJiZDNjMDNiYTg0MTc1MzYxZDk4OTZhYTg5YTM4SOSC"), new ModelDetailCallable(this, model));

							section.solveCategory(StringDecoder.decode("ODFlNDU3YzljYTNiY2FkMGEyNGUyYWIxN2MyNmU0NzIxSOSC"), new LevelDetailCallable(this, level));
							throw new CrashReportException(report);
						}
					}
			        // Not reached if a quad throws: the crash exception propagates, and the GL
			        // state below is never restored.
			        registry.flush();
		        }
	        }
		}
		
		// Restore depth writes, disabled blending and the 0.1 alpha cutoff for later rendering.
		GlStateManager.depthMask(true);
		GlStateManager.disableBlend();
		GlStateManager.alphaFunc(516, 0.1f);
	}

}
