/*
 * Prepares resources, classes and sources for an Android build that uses the old aapt tool. main
 * runs four stages in a fixed order, since each later stage reads what an earlier one wrote:
 * unpack AAR class jars, copy and rewrite AAR res trees, run aapt once over all resources, then
 * copy the sources to compile. fix rewrites one res XML text at a time, using two inputs. One is
 * the macro map gathered from all values folders first; the other is the set of attr names that
 * frameworkAttrs reads by running aapt dump on framework-res.apk. Each output tree is deleted
 * before it is rebuilt, so a rerun starts from nothing.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (java single-file source launch, JDK 11+):
 *   java scripts/AndroidResources.java <basedir>
 *
 * 1. explodes the classes.jar (and libs/*.jar) of every AAR that maven-dependency-plugin copied to
 *    target/aar-files into target/classes, and of every test-only AAR (target/test-aar-files) into
 *    target/test-classes;
 * 2. copies each AAR's res/ into target/aar-res/NAME/res, rewriting what Debian's aapt (v1, Android 10)
 *    cannot read: <macro> (inlined), <id name=".."/>, format= on redeclared android: attrs, android:
 *    attributes unknown to framework-res.apk (API 29, e.g. android:lStar);
 * 3. runs aapt package: app res first, AAR res as overlays, R.java for the app package and every AAR
 *    package with a non-empty R.txt (--extra-packages), resources apk target/resources.ap_;
 * 4. copies src/main/java and stubs/ to target/src-main, less the files that match the glob patterns
 *    given after <basedir> (the pom's exclude list): kotlinc and javac compile that copy.
 */
public class AndroidResources {
    /**
     * Path given to aapt with -I and read by frameworkAttrs; the system property framework
     * overrides the default.
     */
    static final String FRAMEWORK = System.getProperty("framework",
            "/usr/share/android-framework-res/framework-res.apk");

    /**
     * Format written for a locally declared android_X attr; a name not listed here gets
     * ANY_FORMAT, while android_lStar gets float.
     */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");
    /**
     * Fallback format list for such local attrs, wide enough to accept any literal or reference
     * value.
     */
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
    /**
     * API level of framework-res.apk; AAR res dirs qualified -vN with N above it are deleted. The
     * property frameworkApi overrides 29.
     */
    static final int FRAMEWORK_API = Integer.getInteger("frameworkApi", 29);

    public static void main(String[] args) throws Exception {
        // With no argument the current directory is used; normalizing gives stable target paths
        // for output and logs.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        Path aarFiles = target.resolve("aar-files");
        Path testAarFiles = target.resolve("test-aar-files");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Path genR = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("resources.ap_");

        // list returns sorted paths, so AARs are processed, and their res dirs passed to aapt, in
        // file-name order.
        List<Path> aars = list(aarFiles, ".aar");
        Set<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // A test AAR whose file name is also a main AAR is skipped, so its classes land only in
        // target/classes.
        List<Path> testAars = list(testAarFiles, ".aar").stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        // 1. classes
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        // With REPLACE_EXISTING, a later AAR overwrites a same-named class file of an earlier one.
        for (Path aar : aars) explodeClasses(aar, classes);
        for (Path aar : testAars) explodeClasses(aar, testClasses);

        // 2. resources
        Set<String> frameworkAttrs = frameworkAttrs();
        // Cleared before copying so files dropped from an AAR, and the -vN dirs deleted below, do
        // not linger from a previous run.
        deleteTree(aarRes);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            // For example core.aar gives the folder name core under aar-res.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = aarRes.resolve(name);
            boolean hasR = false;
            String pkg = null;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/")) {
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zf.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt means the AAR declares no resources, so its package gets
                        // no R.java.
                        hasR = e.getSize() > 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Takes the first package="…" attribute in the manifest text; a manifest
                        // without one leaves pkg null, and no extra package is added.
                        Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
                        if (pm.find()) pkg = pm.group(1);
                    }
                }
            }
            // resource dirs for API levels above framework-res.apk's (29) may use framework resources it lacks
            if (Files.isDirectory(out.resolve("res"))) {
                try (Stream<Path> s = Files.list(out.resolve("res"))) {
                    for (Path d : s.collect(Collectors.toList())) {
                        // Matches a -vN suffix at the end of the folder name. With FRAMEWORK_API
                        // 29, values-v31 gives 31 and is deleted, while values-v21 stays.
                        Matcher vm = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                        if (vm.find() && Integer.parseInt(vm.group(1)) > FRAMEWORK_API) deleteTree(d);
                    }
                }
                // Only AARs that have a res folder become aapt resource dirs.
                resDirs.add(out.resolve("res"));
            }
            // Both a manifest package and a non-empty R.txt are needed for --extra-packages.
            if (hasR && pkg != null) packages.add(pkg);
        }
        // collect macros first (material >= 1.7 uses them), then rewrite every file
        Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        List<Path> allFiles = new ArrayList<>();
        // Only .xml files are rewritten; other files under res, such as PNGs, stay as copied.
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".xml")).forEach(allFiles::add); }
        for (Path f : allFiles) {
            // Macros are read only from values* folders but may be referenced from any file; a
            // name defined twice keeps the last body read.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macroP.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Counts the files whose text changed; only those are written back.
        int changed = 0;
        for (Path f : allFiles) {
            String s = Files.readString(f);
            // values* folders get the resource-table rewrites and all other folders get the
            // attribute rewrites; both get macro inlining.
            String t = fix(s, f.getParent().getFileName().toString().startsWith("values"), macros, macroP, frameworkAttrs);
            if (!t.equals(s)) { Files.writeString(f, t); changed++; }
        }
        System.out.println("[aar] " + aars.size() + " main AARs, " + testAars.size() + " test-only AARs, "
                + resDirs.size() + " res dirs, " + macros.size() + " macros inlined, " + changed + " res files rewritten");

        // 3. aapt
        deleteTree(genR);
        Files.createDirectories(genR);
        // -f overwrites existing output and -m creates package folders under -J.
        // --auto-add-overlay lets overlay dirs add new resources, not only replace ones the app
        // defines.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        // Each AAR res dir is one more -S after the app's own, in AAR name order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are optional; without src/main/assets, no -A is passed.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", genR.toString(), "-F", apk.toString()));
        // the project's own second R package (com.rallabex.core), given as -Dextra.packages
        for (String extra : System.getProperty("extra.packages", "").split(":"))
            if (!extra.isBlank()) packages.add(extra);
        // aapt takes all extra package names colon-separated in a single argument.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output straight to this build's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // Prints the full command and exits with aapt's own code, so the Maven build fails.
        if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
        // The +1 counts the app's own package from its manifest.
        System.out.println("[aapt] R.java for " + (packages.size() + 1) + " packages -> " + genR + ", apk -> " + apk);

        // 4. sources less the excluded ones
        Path src = base.resolve("src/main/java");
        Path srcMain = target.resolve("src-main");
        List<PathMatcher> excludes = new ArrayList<>();
        for (int i = 1; i < args.length; i++)
            if (!args[i].isBlank()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + args[i].trim()));
        // Cleared so that sources excluded or removed since the last run do not stay in the
        // compile tree.
        deleteTree(srcMain);
        int copied = 0, left = 0;
        // the stand-ins in stubs/ are compiled with the app's sources
        for (Path root : List.of(src, base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = root.relativize(f);
                    // Globs are matched against the path relative to its root, such as
                    // app/x/Foo.java, not against the absolute path.
                    if (excludes.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                    Path dest = srcMain.resolve(rel.toString());
                    Files.createDirectories(dest.getParent());
                    // COPY_ATTRIBUTES keeps the source file's modification time.
                    Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
                    copied++;
                }
            }
        }
        System.out.println("[src] " + copied + " files to compile, " + left + " excluded");
    }

    /**
     * Rewrites one res XML text so old aapt accepts it; values picks the values* rules, and fw
     * holds the attr names framework-res.apk defines. main compares the result with equals to
     * decide whether to write.
     */
    static String fix(String s, boolean values, Map<String, String> macros, Pattern macroP, Set<String> fw) {
        if (values) {
            // Macro definitions are removed from values files; their bodies are already in the map
            // and are inlined at the end.
            s = macroP.matcher(s).replaceAll("");
            // <id name="x"/> (newer AGP) -> <item type="id" name="x"/>
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Same rewrite for the form with an empty open and close tag.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // <dimen name="x">30%</dimen>: aapt1 accepts fractions only as <item type="dimen">
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // <attr format=".." name="android:x"/> inside declare-styleable: framework attrs can't be redefined
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            // Same rewrite when name comes before format; both attribute orders occur, and both
            // lose the format.
            s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            // android: attrs newer than framework-res.apk (API 29), e.g. android:lStar in core's
            // <declare-styleable name="ColorStateListItem">: library code still reads
            // R.styleable.ColorStateListItem_android_lStar, so declare a local attr "android_lStar"
            // (aapt names its R field the same) instead of dropping it
            Set<String> added = new TreeSet<>();
            // Only the self-closing form with just a name is matched. A framework attr is returned
            // unchanged; any other is renamed and remembered, so android:lStar becomes
            // android_lStar.
            s = replace(s, Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>"), m -> {
                if (fw.contains(m.group(1))) return m.group();
                added.add(m.group(1));
                return "<attr name=\"android_" + m.group(1) + "\"/>";
            });
            // Each renamed attr gets a definition before </resources>, unless the file already
            // defines it with a format, so the styleable refers to a defined attr.
            if (!added.isEmpty()) {
                StringBuilder defs = new StringBuilder();
                for (String a : added)
                    if (!s.contains("<attr name=\"android_" + a + "\" format="))
                        defs.append("    <attr name=\"android_").append(a).append("\" format=\"").append(ATTR_FORMATS.getOrDefault(a, ANY_FORMAT)).append("\"/>\n");
                // quoteReplacement keeps any $ or backslash in the definitions literal;
                // replaceFirst puts them before the first </resources> only.
                s = s.replaceFirst("</resources>", Matcher.quoteReplacement(defs.toString()) + "</resources>");
            }
            // style items setting such attrs: drop
            s = replace(s, Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>[^<]*</item>"), m -> fw.contains(m.group(1)) ? m.group() : "");
            // Both the valued and the self-closing item forms are removed together with their
            // leading whitespace; items naming framework attrs stay.
            s = replace(s, Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>"), m -> fw.contains(m.group(1)) ? m.group() : "");
        } else {
            // aapt1 resolves @id/x only if x is already known: declare on use instead
            s = s.replace("\"@id/", "\"@+id/");
            // android:X="v" with X unknown to framework-res.apk -> app:android_X="v" (the local attr above)
            boolean[] used = {false};
            // Group 1 keeps the leading whitespace and group 3 the quoted value, so '
            // android:lStar="0.5"' becomes ' app:android_lStar="0.5"'. xmlns:android is not
            // matched because no whitespace precedes its android: part.
            s = replace(s, Pattern.compile("(\\s+)android:([A-Za-z0-9_]+)(=\"[^\"]*\")"), m -> {
                if (fw.contains(m.group(2))) return m.group();
                used[0] = true;
                return m.group(1) + "app:android_" + m.group(2) + m.group(3);
            });
            // The app prefix must be bound for the new attributes; it is added beside the android
            // namespace declaration only when one was written and the file has no app binding yet.
            if (used[0] && !s.contains("xmlns:app="))
                s = s.replaceFirst("xmlns:android=\"([^\"]+)\"", "xmlns:android=\"$1\" xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
        }
        // inline macros (possibly nested)
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            s = replace(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> macros.getOrDefault(m.group(1), m.group()));
        // The macro loop above makes at most five passes. Nesting deeper than five, or a macro
        // that refers to itself, leaves @macro/ text in the output, and an unknown macro name is
        // left as written.
        return s;
    }

    /**
     * Gives the replacement text for one match.
     */
    interface Fn { String apply(Matcher m); }
    /**
     * Works like Matcher.replaceAll with a function: each match becomes fn's result, taken
     * literally, because quoteReplacement stops $ and backslashes from acting as group references.
     */
    static String replace(String s, Pattern p, Fn fn) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        // Copies the text after the last match; without this, the rest of the file would be lost.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Runs aapt dump resources on FRAMEWORK and collects every name matching the android:attr/NAME
     * spec lines; fix uses the set to decide which android: attrs stay.
     */
    static Set<String> frameworkAttrs() throws Exception {
        // Merging stderr into stdout lets one reader drain both streams, so aapt cannot block on a
        // full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        Pattern a = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = a.matcher(l); if (m.find()) out.add(m.group(1)); }
        }
        // An empty set also counts as failure; otherwise fix would rename every android:
        // attribute.
        if (p.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + FRAMEWORK + " failed");
        return out;
    }

    static void explodeClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
                        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                            // Skipping each jar's manifest keeps the jars from overwriting one
                            // another's META-INF/MANIFEST.MF.
                            if (je.isDirectory() || je.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path out = dest.resolve(je.getName()).normalize();
                            // An entry whose normalized path leaves dest, for example through ../,
                            // is skipped.
                            if (!out.startsWith(dest)) continue;
                            Files.createDirectories(out.getParent());
                            // Files.copy reads only the current entry from the ZipInputStream; a
                            // later jar replaces a class file of the same name.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the files in dir that end with ext, sorted by path; a missing dir gives an empty
     * list.
     */
    static List<Path> list(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
    }

    /**
     * Deletes p and everything below it; a missing p is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order puts children before their parents, so each directory is already
        // empty when it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
