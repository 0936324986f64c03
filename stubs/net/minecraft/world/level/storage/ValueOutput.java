// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.*;

public record ValueOutput(JsonObject json) {
    public void putString(String key, String value) { json.addProperty(key, value); }
    public void putDouble(String key, double value) { json.addProperty(key, value); }
}
