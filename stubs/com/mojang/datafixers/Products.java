// Stand-in for Mojang DataFixerUpper's Products.
package com.mojang.datafixers;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    public static final class P1<T1> {
        private final Codec<T1> field1;

        public P1(Codec<T1> field1) { this.field1 = field1; }

        public <R> Codec<R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> constructor) {
            // Ignores the instance and parses JSON directly, whereas DataFixerUpper's P1.apply
            // works through the instance and returns an App.
            return json -> constructor.apply(field1.parse(json));
        }
    }
}
