"""Build helper: writes an R class for each library package that has resources, with the app's ids (target/R.txt)."""
import os, re, sys

app_txt, out, exploded = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, typ, name, val = line.rstrip("\n").split(" ", 3)
    values[(typ, name)] = (kind, val)

for lib in sorted(os.listdir(exploded)):
    d = os.path.join(exploded, lib)
    rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], set()).add(parts[2])
    path = os.path.join(out, *package.split("."), "R.java")
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(types):
            f.write("  public static final class %s {\n" % typ)
            for name in sorted(types[typ]):
                kind, val = values[(typ, name)]
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (name, val))
                else:
                    f.write("    public static final int %s = %s;\n" % (name, val))
            f.write("  }\n")
        f.write("}\n")
