// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    public Optional<T> resolve() {
        // A supplier that gives null leaves this empty here, where Forge's LazyOptional throws,
        // and there is no invalidation.
        if (value == null && supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return Optional.ofNullable(value);
    }

    public boolean isPresent() { return resolve().isPresent(); }
    public void ifPresent(Consumer<? super T> consumer) { resolve().ifPresent(consumer); }
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return resolve().map(mapper); }
    public T orElse(T other) { return resolve().orElse(other); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
