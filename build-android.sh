#!/usr/bin/env bash
# Etape Android du build Maven (phase generate-sources) :
#  - deballe chaque AAR et met ses classes (classes.jar, libs/*.jar) dans target/classes
#    (AAR de l'appli) ou target/test-classes (AAR des tests seuls) ;
#  - aapt compile res/ de l'appli et des AAR en classes R et en target/android/resources.ap_ ;
#  - ecrit la configuration que Robolectric lit (com/android/tools/test_config.properties).
# Arguments : le depot Maven local, le framework-res.apk de Debian.
set -e
repo=$1
framework=$2
top=$(pwd)
aars=target/aar
mkdir -p "$aars" target/classes target/test-classes target/android target/generated-sources/r

runtime=$(cat target/aar-runtime.txt)
test=$(cat target/aar-test.txt)

# Un dossier par AAR, nomme groupId.artifactId-version : deux AAR ont le meme nom de fichier.
deballer() {
    local aar=$1 dest=$2 rel name
    rel=${aar#"$repo"/}
    rel=$(dirname "$rel")
    name=$(dirname "$(dirname "$rel")" | tr / .).$(basename "$(dirname "$rel")")-$(basename "$rel")
    if [ ! -d "$aars/$name" ]; then
        unzip -q -o "$aar" -d "$aars/$name"
    fi
    for jar in "$aars/$name/classes.jar" "$aars/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    echo "$aars/$name"
}

res_args=()
paquets=(com.google.android.gms az.plainpie)
IFS=: read -ra liste <<< "$runtime"
for aar in "${liste[@]}"; do
    [ -n "$aar" ] || continue
    dir=$(deballer "$aar" target/classes)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        paquets+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
IFS=: read -ra liste <<< "$test"
for aar in "${liste[@]}"; do
    [ -n "$aar" ] || continue
    case ":$runtime:" in *":$aar:"*) continue ;; esac
    deballer "$aar" target/test-classes > /dev/null
done

# Les ressources de l'appli passent en premier : avec aapt, le premier -S l'emporte.
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${paquets[*]}")" \
    -F target/android/resources.ap_

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/android/resources.ap_
android_custom_package=com.valderex.candi
EOF
