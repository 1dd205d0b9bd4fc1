package weldetro.example;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.RegistryManager;

import standin.Host;

/** Starts the stand-in host as a client with the mod ids given, then prints what the mod registered and its two tabs. */
public final class Start {
    public static void main(String[] args) {
        Host.start(true, args);
        RegistryManager.ACTIVE.forEach((name, registry) -> {
            var ids = registry.getEntries().stream().map(e -> e.getKey().m_135782_())
                    .filter(id -> id.m_135827_().equals(Host.modId)).map(Object::toString).toList();
            if (!ids.isEmpty()) System.out.println(name + " (" + ids.size() + "): " + String.join(", ", ids));
        });
        for (var tab : RegistryManager.get(Registries.f_279569_).getEntries()) {
            System.out.println("tab " + tab.getKey().m_135782_() + ": " + tab.getValue().m_269498_(new CreativeModeTab.ItemDisplayParameters()));
        }
    }
}
