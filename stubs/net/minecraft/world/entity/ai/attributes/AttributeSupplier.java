// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public record AttributeSupplier(Map<Identifier, Double> values) {
    public record Builder(Map<Identifier, Double> values) {
        public Builder() { this(new HashMap<>()); }
        public Builder add(Identifier attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
