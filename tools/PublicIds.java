// Build step (tools/prepare.sh): keeps the ids of the committed R.java files (com.zennedor.mglife,
// com.zennedor.library, com.wuhenzhizao.sku). Writes a values/public.xml that pins every resource of
// those files that src/main/res defines, and declares and pins every id they name. Attributes are the
// exception: aapt v1 must give attr the first type (0x7f01....), while those files give it 0x7f04....,
// so attrs keep aapt's ids and code reads them by name (library/utils/StyleableUtils).
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class PublicIds {
    public static void main(String[] args) throws IOException {
        Path res = Paths.get(args[0]), out = Paths.get(args[1]);
        Map<String, String> defined = new HashMap<>();   // type/R name -> name as written
        Pattern valueTag = Pattern.compile("<(color|string|dimen|style|integer|bool|attr|array|string-array|integer-array|plurals|drawable|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\""), typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
            String name = f.getFileName().toString().replaceAll("\\..*$", "");
            if (!type.equals("values")) { defined.put(type + "/" + name, name); continue; }
            Matcher m = valueTag.matcher(new String(Files.readAllBytes(f), "UTF-8"));
            while (m.find()) {
                Matcher n = nameAttr.matcher(m.group(2));
                if (!n.find()) continue;
                String t = m.group(1);
                if (t.equals("item")) { Matcher ty = typeAttr.matcher(m.group(2)); if (!ty.find()) continue; t = ty.group(1); }
                if (t.endsWith("array")) t = "array";
                if (n.group(1).startsWith("android:")) continue;
                defined.put(t + "/" + n.group(1).replace('.', '_'), n.group(1));
            }
        }
        Map<String, String> pins = new TreeMap<>();
        Set<String> ids = new TreeSet<>();
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (int i = 2; i < args.length; i++) {
            String type = null;
            for (String line : Files.readAllLines(Paths.get(args[i]))) {
                Matcher c = cls.matcher(line), v = field.matcher(line);
                if (c.find()) type = c.group(1);
                else if (v.find() && type != null && !type.equals("styleable") && !type.equals("attr")) {
                    long value = Long.decode(v.group(2));
                    String key = type + "/" + v.group(1);
                    if (type.equals("id")) ids.add(v.group(1));
                    if (type.equals("id") || defined.containsKey(key)) pins.put(key, String.format("0x%08x", value));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) if (!defined.containsKey("id/" + id)) xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/");
            String name = defined.getOrDefault(e.getKey(), tn[1]);
            xml.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(name).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        Files.createDirectories(out.getParent());
        Files.write(out, xml.append("</resources>\n").toString().getBytes("UTF-8"));
    }
}
