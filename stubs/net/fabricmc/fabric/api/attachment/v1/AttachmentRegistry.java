// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public final class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = new Builder<>();
        consumer.accept(builder);
        AttachmentType<A> type = new AttachmentType<>(id, builder.codec, builder.copyOnDeath);
        TYPES.put(id, type);
        return type;
    }

    public static AttachmentType<?> get(Identifier id) { return TYPES.get(id); }

    public static final class Builder<A> {
        private Codec<A> codec;
        private boolean copyOnDeath;

        /**
         * The initializer is dropped here; in Fabric API it supplies the value created on first
         * access.
         */
        public Builder<A> initializer(Supplier<A> initializer) { return this; }
        public Builder<A> persistent(Codec<A> codec) { this.codec = codec; return this; }
        public Builder<A> copyOnDeath() { copyOnDeath = true; return this; }
    }
}
