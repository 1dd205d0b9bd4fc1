// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.*;

public final class GsonHelper {
    private static JsonElement get(JsonObject obj, String key, String type) {
        JsonElement e = obj.get(key);
        if (e == null) throw new JsonSyntaxException("Missing " + key + ", expected to find a " + type);
        // Number reads only need a primitive here, so a non-numeric string fails with Gson's
        // NumberFormatException; Minecraft checks for a number and throws JsonSyntaxException.
        if (type.equals("JsonObject") ? !e.isJsonObject() : type.equals("JsonArray") ? !e.isJsonArray() : !e.isJsonPrimitive())
            throw new JsonSyntaxException("Expected " + key + " to be a " + type + ", was " + e);
        return e;
    }

    public static String m_13906_(JsonObject obj, String key) { return get(obj, key, "string").getAsString(); } // getAsString
    public static String m_13851_(JsonObject obj, String key, String def) { return obj.has(key) ? m_13906_(obj, key) : def; }
    public static float m_13915_(JsonObject obj, String key) { return get(obj, key, "float").getAsFloat(); } // getAsFloat
    public static float m_13820_(JsonObject obj, String key, float def) { return obj.has(key) ? m_13915_(obj, key) : def; }
    public static int m_13927_(JsonObject obj, String key) { return get(obj, key, "int").getAsInt(); } // getAsInt
    public static int m_13824_(JsonObject obj, String key, int def) { return obj.has(key) ? m_13927_(obj, key) : def; }
    public static boolean m_13912_(JsonObject obj, String key) { return get(obj, key, "boolean").getAsBoolean(); } // getAsBoolean
    public static boolean m_13855_(JsonObject obj, String key, boolean def) { return obj.has(key) ? m_13912_(obj, key) : def; }
    public static JsonObject m_13930_(JsonObject obj, String key) { return get(obj, key, "JsonObject").getAsJsonObject(); } // getAsJsonObject
    public static JsonArray m_13933_(JsonObject obj, String key) { return get(obj, key, "JsonArray").getAsJsonArray(); } // getAsJsonArray
}
