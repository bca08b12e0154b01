/*
 * Builds a ModelTemplate from a JSON object for Gson. deserialize hands the object to
 * parseContainer, which reads a face list, a parent path, a string map, a boolean flag and an
 * optional Quadruple scale, each under a key given as a decoded string. Either faces or a parent
 * path must be present, but not both, and the result is built from whichever one was given. Face
 * entries and the scale are deserialized through the Gson context rather than by hand.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ContainerJsonDeserializer implements JsonDeserializer
{
 private static final String CLASS_ID = "CL_00002500";
 
 public ModelTemplate parseContainer(JsonElement json, Type type, JsonDeserializationContext context)
 {
 // Gson's getAsJsonObject throws if the element is not a JSON object, so arrays and primitives are
 // rejected here.
 JsonObject jsonObject = json.getAsJsonObject();
 List<FaceCache> face = this.parseList(context, jsonObject);
 String parentPath = this.parseString(jsonObject);
 boolean emptyParentPath = StringUtils.isEmpty(parentPath);
 boolean emptyFace = face.isEmpty();
 // exactly one of the face list and the parent path must be given
 if (emptyFace && emptyParentPath)
 {
 throw new JsonParseException(StringDecoder.decode("M2RjNzZkMGZjZTQwOTI2NmJhZjhlZTUzYTdiZDNiNDMyMTQ0YzQ1SOSC"));
 }
 if (!emptyParentPath && !emptyFace)
 {
 throw new JsonParseException(StringDecoder.decode("NDIwOTllYjc3YmNmYjA0ZDMwODVjYzU4ZWI4NzRmYzhhYzQ0SOSC"));
 }
 Map<String, String> map = this.parseMap(jsonObject);
 boolean flag = this.parseBoolean(jsonObject);
 // Quadruple.EMPTY is kept when the scale key is absent.
 Quadruple scale = Quadruple.EMPTY;
 if (jsonObject.has(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC")))
 {
 scale = (Quadruple)context.deserialize(JsonHelper.getElement(jsonObject, StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC")), Quadruple.class);
 }
 // When faces are empty, the parent path is wrapped in a ResourceKey. The fourth constructor
 // argument is true on both branches.
 return emptyFace ? new ModelTemplate(new ResourceKey(parentPath), map, flag, true, scale) : new ModelTemplate(face, map, flag, true, scale);
 }
 
 private Map<String, String> parseMap(JsonObject jsonObject)
 {
 HashMap<String, String> map = Maps.newHashMap();
 if (jsonObject.has(StringDecoder.decode("OWQxZjM3MWY4OGVkY2NmMDA2NjI3NmVjNzcwMWU1OWVlNWJhODZjZTgxSOSC")))
 {
 JsonObject mapObject = jsonObject.getAsJsonObject(StringDecoder.decode("OWQxZjM3MWY4OGVkY2NmMDA2NjI3NmVjNzcwMWU1OWVlNWJhODZjZTgxSOSC"));
 for (Map.Entry<String, JsonElement> entry : mapObject.entrySet())
 {
 // Gson's getAsString throws for object or array values, so every map value must be a primitive.
 map.put(entry.getKey(), entry.getValue().getAsString());
 }
 }
 return map;
 }
 
 private String parseString(JsonObject jsonObject)
 {
 // parseContainer checks this result with StringUtils.isEmpty, so both null and "" count as no
 // parent path.
 return JsonHelper.getString(jsonObject, StringDecoder.decode("MDJkNzNjMWNlN2ZhMWMxMmJkYjZjODA2MWZhMmUzYzAxMDY1MjY2MjRlY2I4SOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
 }
 
 protected boolean parseBoolean(JsonObject jsonObject)
 {
 return JsonHelper.getBoolean(jsonObject, StringDecoder.decode("MGU3YmFjMDMxYjI5ODc2M2EyMDdhYzg0Y2U0NGNiZGFhNzYxSOSC"), true);
 }
 
 protected List<FaceCache> parseList(JsonDeserializationContext context, JsonObject jsonObject)
 {
 ArrayList list = Lists.newArrayList();
 if (jsonObject.has(StringDecoder.decode("ZWQ1ODZlZjAzYmQyZmQxOWU2OWRkZmQ3MWMxNGZiYmI5ZWZkMzNlZWYySOSC")))
 {
 // Each array element becomes one FaceCache, in array order. A missing key leaves the list empty,
 // which parseContainer treats as no faces.
 for (JsonElement jsonElement : JsonHelper.getArray(jsonObject, StringDecoder.decode("ZWQ1ODZlZjAzYmQyZmQxOWU2OWRkZmQ3MWMxNGZiYmI5ZWZkMzNlZWYySOSC")))
 {
 FaceCache faceCache = (FaceCache)context.deserialize(jsonElement, FaceCache.class);
 list.add(faceCache);
 }
 }
 return list;
 }
 
 public Object deserialize(JsonElement json, Type type, JsonDeserializationContext jdc)
 {
 // Gson calls this method. The type argument is passed on, but parseContainer does not use it.
 return this.parseContainer(json, type, jdc);
 }
}
