#!/usr/bin/env bash
# Build step run by the pom in generate-sources. Maven puts no AAR on a class path, so this unpacks
# every AAR that maven-dependency-plugin copied (main ones into target/classes, test-only ones
# into target/test-classes), links the app's resources with those of the AARs through Debian's
# aapt (R.java for each package, and a resource APK), and tells Robolectric where they are.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" \
  "$target/generated-sources/r" "$target/tmp"

res=()
packages=()
for scope in main test; do
  out=classes
  [ "$scope" = test ] && out=test-classes
  for aar in "$target/aars-$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$target/aars-main/$name.aar" ] && continue
    dir="$target/aar/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$target/$out" -x 'META-INF/*'
    done
    [ "$scope" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt 1 does not know the <id name=.../> form that some AARs use.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/scanpeep.ap_" --extra-packages "$extra" \
  -S src/main/res "${res[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/scanpeep.ap_
EOF
