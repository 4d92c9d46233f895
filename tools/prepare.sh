#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes.jar and libs/*.jar into target/classes), then makes R.java for the app
# and every AAR package, and target/resources.ap_ (read by Robolectric), with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/tmp
res=(-S src/main/res)
pkgs=()
: > $T/aar/names.txt
# The AndroidX AARs go last: their resources repeat the support library's, and aapt refuses the pair.
for aar in $(ls $T/aars/*.aar | grep -v '/androidx\.') $(ls $T/aars/androidx.*.aar); do
    d=$T/aar/$(basename "$aar" .aar)
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
        # An AndroidX AAR repeats the support library's resources: leave out its res/ when the
        # support AARs (whose R.txt lists their dependencies' names too) provide all of them.
        names=$(awk '{print $2 "/" $3}' "$d/R.txt" | sort -u)
        case "$aar" in */androidx.*) new=$(comm -23 <(echo "$names") <(sort -u $T/aar/names.txt)) ;; *) new=1 ;; esac
        if [ -n "$new" ] && [ -d "$d/res" ]; then
            res+=(-S "$d/res")
        fi
        echo "$names" >> $T/aar/names.txt
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
