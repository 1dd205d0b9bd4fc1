// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
    public InteractionResult m_19089_() { return result; } // getResult
    public static <T> InteractionResultHolder<T> m_19090_(T o) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, o); } // success
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return new InteractionResultHolder<>(InteractionResult.CONSUME, o); } // consume
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(InteractionResult.PASS, o); } // pass
    public static <T> InteractionResultHolder<T> m_19092_(T o, boolean client) { return client ? m_19090_(o) : m_19096_(o); } // sidedSuccess
}
