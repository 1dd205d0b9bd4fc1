// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

    public boolean m_19077_() { return ordinal() < 3; } // consumesAction
    public static InteractionResult m_19078_(boolean client) { return client ? SUCCESS : CONSUME; } // sidedSuccess
}
