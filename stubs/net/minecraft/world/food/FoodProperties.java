// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean meat;

    private FoodProperties(int nutrition, float saturation, boolean meat) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.meat = meat;
    }

    public int m_38744_() { return nutrition; } // getNutrition
    public float m_38745_() { return saturation; } // getSaturationModifier
    public boolean m_38746_() { return meat; } // isMeat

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
