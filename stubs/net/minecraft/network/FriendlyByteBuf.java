// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex, readerIndex;

    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 255; return v; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public FriendlyByteBuf m_130130_(int v) { // writeVarInt
        for (; (v & ~127) != 0; v >>>= 7) writeByte(v & 127 | 128);
        return writeByte(v);
    }

    public int m_130242_() { // readVarInt
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            v |= (b & 127) << shift;
            if (b >= 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    }

    private FriendlyByteBuf bytes(byte[] b) { m_130130_(b.length); for (byte x : b) writeByte(x); return this; }
    private byte[] bytes() { byte[] b = new byte[m_130242_()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return b; }

    public FriendlyByteBuf m_130070_(String s) { return bytes(s.getBytes(StandardCharsets.UTF_8)); } // writeUtf
    /**
     * No length limit is applied; Minecraft's readUtf rejects strings over its maximum length.
     */
    public String m_130277_() { return new String(bytes(), StandardCharsets.UTF_8); } // readUtf
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); } // writeResourceLocation
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); } // readResourceLocation
    public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); } // writeEnum
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; } // readEnum

    // writeNbt: a presence flag, then the tag in Java serialized form
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag == null) return this;
        var out = new ByteArrayOutputStream();
        try (var o = new ObjectOutputStream(out)) { o.writeObject(tag); } catch (Exception e) { throw new IllegalStateException(e); }
        return bytes(out.toByteArray());
    }

    public CompoundTag m_130260_() { // readNbt
        if (!readBoolean()) return null;
        try (var in = new ObjectInputStream(new ByteArrayInputStream(bytes()))) { return (CompoundTag) in.readObject(); }
        catch (Exception e) { throw new IllegalStateException("Bad NBT in buffer", e); }
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
        writeBoolean(!stack.m_41619_());
        // Writes the item's name and a VarInt count, where Minecraft writes a numeric registry id
        // and a single count byte, and always sends the tag, which Minecraft sends only for some
        // items.
        return stack.m_41619_() ? this : m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).m_130130_(stack.m_41613_()).m_130079_(stack.m_41783_());
    }

    public ItemStack m_130267_() { // readItem
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), m_130242_());
        stack.m_41751_(m_130260_());
        return stack;
    }
}
