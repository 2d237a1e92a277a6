#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR dependencies that maven-dependency-plugin copied to target/aar and
# target/aar-test into the class folders, jetifies the ones still built on the old support library, runs Debian's
# aapt over the app's and the AARs' resources (R classes, com.qualelin.client.R2, target/app.ap_), and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
stamp=$T/aar.stamp
if [ -f "$stamp" ] && [ "$stamp" -nt pom.xml ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml tools -newer "$stamp" -print -quit)" ]; then
    exit 0
fi
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/jetifier"

# Jetifier and the route processor (arouter-compiler) with its support-library names rewritten
mvn -q -f tools/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$T/jetifier/cp.txt"
mvn -q -f tools/jetifier/pom.xml dependency:copy -Dartifact=com.alibaba:arouter-compiler:1.5.2 -DoutputDirectory="$T/jetifier"
JETIFY=(com.alibaba.arouter-api com.trello.rxlifecycle2.rxlifecycle-components com.trello.rxlifecycle2.rxlifecycle-android)
args=("$T/jetifier/arouter-compiler-1.5.2.jar" "$T/jetifier/arouter-compiler-jetified.jar")
for a in "${JETIFY[@]}"; do
    mv "$T/aar/$a.aar" "$T/jetifier/$a.aar"
    args+=("$T/jetifier/$a.aar" "$T/aar/$a.aar")
done
java -cp "$(cat "$T/jetifier/cp.txt")" tools/Jetify.java "${args[@]}"
mvn -q -f tools/jetifier/pom.xml install:install-file -Dfile="$T/jetifier/arouter-compiler-jetified.jar" \
    -DgroupId=com.alibaba -DartifactId=arouter-compiler -Dversion=1.5.2 -Dclassifier=jetified -Dpackaging=jar -DgeneratePom=false

# Unpack each AAR: its classes into the class folder, its res (made readable to aapt 1) into the aapt call
res_args=(); packages=com.qualelin.module.base
for dir in aar aar-test; do
    out=$T/classes; [ "$dir" = aar-test ] && out=$T/test-classes
    for f in "$T/$dir"/*.aar; do
        [ -e "$f" ] || continue
        name=$(basename "$f" .aar)
        [ "$dir" = aar-test ] && [ -d "$X/$name" ] && continue
        unzip -qo "$f" -d "$X/$name"
        for j in "$X/$name/classes.jar" "$X/$name"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$out"
        done
        if [ "$dir" = aar ] && [ -d "$X/$name/res" ] && [ -n "$(ls -A "$X/$name/res")" ]; then
            find "$X/$name/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
            find "$X/$name/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
            res_args+=(-S "$X/$name/res")
            pkg=$(grep -o 'package="[^"]*"' "$X/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
            [ -f "$X/$name/R.txt" ] && packages=$packages:$pkg
        fi
    done
done

# The app's R classes: every package whose code imports an R (com.taobao.* keep their own fixed ones)
for p in $(grep -rhoE '^import com\.qualelin\.[a-zA-Z0-9_.]+\.R;' src/main/java | sed -E 's/^import (.*)\.R;/\1/' | sort -u); do
    [ "$p" = com.qualelin.client ] || packages=$packages:$p
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/app.ap_"
sed 's/public final class R {/public final class R2 {/' "$T/generated-sources/r/com/qualelin/client/R.java" \
    > "$T/generated-sources/r/com/qualelin/client/R2.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.qualelin.client
PROPS
touch "$stamp"
