// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;

public record Component(String key) {
    public static Component translatable(String key) { return new Component(key); }

    public String getString() {
        // Reads en_us.json on every call; Minecraft consults its loaded Language.
        InputStream in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[1] + "/lang/en_us.json");
        JsonElement text = in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
        return text == null ? key : text.getAsString();
    }
}
