// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

// nutrition, saturation modifier, is meat
public record FoodProperties(int m_38744_, float m_38745_, boolean m_38746_) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean meat;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; } // nutrition
        public Builder m_38758_(float saturation) { this.saturation = saturation; return this; } // saturationMod
        public Builder m_38757_() { meat = true; return this; } // meat
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, meat); } // build
    }
}
