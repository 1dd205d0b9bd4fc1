// Stand-in for Forge's ObfuscationReflectionHelper.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public final class ObfuscationReflectionHelper {
    public static Field findField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException exception) {
            // Forge throws UnableToFindFieldException instead of IllegalArgumentException.
            throw new IllegalArgumentException("No field " + name + " in " + type.getName(), exception);
        }
    }
}
