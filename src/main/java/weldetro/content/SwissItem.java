package weldetro.content;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import weldetro.Weldetro;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * Versatile construction/crafting/tool upgradeable item.
 */
public class SwissItem extends Item{

    /**
     * The Swiss Item's 'mode' is just a string id which determines what behaviours this item is using
     * ("knife", "crafter", "combat", "tools", "researcher").
     */
    private final String mode;

    public SwissItem(int uses,String mode){
        super(new Item.Properties().m_41503_(uses));

        this.mode=mode;
    }

    public String mode(){
        return mode;
    }

    /**
     * A stack with no tag reads as closed.
     */
    public static boolean active(ItemStack stack){
        return stack.m_41782_()&&stack.m_41783_().m_128471_("active");
    }

    /**
     * Gets the proficiency stored on this upgradeable item ("Exp" divided by 25), clamped to the 1..4 range
     * @param stack The tool
     * @return Effective proficiency level from 1 to 4, which scales mining speed and divides wear
     */
    public static int proficiency(ItemStack stack){
        // Worked values: Exp below 50 gives 1, 50 gives 2, 75 gives 3, 100 or more gives 4;
        // negative Exp also gives 1.
        return Math.max(1,Math.min(4,stack.m_41782_()?stack.m_41783_().m_128451_("Exp")/25:0));
    }

    /**
     * Reduces the tool's durability by a given base damage divided by the proficiency, then adds experience to the
     * stored "Exp" value if the tool did not break.
     * @param stack The stack to charge
     * @param damage What the base damage to charge off the durability is, before proficiency modifiers
     * @param exp What (raw) amount of experience to grant
     */
    protected void wear(ItemStack stack,LivingEntity who,int damage, int exp){
        // Integer division: base 4 costs 2 at proficiency 2 and 1 at proficiency 3 or 4; base 12
        // costs 3 at proficiency 4.
        stack.m_41622_(damage/proficiency(stack),who,(user)->user.m_21166_(EquipmentSlot.MAINHAND));
        // No experience is recorded on a stack that this wear just emptied.
        if(stack.m_41619_())
            return;
        CompoundTag tag=stack.m_41784_();
        // The sum is taken in long and clamped so Exp cannot wrap past Integer.MAX_VALUE; a
        // negative stored value counts as 0 first.
        tag.m_128405_("Exp",(int)Math.min(Integer.MAX_VALUE,Math.max(0L,tag.m_128451_("Exp"))+exp));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,Player player,InteractionHand hand){
        ItemStack stack=player.m_21120_(hand);
        if(mode.equals("crafter")&&player.m_6144_()){
            if(!level.f_46443_){
                // Each opening of the crafting grid costs 12 base wear, and the grid is not opened
                // if that empties the stack.
                wear(stack,player,12,0);
                if(!stack.m_41619_())
                    player.m_5893_(new SimpleMenuProvider((id,inv,who)->{
                        return new CraftingMenu(id,inv,ContainerLevelAccess.m_39289_(level,player.m_20183_())){
                            @Override
                            public boolean m_6875_(Player player){
                                // Tied to the exact stack object and hand captured at opening, so
                                // swapping the held item or emptying the stack fails this check.
                                return player.m_21120_(hand)==stack&&!stack.m_41619_();
                            }
                        };
                    },Component.m_237115_("container.crafting")));
            }
            return InteractionResultHolder.m_19092_(stack,level.f_46443_);
        }
        // Crafter mode toggles on a plain use; every other mode toggles only while m_6144_ is
        // true.
        if(!player.m_6144_()&&!mode.equals("crafter"))
            return InteractionResultHolder.m_19098_(stack);
        if(!level.f_46443_)
            stack.m_41784_().m_128379_("active",!active(stack));
        return InteractionResultHolder.m_19092_(stack,level.f_46443_);
    }

    /**
     * Mining speed is determined by the tool being open, its mode and the effective proficiency level.
     * @param stack Which tool specifically to check
     * @param state What state to check speed for
     * @return The mining speed, or 0 while the tool is closed
     */
    @Override
    public float m_8102_(ItemStack stack,BlockState state){
        if(!active(stack))
            return 0;
        if(mode.equals("knife"))
            return 1;
        // Proficiency 1 to 4 scales most branches, e.g. the fallback gives 2 to 8, or 3 to 12 in
        // combat; the first branch stays at a flat 20 outside combat.
        int eff=proficiency(stack);
        boolean combat=mode.equals("combat");
        if(state.m_60713_(Blocks.f_50033_)||state.m_204336_(BlockTags.f_13035_))
            return (combat?40*eff:20);
        else if(state.m_204336_(BlockTags.f_13089_))
            return (combat?25:10)*eff;
        else if(state.m_60713_(Blocks.f_50080_))
            return (combat?1.25f:0.5f)*eff;
        else if(state.m_204336_(BlockTags.f_13106_))
            return (combat?20:10)*eff;
        return (combat?3:2)*eff;
    }

    /**
     * An open tool can harvest any block-state.
     * @param stack Which tool specifically to check
     * @param state What state to check
     * @return If this tool is open
     */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack,BlockState state){
        return active(stack);
    }

    /**
     * Wears an open tool when it breaks a block that is not instantly broken; the knife gains no experience.
     */
    @Override
    public boolean m_6813_(ItemStack stack,Level level,BlockState state,BlockPos pos,LivingEntity entity){
        // States whose m_60800_ value is 0 cause no wear.
        if(!level.f_46443_&&active(stack)&&state.m_60800_(level,pos)!=0)
            wear(stack,entity,4,mode.equals("knife")?0:1);
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack,LivingEntity target,LivingEntity attacker){
        // Hits wear the tool whether or not it is open, unlike block breaking.
        if(!attacker.m_9236_().f_46443_)
            wear(stack,attacker,4,mode.equals("knife")?0:1);
        return true;
    }


    @Override
    public Multimap<Attribute,AttributeModifier> getAttributeModifiers(EquipmentSlot slot,ItemStack stack){
        // Only the main hand gets modifiers; a closed tool still carries the -2.4 speed modifier,
        // with a damage bonus of 0.
        if(slot!=EquipmentSlot.MAINHAND)
            return ImmutableMultimap.of();
        return ImmutableMultimap.of(
                Attributes.f_22281_,new AttributeModifier(f_41374_,"Weldetro Swiss damage",active(stack)?5:0,AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_,new AttributeModifier(f_41375_,"Weldetro Swiss speed",-2.4,AttributeModifier.Operation.ADDITION));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context){
        ItemStack stack=context.m_43722_();
        Player player=context.m_43723_();
        if(player==null||!active(stack))
            return InteractionResult.PASS;
        if(!player.m_36204_(context.m_8083_(),context.m_43719_(),stack))
            return InteractionResult.FAIL;
        if(!mode.equals("combat")&&!mode.equals("tools"))
            return InteractionResult.PASS;
        // Use a damage-free copy so the vanilla item's own wear does not touch this stack
        ItemStack behalf=stack.m_41777_();
        behalf.m_41721_(0);
        // The hit result is rebuilt from the original context, so the delegate acts on the same
        // block, face and hit point.
        UseOnContext delegate=new UseOnContext(context.m_43725_(),player,context.m_43724_(),behalf,
                new BlockHitResult(context.m_43720_(),context.m_43719_(),context.m_8083_(),context.m_43721_()));
        InteractionResult result=(mode.equals("combat")?Items.f_42409_:Items.f_42387_).m_6225_(delegate);
        // This stack is worn only when the delegate reports m_19077_; tools mode earns 2 Exp per
        // use, combat 1.
        if(!context.m_43725_().f_46443_&&result.m_19077_()&&!stack.m_41619_())
            wear(stack,player,4,mode.equals("tools")?2:1);
        return result;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack,Player player,LivingEntity entity,InteractionHand hand){
        if(!mode.equals("tools")||!active(stack)||!(entity instanceof IForgeShearable shear))
            return InteractionResult.PASS;
        BlockPos pos=entity.m_20183_();
        if(!shear.isShearable(stack,entity.m_9236_(),pos))
            return InteractionResult.PASS;
        if(!entity.m_9236_().f_46443_){
            // The enchantment level read from this stack is passed on to onSheared.
            int fortune=EnchantmentHelper.m_44843_(Enchantments.f_44987_,stack);
            for(ItemStack drop:shear.onSheared(player,stack,entity.m_9236_(),pos,fortune))
                entity.m_5552_(drop,1);
            wear(stack,player,4,1);
        }
        return InteractionResult.m_19078_(entity.m_9236_().f_46443_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack,ToolAction toolAction){
        // A closed tool reports no actions; knife, crafter and researcher modes report none even
        // when open.
        return active(stack)&&(mode.equals("tools")&&(ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)||
                ToolActions.DEFAULT_SHEARS_ACTIONS.contains(toolAction))||
                mode.equals("combat")&&ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction));
    }

    @Override
    public void m_6883_(ItemStack stack,Level level,Entity holder,int slot,boolean selected){
        // Every mode but knife regains one point each time the holder's f_19797_ hits a multiple
        // of 400, for living holders only.
        if(!level.f_46443_&&!mode.equals("knife")&&holder instanceof LivingEntity&&holder.f_19797_%400==0&&stack.m_41768_())
            stack.m_41721_(stack.m_41773_()-1);
    }

    @Override
    public boolean m_6832_(ItemStack stack,ItemStack ingredients){
        return ingredients.m_150930_(Weldetro.item("hone"));
    }

    @Override
    public void m_7373_(ItemStack stack,Level level,List<Component> list,TooltipFlag advanced){
        list.add(Component.m_237115_(active(stack)?"weldetro.swiss.open":"weldetro.swiss.closed"));
        // Knife tooltips omit the proficiency line; every wear call made in knife mode grants 0
        // Exp.
        if(!mode.equals("knife"))
            list.add(Component.m_237110_("weldetro.swiss.proficiency",proficiency(stack),stack.m_41782_()?stack.m_41783_().m_128451_("Exp"):0));
        // Each mode needs its own weldetro.swiss.use.<mode> translation key.
        list.add(Component.m_237115_("weldetro.swiss.use."+mode));
    }

}
