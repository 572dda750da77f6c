#!/usr/bin/env bash
# Unpacks the AAR libraries (classes into target/classes, resources into target/aar-res) and runs
# Debian's aapt over src/main/res and the AARs' res/ to write the R classes and the resource APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-res $T/generated-sources/r
packages=(com.hyphenate.chatlinqu com.common com.fennetor.customer com.fennetor com.hyphenate.easeui com.welrotra
  com.common.frame com.easemob.helpdeskdemo cn.fennetor.user.pt app.adapter app.discover app.fragments app.popup
  app.popup.home app.pullrefresh com.fennetor.activity com.fennetor.customer.activity com.fennetor.widget
  com.fennetor.widget.dialog com.fennetor.widget.item com.fennetor.widget.item.home com.fennetor.widget.item.purchase
  com.fennetor.widget.item.search com.fennetor.widget.item.syg com.fennetor.widget.order
  com.fennetor.widget.pulltorefresh com.minofen.screen)
res=(-S src/main/res)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
    # aapt v1 reads neither <id name="x"/> in values files, android:lStar nor a format on android: attrs
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//g' {} +
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# AARs that only the tests use (Robolectric's androidx.test) go on the test class path
mkdir -p $T/test-classes
for aar in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] && continue
  unzip -q -o -p "$aar" classes.jar > $T/test.jar && unzip -q -o $T/test.jar -d $T/test-classes; rm -f $T/test.jar
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
