#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources). Puts the classes of each AAR that Maven copied to
# target/aar-files into target/classes, then has Debian's aapt make R for jr.brian.home, brian.home
# and every library with resources, all with the same ids, and target/resources.ap_ with the
# resources that Robolectric loads.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"
[ -s "$target/framework-attrs.txt" ] || aapt dump resources "$framework" \
  | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$target/framework-attrs.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  sum=$(cksum < "$aar")
  [ -f "$dir/.done" ] && [ "$(cat "$dir/.done")" = "$sum" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qoDD "$jar" -d "$target/classes"
  done
  # What aapt2 reads and aapt doesn't: folders for API levels above Debian's framework-res (29),
  # <id>, <macro> (put in where it is used), a format given to a framework attribute, an id named
  # before the layout that declares it.
  rm -rf "$dir"/res/*-v[3-9][0-9]
  python3 - "$dir/res" "$target/framework-attrs.txt" <<'PY'
import os, re, sys
known = set(open(sys.argv[2]).read().split())
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith(".xml")]
text = {f: open(f, encoding="utf-8").read() for f in files}
macros = {}
for t in text.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
for f, t in text.items():
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], t)
    if "/values" in f:
        t = re.sub(r'<id name="([^"]+)" */>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
        t = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else "", t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if "/layout" in f:
        t = t.replace('"@id/', '"@+id/')
    if t != text[f]:
        open(f, "w", encoding="utf-8").write(t)
PY
  echo "$sum" > "$dir/.done"
done

res=(-S "$base/src/main/res")
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" -A "$base/src/main/assets" \
  --extra-packages brian.home -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Each library's R, as the Android build makes it: the fields of its R.txt, with the values of the
# app's R (a field that aapt left out, as for the attributes taken out above, keeps the R.txt value).
python3 - "$target" <<'PY'
import glob, os, re, sys
target = sys.argv[1]
app = open(os.path.join(target, "generated-sources", "r", "jr", "brian", "home", "R.java"), encoding="utf-8").read()
values = {}
for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app, re.S):
    for name, value in re.findall(r"public static final int(?:\[\])? (\w+)\s*=\s*([^;]+);", body):
        values[(cls, name)] = " ".join(value.split())
for txt in sorted(glob.glob(os.path.join(target, "aars", "*", "R.txt"))):
    manifest = open(os.path.join(os.path.dirname(txt), "AndroidManifest.xml"), encoding="utf-8").read()
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    classes = {}
    for line in open(txt, encoding="utf-8"):
        kind, cls, name, value = line.rstrip("\n").split(" ", 3)
        value = values.get((cls, name), value)
        classes.setdefault(cls, []).append("        public static %s %s = %s;\n" % (kind, name, value))
    if not classes:
        continue
    out = os.path.join(target, "generated-sources", "r", *pkg.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for cls, fields in classes.items():
            f.write("    public static final class %s {\n%s    }\n" % (cls, "".join(fields)))
        f.write("}\n")
PY
