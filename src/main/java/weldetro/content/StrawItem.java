/*
 * Puts a straw entity in the block space next to the clicked face, checking edit permission and
 * free space first; only the server adds it and takes one item, except for instabuild players.
 */
package weldetro.content;

import weldetro.Weldetro;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Consumable straw item which places a straw entity against the clicked face.
 *
 */
public class StrawItem extends Item{

    public StrawItem(){
        super(new Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context){
        Player player=context.m_43723_();
        // One step along the clicked face, e.g. clicking the top of (0,64,0) targets (0,65,0).
        BlockPos pos=context.m_8083_().m_121945_(context.m_43719_());
        if(player==null||!player.m_36204_(pos,context.m_43719_(),context.m_43722_()))
            return InteractionResult.FAIL;
        StrawEntity entity=Weldetro.STRAW.get().m_20615_(context.m_43725_());
        if(entity==null)
            return InteractionResult.FAIL;
        // Centres x and z but keeps y at the block's floor; pitch stays zero.
        entity.m_7678_(pos.m_123341_()+.5,pos.m_123342_(),pos.m_123343_()+.5,player.m_146908_(),0);
        if(!context.m_43725_().m_45786_(entity))
            return InteractionResult.FAIL;
        if(!context.m_43725_().f_46443_){
            context.m_43725_().m_7967_(entity);
            if(!player.m_150110_().f_35937_)
                context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }

}
