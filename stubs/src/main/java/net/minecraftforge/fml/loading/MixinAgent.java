// Stand-in for the loader's Mixin launch: a Java agent applying mixins as classes load.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinAgent {
    private static final Pattern SKIP = Pattern.compile("(java|jdk|sun|org/spongepowered|org/objectweb|com/google|net/minecraftforge/fml/loading)/.*");
    private static final PrintStream ERR = System.err;
    private static IConsumer<Phase> phases;

    /**
     * Forge's loader starts Mixin through its launcher. Here a Java agent boots Mixin, adds the
     * comma-separated configs passed as agent arguments and steps straight through INIT to
     * DEFAULT. phases is set by Side.wire while MixinBootstrap.init runs.
     */
    public static void premain(String args, Instrumentation inst) {
        System.setProperty("mixin.service", Service.class.getName());
        MixinBootstrap.init();
        Mixins.addConfigurations(args.split(","));
        phases.accept(Phase.INIT);
        phases.accept(Phase.DEFAULT);
        IMixinTransformer mixins = ((Service) MixinService.getService()).transformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || SKIP.matcher(name).matches()) {
                    return null;
                }
                try {
                    return mixins.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace(ERR);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        private final ClassLoader loader = Service.class.getClassLoader();

        IMixinTransformer transformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public String getName() { return "OwlHost"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(Side.class.getName()); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

        public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                ClassNode node = new ClassNode();
                new ClassReader(Optional.ofNullable(in).orElseThrow(() -> new ClassNotFoundException(name))).accept(node, flags);
                return node;
            }
        }

        protected ILogger createLogger(String name) {
            return new LoggerAdapterConsole(name) {
                public void log(Level level, String message, Object... params) {
                    // Only FATAL, ERROR and WARN pass, since Mixin's Level lists them ahead of
                    // INFO, DEBUG and TRACE, which are dropped here.
                    if (level.compareTo(Level.WARN) <= 0) {
                        super.log(level, message, params);
                    }
                }
            };
        }
    }

    public static class Side extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() {}
        /**
         * Always reports the client side, whatever the launch, while Forge reports the dist that
         * is running.
         */
        public String getSideName() { return "CLIENT"; }
        public Collection<IContainerHandle> getMixinContainers() { return null; }
        public void wire(Phase phase, IConsumer<Phase> consumer) { phases = consumer; }
    }

    public static class Blackboard implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> map = new HashMap<>();

        record Key(String name) implements IPropertyKey {}

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
        public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) map.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(map.get(key), fallback); }
    }
}
