// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        public JsonElement encode(Integer value) { return new JsonPrimitive(value); }
        public Integer decode(JsonElement json) { return json.getAsInt(); }
    };

    /**
     * Minecraft's Codec goes through DynamicOps and DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);
}
