import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Called by the build (pom.xml). Kotlin gives a function that takes or returns a value class a JVM
 * name with a dash (`height-3ABfNKs`, `constructor-impl`), which Java can't write; the Java sources
 * write it with an underscore (`height_3ABfNKs`). This adds, beside each such method, one of the
 * other spelling that calls it:
 * <ul>
 *   <li>{@code underscore DIR}: before javac, in the libraries' classes and the classes that kotlinc
 *   wrote to DIR (a library class that stands in a jar of the class path is written to DIR with its
 *   bridges, ahead of the jar), an underscore method calling each dash method;</li>
 *   <li>{@code dash DIR}: after javac, in the classes javac wrote, a dash method calling each
 *   underscore method, so that a Java class overrides the library's dash method it means.</li>
 * </ul>
 * Kotlin also marks the {@code $default} method and the constructor that fill in default arguments
 * as synthetic, which javac does not see; the underscore pass takes that mark off, as the Java
 * sources call them.
 * Only class files newer than its stamp beside DIR are read again, unless this file (the third
 * argument) is newer still.
 */
public final class JavaNames {
    private static final String HASH = "_[0-9A-Za-z]{7}(\\$default)?$";

    public static void main(String[] args) throws IOException {
        boolean underscore = args[0].equals("underscore");
        Path dir = Path.of(args[1]);
        Path stamp = dir.resolveSibling("java-names-" + args[0] + ".stamp");
        FileTime since = Files.exists(stamp) ? Files.getLastModifiedTime(stamp) : FileTime.fromMillis(0);
        if (since.compareTo(Files.getLastModifiedTime(Path.of(args[2]))) < 0) {
            since = FileTime.fromMillis(0); // this tool changed: read everything again
        }
        long now = System.currentTimeMillis();
        int changed = 0;
        if (underscore && since.toMillis() == 0) {
            for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
                if (entry.endsWith(".jar") && !entry.contains("android-all")) {
                    changed += fromJar(Path.of(entry), dir);
                }
            }
        }
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
        }
        for (Path file : files) {
            if (Files.getLastModifiedTime(file).compareTo(since) > 0 || since.toMillis() == 0) {
                byte[] out = bridge(Files.readAllBytes(file), underscore);
                if (out != null) {
                    Files.write(file, out);
                    changed++;
                }
            }
        }
        Files.write(stamp, new byte[0]);
        Files.setLastModifiedTime(stamp, FileTime.fromMillis(now));
        System.out.println("JavaNames " + args[0] + ": " + changed + " classes given bridges");
    }

    private static int fromJar(Path jar, Path dir) throws IOException {
        int changed = 0;
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (!name.endsWith(".class") || name.startsWith("META-INF/") || Files.exists(dir.resolve(name))) {
                    continue;
                }
                byte[] in;
                try (InputStream stream = zip.getInputStream(entry)) {
                    in = stream.readAllBytes();
                }
                byte[] out = bridge(in, true);
                if (out != null) {
                    Path target = dir.resolve(name);
                    Files.createDirectories(target.getParent());
                    Files.write(target, out);
                    changed++;
                }
            }
        }
        return changed;
    }

    /** The class with its bridges, or null when it needs none. */
    static byte[] bridge(byte[] in, boolean underscore) {
        ClassReader reader = new ClassReader(in);
        List<String[]> methods = new ArrayList<>();
        Set<String> present = new HashSet<>();
        Set<String> unsynthetic = new HashSet<>();
        Set<String> abstractDashed = new HashSet<>();
        int[] classAccess = new int[2];
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                classAccess[0] = access;
                classAccess[1] = version & 0xFFFF;
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                present.add(name + desc);
                boolean defaults = name.endsWith("$default")
                    || name.equals("<init>") && desc.endsWith("Lkotlin/jvm/internal/DefaultConstructorMarker;)V");
                if (underscore && defaults && (access & Opcodes.ACC_SYNTHETIC) != 0) {
                    unsynthetic.add(name + desc);
                }
                boolean wanted = underscore ? name.indexOf('-') > 0 : name.matches("[A-Za-z]\\w*" + HASH);
                // An abstract one gets its bridge too where the bridge can have a body: in an
                // abstract class, or as a default method of an interface (class files of Java 8 on).
                boolean canBridge = (access & Opcodes.ACC_ABSTRACT) == 0 || underscore
                    && ((classAccess[0] & Opcodes.ACC_INTERFACE) == 0 || classAccess[1] >= Opcodes.V1_8);
                if (wanted && canBridge && (access & Opcodes.ACC_BRIDGE) == 0 && !name.startsWith("<")) {
                    methods.add(new String[] {name, desc, Integer.toString(access)});
                    // So that a Java class can implement it under the underscore spelling, the
                    // abstract dashed member gets a body that calls that spelling.
                    if (underscore && (access & Opcodes.ACC_ABSTRACT) != 0) {
                        abstractDashed.add(name + desc);
                    }
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        List<String[]> todo = new ArrayList<>();
        for (String[] m : methods) {
            String other = underscore ? m[0].replace('-', '_') : m[0].replaceFirst(HASH, "-$0").replace("-_", "-");
            if (!present.contains(other + m[1])) {
                todo.add(new String[] {other, m[0], m[1], m[2]});
                present.add(other + m[1]);
            }
        }
        if (todo.isEmpty() && unsynthetic.isEmpty() && abstractDashed.isEmpty()) {
            return null;
        }
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            private String owner;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                owner = name;
                super.visit(version, access, name, signature, superName, interfaces);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                if (abstractDashed.contains(name + desc)) {
                    call(super.visitMethod(access & ~Opcodes.ACC_ABSTRACT, name, desc, signature, exceptions),
                        access, name.replace('-', '_'), desc);
                    return null;
                }
                int open = unsynthetic.contains(name + desc) ? access & ~Opcodes.ACC_SYNTHETIC : access;
                return super.visitMethod(open, name, desc, signature, exceptions);
            }

            /** Gives mv a body that calls target on the same object with the same arguments. */
            private void call(MethodVisitor mv, int access, String target, String desc) {
                boolean itf = (classAccess[0] & Opcodes.ACC_INTERFACE) != 0;
                boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
                mv.visitCode();
                int slot = 0;
                if (!isStatic) {
                    mv.visitVarInsn(Opcodes.ALOAD, 0);
                    slot = 1;
                }
                for (Type arg : Type.getArgumentTypes(desc)) {
                    mv.visitVarInsn(arg.getOpcode(Opcodes.ILOAD), slot);
                    slot += arg.getSize();
                }
                int op = isStatic ? Opcodes.INVOKESTATIC
                    : (access & Opcodes.ACC_PRIVATE) != 0 ? Opcodes.INVOKESPECIAL
                    : itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                mv.visitMethodInsn(op, owner, target, desc, itf);
                mv.visitInsn(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN));
                mv.visitMaxs(0, 0);
                mv.visitEnd();
            }

            @Override
            public void visitEnd() {
                for (String[] t : todo) {
                    int access = Integer.parseInt(t[3]);
                    int keep = Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC;
                    call(cv.visitMethod(access & keep, t[0], t[2], null, null), access, t[1], t[2]);
                }
                super.visitEnd();
            }
        }, 0);
        return writer.toByteArray();
    }
}
