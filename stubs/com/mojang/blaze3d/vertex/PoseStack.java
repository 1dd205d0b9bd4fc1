// Stand-in for Mojang blaze3d's PoseStack.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
