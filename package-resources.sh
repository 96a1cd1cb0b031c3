#!/bin/bash
# Builds target/resources.ap_ with Debian's aapt: R.java's ids and the app's resources.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-res
rm -rf "$out"
mkdir -p "$out/ids/values"

# Each field of a class nested in R becomes <public type="class" name="field" id="value"/>;
# a style's name has dots where its field has _.
awk '/static final class/ { type = $5 }
	/public static int/ { split($4, field, "[=;]"); name = field[1]
		if (type == "style") gsub("_", ".", name)
		printf "\t<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, field[2] }
	BEGIN { print "<resources>" } END { print "</resources>" }' \
	src/main/java/com/torrato/platinumfitness/R.java > "$out/ids/values/public.xml"

(cd target/monitor && jar xf monitor-1.7.2.aar classes.jar)
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S "$out/ids" --auto-add-overlay \
	-I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
