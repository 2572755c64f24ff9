// Stand-in for Minecraft's Component (26.x and 1.19.2 SRG names): text resolved from the mod's lang
// file or the game's own few keys, else the raw key.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, String> LANG = loadLang();

    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component translatable(String key) {
        // Resolved once, at creation, from the map; the game's translatable component looks the
        // key up in the current language each time it is shown.
        return new Component(LANG.getOrDefault(key, key));
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component empty() {
        return literal("");
    }

    public static Component m_237115_(String key) {
        return translatable(key);
    }

    public static Component m_237113_(String text) {
        return literal(text);
    }

    public static Component m_237119_() {
        return empty();
    }

    public String getString() {
        return text;
    }

    private static Map<String, String> loadLang() {
        Map<String, String> lang = new HashMap<>(Map.of("gui.done", "Done", "gui.cancel", "Cancel", "options.on", "ON", "options.off", "OFF"));
        try (Reader reader = new InputStreamReader(
                Component.class.getResourceAsStream("/assets/autotorchset/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Map<?, ?> modLang = new Gson().fromJson(reader, Map.class);
            modLang.forEach((key, value) -> lang.put((String) key, (String) value));
        } catch (java.io.IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return lang;
    }
}
