/*
 * Converts trees of ElementCollection components to and from JSON through Gson. A static Gson
 * instance sends every ElementCollection subtype through this class and ChatStyle through
 * ConfigJsonAdapter, so toJson and fromJson end up in serialize and deserialize. Reading picks a
 * component kind from the JSON shape and from which key an object holds, then appends children and
 * merges the style read from the same object. Writing reverses this: a plain text component
 * becomes a bare string, and anything else becomes an object holding flattened style fields, a
 * children array and kind-specific fields.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/**
 * Works as a Gson adapter for the whole ElementCollection hierarchy and keeps no instance state,
 * so the one instance made in the static block is shared by every call on the static Gson.
 */
public class ComponentSerializer implements JsonDeserializer, JsonSerializer {
    /**
     * Built once in the static initializer; toJson and fromJson both depend on the adapters
     * registered there.
     */
    private static final Gson gson;
    private static final String classId = "CL_00001263";

    /**
     * Recursive reader that dispatches on JSON shape: a primitive, an array or an object. Nested
     * elements reuse the same context, so styles inside children are also read through the
     * registered ChatStyle adapter.
     */
    public ElementCollection deserializeComponent(JsonElement element, Type type, JsonDeserializationContext context) {
        // Any primitive, including numbers and booleans, is read as its string form and becomes a
        // TextComponent.
        if(element.isJsonPrimitive()) {
            return new TextComponent(element.getAsString());
        }
        else if(!element.isJsonObject()) {
            // The first array element becomes the root and each later one is added to it in order,
            // so [a, b, c] gives a with b and c added. An empty array leaves the collection null,
            // and null is returned.
            if(element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                ElementCollection collection = null;

                for(Iterator iterator = array.iterator(); iterator.hasNext();) {
                    JsonElement element1 = (JsonElement)iterator.next();
                    ElementCollection component = deserializeComponent(element1, element1.getClass(), context);
                    if(collection == null) {
                        collection = component;
                    }
                    else {
                        collection.add(component);
                    }
                }

                return collection;
            }
            else {
                // Only JsonNull reaches here, because the other three element kinds are handled
                // above; the message wraps the element's text.
                throw new JsonParseException(StringDecoder.decode("NmEzNmU4NjY5NGE1YTQ2YzhkYzA5Njk5YWU3YmM2NDMxSOSC") + element.toString() + StringDecoder.decode("NWRkNjE4NThkMGU0MjYxZTk4Y2NhZjAwNTA2OWE1ODUwSOSC"));
            }
        }
        else {
            JsonObject jsonobject = element.getAsJsonObject();
            Object component;
            // The keys are tested in a fixed order and the first one present decides the kind. An
            // object that holds several of these keys is built as the earliest match, and the
            // later keys are ignored.
            if(jsonobject.has(StringDecoder.decode("MzdlMDcyZGNmZTMyNjQ4MzhhNDZiZjY3Y2Q4NmMyYzlkY2MxYTc3SOSC"))) {
                component = new TextComponent(jsonobject.get(StringDecoder.decode("MzdlMDcyZGNmZTMyNjQ4MzhhNDZiZjY3Y2Q4NmMyYzlkY2MxYTc3SOSC")).getAsString());
            }
            else if(jsonobject.has(StringDecoder.decode("MmRjMTJjMTgyODBiNGYwOGU1YWM0MmM1NzY5OGY2YjU5MzA0ZjAxSOSC"))) {
                // The argument array is optional; without it the one-argument FormattedText
                // constructor is used.
                String key = jsonobject.get(StringDecoder.decode("MmRjMTJjMTgyODBiNGYwOGU1YWM0MmM1NzY5OGY2YjU5MzA0ZjAxSOSC")).getAsString();
                if(jsonobject.has(StringDecoder.decode("NDMwMmZiMGQ2MTZmMTA0OWI4YTlkMDIzOTgzZGUwODZhNTE3MzEwMjhhZjE3SOSC"))) {
                    JsonArray argsArray = jsonobject.getAsJsonArray(StringDecoder.decode("NDMwMmZiMGQ2MTZmMTA0OWI4YTlkMDIzOTgzZGUwODZhNTE3MzEwMjhhZjE3SOSC"));
                    Object[] args = new Object[argsArray.size()];
                    for(int i = 0; i < args.length; ++i) {
                        // Each argument is read recursively with the same type and context, so an
                        // argument can itself be a full component.
                        args[i] = deserializeComponent(argsArray.get(i), type, context);
                        // plain text arguments without style or siblings are kept as strings
                        if(args[i] instanceof TextComponent) {
                            TextComponent textcomponent = (TextComponent)args[i];
                            if(textcomponent.first().isEmpty() && textcomponent.getItems().isEmpty()) {
                                args[i] = textcomponent.getText();
                            }
                        }
                    }

                    // Because plain text arguments turn into strings, a number written out as an
                    // argument, such as 5, comes back as the string "5".
                    component = new FormattedText(key, args);
                }
                else {
                    component = new FormattedText(key);
                }
            }
            else if(jsonobject.has(StringDecoder.decode("OTQ3NTVmYmQzZWNmZWE4MDg2OTIwMjUzMTNiZTBkNjI1ODQ4SOSC"))) {
                JsonObject jsonObject = jsonobject.getAsJsonObject(StringDecoder.decode("OTQ3NTVmYmQzZWNmZWE4MDg2OTIwMjUzMTNiZTBkNjI1ODQ4SOSC"));
                // The nested object must hold both required fields or parsing fails. The third
                // field is optional and is applied through setResolvedName only when present.
                if(!jsonObject.has(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")) || !jsonObject.has(StringDecoder.decode("YmY4ODhmYTZhZGNhOGUxZDgyZTIzYmUxMTIzNWNmNzMyODhjSOSC"))) {
                    throw new JsonParseException(StringDecoder.decode("ODQwMWNmZWU5OWRiMDEyYjZlZmU3MmIzM2E1ZTRjMTU0YTVjMzM2SOSC"));
                }

                component = new ResolvedTokenEntry(JsonFields.getString(jsonObject, StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")), JsonFields.getString(jsonObject, StringDecoder.decode("YmY4ODhmYTZhZGNhOGUxZDgyZTIzYmUxMTIzNWNmNzMyODhjSOSC")));
                if(jsonObject.has(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"))) {
                    ((ResolvedTokenEntry)component).setResolvedName(JsonFields.getString(jsonObject, StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")));
                }
            }
            else {
                // Fallback kind: an object without any of the three earlier keys must hold this
                // fourth key, otherwise the same error as the null case is thrown.
                if(!jsonobject.has(StringDecoder.decode("ZjdkYTJjMTJlYzg5MmY1ZGQyNWI2ZmE2ODk5MzdiYjI1NDgzNTczSOSC"))) {
                    throw new JsonParseException(StringDecoder.decode("NmEzNmU4NjY5NGE1YTQ2YzhkYzA5Njk5YWU3YmM2NDMxSOSC") + element.toString() + StringDecoder.decode("NWRkNjE4NThkMGU0MjYxZTk4Y2NhZjAwNTA2OWE1ODUwSOSC"));
                }

                component = new TreeNode3(JsonFields.getString(jsonobject, StringDecoder.decode("ZjdkYTJjMTJlYzg5MmY1ZGQyNWI2ZmE2ODk5MzdiYjI1NDgzNTczSOSC")));
            }

            // The children array is optional, but when present it must not be empty, or parsing
            // fails. Each entry is read recursively and added in array order.
            if(jsonobject.has(StringDecoder.decode("MzZiYTFlY2Q2ZTlmNGQyYTdmYzRkNWEwNjk2OWEyNTIzNjI0YzM2MmQ3SOSC"))) {
                JsonArray siblingsArray = jsonobject.getAsJsonArray(StringDecoder.decode("MzZiYTFlY2Q2ZTlmNGQyYTdmYzRkNWEwNjk2OWEyNTIzNjI0YzM2MmQ3SOSC"));
                if(siblingsArray.size() <= 0) {
                    throw new JsonParseException(StringDecoder.decode("ZjkzMjcxMjkwODlmYmIzYzFjMTI1YWY0OTcxNTIzYWZkZDRkSOSC"));
                }

                for(int i = 0; i < siblingsArray.size(); ++i) {
                    ((ElementCollection)component).add(deserializeComponent(siblingsArray.get(i), type, context));
                }
            }

            ((ElementCollection)component).addAll((ChatStyle)context.deserialize(element, ChatStyle.class));
            // The preceding statement reads the style by deserializing this same whole element as
            // ChatStyle, so style keys sit at the same level as the kind keys. The style is merged
            // after the children are attached.
            return (ElementCollection)component;
        }
    }

    /**
     * Serializes the style through the context and copies each top-level entry into the target
     * object, flattening the style into the component's own object. A result that is not an
     * object, such as JsonNull, adds nothing.
     */
    private void appendStyle(ChatStyle style, JsonObject object, JsonSerializationContext context) {
        JsonElement jsonelement = context.serialize(style);
        if(jsonelement.isJsonObject()) {
            JsonObject jsonObject = (JsonObject)jsonelement;
            Iterator iterator = jsonObject.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                object.add((String)entry.getKey(), (JsonElement)entry.getValue());
            }

        }
    }

    /**
     * Builds the JSON for one component and recurses into its children and component arguments;
     * the output shapes match what deserializeComponent accepts.
     */
    public JsonElement serializeComponent(ElementCollection component, Type type, JsonSerializationContext context) {
        // A TextComponent with no style and no children is written as a bare string, which the
        // primitive branch of the reader turns back into an equal TextComponent.
        if(component instanceof TextComponent && component.first().isEmpty() && component.getItems().isEmpty()) {
            return new JsonPrimitive(((TextComponent)component).getText());
        }

        JsonObject object = new JsonObject();
        // Style fields are written first and only when the style is non-empty, so an unstyled
        // component carries no style keys.
        if(!component.first().isEmpty()) {
            appendStyle(component.first(), object, context);
        }

        // The children key is written only when there are children, since the reader rejects an
        // empty children array.
        if(!component.getItems().isEmpty()) {
            JsonArray serializeObject = new JsonArray();
            Iterator iterator = component.getItems().iterator();

            while(iterator.hasNext()) {
                ElementCollection sibling = (ElementCollection)iterator.next();
                serializeObject.add(this.serializeComponent(sibling, sibling.getClass(), context));
            }

            object.add(StringDecoder.decode("MzZiYTFlY2Q2ZTlmNGQyYTdmYzRkNWEwNjk2OWEyNTIzNjI0YzM2MmQ3SOSC"), serializeObject);
        }

        // Kind-specific fields are added after the style and children. JsonObject.add replaces an
        // existing key, so a same-named key written earlier is overwritten here.
        if(component instanceof TextComponent) {
            object.addProperty(StringDecoder.decode("MzdlMDcyZGNmZTMyNjQ4MzhhNDZiZjY3Y2Q4NmMyYzlkY2MxYTc3SOSC"), ((TextComponent)component).getText());
        }
        else if(component instanceof FormattedText) {
            FormattedText formatted = (FormattedText)component;
            object.addProperty(StringDecoder.decode("MmRjMTJjMTgyODBiNGYwOGU1YWM0MmM1NzY5OGY2YjU5MzA0ZjAxSOSC"), formatted.getText());
            // The argument array is left out when the arguments are null or empty, which makes the
            // reader use the one-argument constructor.
            if(formatted.getArgs() != null && formatted.getArgs().length > 0) {
                JsonArray array = new JsonArray();
                Object[] objects = formatted.getArgs();
                int count = objects.length;

                for(int index = 0; index < count; ++index) {
                    Object s = objects[index];
                    if(s instanceof ElementCollection) {
                        array.add(this.serializeComponent((ElementCollection)s, s.getClass(), context));
                    }
                    else {
                        // Arguments that are not components are written through String.valueOf, so
                        // a null argument becomes the text "null" and an integer 5 becomes "5".
                        array.add(new JsonPrimitive(String.valueOf(s)));
                    }
                }

                object.add(StringDecoder.decode("NDMwMmZiMGQ2MTZmMTA0OWI4YTlkMDIzOTgzZGUwODZhNTE3MzEwMjhhZjE3SOSC"), array);
            }
        }
        else if(component instanceof ResolvedTokenEntry) {
            ResolvedTokenEntry entry = (ResolvedTokenEntry)component;
            JsonObject treeNode = new JsonObject();
            // All three fields are written, including the optional third one. The reader only
            // requires the first two.
            treeNode.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), entry.getName());
            treeNode.addProperty(StringDecoder.decode("YmY4ODhmYTZhZGNhOGUxZDgyZTIzYmUxMTIzNWNmNzMyODhjSOSC"), entry.getLabel3());
            treeNode.addProperty(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"), entry.getKey());
            object.add(StringDecoder.decode("OTQ3NTVmYmQzZWNmZWE4MDg2OTIwMjUzMTNiZTBkNjI1ODQ4SOSC"), treeNode);
        }
        else {
            // Any ElementCollection subtype other than the four handled kinds is rejected, and the
            // message includes the component's string form.
            if(!(component instanceof TreeNode3)) {
                throw new IllegalArgumentException(StringDecoder.decode("YWNmNTUxZTA1NTFiMTY0Njc0YTJiMjRkZjc5ZWY3YzVmSOSC") + component + StringDecoder.decode("ZTk1NzdmMWMxYjNiYTMzMzhkM2IyMzhkYTE5YzBiM2NlSOSC"));
            }

            TreeNode3 node = (TreeNode3)component;
            object.addProperty(StringDecoder.decode("ZjdkYTJjMTJlYzg5MmY1ZGQyNWI2ZmE2ODk5MzdiYjI1NDgzNTczSOSC"), node.getName());
        }

        return object;
    }

    /**
     * Gson finds the hierarchy adapter for the component's runtime class, so every subtype goes
     * through serializeComponent.
     */
    public static String toJson(ElementCollection component) {
        return gson.toJson(component);
    }

    /**
     * Accepts any JSON shape the reader handles; an empty top-level array produces null.
     */
    public static ElementCollection fromJson(String json) {
        return (ElementCollection)gson.fromJson(json, ElementCollection.class);
    }

    /**
     * Bridges the raw JsonSerializer interface to the typed method; an argument that is not an
     * ElementCollection fails with ClassCastException.
     */
    public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
        return this.serializeComponent((ElementCollection)object, type, context);
    }

    /**
     * Bridges the raw JsonDeserializer interface to the typed reader.
     */
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        return this.deserializeComponent(element, type, context);
    }

    static {
        // Type hierarchy adapters also cover subclasses, so the four component kinds and any
        // ChatStyle subtype use these adapters without separate registration.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeHierarchyAdapter(ElementCollection.class, new ComponentSerializer());
        builder.registerTypeHierarchyAdapter(ChatStyle.class, new ConfigJsonAdapter());
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        gson = builder.create();
    }
}
