// Stand-in for Minecraft's ModelBakery: the model baker; holds nothing here.
package net.minecraft.client.resources.model;

public class ModelBakery {
}
