#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/{main,test}, puts their classes on the class
# paths, makes R and target/resources.ap_ with Debian's aapt, and writes Robolectric's config.
set -euo pipefail
t=target; res=(); pkgs=()
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for scope in main test; do
  for aar in $t/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    dest=$t/classes; [ $scope = test ] && dest=$t/test-classes
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $dest -x 'META-INF/*'
    [ $scope = main ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
      # aapt v1 does not know the <id name=.../> tag of newer libraries.
      find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" com.pelvetia.prod.android.displayus \
  > $t/test-classes/com/android/tools/test_config.properties
