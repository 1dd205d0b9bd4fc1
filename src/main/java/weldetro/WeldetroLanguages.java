/*
 * Rewrites the en_us and zh_cn language files inside a resource map. For each file that is
 * present, it parses the JSON, replaces the literal "<br>" with a newline in every value whose key
 * starts with "advancements.weldetro.", and puts the reserialised bytes back under the same path.
 * Missing locales are skipped.
 */
package weldetro;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class WeldetroLanguages {
    static void convert(Map<String, byte[]> resources) {
        for (String locale : new String[]{ "en_us", "zh_cn" }) {
            String path = "assets/weldetro/lang/" + locale + ".json";
            byte[] bytes = resources.get(path);
            if (bytes == null) continue;
            JsonObject json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            // Iterates over a copy of the keys so that writing values back cannot disturb the
            // iteration.
            for (String key : List.copyOf(json.keySet())) {
                if (key.startsWith("advancements.weldetro."))
                    json.addProperty(key, json.get(key).getAsString().replace("<br>", "\n"));
            }
            resources.put(path, new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }
}
