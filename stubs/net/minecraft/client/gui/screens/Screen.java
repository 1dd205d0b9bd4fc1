// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    public final Component f_96539_; // title

    public Screen(Component title) { f_96539_ = title; }
}
