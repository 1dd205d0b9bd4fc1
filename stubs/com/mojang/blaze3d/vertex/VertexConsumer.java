// Stand-in for Mojang blaze3d's VertexConsumer: a vertex sink; takes nothing here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
