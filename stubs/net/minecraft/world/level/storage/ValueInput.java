// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import com.google.gson.*;

public record ValueInput(JsonObject json) {
    public String getStringOr(String key, String defaultValue) { return json.has(key) ? json.get(key).getAsString() : defaultValue; }
    public double getDoubleOr(String key, double defaultValue) { return json.has(key) ? json.get(key).getAsDouble() : defaultValue; }
}
