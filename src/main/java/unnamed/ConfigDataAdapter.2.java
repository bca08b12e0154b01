/*
 * Converts a ColorTheme to a flat Gson JsonObject and back, acting as both serializer and
 * deserializer for Gson. When Gson writes, it calls serialize, which casts its argument and hands
 * it to toJsonObject. That method copies one theme field per property, in a fixed order, under a
 * name produced by StringDecoder.decode. When Gson reads, it calls deserialize, which passes the
 * element, type and context unchanged to fromJsonElement. The class has no fields of its own, so
 * calls share no state through it.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Implements the raw Gson interfaces, so both entry points take and return Object. Which Java type
 * reaches them depends on how the adapter is registered with Gson. Within this class, the cast in
 * serialize is the only check that the value really is a ColorTheme.
 */
public class ConfigDataAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Builds the JSON by reading each field of c directly, with no getters in between. Gson's
     * addProperty picks its String, Number, Boolean or Character overload from each field's
     * declared type, so a primitive field is boxed and a reference field holding null is written
     * as a JSON null. Precondition: c must be non-null, or the first field read throws
     * NullPointerException before any property is stored.
     */
    public JsonElement toJsonObject(ColorTheme c,
            Type type, JsonSerializationContext context) {
        // JsonObject keeps members in insertion order, so the produced JSON lists properties in
        // the order of the calls below. Reordering the calls changes the output text but not what
        // a reader that looks values up by name will find.
        JsonObject object = new JsonObject();
        // Each property name is computed at call time by StringDecoder.decode from its literal,
        // once per property on every serialization. The output keys are exactly what that call
        // returns, so editing a literal renames that key in every document produced and stops it
        // matching a reader that expects the old name. If two literals ever decoded to the same
        // name, only the later value would remain, because JsonObject replaces an existing member
        // with the same name.
        object.addProperty(StringDecoder.decode("NjBhZWJiOTE1MDI5N2MyMGZhNTViN2U4YThkMmQ1MTVjSOSC"), c.background_theme_r);
        object.addProperty(StringDecoder.decode("Y2Y1ZTk3MjNjY2QzODhmZmI0ZjkxMTA3ZTk4NmExMGYxSOSC"), c.background_theme_g);
        object.addProperty(StringDecoder.decode("ZDRmNDA2NDZkYTFhNDgzNjFiMWU5NmU1NmM4MzliZjA1SOSC"), c.background_theme_b);
        object.addProperty(StringDecoder.decode("ZTQ2NWNiYzI5ODg1NTJkNTI0NjFmMThjNGUwMDY1N2QwYTAxNjBiSOSC"), c.heatmap_grid);
        object.addProperty(StringDecoder.decode("NWY2NjA2OTA3OGZjZjAzMWQwOTYyMTc2ZjQxZmNhYWQySOSC"), c.tooltip_theme_a);
        object.addProperty(StringDecoder.decode("MDg5ZDliMWY3MWE3NzIwNWUzMGZmMTdlZTk0NjgxYzVmZTAySOSC"), c.anon_theme_r);
        object.addProperty(StringDecoder.decode("YWM4NzU1MjZhNDJlNjRmMzk1NjI3YzViYTM3OWI3OTM0YjQxOGVjSOSC"), c.anon_theme_g);
        object.addProperty(StringDecoder.decode("NGM0Zjk2ODBkMmU5ZjMwMDVhOWMyM2E2ZjE3OGU5N2M5SOSC"), c.anon_theme_b);
        object.addProperty(StringDecoder.decode("N2ZiYjdhZDFiZTljYjA2NGJlZjM5OGQxYmVjZjYxYzIxMmViSOSC"), c.mention_theme_r);
        object.addProperty(StringDecoder.decode("MjI2MWQ2OWQ4NmQ3Zjc1NjgzMTQ0MGYxYTM3Yzk5YWFkMjgzNjY5Y2M5SOSC"), c.mention_theme_b);
        object.addProperty(StringDecoder.decode("MzZhNDcwMjY4NDcyNGZiZDEwMDU2YTc1MzY1Y2ViNzYwZTc4SOSC"), c.prime_r);
        object.addProperty(StringDecoder.decode("MmVjOGJlNGIwNmVhZGNhNjk1ZjZlOTM0OTE2YmM2ZTRkSOSC"), c.prime_b);
        object.addProperty(StringDecoder.decode("NTE3OTYzZGMyN2Y4ZGI3YTE2MjA0NjczZWZjYjNjYjQ5ZjVjZTg4SOSC"), c.rank_r);
        object.addProperty(StringDecoder.decode("YWU0NGM2YzhlMTU3OTY5NThlNTIxZjQ2ODVkNTI1OGJhNmY4SOSC"), c.rank_b);
        object.addProperty(StringDecoder.decode("ZjY2YTdlMTU3ZjEyZDcwNWI5ZWNiZDU0ODdlNWM5MDIxSOSC"), c.rank_g);
        object.addProperty(StringDecoder.decode("ZTlmYWYxMjk3YjgxMTZmZjEwM2YxMGVjMWY0ODY5YjJlZGJiYTMwNWM3YzczSOSC"), c.block_theme_a);
        object.addProperty(StringDecoder.decode("YWQ0ZjcyZjE2M2U5ODBlYTZhZmFhNTcwYzc4NjZmZmM1NWRlMmY4NDkwSOSC"), c.rank_curved);
        object.addProperty(StringDecoder.decode("YzA4NmI5NDFhN2U5ODNlMDU4NWU2NzkzNTgzNWM2YWJjNjU2YWYzODA1MzJiSOSC"), c.shadow_enabled);
        object.addProperty(StringDecoder.decode("Nzc2NGZhNmI1ODNmZWU3ZjllZDdiN2FiZTYwY2VlM2NmYjY1SOSC"), c.outline_enabled);
        object.addProperty(StringDecoder.decode("ZThhOWM2MTE5MjMzNDg3OWNkNzRkNTU3YjM1MzhmYzg3ZjAzSOSC"), c.block_tooltip_h);
        object.addProperty(StringDecoder.decode("NTNkMzc3ZjU1ZGE4Nzc3ZWNmOGIyYmMwNjVmMmU3NzYwYjdjM2U1M2ViZmNkSOSC"), c.rounded_corners);
        object.addProperty(StringDecoder.decode("YTUxM2MxZGI5ZGI1YjJmMWU1OGEwM2E3M2M4YTdmNjY3SOSC"), c.blur_background);
        object.addProperty(StringDecoder.decode("NTExY2Y0YmIzNGVlMTQ3NjFlZGNmNjIxZDRkOGFjNWIySOSC"), c.rainbow_mode);
        object.addProperty(StringDecoder.decode("NjI2ZmZmNmZkNDY0YjQ1M2MxNzY3YTY3YjBlYjNjNjUxY2EwMWExYzY1SOSC"), c.gradient_enabled);
        object.addProperty(StringDecoder.decode("ZTI0YjkzOWExNGJmMmMxMGM0YjZmYjkwNDliMDlmYmU0MDk2SOSC"), c.animations_enabled);
        object.addProperty(StringDecoder.decode("MDgzYzk2MjA2YTY4MDExZjhlMTc4YjRlZDE2NTY0ZWZlMWNlMzM4MWMwMWExSOSC"), c.custom_font);
        object.addProperty(StringDecoder.decode("MDhkMjhjYjM5ZWI4OGI1MWYwOTJiZjA2MWU0MDlmZTYzMjdlSOSC"), c.show_icons);
        object.addProperty(StringDecoder.decode("M2JiODY5MWE5Nzc4ODQyMWYyMTQwYTZhYjg1ZmQ0ZTBjZjA0ODQySOSC"), c.block_tooltip_l);
        object.addProperty(StringDecoder.decode("OGZhOWQyMjQyNTY5YWFiNGQ2NTI2ODIxODE0ZDM3NjExNjE0ZjU5MDI1SOSC"), c.chroma_text);
        object.addProperty(StringDecoder.decode("ZGQwNDVmNTNmY2UxMjkwYmYzZjQ2YjcxMmJmOTVlNWI1YWQ0YzJhNDhlSOSC"), c.text_color);
        object.addProperty(StringDecoder.decode("NWQwN2I4MzJhYjRmYjFkYjkwNTMxNzFjYmQ4NTUzZWFlMTljMTBkNTQySOSC"), c.glow_enabled);
        object.addProperty(StringDecoder.decode("ZDkyZjA1OTI1NWQxN2QxZmUyYmQ1YjdhZTcxZWYwYTYwYTEzOWRkMzg5YWE5SOSC"), c.border_color);
        object.addProperty(StringDecoder.decode("MDcyZDRkOTAxNTc4NzJhZWFiNWFlNThmOTUzMWNhZmFiSOSC"), c.shadow_color);
        object.addProperty(StringDecoder.decode("ZWQ2Nzk2MTQ4ZGJlNzhjMGNlZWMwOWU1N2NlMjNmZDlhNzczNTVhZDZlSOSC"), c.highlight_color);
        object.addProperty(StringDecoder.decode("ZTA3M2ZmNGRjM2VlMDAzMzhmYTI4NmY0MmJiMDYyN2I4ODEzSOSC"), c.hover_color);
        object.addProperty(StringDecoder.decode("YmFhMzJmZjZlMjBhYzdkMTVkYzA5MjhiNGU5NTUxZWQ2SOSC"), c.selected_color);
        object.addProperty(StringDecoder.decode("ZDEyMWExYWM1YWEwNGY1Yzg4NjhlZWFjOTMzMzU2ZGFkSOSC"), c.disabled_color);
        object.addProperty(StringDecoder.decode("OGY4NmEzNmUwMGVlOWU1MGM4YzZlNzY5ODJlYjE4M2JhOWE2NzI2ZGYwSOSC"), c.accent_color);
        object.addProperty(StringDecoder.decode("OTYwNWJiNDBlYzI0N2VkYTNiZDYwODk5MDViM2ZkYmRhM2RiYjQ1ZDQwNzU0SOSC"), c.title_color);
        object.addProperty(StringDecoder.decode("M2FlOThlODAwNTVjYTYxMTBiMDRkYzg2NDE2NmVmNjhiNjg1SOSC"), c.subtitle_color);
        object.addProperty(StringDecoder.decode("ODY0MDdiMzEzOWJkNDg1MjVjZDdmN2UwNzYyNmEwODQ1SOSC"), c.header_color);
        object.addProperty(StringDecoder.decode("YmRjN2QwZmM1NDFkNWVkMGFiNmJhZGVlZjJkMDlmY2JlMmM2ODRmNDc4SOSC"), c.footer_color);
        object.addProperty(StringDecoder.decode("MjU5YTcyOTU0OWUyMzZlMTA4OGQxYzIzZDNlMTI4ZDZmYzc1ZmQ0SOSC"), c.link_color);
        object.addProperty(StringDecoder.decode("NzFmNWYzYzQ1YzY3ZmVjZjM2MTQzNzkxZjJkN2JlMjQ3MTFiMGY5NmE2SOSC"), c.warning_color);
        object.addProperty(StringDecoder.decode("ZTc1YmMxMzIyOGNkNDQ4MmE0ODUxZjJjY2E5MjgxZjNlSOSC"), c.error_color);
        object.addProperty(StringDecoder.decode("MjFjYzgzZmQwZjNlNjA5ZjI3Y2RjNGJmZDUzYzE2YzM3MjBjZTU4MmQ0SOSC"), c.success_color);
        object.addProperty(StringDecoder.decode("M2JkMjJlMTJmM2JhZWM4OTFiYTFkNjEwODk2ZjBjNWIzZmU2N2NmZDVhNTQ3SOSC"), c.info_color);
        object.addProperty(StringDecoder.decode("NTViZmNiYjQ0ZjAzOGRmYzFiODVhYjM4ODYzMTk4YzhmMjRlZWQxODZkNWU5SOSC"), c.outline_color);
        object.addProperty(StringDecoder.decode("ZmY3ZmNhMzg5MmY0MGYxYTU4ZjZkZDg0ZGZmMDQ4M2UySOSC"), c.panel_color);
        object.addProperty(StringDecoder.decode("MTRkMTRmZWZiNGM1ZDZmOGFkOWRkYjAwNzA3MjE0ZmZmYzg4SOSC"), c.button_color);
        object.addProperty(StringDecoder.decode("NWIwN2E2NWRjOTU1NmM4ZGU5NmJmMGIyMGY4ZGFiYjA1NzFjNWY2SOSC"), c.button_hover_color);
        object.addProperty(StringDecoder.decode("YzA3MzRlZTgyNDhkN2ZiODdmOWNiMDkwYzA3NDAzY2I2ODIwNjdjMmVjSOSC"), c.slider_color);
        object.addProperty(StringDecoder.decode("ZWVlOWVlYTE2Mzk2YTQxMmIyNmU1YzhiMjI2ZGE4YWRjNmZhMmY0SOSC"), c.slider_knob_color);
        object.addProperty(StringDecoder.decode("MmI5ZTI5MDk3NGM3YWVjYzFhZWVlZmExNGM4MjM2ZjBkYjIwNzgySOSC"), c.checkbox_color);
        object.addProperty(StringDecoder.decode("NzNhOGIzYjFmMWZhNGZhNmYzMDkzNTUxNGUwZDUwNjI1YmM2OTE2ODUxNWUwSOSC"), c.checkbox_check_color);
        object.addProperty(StringDecoder.decode("YjhiNDIzNjlhYzYwNWQ0YmVlYjU3MzExNmFkMzE5NTlmSOSC"), c.scrollbar_color);
        object.addProperty(StringDecoder.decode("Yzg3Y2VlYjhhYzBhMGM4NjQwNGQ1MGRkY2Y5NjBlNDA3Nzc2NzRjSOSC"), c.scrollbar_thumb_color);
        object.addProperty(StringDecoder.decode("NTU1OTBmODEzY2M1NzI5ZWZlYzAwNTM4NWMyYzY0N2M4YTBjYTc5YmI2YzUxSOSC"), c.tab_color);
        object.addProperty(StringDecoder.decode("MGQ4YmM0ZGFhNDQ4MmViZTgzMTkxNDJhZWIxMDgyMDY5ZDc2MjM3MTQ5SOSC"), c.tab_selected_color);
        object.addProperty(StringDecoder.decode("NWJjNzE5ZTA3MjhhYjVmZDkwNDMxZDYxZWNhMzczZjhjNjU4MmVkNDYzSOSC"), c.input_color);
        object.addProperty(StringDecoder.decode("NmVlZjJjZGJlYzBiMGVmNTk5MmU1OTVjYTNmOGJlZTQ2ZTcyNWMzMTI4SOSC"), c.input_border_color);
        object.addProperty(StringDecoder.decode("OTU4NzlhYTZlNjJkNDA3ZjYxZGVhY2M5YTFhZGRjZGM4MjVlMDc0NjBmSOSC"), c.icon_color);
        object.addProperty(StringDecoder.decode("YmVkNWY5MGEzMDhmZGRiMThhZjBjMDY4YjAwNjIzZWM0NTNmNDFjSOSC"), c.separator_color);
        object.addProperty(StringDecoder.decode("NjM2MWVhMmE5MDZlYzIyMWRjMGI1MDU2NGJhYTgzOTIzN2Q2MGMxSOSC"), c.overlay_color);
        object.addProperty(StringDecoder.decode("OTJhZjA0MmZmMGZjZDZmYjg3ZTQ4MzAwZGIxZDg2NGUzMGM0NmVjYTVlZTliSOSC"), c.cursor_color);
        object.addProperty(StringDecoder.decode("YTI0NDFkOGRhZjc2YjYwMmRmOWViOGYxMmE1Njc2OGYyYTA5SOSC"), c.tooltip_color);
        object.addProperty(StringDecoder.decode("MzRkOGFhZTk1OWE3OTc1M2ZiODUwNmIyZjFmOTk1MGE0YzdkY2QwYWJhZThkSOSC"), c.tooltip_border_color);
        object.addProperty(StringDecoder.decode("OWVkZjFhYmEzOGJjODlmMWMyMzAxYWJhZWE2ZTk4ZTY5MTIyNjM2ODRiSOSC"), c.background_color);
        object.addProperty(StringDecoder.decode("YjM1YTU0NDM3OWJmNTE1MzUxZTYyYWRkMzRjNjY2MWEzYmRlZDQxNzExSOSC"), c.foreground_color);
        object.addProperty(StringDecoder.decode("MTNjMTIyOGM3OTllNmQ3OTc3M2QwYWVhYmZjNjNjZDYxNzg3MjZiSOSC"), c.primary_color);
        object.addProperty(StringDecoder.decode("YTQ2ZWFlODBiNGViZDU5MWNlMDlkYjk2OWQzYzE0N2U3YTFmNjNmNmU5SOSC"), c.secondary_color);
        object.addProperty(StringDecoder.decode("MjVmMGM5ZDU5MzI1MDkzZDgzMTFhYmZjYmU2YTJkNGQ1OTgyNjg1NmQ0SOSC"), c.label_color);
        object.addProperty(StringDecoder.decode("MGU0YjI0OWNlMmM2MjFjMDhmNzE4YzQyOTNkYzU5ZmVhODJmYzgzSOSC"), c.value_color);
        object.addProperty(StringDecoder.decode("MjJkNDcyZWQ1OWFlNjM2MDgyZGIwNDliYzRiNjIwZGNhMTllSOSC"), c.frame_color);
        object.addProperty(StringDecoder.decode("MDQ1Njc4MjlkYWIwZGNlOGJhNjAyMjU4M2Y3YTA0ZjQwSOSC"), c.glow_color);
        object.addProperty(StringDecoder.decode("NTJlNjczMzA1ZGExZjk0YjcwZWZmNjY0NzhjZGJhMTRjZGIxMDU5SOSC"), c.gradient_start_color);
        object.addProperty(StringDecoder.decode("MGI0ZTE0NTZhZmE2N2QxYzkxM2Q3MmIzNWZhZDY5OTFlMzJmSOSC"), c.gradient_end_color);
        object.addProperty(StringDecoder.decode("NTUzYWY3OWM2N2YwMjRjMTU0YWI0ZmMxODAxYTFhNmUwMDRkYmU2NzU0NjFhSOSC"), c.notification_color);
        // Returns the freshly built object. Each call creates a new JsonObject, so modifying one
        // result leaves results from other calls untouched.
        return object;
    }

    /**
     * Gson's entry point for reading JSON. It forwards the element, the requested type and the
     * context unchanged to fromJsonElement, then returns that method's result as is, without a
     * cast. The runtime type of the returned object is therefore whatever fromJsonElement
     * produces.
     */
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return fromJsonElement(element,
                type, context);
    }

    /**
     * Gson's entry point for writing JSON. The cast makes a non-ColorTheme argument throw
     * ClassCastException before any JSON is built. A null argument passes the cast and then fails
     * with NullPointerException inside toJsonObject. The type and context arguments are passed
     * through unchanged.
     */
    public JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        return toJsonObject((ColorTheme) o,
                type, context);
    }
}
