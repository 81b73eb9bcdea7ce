#!/usr/bin/env bash
# Build step run by pom.xml (build-helper "prepare") before the app module (app.xml) resolves its class path:
# unpacks the AARs, jetifies SmartRefreshLayout, and compiles the resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  if [ ! -f "$d/classes.jar" ] || [ "$f" -nt "$d/classes.jar" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../../../$f")
    [ -f "$d/classes.jar" ] || (cd "$d" && jar cf classes.jar -C /dev/null . 2>/dev/null || true)
    case "$(basename "$d")" in refresh-*) java -cp "$t/jetifier/*" tools/Jetify.java "$d/classes.jar" ;; esac
  fi
done

# resources: the app's res, its pinned ids, and every AAR's res, compiled together against framework-res
gen=$t/generated-sources/r
if [ -f $t/aapt/resources.ap_ ] && [ -z "$(find pom.xml src/main/res src/main/assets src/main/AndroidManifest.xml tools \
     src/main/java/com/zennedor/mglife/R.java src/main/java/com/zennedor/library/R.java src/main/java/com/wuhenzhizao/sku/R.java \
     -newer $t/aapt/resources.ap_ | head -1)" ]; then
  echo "resources up to date"
else
rm -rf "$gen" $t/pinned-res && mkdir -p "$gen" $t/aapt
java tools/PublicIds.java src/main/res $t/pinned-res/values/public.xml \
  src/main/java/com/zennedor/mglife/R.java src/main/java/com/zennedor/library/R.java src/main/java/com/wuhenzhizao/sku/R.java
res=(); pkgs=(com.zennedor.library com.wuhenzhizao.sku)
for d in $t/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $t/pinned-res -S src/main/res "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J "$gen" -F $t/aapt/resources.ap_
# the three own packages keep their committed R.java
rm -rf "$gen/com/zennedor" "$gen/com/wuhenzhizao"
fi

# the sources that compile: src/main/java, stubs/java and the AARs' R, less the files in tools/left-out.txt
s=$t/staged-src
rm -rf $s && mkdir -p $s && cp -r src/main/java/. $s/ && cp -r "$gen"/. $s/
[ -d stubs/java ] && cp -r stubs/java/. $s/
while read -r f; do case "$f" in ''|'#'*) ;; *) rm -f "$s/$f" ;; esac; done < tools/left-out.txt
