// Stand-in for Mojang DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);
}
