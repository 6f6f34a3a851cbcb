/*
 * Prepares the Android inputs for a Maven build. The AAR list is read through readList, and the
 * Aar records that unpack builds from it carry that list's order through main. Their numbered
 * directories fix the order of the -S arguments, and their manifest packages decide which library
 * R classes get written. The unzip helper checks every entry against its destination and serves
 * both unpack and mergeClasses. parse and newBuilder give namespace-aware DOM trees for manifests
 * and layouts, and deleteTree empties each output root before it is rebuilt. aapt's R.txt is read
 * into one map keyed by type and name, and that map supplies the values of every library R class.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The Android part of the Maven build, run by the JDK's source launcher:
 *   java src/build/AndroidResources.java key=value ...
 *
 * mode=classes (module android-libs): merges every AAR's classes.jar and libs/*.jar into one class
 *   directory, so that the app module gets them as an ordinary reactor dependency.
 *
 * default mode (the app):
 * 1. unpacks every AAR that Maven resolved (the list comes from dependency:build-classpath, in
 *    resolution order) into target/aar/NN-artifact-version/ for its res/ and AndroidManifest.xml;
 *    test-only AARs (androidx.test:monitor, ...) get their classes merged into one directory that
 *    surefire adds to the test class path;
 * 2. copies src/main/res to target/res/main, turning data-binding layouts (root element &lt;layout&gt;)
 *    into plain ones, as the Android Gradle plugin does before aapt: the &lt;layout&gt; wrapper and its
 *    &lt;data&gt; block go, the root view gets android:tag="layout/NAME_0", and @{...} expressions go;
 * 3. runs aapt (v1) once: R.java for the app package, R.txt, and the compiled resources apk that
 *    Robolectric reads in binary resources mode; then an R.java for every AAR package that has
 *    resources, with that AAR's own symbols (its R.txt) and the app's values, as AGP does;
 * 4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 */
public class AndroidResources {
    /**
     * Namespace of the android: prefix, used both to declare xmlns:android on a stripped layout
     * and to set its android:tag attribute.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '=': "a=b=c" gives
        // key a and value "b=c". A repeated key keeps its last value.
        Map<String, String> opt = new LinkedHashMap<>();
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, eq), a.substring(eq + 1));
        }
        // Class mode needs only aars and classes; none of the app keys below are checked in that
        // mode.
        if ("classes".equals(opt.get("mode"))) {
            mergeClasses(readList(Paths.get(req(opt, "aars"))), Paths.get(req(opt, "classes")));
            return;
        }
        Path target = Paths.get(req(opt, "target"));
        Path manifest = Paths.get(req(opt, "manifest"));
        Path res = Paths.get(req(opt, "res"));
        Path testClasses = Paths.get(req(opt, "testClasses"));
        Path rGen = Paths.get(req(opt, "rGen"));
        Path apk = Paths.get(req(opt, "apk"));
        String aapt = req(opt, "aapt");
        Path framework = Paths.get(req(opt, "framework"));
        String appPackage = req(opt, "package");

        long t0 = System.nanoTime();
        // unpack wipes target/aar first, so AARs from an earlier run that are no longer resolved
        // leave nothing behind.
        List<Aar> aars = unpack(readList(Paths.get(req(opt, "aars"))), target.resolve("aar"));
        System.out.printf("[android] %d AARs unpacked into %s%n", aars.size(), target.resolve("aar"));
        // testAars is optional, but once it is given, testAarClasses becomes required.
        if (opt.containsKey("testAars")) {       // test-only AARs (androidx.test:monitor, ...): classes only
            mergeClasses(readList(Paths.get(opt.get("testAars"))), Paths.get(req(opt, "testAarClasses")));
        }

        Path strippedRes = target.resolve("res/main");
        int converted = stripDataBindingLayouts(res, strippedRes);
        System.out.printf("[android] %d data-binding layouts converted into %s%n", converted, strippedRes);

        // The app's stripped res is the first -S, so it wins over every AAR res added later;
        // --auto-add-overlay lets later -S directories add resources the app does not declare.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-S", strippedRes.toString()));
        // A configured assets path that is not an existing directory is skipped without error.
        if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) {
            cmd.addAll(List.of("-A", opt.get("assets")));
        }
        // AndroidX twins of support libraries (brought by firebase and exoplayer) declare the same
        // attributes: their res is left to the support library, their R still gets its symbols
        Set<String> skipRes = new LinkedHashSet<>(List.of(opt.getOrDefault("skipRes", "").split(",")));
        for (Aar aar : aars) {           // earlier -S wins: app first, then AARs in Maven order
            // Drops the NN- prefix that unpack adds, so skipRes entries are written as plain
            // artifact-version names: "03-foo-1.2" becomes "foo-1.2".
            String name = aar.dir.getFileName().toString().replaceFirst("^\\d+-", "");
            if (Files.isDirectory(aar.dir.resolve("res")) && !skipRes.contains(name)) {
                cmd.add("-S");
                cmd.add(aar.dir.resolve("res").toString());
            }
        }
        // rGen is emptied so that an R.java for a package no longer in the AAR list does not
        // survive into the build.
        deleteTree(rGen);
        Files.createDirectories(rGen);
        Files.createDirectories(apk.getParent());
        // aapt writes the app's R.txt here; it is read back below as the source of every library
        // value.
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        cmd.addAll(List.of("-J", rGen.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build and
        // reports the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // Library R classes, as the Android Gradle plugin makes them: each AAR's own symbols (its
        // R.txt), with the app's final values (aapt's R.txt). Smaller than aapt --extra-packages,
        // which would copy the whole app R into every library package.
        Map<String, String> appSymbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable array's value in one field; the key is type and
            // name, e.g. "id title".
            String[] f = line.split(" ", 4);
            if (f.length == 4) appSymbols.put(f[1] + " " + f[2], line);
        }
        Set<String> libraryPackages = new LinkedHashSet<>();
        for (Aar aar : aars) {
            Path rTxt = aar.dir.resolve("R.txt");
            // An AAR is skipped if it has no manifest, shares the app's package, or has a missing
            // or empty R.txt.
            if (aar.pkg == null || aar.pkg.equals(appPackage) || !Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            // When two AARs declare the same package, only the first in Maven order gets its R
            // written.
            if (!libraryPackages.add(aar.pkg)) continue;
            writeLibraryR(aar.pkg, Files.readAllLines(rTxt), appSymbols, rGen);
        }
        System.out.printf("[android] aapt: R for %s and %d library packages, resources apk %s%n",
                appPackage, libraryPackages.size(), apk);

        // Absolute paths are written so the file works whatever directory the tests run from.
        Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig,
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                        + "android_custom_package=" + appPackage + "\n");
        System.out.printf("[android] wrote %s (%.1f s)%n", testConfig, (System.nanoTime() - t0) / 1e9);
    }

    /**
     * Builds one R.java for a library package. The library's R.txt supplies which symbols exist,
     * and the app's R.txt line for the same type and name supplies the Java type and value.
     * Symbols the app lacks are dropped, and the TreeMap orders the nested classes by type name
     * (attr before id before styleable). Within a class, fields keep the library file's order.
     */
    static void writeLibraryR(String pkg, List<String> libLines, Map<String, String> appSymbols, Path rGen)
            throws IOException {
        Map<String, StringBuilder> byType = new java.util.TreeMap<>();
        for (String line : libLines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String app = appSymbols.get(f[1] + " " + f[2]);
            if (app == null) continue;     // an old symbol of a dependency (e.g. calligraphy's appcompat 25) that no AAR here has
            String[] a = app.split(" ", 4);            // "int[] styleable Name { 0x.., 0x.. }" / "int id x 0x7f.."
            // The Java type comes from the app's line, so int versus int[] matches the value it
            // carries.
            String javaType = a[0];
            String value = a[3];
            byType.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(javaType).append(' ').append(f[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("/* Generated from the library's R.txt with the app's values. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
                    .append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
        }
        src.append("}\n");
        // Package dots become directories, e.g. com.foo gives rGen/com/foo/R.java; an existing
        // file there is overwritten.
        Path out = rGen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString());
    }

    /**
     * Every required key fails fast with its name instead of a later NullPointerException from
     * Paths.get.
     */
    static String req(Map<String, String> opt, String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing " + key + "=...");
        return v;
    }

    /** dependency:build-classpath output: one line of paths joined by the path separator. */
    static List<Path> readList(Path file) throws IOException {
        // A missing or blank list file yields an empty list, so a build with no AARs runs through
        // with nothing unpacked.
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        List<Path> out = new ArrayList<>();
        // Splits on the platform separator (':' or ';'), trims each part and drops blank ones,
        // such as an empty part from a doubled separator.
        for (String part : s.split(File.pathSeparator)) if (!part.isBlank()) out.add(Paths.get(part.trim()));
        return out;
    }

    /** Every AAR's classes.jar and libs/*.jar, merged into one class directory (META-INF left out). */
    static void mergeClasses(List<Path> aarFiles, Path classesOut) throws Exception {
        long t0 = System.nanoTime();
        // The output directory is created but not emptied here, so files already in it stay.
        Files.createDirectories(classesOut);
        int jars = 0;
        for (Path aarFile : aarFiles) {
            // ZipFile gives random access to the AAR; each inner jar's stream is fed straight to
            // unzip, so no temporary jar is written.
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(aarFile.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // META-INF/ is skipped; class files with the same path in several jars
                            // are overwritten in turn, so the last jar read wins.
                            unzip(in, classesOut, "META-INF/", aarFile + "!" + n);
                        }
                        jars++;
                    }
                }
            }
        }
        System.out.printf("[android] %d jars from %d AARs merged into %s (%.1f s)%n",
                jars, aarFiles.size(), classesOut, (System.nanoTime() - t0) / 1e9);
    }

    /**
     * dir is the numbered unpack directory. pkg stays null without a manifest and is the empty
     * string if the manifest has no package attribute.
     */
    static final class Aar {
        Path dir;
        String pkg;
    }

    static List<Aar> unpack(List<Path> aarFiles, Path root) throws Exception {
        deleteTree(root);
        List<Aar> out = new ArrayList<>();
        int i = 0;
        for (Path aarFile : aarFiles) {
            String name = aarFile.getFileName().toString().replaceFirst("\\.aar$", "");
            Aar aar = new Aar();
            // The two-digit index keeps directory names in Maven order: the fourth file,
            // foo-1.0.aar, becomes "03-foo-1.0".
            aar.dir = root.resolve(String.format("%02d-%s", i++, name));
            // classes.jar is skipped because this step only needs res, the manifest and R.txt.
            unzip(aarFile, aar.dir, "classes.jar");
            Path m = aar.dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) aar.pkg = parse(m).getDocumentElement().getAttribute("package");
            out.add(aar);
        }
        return out;
    }

    static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
        try (InputStream in = Files.newInputStream(zip)) {
            unzip(in, dest, skipPrefix, zip.toString());
        }
    }

    /**
     * The ZipInputStream is not closed here; the caller closes the raw stream it passed in.
     */
    static void unzip(InputStream raw, Path dest, String skipPrefix, String what) throws IOException {
        Path destNorm = dest.toAbsolutePath().normalize();
        ZipInputStream in = new ZipInputStream(raw);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
            // Entries are normalized against the normalized destination; a name such as "../x"
            // lands outside it and fails with the entry and source named.
            Path out = destNorm.resolve(e.getName()).normalize();
            if (!out.startsWith(destNorm)) throw new IOException("bad entry " + e.getName() + " in " + what);
            if (e.isDirectory()) {
                Files.createDirectories(out);
            } else {
                // Parents are created for files too, since an archive need not list directory
                // entries.
                Files.createDirectories(out.getParent());
                // ZipInputStream reports end of stream at the end of the current entry, so the
                // copy takes just that entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Mirrors srcRes into outRes, rewriting layouts whose root is <layout> and copying every other
     * file unchanged; returns how many were rewritten.
     */
    static int stripDataBindingLayouts(Path srcRes, Path outRes) throws Exception {
        deleteTree(outRes);
        if (!Files.isDirectory(srcRes)) {
            // A missing source still yields an empty directory, so the -S argument given to aapt
            // names a real directory.
            Files.createDirectories(outRes);
            return 0;
        }
        int converted = 0;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(srcRes)) {
            // Sorting makes the processing order, and any first failure, the same on every run.
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Path rel = srcRes.relativize(f);
            Path out = outRes.resolve(rel.toString());
            Files.createDirectories(out.getParent());
            // Only XML files directly inside a layout* directory count, e.g. layout-land/main.xml,
            // not layout/sub/x.xml.
            boolean isLayout = rel.getNameCount() == 2 && rel.getName(0).toString().startsWith("layout")
                    && f.toString().endsWith(".xml");
            if (isLayout) {
                Document doc = parse(f);
                Element root = doc.getDocumentElement();
                // Layouts without the <layout> root fall through to the plain copy below.
                if ("layout".equals(root.getTagName())) {
                    String layoutName = f.getFileName().toString().replaceFirst("\\.xml$", "");
                    Files.write(out, serialize(stripLayout(doc, layoutName, f)));
                    converted++;
                    continue;
                }
            }
            Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
        return converted;
    }

    /**
     * Finds the single element child other than <data>, ignoring text and comment nodes, and
     * builds a new document rooted at a deep copy of it.
     */
    static Document stripLayout(Document doc, String layoutName, Path file) throws Exception {
        Element layout = doc.getDocumentElement();
        Element view = null;
        for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && !"data".equals(((Element) n).getTagName())) {
                if (view != null) throw new IllegalStateException(file + ": <layout> must hold one view root");
                view = (Element) n;
            }
        }
        if (view == null) throw new IllegalStateException(file + ": <layout> holds no view");
        if ("merge".equals(view.getTagName())) {
            throw new IllegalStateException(file + ": data-binding <merge> roots are not supported by this build");
        }
        Document out = newBuilder().newDocument();
        Element root = (Element) out.importNode(view, true);
        out.appendChild(root);
        // Namespace declarations from <layout> move onto the new root unless the root already
        // declares that prefix.
        NamedNodeMap attrs = layout.getAttributes();       // xmlns:android, xmlns:app, xmlns:tools ...
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()) && !root.hasAttributeNS(a.getNamespaceURI(), a.getLocalName())) {
                root.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
            }
        }
        // Guarantees the android prefix is bound before android:tag is set, even if no
        // xmlns:android was declared.
        if (!root.hasAttributeNS("http://www.w3.org/2000/xmlns/", "android")) {
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
        }
        // For activity_main.xml the tag becomes "layout/activity_main_0".
        root.setAttributeNS(ANDROID_NS, "android:tag", "layout/" + layoutName + "_0");
        dropBindingExpressions(root);
        return out;
    }

    /**
     * Removes every attribute whose trimmed value starts with @{ or @={, from this element and
     * from all of its descendants.
     */
    static void dropBindingExpressions(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backward because removing an attribute shifts the indexes of the ones after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue().trim();
            if (v.startsWith("@{") || v.startsWith("@={")) e.removeAttributeNode(a);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) dropBindingExpressions((Element) n);
        }
    }

    static DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getNamespaceURI and hasAttributeNS to work in
        // stripLayout.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static Document parse(Path f) throws Exception {
        try (InputStream in = Files.newInputStream(f)) {
            // The file URI is passed as system id so parse errors name the file.
            return newBuilder().parse(in, f.toUri().toString());
        }
    }

    static byte[] serialize(Document doc) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        t.transform(new DOMSource(doc), new StreamResult(bytes));
        return bytes.toByteArray();
    }

    /**
     * Deletes children before parents by walking paths in reverse order; a missing path is a
     * no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
