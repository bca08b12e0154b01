/*
 * Draws a single or paired chest-like block entity. It picks one of two models by whether an east
 * or south neighbour exists, and binds a texture chosen by breaking stage, then resolveIndex, then
 * a holiday flag fixed at construction. It then positions the model, turns it by block metadata
 * and opens the lid by an eased, interpolated lid angle. emitParticle is the entry point: it casts
 * its argument to ChestInventory and hands off to renderHoliday.
 */
package unnamed;

import java.util.Calendar;

public class HolidayDecorationRenderer extends AbstractParticleEmitter
{

	private ChairModel chairModel = new ChairModel();
	private ChairModel partModel = new PartModel3();
	/**
	 * Set only in the constructor, so the holiday texture choice stays fixed for as long as this
	 * renderer lives.
	 */
	private boolean isChristmasSeason = false;
	private static final String SOURCE_ID = "CL_00000965";

	public HolidayDecorationRenderer()
	{
		// Calendar months are zero-based, hence the +1 before comparing with 12; field 5 is the
		// day of the month.
		Calendar calendar = Calendar.getInstance();

		// December 24th to 26th
		if (calendar.get(2) + 1 == 12 && calendar.get(5) >= 24 && calendar.get(5) <= 26)
			isChristmasSeason = true;
	}

	private static final ResourceKey ornamentKey = new ResourceKey(StringDecoder.decode("NDc5MzlkYWQ0NWVhYjYzYmVhYWZhNTlmMTA5MjRhYWI5ODc2MzdlYmJmYzYzSOSC"));
	private static final ResourceKey classId = new ResourceKey(StringDecoder.decode("YzEzZjRiY2EyOGZmYTFhNjRiZjQwNTM1NTdlZWZjMmQ2SOSC"));
	private static final ResourceKey template = new ResourceKey(StringDecoder.decode("ODMzNzIyZDQ4NzFkZjdiYWEzODRhMDgwMzQ4YzNjOGIyNDUxMzA5Njc3SOSC"));
	private static final ResourceKey base = new ResourceKey(StringDecoder.decode("NTEwNWRhMDJkYThhNzdhYzllZWQ4ZGFiMjE2YjJjZTYwZGRkSOSC"));
	private static final ResourceKey blueFactor = new ResourceKey(StringDecoder.decode("MzA2OTJlYmQ3NWFkNTgyZmU5MWY4ODU4NjY0NTc2MmY5YWVmZTJlZmFjMmQ4SOSC"));
	private static final ResourceKey ResourceLocation3 = new ResourceKey(StringDecoder.decode("ZWM5YjYyM2NmNWRjYjUyNWRhZDFmZmFiOWRjYWVhZjI5ZTQ1SOSC"));

	/**+
	 * Renders the model at the given position, opening the lid by the
	 * interpolated lid angle. A non-negative stage selects a texture from
	 * entries instead of the model's own.
	 */
	public void renderHoliday(ChestInventory chestNoBarrier, double x, double y, double z, float partialTicks,
			int stage)
	{
		int side;

		// Without a world there is no metadata to read, so side 0 is used, which leaves the
		// heading at 0 below.
		if (!chestNoBarrier.hasWorld())
			side = 0;
		else
		{
			Box block = chestNoBarrier.getBlockType();
			side = chestNoBarrier.getBlockMetadata();

			if (block instanceof ConnectingBarBlock && side == 0)
			{
				((ConnectingBarBlock) block).canConnectTo(chestNoBarrier.getWorld(),
						chestNoBarrier.getPos(), chestNoBarrier.getWorld()
								.getBlockState(chestNoBarrier.getPos()));
				// The side is read again because canConnectTo may have changed it, and the
				// heading below depends on it.
				side = chestNoBarrier.getBlockMetadata();
			}

			chestNoBarrier.updateViewerState();
		}

		// Draws only when there is neither a north nor a west neighbour; the other half of a pair
		// is drawn with it.
		if (chestNoBarrier.northChest == null && chestNoBarrier.westChest == null)
		{
			ChairModel modelchest;

			// Only a block with no neighbour on any of the four sides uses the single model; an
			// east or south neighbour selects partModel.
			if (chestNoBarrier.eastChest == null && chestNoBarrier.southChest == null)
			{
				modelchest = this.chairModel;
				if (stage >= 0)
				{
					bindTexture(entries[stage]);
					GlHelper.setMatrixMode(5890);
					// This push is matched by the pop after drawing under the same stage >= 0
					// test, so the two tests must stay in step.
					GlHelper.pushMatrix();
					GlHelper.scale(4.0F, 4.0F, 1.0F);
					GlHelper.apply(0.0625F, 0.0625F, 0.0625F);
					GlHelper.setMatrixMode(5888);
				}
				else if (chestNoBarrier.resolveIndex() == 1)
				{
					bindTexture(blueFactor);
				}else if(this.isChristmasSeason)
				{
					bindTexture(template);
				}
				else
				{
					bindTexture(base);
				}
			}
			else
			{
				modelchest = this.partModel;
				if (stage >= 0)
				{
					bindTexture(entries[stage]);
					GlHelper.setMatrixMode(5890);
					GlHelper.pushMatrix();
					// The paired model's texture is scaled 8 by 4 instead of the single model's 4
					// by 4.
					GlHelper.scale(8.0F, 4.0F, 1.0F);
					GlHelper.apply(0.0625F, 0.0625F, 0.0625F);
					GlHelper.setMatrixMode(5888);
				}
				else if (chestNoBarrier.resolveIndex() == 1)
				{
					bindTexture(ornamentKey);
				}
				else if(this.isChristmasSeason)
				{
					bindTexture(ResourceLocation3);
				}
				else
				{
					bindTexture(classId);
				}
			}

			GlHelper.pushMatrix();
			RenderState.enableRescaleNormal();
			// Color is reset only for normal drawing; with a breaking stage the current color is
			// left as it is.
			if (stage < 0)
			{
				GlHelper.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			}

			// Moves to the block, flips Y and Z, then shifts to the block centre so the rotation
			// below turns about it; the shift is undone after rotating.
			GlHelper.apply((float) x, (float) y + 1.0F, (float) z + 1.0F);
			GlHelper.scale(1.0F, -1.0F, -1.0F);
			GlHelper.apply(0.5F, 0.5F, 0.5F);
			// Metadata 2 to 5 map to 180, 0, 90 and -90 degrees; any other value keeps 0.
			int heading = 0;
			if (side == 2)
			{
				heading = 180;
			}

			if (side == 3)
			{
				heading = 0;
			}

			if (side == 4)
			{
				heading = 90;
			}

			if (side == 5)
			{
				heading = -90;
			}

			// For these two headings with a neighbour, the model is shifted one block before the
			// rotation is applied.
			if (side == 2 && chestNoBarrier.eastChest != null)
			{
				GlHelper.apply(1.0F, 0.0F, 0.0F);
			}

			if (side == 5 && chestNoBarrier.southChest != null)
			{
				GlHelper.apply(0.0F, 0.0F, -1.0F);
			}

			GlHelper.rotate(heading, 0.0F, 1.0F, 0.0F);
			GlHelper.apply(-0.5F, -0.5F, -0.5F);
			// The lid angle is interpolated between ticks, and the larger of this block's and its
			// east or south neighbour's is used, so both halves open together.
			float baseheight = chestNoBarrier.prevLidAngle
					+ (chestNoBarrier.lidAngle - chestNoBarrier.prevLidAngle) * partialTicks;
			if (chestNoBarrier.eastChest != null)
			{
				float f2 = chestNoBarrier.eastChest.prevLidAngle
						+ (chestNoBarrier.eastChest.lidAngle - chestNoBarrier.eastChest.prevLidAngle) * partialTicks;
				if (f2 > baseheight)
				{
					baseheight = f2;
				}
			}

			if (chestNoBarrier.southChest != null)
			{
				float f3 = chestNoBarrier.southChest.prevLidAngle
						+ (chestNoBarrier.southChest.lidAngle - chestNoBarrier.southChest.prevLidAngle) * partialTicks;
				if (f3 > baseheight)
				{
					baseheight = f3;
				}
			}

			// Eases the opening as 1 - (1 - a)^3: a = 0.5 gives 0.875, so the seat turns to about
			// -1.374 radians, close to a quarter turn.
			baseheight = 1.0F - baseheight;
			baseheight = 1.0F - baseheight * baseheight * baseheight;
			modelchest.seat.rotateAngleX = -(baseheight * 3.1415927F / 2.0F);
			modelchest.addChildren();
			RenderState.disableRescaleNormal();
			GlHelper.popMatrix();
			// Color is reset after popping whatever the stage, so later drawing starts from white.
			GlHelper.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			if (stage >= 0)
			{
				GlHelper.setMatrixMode(5890);
				GlHelper.popMatrix();
				GlHelper.setMatrixMode(5888);
			}

		}
	}

	@Override
	public void emitParticle(TileEntity entity, double x, double y, double z, float partialTicks, int breaking)
	{
		// The cast throws ClassCastException if the entity is not a ChestInventory.
		renderHoliday((ChestInventory) entity, x, y, z, partialTicks, breaking);
	}

}
