#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). It does what the Android Gradle plugin would:
#  1. copies src/main/java into target/src without the files the pom leaves out of the build, and
#     stubs/ into target/stubs without the server stand-in (a test source);
#  2. unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes go into
#     target/classes, its res/ into target/aar-res (rewritten where Debian's aapt v1 can't read it);
#  3. runs aapt once over the app's res and the AARs' res: R.java for com.melvonex.runuser and the
#     resource apk that Robolectric loads (target/app-resources.ap_);
#  4. builds the stand-in of the OAID SDK's native library (stubs/native);
#  5. writes an R class for each library package whose nested classes extend the app's, so the
#     libraries' own R references resolve to the same ids.
set -euo pipefail
shopt -s nullglob globstar

excludes="${1:-}"
app_package=com.melvonex.runuser
target=target
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src"
mkdir -p "$target/src" "$target/classes" "$target/aar" "$target/aar-res"
cp -r src/main/java/. "$target/src/"
for pattern in $excludes; do
  (cd "$target/src" && rm -rf -- $pattern)
done
# stubs/server is the server stand-in, a test source; the rest of stubs/ is built with the app.
rm -rf "$target/stubs"
cp -r stubs "$target/stubs"
rm -rf "$target/stubs/server" "$target/stubs/native"

res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" "$target/aar-res/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -q -o "$jar" -d "$target/classes"
    done
    rm -rf "$target/classes/META-INF/MANIFEST.MF" "$target"/classes/META-INF/*.SF \
      "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
    if [ -d "$dir/res" ]; then
      cp -r "$dir/res" "$target/aar-res/$name"
      for f in "$target/aar-res/$name"/values*/*.xml; do
        perl -pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                     s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
                     s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' "$f"
      done
      for f in "$target/aar-res/$name"/**/*.xml; do
        case "$f" in */values*/*) ;; *) perl -pi -e 's/"\@id\//"\@+id\//g' "$f" ;; esac
      done
    fi
    touch "$dir/.done"
  fi
  if [ -d "$target/aar-res/$name" ] && [ -n "$(ls -A "$target/aar-res/$name")" ]; then
    res_dirs+=(-S "$target/aar-res/$name")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_dirs[@]}" "${assets[@]}" -J "$gen" --custom-package "$app_package" \
  -F "$target/app-resources.ap_"

# The OAID SDK's native library that App loads: an empty stand-in built for this machine.
mkdir -p "$target/native"
cc -shared -fPIC -o "$target/native/libmsaoaidsec.so" stubs/native/msaoaidsec.c

app_r=$gen/${app_package//.//}/R.java
perl -pi -e 's/public static final class/public static class/' "$app_r"
types=$(perl -ne 'print "$1\n" if /public static class (\w+)/' "$app_r")
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ -z "$package" ] || [ "$package" = "$app_package" ] && continue
  out=$gen/${package//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $package;"
    echo "public final class R {"
    for type in $types; do
      echo "  public static final class $type extends $app_package.R.$type {}"
    done
    echo "}"
  } > "$out"
done
