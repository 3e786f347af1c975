#!/usr/bin/env bash
# Android resource step of the Maven build; runs in generate-sources, after maven-dependency-plugin copied
# every AAR (direct and transitive) to target/aars/*.aar. Needs Debian's aapt (v1), android-framework-res, unzip.
#   1. unzip each AAR to target/aars/<artifactId>-<version>/, patch its res/ for aapt v1, extract its
#      classes.jar (+ libs/*.jar) into target/classes (so it is on the compile and test classpaths);
#      each stubs/<name>/ with an AndroidManifest.xml and res/ (a stand-in SDK's resources) is taken likewise;
#   2. turn the hand-written app R.java (fixed ids) into target/generated-res/values/public.xml;
#   3. aapt package: app res + every AAR's res -> target/resources.ap_ (+ target/R.txt, the merged ids);
#   4. an R.java per library package from the AAR's R.txt (target/generated-sources/aapt, a source root);
#   5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
APP_R=src/main/java/${APP_PKG//.//}/R.java   # hand-written, with the ids of the original build
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "aapt.sh: no $tool: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: no $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }
T=target GEN=target/generated-sources/aapt PUB=target/generated-res
rm -rf "$GEN" "$PUB"; mkdir -p "$GEN" "$PUB/values" "$T/classes"

# ---- 1. AARs ----
dirs=("$PUB" src/main/res)   # res dirs for aapt -S; the first wins on conflicts: app first, then libraries
pkgs=() pkgdirs=()
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  if [ -d "$d/res" ]; then
    # AAR res is written for aapt2 and newer SDKs; for aapt v1 + API 29 framework-res:
    #  - drop format= on framework attrs (<attr name="android:x" format="...">): aapt v1 rejects it
    #  - <id name="x"/> shorthand -> <item type="id" name="x"/>
    #  - <dimen name="x">30%</dimen> -> <item type="dimen" name="x">30%</item> (v1 allows fractions only there)
    #  - API 31 dynamic colors @android:color/system_* (material's *-v31) -> @android:color/darker_gray
    find "$d/res" -name '*.xml' -exec sed -i \
      -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
      -e 's#@android:color/system_[a-z0-9_]*#@android:color/darker_gray#g' {} +
    # aapt2 macros (material >= 1.8: <macro name="x">v</macro>, used as @macro/x): expand, drop definitions
    if grep -rq '<macro ' "$d/res"; then
      grep -rh '<macro name=' "$d/res" | sed 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" -f "$d/macros.sed" -e '/<macro name=/d' {} +
    fi
    dirs+=("$d/res")
  fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && pkgs+=("$pkg") && pkgdirs+=("$pkg $d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
done
# stand-in SDK res: each stubs/<name>/ with an AndroidManifest.xml and res/ is taken like an unpacked AAR; its R.txt
# (the names of the stand-in's R class) comes from a separate aapt run on that folder alone
for m in stubs/*/AndroidManifest.xml; do
  [ -f "$m" ] && [ -d "${m%/*}/res" ] || continue
  d=$T/stubres/$(basename "${m%/*}"); rm -rf "$d"; mkdir -p "$d/gen"
  aapt package -f -m -M "$m" -S "${m%/*}/res" -I "$FRAMEWORK_RES" -J "$d/gen" --output-text-symbols "$d"
  dirs+=("${m%/*}/res")
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$m" | head -n1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && pkgs+=("$pkg") && pkgdirs+=("$pkg $d")
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/META-INF/versions" "$T/classes/module-info.class"

# ---- 2. public.xml from R.java ----
# Every int field of R.java (not styleable) becomes <public type name id>; R.id fields are also declared
# (aapt v1 checks publics before it reads @+id in layouts). aapt v1 aborts ("First type is not attr!")
# unless type 0x01 is attr or empty, so every other resource type is pinned too, by a dummy
# "aapt1_type_anchor" resource in a type slot that R.java leaves free. R field names have '.' as '_':
# names with a '.' in the app's values (e.g. style Theme.X) are mapped back.
dotted=$(grep -rhoE 'name="[^"]*\.[^"]*"' src/main/res/values*/ | sed 's/^name="//; s/"$//' | sort -u | paste -sd'|' -)
awk -v dotted="$dotted" '
  BEGIN { n = split(dotted, d, "|"); for (i = 1; i <= n; i++) { k = d[i]; gsub(/\./, "_", k); real[k] = d[i] }
          print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
  /class [A-Za-z_]+ *\{/ { match($0, /class [A-Za-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next }
  type != "" && type != "styleable" && /static (final )?int [^ =]+ *= *[0-9a-fA-Fx]+;/ {
    s = $0; sub(/.*[ \t]int[ \t]+/, "", s); name = s; sub(/[ \t]*=.*/, "", name); v = s; sub(/.*=[ \t]*/, "", v); sub(/;.*/, "", v)
    id = (v ~ /^0x/) ? strtonum_(v) : v + 0
    if (name in real) name = real[name]
    tid = int(id / 65536) % 256
    if ((type in slot) && slot[type] != tid) { printf "aapt.sh: %s ids in two type slots\n", type > "/dev/stderr"; exit 1 }
    slot[type] = tid; used[tid] = 1
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id
  }
  function strtonum_(h,   i, c, r) { r = 0; h = tolower(substr(h, 3)); for (i = 1; i <= length(h); i++) { c = index("0123456789abcdef", substr(h, i, 1)) - 1; r = r * 16 + c }; return r }
  END {
    if (1 in used && slot["attr"] != 1) { print "aapt.sh: aapt v1 needs type 0x01 to be attr or empty" > "/dev/stderr"; exit 1 }
    n = split("attr anim animator array bool color dimen drawable font fraction id integer interpolator layout menu mipmap plurals raw string style transition xml", all, " ")
    free = 2
    for (i = 1; i <= n; i++) { t = all[i]; if (t in slot) continue
      if (t == "attr") tid = 1; else { while (free in used) free++; tid = free++ }
      if (t == "attr") printf "    <attr name=\"aapt1_type_anchor\" format=\"boolean\"/>\n"
      else if (t == "id") printf "    <item type=\"id\" name=\"aapt1_type_anchor\"/>\n"
      else if (t == "style") printf "    <style name=\"aapt1_type_anchor\"/>\n"
      else printf "    <item type=\"%s\" name=\"aapt1_type_anchor\">@null</item>\n", t
      printf "    <public type=\"%s\" name=\"aapt1_type_anchor\" id=\"0x7f%02x0000\"/>\n", t, tid
    }
    print "</resources>"
  }' "$APP_R" > "$PUB/values/public.xml"
# aapt v1 cannot resolve a forward @id/x (declared by a later @+id/x): declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${dirs[@]}" | sed 's#.*/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$PUB/values/ids.xml"


# ---- 3. aapt ----
# framework-res.apk is API 29; androidx.core >= 1.7 uses android:lStar (API 31, 0x0101063f). A one-attr
# "android" package, included before framework-res, gives aapt v1 that id (aapt then warns about entry counts).
mkdir -p "$T/lstar/res/values"
echo '<manifest package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x0101063f"/></resources>' \
  > "$T/lstar/res/values/attrs.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -F "$T/lstar/lstar.apk"
res=(-I "$T/lstar/lstar.apk" -I "$FRAMEWORK_RES")
for r in "${dirs[@]}"; do res+=(-S "$r"); done
[ -d src/main/assets ] && res+=(-A src/main/assets)
mkdir -p "$T/aapt"   # aapt's own R.java of the app lands here, unused: the app's R is the hand-written one
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -F "$T/resources.ap_" -J "$T/aapt" --output-text-symbols "$T" 2>&1 | sed '/entry count inconsistent\|beyond type entryCount/d' >&2

# ---- 4. library R classes: each AAR's R.txt names, with the ids of the merged table (target/R.txt) ----
# (aapt --extra-packages would write the whole table into every package: 120 MB of Java here)
printf '%s\n' "${pkgs[@]}" | sort -u | while read -r pkg; do
  mkdir -p "$GEN/${pkg//.//}"
  for d in "${pkgdirs[@]}"; do if [ "${d%% *}" = "$pkg" ]; then cat "${d#* }/R.txt"; fi; done | awk -v pkg="$pkg" -v skipped="$T/aapt/skipped-$pkg.txt" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (k in done) next; done[k] = 1
      if (!(k in val)) { print pkg ": " k > skipped; next }   # symbol of another version of a dependency
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "        public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" - > "$GEN/${pkg//.//}/R.java"
done

# ---- 5. tell Robolectric where the resources are, as the Android Gradle Plugin does ----
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
