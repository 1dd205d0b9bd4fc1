// Stand-in for Forge's ToolActions.
package net.minecraftforge.common;

import java.util.Set;

public final class ToolActions {
    public static final ToolAction HOE_DIG = new ToolAction("hoe_dig"), HOE_TILL = new ToolAction("till");
    public static final ToolAction SHEARS_DIG = new ToolAction("shears_dig"), SHEARS_HARVEST = new ToolAction("shears_harvest");
    public static final ToolAction SWORD_DIG = new ToolAction("sword_dig"), SWORD_SWEEP = new ToolAction("sword_sweep");
    public static final Set<ToolAction> DEFAULT_HOE_ACTIONS = Set.of(HOE_DIG, HOE_TILL);
    /**
     * Shears get only dig and harvest here; Forge's default shears set also holds carve and
     * disarm.
     */
    public static final Set<ToolAction> DEFAULT_SHEARS_ACTIONS = Set.of(SHEARS_DIG, SHEARS_HARVEST);
    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG, SWORD_SWEEP);
}
