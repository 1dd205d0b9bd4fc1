// Stand-in for SlashBlade's Projectile.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Projectile extends net.minecraft.world.entity.projectile.Projectile {
    private double damage = 1;
    private int color = 0x3333FF, delay, lifetime = 20;
    private float speed = 1, roll;

    public Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setShooter(Entity shooter) { m_5602_(shooter); }
    public Entity getShooter() { return m_19749_(); }
    public double getDamage() { return damage; }
    public void setDamage(double value) { damage = value; }
    public int getColor() { return color; }
    public void setColor(int value) { color = value; }
    public int getDelay() { return delay; }
    public void setDelay(int value) { delay = value; }
    public int getLifetime() { return lifetime; }
    public void setLifetime(int value) { lifetime = value; }
    public float getSpeed() { return speed; }
    public void setSpeed(float value) { speed = value; }
    public void setRotationRoll(float value) { roll = value; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("Damage", damage);
        tag.m_128405_("Color", color);
        tag.m_128405_("Delay", delay);
        tag.m_128405_("Lifetime", lifetime);
        tag.m_128350_("Speed", speed);
        tag.m_128350_("Roll", roll);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (!tag.m_128441_("Lifetime")) return;
        damage = tag.m_128459_("Damage");
        color = tag.m_128451_("Color");
        delay = tag.m_128451_("Delay");
        lifetime = tag.m_128451_("Lifetime");
        speed = tag.m_128457_("Speed");
        roll = tag.m_128457_("Roll");
    }
}
