#!/bin/bash
# Unpacks every AAR that Maven resolved (list from dependency:list), puts its classes into target/classes,
# and runs Debian's aapt (or aapt2) over the app's res + every AAR's res -> R.java files + resources apk.
# usage: android-res.sh aapt|aapt2 TARGET_DIR MANIFEST APP_RES_DIR APP_ASSETS_DIR EXTRA_PACKAGES OWN_R_PACKAGES SKIP_RES JAVAC
# (package lists colon-separated; OWN_R_PACKAGES get no generated R: the source tree holds their R classes;
#  AARs whose path matches the regex SKIP_RES give their classes and R package but not their res to aapt)
set -euo pipefail
tool=$1; target=$2; manifest=$3; appres=$4; assets=$5; extra=$6; ownr=$7; skipres=$8; javac=${9:-javac}
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes; gen=$target/generated-sources/r; out=$target/android; aardir=$out/aar
rm -rf "$gen" "$out"; mkdir -p "$classes" "$gen" "$aardir" "$out/rtxt"
resdirs=(); pkgs=()
# lines look like:   group:artifact:aar:version:scope:/abs/path.aar
for line in $(grep -oE '[^ ]+:aar:[^ ]+' "$target/aars.txt"); do
  aar=${line##*:}; d=$aardir/$(echo "$line" | cut -d: -f1,2 | tr : _)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # a class that a SKIP_RES AAR shares with another (androidx.versionedparcelable, android.support.v4.media...) is the other's
  over=-o; [[ "$aar" =~ $skipres ]] && over=-n
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q $over "$j" -d "$classes"
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # R.txt names the fields of the library's own R class; an empty one means its code uses no R
  [ -s "$d/R.txt" ] && { pkgs+=("$pkg"); cat "$d/R.txt" >> "$out/rtxt/$pkg"; }
  [ -d "$d/res" ] || continue
  [[ "$aar" =~ $skipres ]] && continue
  resdirs+=("$d/res")
  if [ "$tool" = aapt ]; then
    # aapt v1 does not know <id/> tags, @id/ forward refs in layouts, or format= on android: attrs in styleables
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
done
allpkgs=$(printf '%s\n' "${pkgs[@]}" $(echo "$extra" | tr ':' ' ') | sort -u \
  | grep -vxF -f <(echo "$ownr" | tr ':' '\n'; echo "$(grep -o 'package="[^"]*"' "$manifest" | cut -d'"' -f2)") | paste -sd:)
aargs=(); [ -d "$assets" ] && aargs=(-A "$assets")
if [ "$tool" = aapt ]; then
  sargs=(); for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
  # first -S wins: the app's res goes first
  aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${aargs[@]}" \
    -S "$appres" "${sargs[@]}" -J "$gen" -F "$out/resources.ap_" --extra-packages "$allpkgs"
else
  mkdir -p "$out/flat"; rargs=()
  for r in "${resdirs[@]}"; do
    f=$out/flat/$(basename "$(dirname "$r")").zip
    aapt2 compile --dir "$r" -o "$f"; rargs+=(-R "$f")
  done
  aapt2 compile --dir "$appres" -o "$out/flat/app.zip"
  # later -R wins: the app's res goes last
  aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$manifest" --auto-add-overlay "${aargs[@]}" \
    "${rargs[@]}" -R "$out/flat/app.zip" --java "$gen" --extra-packages "$allpkgs" 2>&1 | grep -v '^warn' || true
  [ -f "$out/resources.ap_" ]
fi
# aapt gives every package every id: a library's R keeps only what its R.txt names (javadoc dropped)
for f in "$out"/rtxt/*; do
  r=$gen/$(basename "$f" | tr . /)/R.java; [ -f "$r" ] || continue   # own R packages get none
  awk -v keep="$f" 'BEGIN { on = 1; while ((getline l < keep) > 0) { split(l, w, " "); k[w[2] " " w[3]] = 1 } }
    /^ *\/\*/ { c = 1 }  c { if (/\*\//) c = 0; next }
    /public static final class / { t = $5; on = 1 }  /^ *@Deprecated$/ { next }
    /^ *};?$/ { if (arr) arr = 0; else on = 1 }  /public static final int\[\]/ && !/}/ { arr = 1 }
    /public static final int/ { n = $5; sub(/=.*/, "", n); on = ((t " " n) in k) }  on' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done
# compile the R.java files here, without annotation processors
find "$gen" -name R.java > "$out/r-sources.txt"
"$javac" -nowarn -proc:none -encoding UTF-8 --release 17 -d "$classes" @"$out/r-sources.txt"
echo "android-res: $(ls "$aardir" | wc -l) AARs, $(wc -l < "$out/r-sources.txt") R.java files, tool $tool"
