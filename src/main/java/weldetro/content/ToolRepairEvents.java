package weldetro.content;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * This class contains a game-bus for Weldetro-specific event listeners.
 * 
 * Currently this handles self-repair of power steel items.
 *
 */
@Mod.EventBusSubscriber(modid="weldetro")
public final class ToolRepairEvents{

    private ToolRepairEvents(){
    }

    /**
     * Repairs damaged items in the player's inventory on the server.
     * <p>
     * 'Power Steel' items repair one point of damage every 800 ticks, and 'High-Power Steel' items repair one point
     * every 1600 ticks.
     * @param event
     */
    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event){
        // Runs at the END phase, off the f_46443_ side, when the counter is a multiple of 800;
        // 1600 is a multiple of 800, so the high-power check still sees its ticks.
        if(event.phase!=TickEvent.Phase.END||event.player.m_9236_().f_46443_||event.player.f_19797_%800!=0)
            return;
        Inventory inventory=event.player.m_150109_();
        for(int i=0;i<inventory.m_6643_();i++){
            ItemStack stack=inventory.m_8020_(i);
            if(!stack.m_41768_())
                continue;
            ResourceLocation key=ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            // Only items in the weldetro namespace are repaired; a missing registry key is
            // skipped.
            if(key==null||!key.m_135827_().equals("weldetro"))
                continue;
            // Matching is by path prefix, so power_steel_ items repair twice as often as
            // highpower_steel_ ones.
            if(key.m_135815_().startsWith("power_steel_")||
                    (key.m_135815_().startsWith("highpower_steel_")&&event.player.f_19797_%1600==0))
                stack.m_41721_(stack.m_41773_()-1);
        }
    }
}
