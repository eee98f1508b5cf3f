// Build step (run by exec-maven-plugin): unpacks the AARs that Maven resolved, puts their classes on the
// class path, builds the resource table with Debian's aapt and writes R.java and Robolectric's config.
// Usage: java tools/AndroidRes.java <basedir> <target> <r-packages,comma-separated> <android-all.jar>
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * An unpacked AAR folder's .stamp must hold this text for unpack to skip that folder; changing
     * it makes the next run unzip, extract and rewrite every AAR again.
     */
    static final String REWRITES = "5";
    /**
     * Passed to aapt with -I, and dumped by frameworkExtra to learn which android names it already
     * defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set by main before any other step; unpack resolves its lists and folders under target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        // Every package named here gets an R holding every symbol of the final table.
        List<String> rPackages = Arrays.asList(args[2].split(","));
        // Only the main AAR folders are kept: their res go to aapt and their R.txt files choose
        // per-library symbols, while test AARs give classes only.
        List<Path> mainAars = unpack("main", target.resolve("classes"));
        unpack("test", target.resolve("test-classes"));
        Path android = Files.createDirectories(target.resolve("android"));
        Path extra = frameworkExtra(android, Paths.get(args[3]));

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // The -J output goes to an unused folder because writeR writes R.java instead;
        // --output-text-symbols writes the R.txt read below, and --auto-add-overlay lets a later
        // -S folder add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", extra.toString(), "-F", android.resolve("resources.ap_").toString(),
                "-J", Files.createDirectories(android.resolve("r-unused")).toString(),
                "--output-text-symbols", android.toString()));
        Path res = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
        // aapt lets the first -S folder that defines a resource win, so the app's res override
        // every AAR, and an earlier AAR overrides a later one.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path aar : mainAars) if (Files.isDirectory(aar.resolve("res"))) cmd.addAll(List.of("-S", aar.resolve("res").toString()));
        run(cmd);

        Map<String, String> ids = new LinkedHashMap<>();     // "type name" -> line value, from the final table
        List<String> lines = Files.readAllLines(android.resolve("R.txt"));
        for (String l : lines) {
            // An R.txt line reads like int attr name 0x7f010000 or int[] styleable Name {
            // 0x7f010000, 0x7f010001 }; the limit of 4 keeps the array value whole, giving the key
            // attr name and the value int 0x7f010000. A name seen twice keeps its last line.
            String[] p = l.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Path gen = target.resolve("generated-sources/aapt");
        for (String pkg : rPackages) writeR(gen, pkg, ids.keySet(), ids);
        // Each other library gets an R under its own package, holding just the names its R.txt
        // lists.
        for (Path aar : mainAars) {
            Path txt = aar.resolve("R.txt");
            if (!Files.exists(txt)) continue;
            String pkg = packageOf(aar.resolve("AndroidManifest.xml"));
            // A library without a package attribute is skipped, as is one whose package already
            // got the full R above.
            if (pkg == null || rPackages.contains(pkg)) continue;
            Set<String> keys = new LinkedHashSet<>();
            for (String l : Files.readAllLines(txt)) {
                String[] p = l.split(" ", 4);
                // Lines without four parts add no name.
                if (p.length == 4) keys.add(p[1] + " " + p[2]);
            }
            // Only names come from the library's R.txt; writeR takes their values from ids, so
            // they match the merged table, and names missing from it are dropped.
            writeR(gen, pkg, keys, ids);
        }
        // Robolectric reads com/android/tools/test_config.properties from the test class path to
        // find the resource apk, manifest, assets and package.
        Path cfg = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        // The app's manifest is copied as it is beside resources.ap_ and named there as the merged
        // manifest.
        Files.copy(manifest, android.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + android.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + packageOf(manifest) + "\n");
    }

    /** Unzips each AAR listed by dependency:build-classpath once and extracts its jars into classes. */
    static List<Path> unpack(String scope, Path classes) throws IOException {
        // A missing or blank list for the scope gives an empty result and creates no folders.
        Path list = target.resolve("aar/" + scope + ".txt");
        List<Path> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return out;
        Files.createDirectories(classes);
        // Entries are joined by the platform path separator; plain jars and other entries that are
        // not AARs are left out here.
        for (String f : text.split(File.pathSeparator)) {
            if (!f.endsWith(".aar")) continue;
            // For example, a path ending in core-1.2.0.aar unpacks into aar/<scope>/core-1.2.0.
            String name = Paths.get(f).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar/" + scope + "/" + name);
            // The folder is listed even when the stamp lets the work be skipped, so its res and
            // R.txt from an earlier run still reach main.
            out.add(dir);
            Path stamp = dir.resolve(".stamp");
            if (Files.exists(stamp) && Files.readString(stamp).equals(REWRITES)) continue;
            // With no filter every entry is unzipped, replacing files already there.
            unzip(Paths.get(f), dir, null);
            try (Stream<Path> s = Files.walk(dir)) {
                // Every jar in the AAR, such as classes.jar or one under libs, is unzipped into
                // classes; META-INF entries are dropped except .kotlin_module and service files,
                // so META-INF/MANIFEST.MF is skipped while META-INF/services/x is kept. A class
                // found in two jars ends up as the one unzipped last.
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                    unzip(jar, classes, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module") || e.startsWith("META-INF/services/"));
            }
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            // The stamp is written last, so a run that fails earlier leaves none and the next run
            // redoes this AAR.
            Files.writeString(stamp, REWRITES);
        }
        return out;
    }

    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Folder entries are skipped; folders come from each file's parent instead.
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path p = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as ../x, is skipped.
                if (!p.startsWith(dir)) continue;
                Files.createDirectories(p.getParent());
                // Copying from the stream reads just the current entry.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites library res that aapt v1 rejects, without changing what it means. */
    static void rewriteRes(Path res) throws IOException {
        // Macros from every file are gathered before any file changes, so a reference resolves
        // even when its macro is defined in another file; a name defined twice keeps the value
        // read last.
        Map<String, String> macros = new HashMap<>();
        // Matches a macro whose value holds no < together with the whitespace after it; a macro
        // with markup inside is neither gathered nor removed.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // A file counts as values when its folder name starts with values, so values-v21
            // counts as well.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // A bare <id name="x"/> becomes the equivalent <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A redeclared android: attribute loses its format, in either attribute order,
                // leaving a plain reference to the framework's attribute.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // A dimen ending in % becomes a fraction item: <dimen name="w">50%</dimen> turns
                // into <item name="w" type="dimen" format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Macro definitions are removed once their values have been gathered.
                s = macro.matcher(s).replaceAll("");
            } else {
                // Outside values, each @id/ reference becomes @+id/, so an id first named in a
                // layout is declared there.
                s = s.replace("=\"@id/", "=\"@+id/");
            }
            // A macro reference is replaced only when it is a whole attribute value or a whole
            // element text, such as android:text="@macro/m" or >@macro/m<; this runs for values
            // files too.
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // Files are rewritten only when their text changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** Builds android-extra.apk: public framework resources newer than Debian's framework-res, at their real ids. */
    static Path frameworkExtra(Path android, Path androidAll) throws Exception {
        Path apk = android.resolve("fw-extra/android-extra.apk");
        // Built once and reused; the apk is not rebuilt when androidAll changes unless the apk is
        // removed.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Dump lines such as spec resource 0x... android:attr/theme give keys like attr/theme for
        // every resource framework-res already has.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)");
        for (String l : run(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(l);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // The null parent keeps lookups to the android-all jar, and forName without initializing
        // only reads the constant fields.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "string", "dimen", "color", "integer", "bool", "drawable")) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> bytes = new HashMap<>();   // the type's usual type byte is its most common one
                // Bits 16 to 23 of an id hold its type byte, so 0x0101abcd counts toward 0x01;
                // int[] fields such as styleables are not counted.
                for (java.lang.reflect.Field f : c.getFields()) if (f.getType() == int.class) bytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                int usual = Collections.max(bytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field f : c.getFields()) {
                    // Names framework-res already has are skipped, as are fields that are not int.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // Every entry of one type in a resource table shares a type byte, so ids under
                    // another byte are left out.
                    if (((id >> 16) & 0xff) != usual) continue;
                    // Only names and ids matter here, so each type gets a placeholder value; the
                    // attr takes a broad format so values of any of those kinds are accepted for
                    // it.
                    String v = switch (type) {
                        case "attr" -> "<attr name=\"%s\" format=\"color|reference|float|integer|string|boolean|dimension\"/>";
                        case "id" -> "<item type=\"id\" name=\"%s\"/>";
                        case "string" -> "<string name=\"%s\">x</string>";
                        case "dimen" -> "<dimen name=\"%s\">0dp</dimen>";
                        case "color" -> "<color name=\"%s\">#000000</color>";
                        case "integer" -> "<integer name=\"%s\">0</integer>";
                        case "bool" -> "<bool name=\"%s\">false</bool>";
                        default -> "<drawable name=\"%s\">#000000</drawable>";
                    };
                    values.append(String.format(v, f.getName())).append('\n');
                    // Each public entry pins its name to the id android.R gives, padded to eight
                    // hex digits, so references compile to the platform's real ids.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
                }
            }
        }
        Path dir = android.resolve("fw-extra");
        Path vdir = Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(vdir.resolve("values.xml"), values + "</resources>\n");
        Files.writeString(vdir.resolve("public.xml"), pub + "</resources>\n");
        // The package is android so these resolve as android: names, and -x makes aapt use the
        // framework package id 0x01 instead of 0x7f, matching the ids pinned above.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** Writes a compact R.java for one package with the given symbols, at the final table's ids. */
    static void writeR(Path gen, String pkg, Collection<String> keys, Map<String, String> ids) throws IOException {
        // The TreeMap puts the nested classes in type-name order; fields keep the order of keys.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String k : keys) {
            String v = ids.get(k);
            // Names the final table lacks get no field.
            if (v == null) continue;
            // A key such as attr name splits into type and name, and a value such as int
            // 0x7f010000 into its Java type and its value.
            String[] tn = k.split(" "), jv = v.split(" ", 2);
            // An array value like { 0x1, 0x2 } loses its inner padding and becomes {0x1, 0x2}; an
            // empty { } becomes {}.
            String value = jv[1].startsWith("{") ? "{" + jv[1].substring(1, jv[1].length() - 1).trim() + "}" : jv[1];
            types.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static final ").append(jv[0]).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        // For example com.example.lib goes to com/example/lib/R.java under gen, replacing any
        // earlier file there.
        Path dir = Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.writeString(dir.resolve("R.java"), src.append("}\n"));
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the file; null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        // Output and errors share one stream, read to its end before waiting, so the process
        // cannot stall on a full pipe; a nonzero exit prints that output and throws with the
        // command.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IOException("failed: " + String.join(" ", cmd));
        }
        return out;
    }
}
