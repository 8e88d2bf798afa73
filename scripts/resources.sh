#!/usr/bin/env bash
# Build step (generate-sources): jetifies support-library AARs, unpacks the AARs, runs Debian's aapt over the
# app's and the libraries' resources, and writes the R classes and BuildConfig.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; GEN=$T/generated-sources/aapt; X=$T/exploded
FW=/usr/share/android-framework-res/framework-res.apk
if [ -f $T/resources.ap_ ] && [ -d "$GEN" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml scripts -newer $T/resources.ap_ -print -quit)" ]; then
  exit 0  # nothing changed since the last run
fi
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" $T/classes $T/test-classes

jetify=()
for aar in $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in androidx.*) continue;; esac
  tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  if [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$tmp/c" '*.class' 2>/dev/null \
     && grep -rlaq 'android/support/' "$tmp/c"; then jetify+=("$aar"); fi
  rm -rf "$tmp"
done
if [ ${#jetify[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" scripts/Jetify.java "${jetify[@]}"
  for a in "${jetify[@]}"; do [ -f "$T/aars/main/$(basename "$a")" ] && cp "$a" "$T/aars/main/"; done
fi

unpack() { # aar, classes dir
  local d=$X/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x "module-info.class" "META-INF/*" 2>/dev/null || true
  done
  true
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

libres=()
for d in "$X"/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  libres+=(-S "$d/res")
done

mkdir -p $T/ids/values
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/ids/values/ids.xml

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $T/ids "${libres[@]}" \
  "${assets[@]}" -I $FW -J "$GEN" --extra-packages health.lm.com.component_base --output-text-symbols $T -F $T/resources.ap_

python3 scripts/rclasses.py "$T/R.txt" "$GEN" "$X"
mkdir -p "$GEN/com/lm/pinniuqi"
cat > "$GEN/com/lm/pinniuqi/BuildConfig.java" <<'JAVA'
package com.lm.pinniuqi;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lm.pinniuqi";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
JAVA
