// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder {
    /**
     * Empty here, whereas DataFixerUpper's Instance offers group and point.
     */
    public static final class Instance<O> {}

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }
}
