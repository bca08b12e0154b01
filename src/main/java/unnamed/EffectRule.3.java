/*
 * Derives display values for a highlighted widget from its power-to-max-power ratio: a color
 * chosen from tiers of that ratio, a number scaled by the widget's efficiency, and a size scale
 * from its camera distance.
 */
package unnamed;
import java.text.DecimalFormat;

public class EffectRule extends ConfigurableEntity {

	private int getTierColor(AbstractHighlightWidget c) {
		// Rounding twenty times the ratio gives the tier, so a ratio of 0.3 gives tier 6.
		final int tier = Math
				.round(20.0F * (c.getPower() / c.getMaxPower()));
		int a = 0;
		switch (tier) {
		case -1:
		case 0:
		case 1:
			a = 16190746;
			break;
		case 2:
		case 3:
			a = 16711680;
			break;
		case 4:
		case 5:
			a = 15031100;
			break;
		case 6:
		case 7:
			a = 16286040;
			break;
		case 8:
		case 9:
			a = 16285719;
			break;
		case 10:
		case 11:
			a = 15313687;
			break;
		case 12:
		case 13:
			a = 16633879;
			break;
		case 14:
		case 15:
			a = 12844472;
			break;
		case 16:
		case 17:
			a = 10026904;
			break;
		case 18:
		case 19:
			a = 9108247;
			break;
		// Covers tiers of 20 and above, such as a ratio of 1.0, as well as tiers below -1.
		default:
			a = -11746281;
			break;
		}
		return a;

	}

	private String formatValue(AbstractHighlightWidget c) {
		StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
		final String formatstring = StringDecoder.decode("Y2RjYjAwNzcxZGZkOGNjZGRiMzk3NDlkNzk5NWMzY2JiZTE4NzI4NjA3SOSC");
		DecimalFormat myFormatter = new DecimalFormat(formatstring);
		// An efficiency of 4 gives 10 + 2 × 1 = 12.
		final double speedMod = 10.0 + 2.0F * (c.getEfficiency() / 4.0F);
		final float ta = c.getPower()/c.getMaxPower();
		final double d = speedMod * ta;
		final String output = myFormatter.format(d);
		double val = Double.valueOf(output);
		String result;
		// Whole values print without a fraction, so 12.0 becomes "12".
		if (Math.floor(val) == val) {
			result = String.valueOf((int)val);
		} else {
			result = String.valueOf(val);
		}
		return result;
	}
	
	private float getScale(AbstractHighlightWidget c) {
		double scale = world.camera.getDistance((SceneObject) c)/ 5.0f;
		// Any distance up to 10 gives a scale of 2 or less, so it is raised to 1.3.
		if (scale <= 2.0)
			scale = 1.3f;
		return (float)scale;
	}
}
