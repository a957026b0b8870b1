#!/usr/bin/env bash
# Build step run by pom.xml at generate-sources: unpacks every AAR that Maven resolved (listed in
# target/aars.properties as "groupId:artifactId:aar=file"), puts its classes into target/classes
# and makes R for the app and each library's package with one aapt call.
set -euo pipefail
cd target
extra=()
res=()
while IFS='=' read -r key file; do
    case "$key" in '#'*|'') continue ;; esac
    name=$(echo "$key" | tr -d '\\' | sed 's/:aar$//; s/:/_/g')
    dir="aar/$name"
    rm -rf "$dir"
    mkdir -p "$dir" classes
    unzip -qo "$file" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done < aars.properties
mkdir -p generated-sources/r
packages=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
