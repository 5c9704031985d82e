#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts their classes
# into target/classes, packages the app's resources with the AARs' ones through Debian's aapt into target/app.ap_, and
# writes the app's R class and, for each library, an R class holding the symbols of its R.txt with
# the ids that aapt gave them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FIX=$T/aapt-fix
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/rtxt" "$FIX/values"

# material 1.4.0 refers to these ids before it defines them, which aapt 1 rejects
cat > "$FIX/values/ids.xml" <<'EOF'
<resources>
    <item type="id" name="material_clock_period_am_button"/>
    <item type="id" name="material_timepicker_ok_button"/>
</resources>
EOF

for f in "$T"/aar-files/*.aar "$T"/test-aars/*.aar; do
    d=${f%.aar}; d=${d/aar-files/aars}
    [ -d "$d" ] && continue
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    case "$d" in "$T"/aars/*)
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
        done
        # aapt 1 rejects a format on attributes of the android namespace (constraintlayout) and
        # the <id> tag (lifecycle, savedstate)
        if [ -d "$d/res" ]; then
            find "$d/res" -name 'values*.xml' -exec sed -i -E \
                -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
                -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
                -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        fi
    esac
done

res=()
for d in "$T"/aars/*/; do
    if [ -d "$d/res" ]; then res+=(-S "${d}res"); fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res -S "$FIX" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/app.ap_" --output-text-symbols "$T/rtxt"

declare -A symbols
for d in "$T"/aars/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    symbols[$pkg]+=" $d/R.txt"
done
for pkg in "${!symbols[@]}"; do
    out="$T/generated-sources/r/${pkg//.//}"
    mkdir -p "$out"
    # shellcheck disable=SC2086
    cat ${symbols[$pkg]} | awk -v pkg="$pkg" '
        NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
        !seen[$2 " " $3]++ {
            v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
            if (($2 " " $3) in val) v = val[$2 " " $3]
            body[$2] = body[$2] "        public static " $1 " " $3 " = " v ";\n"
        }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (c in body) print "    public static final class " c " {\n" body[c] "    }"
            print "}"
        }' "$T/rtxt/R.txt" - > "$out/R.java"
done
