// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Public and reassignable here, unlike the game's single client instance.
     */
    public static Minecraft instance = new Minecraft();
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen

    public static Minecraft m_91087_() { return instance; } // getInstance
}
