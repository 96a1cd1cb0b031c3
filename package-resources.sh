#!/bin/bash
# Builds target/resources.ap_ with Debian's aapt: R.java's ids, the app's resources and the
# fonts and icons of the npm packages that the app takes them from.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-res
rm -rf "$out" target/npm
mkdir -p "$out/ids/values" "$out/npm/raw" "$out/npm/drawable-mdpi" target/npm

# Each field of a class nested in R becomes <public type="class" name="field" id="value"/>;
# a style's name has dots where its field has _.
awk '/static final class/ { type = $5 }
	/public static int/ { split($4, field, "[=;]"); name = field[1]
		if (type == "style") gsub("_", ".", name)
		printf "\t<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, field[2] }
	BEGIN { print "<resources>" } END { print "</resources>" }' \
	src/main/java/com/torrato/platinumfitness/R.java > "$out/ids/values/public.xml"

fetch() { # <package>@<version>: unpacks the package's tarball into target/npm/<package>
	local name=${1%@*}
	mkdir -p "target/npm/$name"
	tar xzf "target/npm/$(cd target/npm && npm pack --silent "$1")" -C "target/npm/$name" --strip-components=1
}
take() { # <package> <res dir> <file>: copies it under the name React Native's bundler gives it
	local name
	name=$(echo "node_modules/$1/${3%.*}" | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
	cp "target/npm/$1/$3" "$out/npm/$2/$name.${3##*.}"
}
fetch @expo/vector-icons@14.1.0
for font in target/npm/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
	take @expo/vector-icons raw "${font#target/npm/@expo/vector-icons/}"
done
fetch react-native-calendars@1.1314.0
for image in src/calendar/img/next.png src/calendar/img/previous.png src/img/down.png src/img/up.png; do
	take react-native-calendars drawable-mdpi "$image"
done
fetch @react-navigation/elements@1.3.31
for image in src/assets/back-icon.png src/assets/back-icon-mask.png; do
	take @react-navigation/elements drawable-mdpi "$image"
done

(cd target/monitor && jar xf monitor-1.7.2.aar classes.jar)
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S "$out/ids" -S "$out/npm" --auto-add-overlay \
	-I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
