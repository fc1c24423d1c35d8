#!/usr/bin/env bash
# Android steps Maven has no plug-in for: unpacks the AARs (classes into target/classes, res for aapt),
# copies the sources that are in the build (src/main/java and stubs/lib, less build-excludes.txt),
# runs Debian's aapt for R.java and resources.apk, and writes Robolectric's test_config.properties.
# usage: android-res.sh BASEDIR TARGET APP_PACKAGE
set -euo pipefail
base=$1; target=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
aars=$target/aars; gen=$target/generated-sources/r; out=$target/android
libc=$target/lib-classes
mkdir -p "$aars" "$libc" "$out"
# 1. unpack each AAR once; its classes go to lib-classes
find "$target/aar-files" -name '*.aar' | sort | while read -r aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$libc" -x "META-INF/*" "module-info.class" 2>/dev/null || true
    # kotlinc finds a library's top-level functions (isVisible, lifecycleScope...) through its .kotlin_module
    [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$libc" 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    python3 "$base/tools/fixres.py" "$dir/res" "$dir/res-fixed" "$dir/ids.txt"
  fi
done
# target/classes (on every compiler's class path) starts from the library classes alone, so that no class
# compiled from a file that is now excluded is seen
rm -rf "$target/classes" && cp -al "$libc" "$target/classes"
# 2. the sources in the build
python3 - "$base" "$target/app-src" <<'PY'
import os, shutil, sys
base, dst = sys.argv[1:3]
ex = [l.strip() for l in open(os.path.join(base, 'build-excludes.txt')) if l.strip() and not l.startswith('#')]
shutil.rmtree(dst, ignore_errors=True)
for top in ('src/main/java', 'stubs/lib'):
    root = os.path.join(base, top)
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if top == 'src/main/java' and any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in ex):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copyfile(os.path.join(d, f), os.path.join(dst, rel))
PY
# 3. aapt: the app's res first, then each library's, then the ids their layouts name
# the chat UI kit files the project holds read their resources through com.beldetro.chatuikit.R
resargs=(-S "$base/src/main/res"); pkgs=(com.beldetro.chatuikit)
idsres=$out/ids-res/values; mkdir -p "$idsres"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$aars"/*/ids.txt 2>/dev/null | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$idsres/ids.xml"
for dir in "$aars"/*/; do
  [ -d "$dir/res-fixed" ] && resargs+=(-S "$dir/res-fixed")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
resargs+=(-S "$out/ids-res")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${resargs[@]}" "${assets[@]}" -J "$gen" -F "$out/resources.apk"
# 4. library R classes extend the app's R classes, so library code finds each field
rfile=$gen/${pkg//.//}/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$rfile"
types=$(sed -n 's/.*public static class \([a-z]*\) {/\1/p' "$rfile")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$pkg" ] && continue
  d=$gen/${p//.//}; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
# 5. Robolectric reads the manifest and resources from here
cfg=$target/test-classes/com/android/tools; mkdir -p "$cfg"
{ echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$out/resources.apk"
  echo "android_custom_package=$pkg"; } > "$cfg/test_config.properties"
