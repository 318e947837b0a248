#!/bin/sh
# Android build step that Maven runs (pom.xml, generate-sources): puts the classes of the unpacked
# AARs on the class path (target/classes) and has Debian's aapt make R.java and the resource
# package (target/resources.ap_) from the manifest, src/main/res, src/main/assets and the res/ of
# the support library, android.arch and ImmersionBar AARs.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
RES=""
PKGS=""
for file in $T/aar/*.aar; do
    aar=${file%.aar}
    [ "$aar" -nt "$file" ] || unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    case "${aar#$T/aar/}" in
        com.android.support*|android.arch*|com.geyifeng*)
            [ -d "$aar/res" ] && RES="$RES -S $aar/res"
            PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)" ;;
    esac
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
