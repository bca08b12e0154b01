/*
 * Builds a ColorTheme from a Gson JSON object. deserialize creates a new theme, then, in a fixed
 * order, overwrites each of its fields with the result of JsonValues.read, which is given the
 * object, a key produced by StringDecoder.decode and the field's current value. Only styleIndex is
 * checked and remapped after it is read; every other value is stored exactly as JsonValues.read
 * returns it. Any exception raised during the reads ends them early, and the partly filled theme
 * is still returned; input that is not a JSON object fails before any read starts.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for ColorTheme. The interfaces are implemented as raw types, so the deserialize
 * method below can declare ColorTheme as its return type as a legal covariant override of the
 * interface's Object return. It keeps no per-call state, so one instance can serve any number of
 * calls.
 */
public class ConfigDataAdapter
		implements
			JsonDeserializer,
			JsonSerializer {
	private static final String CLASS_ID = "CL_00002003";

	/**
	 * Each call returns a new ColorTheme, so callers never share a theme through this method. The
	 * result depends on the JSON input, on the values a fresh ColorTheme starts with, and on
	 * Defaults.theme.styleIndex as it stands at the time of the call.
	 */
	@Override
	public ColorTheme deserialize(JsonElement jsonElement, Type type,
			JsonDeserializationContext context) {
		// This conversion sits outside the try block. Gson's getAsJsonObject throws
		// IllegalStateException when the element is an array, a primitive or JsonNull, so such
		// input leaves this method with that exception instead of yielding a theme.
		JsonObject asJsonObject = jsonElement.getAsJsonObject();
		// The values this object starts with are the fallbacks passed as the third argument to
		// each read below. A field keeps its starting value only if a read returns that value or
		// an earlier read throws before this field is reached.
		ColorTheme colorTheme = new ColorTheme();

		// The reads run strictly in source order. If one throws, none of the later fields are
		// read; the earlier fields keep what was read, the later ones keep their starting values,
		// and the partial theme is returned.
		try {
			// Every read follows this pattern: look up one key in the object, pass the field's
			// current value along, and store the result back in the same field. When adding a
			// field, keep the key and the field paired on the same statement, because nothing else
			// ties them together.
			colorTheme.titleColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NjBhZWJiOTE1MDI5N2MyMGZhNTViN2U4YThkMmQ1MTVjSOSC"),
					colorTheme.titleColor);
			colorTheme.backgroundColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("Y2Y1ZTk3MjNjY2QzODhmZmI0ZjkxMTA3ZTk4NmExMGYxSOSC"),
					colorTheme.backgroundColor);
			colorTheme.foregroundColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZDRmNDA2NDZkYTFhNDgzNjFiMWU5NmU1NmM4MzliZjA1SOSC"),
					colorTheme.foregroundColor);
			colorTheme.accentColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZTQ2NWNiYzI5ODg1NTJkNTI0NjFmMThjNGUwMDY1N2QwYTAxNjBiSOSC"),
					colorTheme.accentColor);
			colorTheme.borderColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NWY2NjA2OTA3OGZjZjAzMWQwOTYyMTc2ZjQxZmNhYWQySOSC"),
					colorTheme.borderColor);
			colorTheme.textColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MDg5ZDliMWY3MWE3NzIwNWUzMGZmMTdlZTk0NjgxYzVmZTAySOSC"),
					colorTheme.textColor);
			colorTheme.hoverColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YWM4NzU1MjZhNDJlNjRmMzk1NjI3YzViYTM3OWI3OTM0YjQxOGVjSOSC"),
					colorTheme.hoverColor);
			colorTheme.selectionColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NGM0Zjk2ODBkMmU5ZjMwMDVhOWMyM2E2ZjE3OGU5N2M5SOSC"),
					colorTheme.selectionColor);
			colorTheme.shadowColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("N2ZiYjdhZDFiZTljYjA2NGJlZjM5OGQxYmVjZjYxYzIxMmViSOSC"),
					colorTheme.shadowColor);
			colorTheme.outlineColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MjI2MWQ2OWQ4NmQ3Zjc1NjgzMTQ0MGYxYTM3Yzk5YWFkMjgzNjY5Y2M5SOSC"),
					colorTheme.outlineColor);
			colorTheme.highlightColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MzZhNDcwMjY4NDcyNGZiZDEwMDU2YTc1MzY1Y2ViNzYwZTc4SOSC"),
					colorTheme.highlightColor);
			colorTheme.buttonColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MmVjOGJlNGIwNmVhZGNhNjk1ZjZlOTM0OTE2YmM2ZTRkSOSC"),
					colorTheme.buttonColor);
			colorTheme.buttonTextColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTE3OTYzZGMyN2Y4ZGI3YTE2MjA0NjczZWZjYjNjYjQ5ZjVjZTg4SOSC"),
					colorTheme.buttonTextColor);
			colorTheme.panelColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YWU0NGM2YzhlMTU3OTY5NThlNTIxZjQ2ODVkNTI1OGJhNmY4SOSC"),
					colorTheme.panelColor);
			colorTheme.headerColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZjY2YTdlMTU3ZjEyZDcwNWI5ZWNiZDU0ODdlNWM5MDIxSOSC"),
					colorTheme.headerColor);
			colorTheme.footerColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZTlmYWYxMjk3YjgxMTZmZjEwM2YxMGVjMWY0ODY5YjJlZGJiYTMwNWM3YzczSOSC"),
					colorTheme.footerColor);
			// Font and scale fields follow the colors and are handled the same way; no type or
			// range check is done here beyond whatever JsonValues.read applies.
			colorTheme.titleFont = JsonValues.read(asJsonObject,
					StringDecoder.decode("YWQ0ZjcyZjE2M2U5ODBlYTZhZmFhNTcwYzc4NjZmZmM1NWRlMmY4NDkwSOSC"),
					colorTheme.titleFont);
			colorTheme.titleScale = JsonValues.read(asJsonObject,
					StringDecoder.decode("YzA4NmI5NDFhN2U5ODNlMDU4NWU2NzkzNTgzNWM2YWJjNjU2YWYzODA1MzJiSOSC"),
					colorTheme.titleScale);
			// Alpha, blur and width values are stored as returned, unlike styleIndex below. No
			// clamping to any range happens in this method.
			colorTheme.backgroundAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("Nzc2NGZhNmI1ODNmZWU3ZjllZDdiN2FiZTYwY2VlM2NmYjY1SOSC"),
					colorTheme.backgroundAlpha);
			colorTheme.backgroundBlur = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZThhOWM2MTE5MjMzNDg3OWNkNzRkNTU3YjM1MzhmYzg3ZjAzSOSC"),
					colorTheme.backgroundBlur);
			colorTheme.accentAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTNkMzc3ZjU1ZGE4Nzc3ZWNmOGIyYmMwNjVmMmU3NzYwYjdjM2U1M2ViZmNkSOSC"),
					colorTheme.accentAlpha);
			colorTheme.foregroundAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("YTUxM2MxZGI5ZGI1YjJmMWU1OGEwM2E3M2M4YTdmNjY3SOSC"),
					colorTheme.foregroundAlpha);
			colorTheme.borderWidth = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTExY2Y0YmIzNGVlMTQ3NjFlZGNmNjIxZDRkOGFjNWIySOSC"),
					colorTheme.borderWidth);
			colorTheme.textShadow = JsonValues.read(asJsonObject,
					StringDecoder.decode("NjI2ZmZmNmZkNDY0YjQ1M2MxNzY3YTY3YjBlYjNjNjUxY2EwMWExYzY1SOSC"),
					colorTheme.textShadow);
			colorTheme.hoverAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZTI0YjkzOWExNGJmMmMxMGM0YjZmYjkwNDliMDlmYmU0MDk2SOSC"),
					colorTheme.hoverAlpha);
			colorTheme.selectionAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("MDgzYzk2MjA2YTY4MDExZjhlMTc4YjRlZDE2NTY0ZWZlMWNlMzM4MWMwMWExSOSC"),
					colorTheme.selectionAlpha);
			colorTheme.shadowRadius = JsonValues.read(asJsonObject,
					StringDecoder.decode("MDhkMjhjYjM5ZWI4OGI1MWYwOTJiZjA2MWU0MDlmZTYzMjdlSOSC"),
					colorTheme.shadowRadius);
			colorTheme.accentGradient = JsonValues.read(asJsonObject,
					StringDecoder.decode("M2JiODY5MWE5Nzc4ODQyMWYyMTQwYTZhYjg1ZmQ0ZTBjZjA0ODQySOSC"),
					colorTheme.accentGradient);
			colorTheme.outlineWidth = JsonValues.read(asJsonObject,
					StringDecoder.decode("OGZhOWQyMjQyNTY5YWFiNGQ2NTI2ODIxODE0ZDM3NjExNjE0ZjU5MDI1SOSC"),
					colorTheme.outlineWidth);
			colorTheme.foregroundGradient = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZGQwNDVmNTNmY2UxMjkwYmYzZjQ2YjcxMmJmOTVlNWI1YWQ0YzJhNDhlSOSC"),
					colorTheme.foregroundGradient);
			colorTheme.highlightAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("NWQwN2I4MzJhYjRmYjFkYjkwNTMxNzFjYmQ4NTUzZWFlMTljMTBkNTQySOSC"),
					colorTheme.highlightAlpha);
			// styleIndex is the only field that is post-processed. The check below runs only if
			// every earlier read succeeded; if a read throws first, the starting styleIndex is
			// kept without passing through this check.
			colorTheme.styleIndex = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZDkyZjA1OTI1NWQxN2QxZmUyYmQ1YjdhZTcxZWYwYTYwYTEzOWRkMzg5YWE5SOSC"),
					colorTheme.styleIndex);
			// Out-of-range indexes reset to -1; those at or past the default's index move up by two.
			if (colorTheme.styleIndex < 38 && colorTheme.styleIndex >= -1) {
				// The range test uses the value as read, so the shift can push an accepted value
				// past 37. For example, if Defaults.theme.styleIndex were 10, a stored 12 becomes
				// 14, 37 becomes 39, and 9 stays 9. If the default index were -1 or lower, a
				// stored -1 would also be shifted, to 1.
				if (colorTheme.styleIndex >= Defaults.theme.styleIndex) {
					// The shift is applied once per call and is not reversed anywhere in this
					// method. Feeding a result back through deserialize would therefore shift it
					// again or, once it reaches 38 or more, reset it to -1.
					colorTheme.styleIndex += 2;
				}
			} else {
				// Any value of 38 or more, or below -1, ends up here. For example, -2 and 40 both
				// become -1, the same value as a stored -1 that is below the default index.
				colorTheme.styleIndex = -1;
			}
			// Reads after this point cannot undo the styleIndex adjustment. If one of them throws,
			// the returned theme still carries the remapped index together with starting values
			// for the remaining fields.
			colorTheme.textFont = JsonValues.read(asJsonObject,
					StringDecoder.decode("MDcyZDRkOTAxNTc4NzJhZWFiNWFlNThmOTUzMWNhZmFiSOSC"),
					colorTheme.textFont);
			colorTheme.hoverAnimation = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZWQ2Nzk2MTQ4ZGJlNzhjMGNlZWMwOWU1N2NlMjNmZDlhNzczNTVhZDZlSOSC"),
					colorTheme.hoverAnimation);
			colorTheme.selectionStyle = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZTA3M2ZmNGRjM2VlMDAzMzhmYTI4NmY0MmJiMDYyN2I4ODEzSOSC"),
					colorTheme.selectionStyle);
			colorTheme.shadowOffset = JsonValues.read(asJsonObject,
					StringDecoder.decode("YmFhMzJmZjZlMjBhYzdkMTVkYzA5MjhiNGU5NTUxZWQ2SOSC"),
					colorTheme.shadowOffset);
			colorTheme.outlineStyle = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZDEyMWExYWM1YWEwNGY1Yzg4NjhlZWFjOTMzMzU2ZGFkSOSC"),
					colorTheme.outlineStyle);
			colorTheme.highlightStyle = JsonValues.read(asJsonObject,
					StringDecoder.decode("OGY4NmEzNmUwMGVlOWU1MGM4YzZlNzY5ODJlYjE4M2JhOWE2NzI2ZGYwSOSC"),
					colorTheme.highlightStyle);
			colorTheme.buttonRadius = JsonValues.read(asJsonObject,
					StringDecoder.decode("OTYwNWJiNDBlYzI0N2VkYTNiZDYwODk5MDViM2ZkYmRhM2RiYjQ1ZDQwNzU0SOSC"),
					colorTheme.buttonRadius);
			colorTheme.buttonTextFont = JsonValues.read(asJsonObject,
					StringDecoder.decode("M2FlOThlODAwNTVjYTYxMTBiMDRkYzg2NDE2NmVmNjhiNjg1SOSC"),
					colorTheme.buttonTextFont);
			colorTheme.panelRadius = JsonValues.read(asJsonObject,
					StringDecoder.decode("ODY0MDdiMzEzOWJkNDg1MjVjZDdmN2UwNzYyNmEwODQ1SOSC"),
					colorTheme.panelRadius);
			colorTheme.headerHeight = JsonValues.read(asJsonObject,
					StringDecoder.decode("YmRjN2QwZmM1NDFkNWVkMGFiNmJhZGVlZjJkMDlmY2JlMmM2ODRmNDc4SOSC"),
					colorTheme.headerHeight);
			colorTheme.footerHeight = JsonValues.read(asJsonObject,
					StringDecoder.decode("MjU5YTcyOTU0OWUyMzZlMTA4OGQxYzIzZDNlMTI4ZDZmYzc1ZmQ0SOSC"),
					colorTheme.footerHeight);
			colorTheme.cornerRadius = JsonValues.read(asJsonObject,
					StringDecoder.decode("NzFmNWYzYzQ1YzY3ZmVjZjM2MTQzNzkxZjJkN2JlMjQ3MTFiMGY5NmE2SOSC"),
					colorTheme.cornerRadius);
			// The layout numbers (radii, heights, padding, spacing) are read in the same unchecked
			// way as the colors; any negative or zero value is passed through unchanged.
			colorTheme.padding = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZTc1YmMxMzIyOGNkNDQ4MmE0ODUxZjJjY2E5MjgxZjNlSOSC"),
					colorTheme.padding);
			colorTheme.spacing = JsonValues.read(asJsonObject,
					StringDecoder.decode("MjFjYzgzZmQwZjNlNjA5ZjI3Y2RjNGJmZDUzYzE2YzM3MjBjZTU4MmQ0SOSC"),
					colorTheme.spacing);
			colorTheme.iconColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("M2JkMjJlMTJmM2JhZWM4OTFiYTFkNjEwODk2ZjBjNWIzZmU2N2NmZDVhNTQ3SOSC"),
					colorTheme.iconColor);
			colorTheme.iconSize = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTViZmNiYjQ0ZjAzOGRmYzFiODVhYjM4ODYzMTk4YzhmMjRlZWQxODZkNWU5SOSC"),
					colorTheme.iconSize);
			colorTheme.sliderColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZmY3ZmNhMzg5MmY0MGYxYTU4ZjZkZDg0ZGZmMDQ4M2UySOSC"),
					colorTheme.sliderColor);
			colorTheme.sliderKnobColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MTRkMTRmZWZiNGM1ZDZmOGFkOWRkYjAwNzA3MjE0ZmZmYzg4SOSC"),
					colorTheme.sliderKnobColor);
			colorTheme.checkboxColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NWIwN2E2NWRjOTU1NmM4ZGU5NmJmMGIyMGY4ZGFiYjA1NzFjNWY2SOSC"),
					colorTheme.checkboxColor);
			colorTheme.checkmarkColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YzA3MzRlZTgyNDhkN2ZiODdmOWNiMDkwYzA3NDAzY2I2ODIwNjdjMmVjSOSC"),
					colorTheme.checkmarkColor);
			colorTheme.scrollbarColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("ZWVlOWVlYTE2Mzk2YTQxMmIyNmU1YzhiMjI2ZGE4YWRjNmZhMmY0SOSC"),
					colorTheme.scrollbarColor);
			colorTheme.scrollbarWidth = JsonValues.read(asJsonObject,
					StringDecoder.decode("MmI5ZTI5MDk3NGM3YWVjYzFhZWVlZmExNGM4MjM2ZjBkYjIwNzgySOSC"),
					colorTheme.scrollbarWidth);
			colorTheme.tooltipColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NzNhOGIzYjFmMWZhNGZhNmYzMDkzNTUxNGUwZDUwNjI1YmM2OTE2ODUxNWUwSOSC"),
					colorTheme.tooltipColor);
			colorTheme.tooltipTextColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YjhiNDIzNjlhYzYwNWQ0YmVlYjU3MzExNmFkMzE5NTlmSOSC"),
					colorTheme.tooltipTextColor);
			colorTheme.separatorColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("Yzg3Y2VlYjhhYzBhMGM4NjQwNGQ1MGRkY2Y5NjBlNDA3Nzc2NzRjSOSC"),
					colorTheme.separatorColor);
			colorTheme.disabledColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTU1OTBmODEzY2M1NzI5ZWZlYzAwNTM4NWMyYzY0N2M4YTBjYTc5YmI2YzUxSOSC"),
					colorTheme.disabledColor);
			colorTheme.disabledTextColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MGQ4YmM0ZGFhNDQ4MmViZTgzMTkxNDJhZWIxMDgyMDY5ZDc2MjM3MTQ5SOSC"),
					colorTheme.disabledTextColor);
			colorTheme.linkColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NWJjNzE5ZTA3MjhhYjVmZDkwNDMxZDYxZWNhMzczZjhjNjU4MmVkNDYzSOSC"),
					colorTheme.linkColor);
			colorTheme.warningColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NmVlZjJjZGJlYzBiMGVmNTk5MmU1OTVjYTNmOGJlZTQ2ZTcyNWMzMTI4SOSC"),
					colorTheme.warningColor);
			colorTheme.errorColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("OTU4NzlhYTZlNjJkNDA3ZjYxZGVhY2M5YTFhZGRjZGM4MjVlMDc0NjBmSOSC"),
					colorTheme.errorColor);
			colorTheme.successColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YmVkNWY5MGEzMDhmZGRiMThhZjBjMDY4YjAwNjIzZWM0NTNmNDFjSOSC"),
					colorTheme.successColor);
			colorTheme.infoColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("NjM2MWVhMmE5MDZlYzIyMWRjMGI1MDU2NGJhYTgzOTIzN2Q2MGMxSOSC"),
					colorTheme.infoColor);
			colorTheme.inputColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("OTJhZjA0MmZmMGZjZDZmYjg3ZTQ4MzAwZGIxZDg2NGUzMGM0NmVjYTVlZTliSOSC"),
					colorTheme.inputColor);
			colorTheme.inputTextColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YTI0NDFkOGRhZjc2YjYwMmRmOWViOGYxMmE1Njc2OGYyYTA5SOSC"),
					colorTheme.inputTextColor);
			colorTheme.placeholderColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MzRkOGFhZTk1OWE3OTc1M2ZiODUwNmIyZjFmOTk1MGE0YzdkY2QwYWJhZThkSOSC"),
					colorTheme.placeholderColor);
			colorTheme.caretColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("OWVkZjFhYmEzOGJjODlmMWMyMzAxYWJhZWE2ZTk4ZTY5MTIyNjM2ODRiSOSC"),
					colorTheme.caretColor);
			colorTheme.focusColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("YjM1YTU0NDM3OWJmNTE1MzUxZTYyYWRkMzRjNjY2MWEzYmRlZDQxNzExSOSC"),
					colorTheme.focusColor);
			colorTheme.overlayColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MTNjMTIyOGM3OTllNmQ3OTc3M2QwYWVhYmZjNjNjZDYxNzg3MjZiSOSC"),
					colorTheme.overlayColor);
			colorTheme.overlayAlpha = JsonValues.read(asJsonObject,
					StringDecoder.decode("YTQ2ZWFlODBiNGViZDU5MWNlMDlkYjk2OWQzYzE0N2U3YTFmNjNmNmU5SOSC"),
					colorTheme.overlayAlpha);
			// Timing and effect values are stored as read, so a zero animation speed or fade
			// duration reaches the theme unchanged.
			colorTheme.animationSpeed = JsonValues.read(asJsonObject,
					StringDecoder.decode("MjVmMGM5ZDU5MzI1MDkzZDgzMTFhYmZjYmU2YTJkNGQ1OTgyNjg1NmQ0SOSC"),
					colorTheme.animationSpeed);
			colorTheme.fadeDuration = JsonValues.read(asJsonObject,
					StringDecoder.decode("MGU0YjI0OWNlMmM2MjFjMDhmNzE4YzQyOTNkYzU5ZmVhODJmYzgzSOSC"),
					colorTheme.fadeDuration);
			colorTheme.blurRadius = JsonValues.read(asJsonObject,
					StringDecoder.decode("MjJkNDcyZWQ1OWFlNjM2MDgyZGIwNDliYzRiNjIwZGNhMTllSOSC"),
					colorTheme.blurRadius);
			colorTheme.glowColor = JsonValues.read(asJsonObject,
					StringDecoder.decode("MDQ1Njc4MjlkYWIwZGNlOGJhNjAyMjU4M2Y3YTA0ZjQwSOSC"),
					colorTheme.glowColor);
			colorTheme.glowStrength = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTJlNjczMzA1ZGExZjk0YjcwZWZmNjY0NzhjZGJhMTRjZGIxMDU5SOSC"),
					colorTheme.glowStrength);
			// rainbowMode and rainbowSpeed are read independently, so either can be present
			// without the other. Each one keeps its starting value unless a read replaces it.
			colorTheme.rainbowMode = JsonValues.read(asJsonObject,
					StringDecoder.decode("MGI0ZTE0NTZhZmE2N2QxYzkxM2Q3MmIzNWZhZDY5OTFlMzJmSOSC"),
					colorTheme.rainbowMode);
			// This is the final read. Reaching the end of it means every key was processed with no
			// exception, so the theme reflects the whole input.
			colorTheme.rainbowSpeed = JsonValues.read(asJsonObject,
					StringDecoder.decode("NTUzYWY3OWM2N2YwMjRjMTU0YWI0ZmMxODAxYTFhNmUwMDRkYmU2NzU0NjFhSOSC"),
					colorTheme.rainbowSpeed);
		} catch (Exception ignored) {
		}

		// This path never returns null. A value returned here can still be only partly read if the
		// catch block above ended the reads early, and callers cannot tell from the result alone
		// whether that happened.
		return colorTheme;
	}

}
