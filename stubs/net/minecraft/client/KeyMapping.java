// Stand-in for Minecraft's KeyMapping (26.x and 1.19.2 constructors): a press queues a click that
// consumeClick takes.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this(name, type, keyCode, category, 0);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category, int order) {
        this(name, type, keyCode, "key.category." + category.id().namespace() + "." + category.id().path());
    }

    /**
     * The 1.19.2 form, where the category is its own translation key.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        // The key code and input type are dropped here, so no default key is kept, unlike
        // Minecraft's KeyMapping.
        this.name = name;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public void press() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean m_90859_() {
        return consumeClick();
    }

    public record Category(Identifier id) {
        private static final Set<Identifier> REGISTERED = new HashSet<>();

        public static Category register(Identifier id) {
            if (!REGISTERED.add(id)) {
                throw new IllegalArgumentException("Key category already registered: " + id);
            }
            return new Category(id);
        }
    }
}
