/*
 * Lays out the AARs, runs aapt and rewrites its output, in an order each later step needs:
 * unpackClasses (through deleteTree and unzip) unpacks each AAR, fixRes rewrites its XML, aapt
 * builds the APK and R.txt, tradeInApk and tradeInText trade the ids, and writeR writes sources
 * from the traded R.txt. Inside the APK, tradeInTable leads to tradeInPackage and
 * tradeInTypeChunk, and tradeInXml handles binary XML. Every id they touch passes through trade,
 * so the table, the XML and R agree.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The build's resource step, run by Maven as {@code java build/Resources.java main|test TARGET}.
 *
 * main: unpacks the runtime AARs (classes into TARGET/classes), compiles src/main/res, the AARs'
 * res and src/main/assets with Debian's aapt into TARGET/resources.ap_, and writes the R classes
 * of the app package and of each AAR into TARGET/generated-sources/r.
 * test: unpacks the classes of the AARs that only the tests use into TARGET/test-classes.
 *
 * aapt v1 needs attr at type id 0x01, while the committed R classes have anim at 0x01 and attr at
 * 0x03: res/values/public.xml gives aapt the two traded, and this tool trades them back in the
 * resource table, in every binary XML and in R.txt.
 */
public class Resources {

    /**
     * Its R gets every symbol, and a library whose manifest names this same package is skipped, so
     * that full R is not replaced by a subset.
     */
    static final String APP_PACKAGE = "am.helix.jalnovel";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[1]);
        List<Path> mainAars = aarList(target.resolve("aars-main.txt"));
        if (args[0].equals("test")) {
            for (Path aar : aarList(target.resolve("aars-test.txt"))) {
                // Main AARs already sit in classes, so only the others are unpacked here; the
                // check uses Path equality.
                if (!mainAars.contains(aar)) unpackClasses(aar, target.resolve("aar"), target.resolve("test-classes"));
            }
            return;
        }
        List<Path> resDirs = new ArrayList<>();
        Map<String, Set<String>> librarySymbols = new TreeMap<>();
        for (Path aar : mainAars) {
            Path dir = unpackClasses(aar, target.resolve("aar"), target.resolve("classes"));
            Path res = dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Without R.txt the list is empty: aar_ids.xml then declares no ids, and the package's
            // R has no nested classes.
            List<String> symbols = Files.exists(dir.resolve("R.txt")) ? Files.readAllLines(dir.resolve("R.txt")) : List.of();
            fixRes(res, symbols);
            // The first -S wins a name clash: material's resources go before the other libraries'.
            if (aar.getFileName().toString().startsWith("material-")) resDirs.add(0, res); else resDirs.add(res);
            String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
            // The first package attribute in the manifest text names the library; if none is
            // found, its symbols are not collected and it gets no R.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (m.find()) {
                Set<String> names = librarySymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
                for (String line : symbols) names.add(symbolKey(line));
            }
        }
        Path apk = target.resolve("resources.ap_");
        Path rtxtDir = target.resolve("aapt");
        Files.createDirectories(rtxtDir.resolve("java"));
        // -m puts R.java under package folders inside -J, and --auto-add-overlay lets later -S
        // folders add resources the earlier ones lack. src/main/res comes first, so it wins every
        // clash.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"));
        for (Path res : resDirs) command.addAll(List.of("-S", res.toString()));
        command.addAll(List.of("-A", "src/main/assets", "-J", rtxtDir.resolve("java").toString(),
                "--output-text-symbols", rtxtDir.toString(), "-F", apk.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the build before
        // any file is traded.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        tradeInApk(apk);
        List<String> rtxt = Files.readAllLines(rtxtDir.resolve("R.txt")).stream()
                .map(Resources::tradeInText).collect(Collectors.toList());
        Path out = target.resolve("generated-sources/r");
        writeR(out, APP_PACKAGE, rtxt, null);
        for (Map.Entry<String, Set<String>> library : librarySymbols.entrySet()) {
            // Library R classes take only their own names but the values of the app's R.txt, so
            // library code sees the ids of the merged APK.
            if (!library.getKey().equals(APP_PACKAGE)) writeR(out, library.getKey(), rtxt, library.getValue());
        }
    }

    static List<Path> aarList(Path file) throws IOException {
        // A missing or blank list gives no AARs, and trim drops the trailing newline. For example,
        // a.aar:b.aar splits into two paths where the separator is a colon.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        if (text.isEmpty()) return List.of();
        return Stream.of(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips the AAR into its own folder, and its classes.jar and libs/*.jar into classes. */
    static Path unpackClasses(Path aar, Path aarRoot, Path classes) throws IOException {
        Path dir = aarRoot.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
        return dir;
    }

    static void unzip(InputStream stream, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(stream)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path file = into.resolve(entry.getName()).normalize();
                if (!file.startsWith(into)) continue;
                if (entry.isDirectory()) {
                    Files.createDirectories(file);
                } else {
                    // Parents are made here because an archive need not list a folder before its
                    // files. The copy reads the stream only to the end of this entry.
                    Files.createDirectories(file.getParent());
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts each path before its parent (for example a/b/c, then a/b, then
            // a), because Files.delete fails on a folder that still has files.
            for (Path p : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Same-meaning rewrites of the spellings that aapt v1 rejects. */
    static void fixRes(Path res, List<String> symbols) throws IOException {
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            // <id name="x"/> becomes <item type="id" name="x"/>. The format attribute is dropped
            // from attr elements that name an android: attribute, whether it follows or precedes
            // the name.
            String fixed = text.replaceAll("<id (name=\"[^\"]*\")\\s*/>", "<item type=\"id\" $1/>")
                    .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            if (!fixed.equals(text)) Files.writeString(xml, fixed);
        }
        // An id used as @id/x before the @+id/x that creates it fails: declare the AAR's ids first.
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String line : symbols) {
            String[] parts = line.split(" ");
            if (parts.length == 4 && parts[1].equals("id")) {
                ids.append("<item type=\"id\" name=\"").append(parts[2]).append("\"/>\n");
            }
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aar_ids.xml"), ids.append("</resources>\n"));
    }

    static String symbolKey(String rtxtLine) {
        String[] parts = rtxtLine.split(" ");
        return parts[1] + " " + parts[2];
    }

    /** Writes R for the package: every symbol of R.txt, or only those named in only. */
    static void writeR(Path out, String pkg, List<String> rtxt, Set<String> only) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rtxt) {
            if (line.isBlank()) continue;
            // The limit keeps an int[] value whole: int[] styleable X { 0x7f030001, 0x7f030002 }
            // leaves { 0x7f030001, 0x7f030002 } in parts[3], which is then rebuilt with one space
            // inside each brace.
            String[] parts = line.split(" ", 4);
            if (only != null && !only.contains(parts[1] + " " + parts[2])) continue;
            String value = parts[0].equals("int[]") ? "{ " + parts[3].replaceAll("[{}]", "").trim() + " }" : parts[3];
            types.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("        public static final ").append(parts[0]).append(' ')
                    .append(parts[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, fields) -> java.append("    public static final class ").append(type)
                .append(" {\n").append(fields).append("    }\n"));
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.append("}\n"));
    }

    // ---- trading type ids 0x01 and 0x03 of the app package back ----

    static int trade(int id) {
        // Only app ids, with top byte 0x7f, change. For example, 0x7f010005 & 0xff00ffff =
        // 0x7f000005, and | 0x030000 gives 0x7f030005; trading twice gives the id back.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        if (type == 0x01) return (id & 0xff00ffff) | 0x030000;
        if (type == 0x03) return (id & 0xff00ffff) | 0x010000;
        return id;
    }

    static String tradeInText(String line) {
        // Matches lowercase ids of type 01 or 03 followed by four more hex digits, every one on
        // the line, so int[] lists are traded too; for example, 0x7f010002 becomes 0x7f030002.
        Matcher m = Pattern.compile("0x7f0([13])([0-9a-f]{4})").matcher(line);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        return m.appendTail(sb).toString();
    }

    static void tradeInApk(Path apk) throws IOException {
        // All entries are read and the file closed before anything is written, since the same path
        // is rewritten; insertion order keeps the archive's order.
        Map<ZipEntry, byte[]> entries = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                try (InputStream in = zip.getInputStream(entry)) {
                    entries.put(entry, in.readAllBytes());
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<ZipEntry, byte[]> e : entries.entrySet()) {
                // wrap shares the array, so edits made through data are in the bytes written
                // below.
                ByteBuffer data = ByteBuffer.wrap(e.getValue()).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getKey().getName().equals("resources.arsc")) tradeInTable(data);
                else if (data.limit() >= 8 && data.getShort(0) == 0x0003) tradeInXml(data);
                ZipEntry entry = new ZipEntry(e.getKey().getName());
                entry.setMethod(e.getKey().getMethod());
                // Only name and method carry over. A STORED entry needs its size, compressed size
                // and CRC before putNextEntry, while a deflated one is measured as it is written.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(e.getValue());
                    entry.setSize(e.getValue().length);
                    entry.setCompressedSize(e.getValue().length);
                    entry.setCrc(crc.getValue());
                }
                zip.putNextEntry(entry);
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        Files.write(apk, bytes.toByteArray());
    }

    static void tradeId(ByteBuffer b, int at) {
        b.putInt(at, trade(b.getInt(at)));
    }

    /** A Res_value at the offset: references and attributes carry an id. */
    static void tradeValue(ByteBuffer b, int at) {
        // Res_value keeps dataType at +3 and data at +4. Types 0x07 and 0x08 are dynamic
        // references and attributes, and any other type, such as a string or an int, is left
        // unchanged.
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) tradeId(b, at + 4);
    }

    static void tradeInTable(ByteBuffer b) {
        // Chunks after the table header each hold their type at +0 and total size at +4; only a
        // package chunk (0x0200) whose id at +8 is 0x7f is traded.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) tradeInPackage(b, pos);
            pos += size;
        }
    }

    static void tradeInPackage(ByteBuffer b, int start) {
        // The package header is an 8-byte chunk header, a 4-byte id and a 256-byte name, followed
        // by the type string pool's offset from the package start.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int offsets = typeStrings + poolHeader;
        int first = b.getInt(offsets);
        // Type id n is named by string n-1, so swapping offsets 0 and 2 swaps the names of types 1
        // and 3.
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);
        // Flags sit at +16 of the pool header; bit 0 marks the pool as sorted, which the swap may
        // no longer keep.
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1);

        int end = start + b.getInt(start + 4);
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                // Type spec (0x0202) and type (0x0201) chunks both carry the type id byte at +8,
                // which is swapped here between 1 and 3; only type chunks also hold entries.
                if (id == 1 || id == 3) b.put(pos + 8, (byte) (id == 1 ? 3 : 1));
            }
            if (type == 0x0201) tradeInTypeChunk(b, pos);
            pos += size;
        }
    }

    static void tradeInTypeChunk(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xffff;
        int entryCount = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < entryCount; i++) {
            // The offsets array follows the header, with one int per entry relative to
            // entriesStart; -1 means there is no entry in this configuration.
            int offset = b.getInt(chunk + headerSize + 4 * i);
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            int entrySize = b.getShort(entry) & 0xffff;
            int flags = b.getShort(entry + 2) & 0xffff;
            // A complex entry holds a parent id at +8 and a count at +12, then that many 12-byte
            // maps, each an attribute id followed by a Res_value. For example, a style item naming
            // 0x7f010004 becomes 0x7f030004.
            if ((flags & 0x0001) != 0) {
                tradeId(b, entry + 8);
                int count = b.getInt(entry + 12);
                int map = entry + entrySize;
                for (int j = 0; j < count; j++, map += 12) {
                    tradeId(b, map);
                    tradeValue(b, map + 4);
                }
            } else {
                tradeValue(b, entry + entrySize);
            }
        }
    }

    static void tradeInXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // 0x0180 is the resource map: one attribute id per int after its header.
                for (int at = pos + headerSize; at < pos + size; at += 4) tradeId(b, at);
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                // After a start element's node header comes its extension, with attribute start,
                // size and count at +8, +10 and +12. Each attribute's Res_value sits 12 bytes in,
                // after the namespace, name and raw value.
                int attributeStart = b.getShort(ext + 8) & 0xffff;
                int attributeSize = b.getShort(ext + 10) & 0xffff;
                int attributeCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attributeCount; i++) {
                    tradeValue(b, ext + attributeStart + i * attributeSize + 12);
                }
            } else if (type == 0x0104) {
                tradeValue(b, pos + headerSize + 4);
            }
            pos += size;
        }
    }
}
