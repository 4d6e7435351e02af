// Stands in for the game client: answers a settings interface from the values set, else from its defaults.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Singleton
public class ConfigManager {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        // Only stored; RuneLite also persists the value and posts ConfigChanged.
        values.put(group + "." + key, String.valueOf(value));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            Class<?> kind = method.getReturnType();
            if (value == null) {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                        .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
            } else if (kind.isEnum()) {
                return Enum.valueOf((Class<Enum>) kind, value);
            } else if (kind == boolean.class) {
                return Boolean.valueOf(value);
            } else if (kind == int.class) {
                return Integer.valueOf(value);
            }
            // Types other than enum, boolean and int come back as raw text.
            return value;
        });
    }
}
