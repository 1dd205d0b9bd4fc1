// Stand-in for Mojang blaze3d's PoseStack: a matrix stack; holds nothing here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
