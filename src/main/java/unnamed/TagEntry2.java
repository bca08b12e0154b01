/*
 * Holds a tag with a fixed key, an optional display value and a lazily created map of string
 * attributes. put validates each attribute, serializeEntries renders the map as JSON through one
 * shared Gson instance, and toString combines key, value and that JSON.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.util.Map;

public class TagEntry2
{
   private static final Gson gson = new Gson();
   
   private final String key;
   private String value;
   private Map map;
   private static final String classTag = "CL_00001823";

   public TagEntry2(String key, String value)
   {
      this.key = key;
      this.value = value;
   }

   public TagEntry2(String key)
   {
      this(key, (String)null);
   }

   public void setValue(String string)
   {
      value = string;
   }

   // Falls back to the key when no value is set
   public String getLabel()
   {
      return (value == null ? key : value);
   }

   /**
    * The map is created before any check, so even a rejected first call leaves an empty map
    * behind. The size check runs before insertion, so a map holding 50 entries still accepts one
    * more and reaches 51. Keys and values of up to 255 characters pass, and a repeated key
    * replaces its value without growing the map.
    */
   public void put(String key, String value)
   {
      if(map == null)
         map = Maps.newHashMap();

      if(map.size() > 50)
         throw new IllegalArgumentException(StringDecoder.decode("YTcyMzQ0MzI5ZWYxYzE3YjQ4MzEyM2ZkNTFkNDhhM2I4SOSC"));

      if(key == null)
         throw new IllegalArgumentException(StringDecoder.decode("M2M1NjUwNWMzNWVmNmZmMDk2ZGRmZDJkMjMzZDRlY2ZmZWE5NmQ3SOSC"));

      if(key.length() > 255)
         throw new IllegalArgumentException(StringDecoder.decode("Yjk5ZDMzNDIwYmY4YzFjMTkyZTc4NTc0N2E1YjExYzFiNjdiSOSC"));

      if(value == null)
         throw new IllegalArgumentException(StringDecoder.decode("M2U5YzBkOGQwOGZlZGFkMmM3NWUyYWRlNzE2NjFmN2M0NTg1YWM1NTQ2NTIxSOSC"));

      if(value.length() > 255)
         throw new IllegalArgumentException(StringDecoder.decode("ODBlMTA0MWUwOTMyY2RkNGNlYWQ0MTBjZTkwMzA0MzBlMTZhMTFmYjczSOSC"));


      map.put(key, value);
   }

   public String serializeEntries()
   {
      // Returns null both when put was never called and when the map is empty, so callers never
      // get an empty JSON object.
      return map == null || map.isEmpty() ? null : gson.toJson(map);
   }

   public String getKey()
   {
      return key;
   }

   @Override
   public String toString()
   {
      return Objects.toStringHelper(this).add(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), this.key).add(StringDecoder.decode("ODhmMmViZmMxOThkZTZmM2U1NjUzN2JhOTU1MGFmMjJlOGRkSOSC"), this.value).add(StringDecoder.decode("ODAyNzI1NWYxZDNjOWM2ZWE4ODZiZGFhZDczZTU5OGE1N2NjYzUxSOSC"), this.serializeEntries()).toString();

   }
}
