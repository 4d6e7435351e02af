// Stands in for the game client: loads a plug-in as the client does, in a child injector of the client's,
// with the plug-in bound to itself and installed as a module, then starts it and registers it for events.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {

    @Inject
    private Injector injector;
    @Inject
    private EventBus eventBus;

    @SuppressWarnings("unchecked")
    public void startPlugin(Plugin plugin) throws Exception {
        // Injects on every start; RuneLite creates the injector once, when loading.
        injector.createChildInjector(binder -> {
            binder.bind((Class<Plugin>) plugin.getClass()).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) throws Exception {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
